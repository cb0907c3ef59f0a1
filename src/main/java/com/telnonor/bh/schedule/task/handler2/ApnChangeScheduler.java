/*
 * Handles batch APN-change orders taken from a message queue. doData parses the message as a
 * BusinessOrder, loads its detail rows and checks each number: one special group code skips the
 * checks, and otherwise the number must belong to the group and its run code must not be "US30".
 * Accepted details go to the ADC APN-change call, the detail and master states are saved, and
 * committed or timed-out details are queued for retry; rejected details are saved as failed.
 * doRetryData passes each queued detail to AIApnChangeService.checkOrderAndRetry together with
 * this scheduler.
 */
package com.telnonor.bh.schedule.task.handler2;

import com.google.gson.Gson;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.bh.schedule.task.batchHandler3.BatchHandlingService;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.transmit.service.AIApnChangeService;
import com.telnonor.transmit.service.AIPackageAddService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * PAL_批量_APN变更 调度类
 */
@Component("apnChangeScheduler")
public class ApnChangeScheduler extends AbstractRetryScheduleTask<Object>{
	
	private static Logger log = LoggerFactory.getLogger(ApnChangeScheduler.class);

	@Autowired
	private BatchHandlingService batchHandlingService;
	
	@Override
	protected Integer doRetryData( List<Object> data ) {
		// Each queued entry is cast to BusinessOrderDetail, matching what doData adds; an entry of
		// any other type would throw ClassCastException.
		for (Object obj : data) {
			BusinessOrderDetail detail = (BusinessOrderDetail) obj;
			AIApnChangeService.checkOrderAndRetry( detail, this );// 调用重试机制
		}
		return 0;
	}

	@Override
	protected Integer doData(Object order) {

		if (order != null) {
			// 获取RabbitMQ消息
			log.debug("获取RabbitMQ消息！！！:{}", order);
			Gson gson = GsonBuilderUtil.create();
			// The message's toString() is parsed as JSON using the shared Gson settings from
			// GsonBuilderUtil.
			BusinessOrder businessOrder = gson.fromJson(order.toString(), BusinessOrder.class);
			log.debug("订单号:{}", businessOrder.getMaster_order_no());

			List<BusinessOrderDetail> list = AdcSchedulerServer.getOrderDetail(businessOrder); // 订单子项
			log.debug("订单大小：{}", list.size());
			for (BusinessOrderDetail detail : list) {
				boolean firstFlag = false;
				String ecCode = detail.getEc_code();
				String msisdn = detail.getMsisdn();
				String optDesc = null;
				
				// This code skips both the group-membership check and the run-code check.
				if(ecCode.equals("9999999999")){
					// 1.特殊ecCode：无需验证ecCode是否归属msisdn
					firstFlag = true;
				}else{
					// 系统验证ecCode与msisdn的关系
					firstFlag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);
					if (firstFlag) {
						// 2.获取状态
						String runCode = batchHandlingService.getRunCodeByMsisdn(msisdn);
						if ("US30".equals(runCode)) {
							firstFlag = false;
							optDesc = "号码已停机，不能进行套餐叠加";
						}
					}else{
						optDesc = "号码不属于该集团";
					}
				}
				
				if(firstFlag){
					log.debug("开始调用ADC接口");
					ADCResultVO vo = AIApnChangeService.apnChange(detail);
					int resultCode = AdcSchedulerServer.updateDetailState(detail, vo);
	
					// The master takes each detail's state in turn, so after the loop it holds the
					// state of the last detail processed.
					businessOrder.setState(detail.getState());
					
					AdcSchedulerServer.updateOrderMasterState(businessOrder);
					
					// A nonzero value means the detail update threw, not that the ADC call failed.
					// Processing continues either way.
					if(resultCode != 0){
						log.info("保存adc接口返回的订单流水号、接口返回状态失败，adc订单流水id为：{}，订单id为{}，订单详情子项id为{}",
							vo.getOrderNo(), detail.getParent_no(), detail.getChild_no());
					}
					/*
					 * 若订单提交成功，调用重试机制验证订单完成状况
					 */
					if( ADCInterfaceConstants.BUSINESS_COMMITTED.equalsIgnoreCase( detail.getState() ) || vo.getResultCode() == ADCInterfaceConstants.TIME_OUT_CODE ){
						// A timeout code also reaches this point even though updateDetailState
						// marked the detail committed-fail, so the retry pass checks it again.
						log.debug("调用重试机制验证订单完成状况");
						this.addRetryData( detail, 2 );
					}
				}else{
					detail.setResult_code("1");
					detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
					detail.setResult(optDesc);
					
					// 最终状态存表:子表-主表
 	 			    AIPackageAddService.saveFinalStatusByPackageAdd(detail);

 	 			    businessOrder.setState(detail.getState());
 	 			    AdcSchedulerServer.updateOrderMasterState(businessOrder);
				}
			}
			log.debug("订单：{}已处理！", businessOrder.getMaster_order_no());
		}
		return 0;
	}	

}
