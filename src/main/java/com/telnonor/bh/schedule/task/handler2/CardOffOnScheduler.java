/*
 * Consumes card power-on and power-off orders. doData turns a queued JSON message into a
 * BusinessOrder and loads its details. For each detail it checks group membership and the number's
 * run code before calling the ADC switch interface. Each detail's state is written back and copied
 * onto the master order. Committed or timed-out details go to addRetryData, and doRetryData later
 * passes each queued detail to AICardOffOnService.checkOrderAndRetry along with this scheduler.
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
import com.telnonor.transmit.service.AICardOffOnService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 开关机
 *
 */
@Component("cardOffOnScheduler")
public class CardOffOnScheduler extends AbstractRetryScheduleTask<Object> {
	private static Logger log = LoggerFactory.getLogger(CardOffOnScheduler.class);

	@Autowired
	private BatchHandlingService batchHandlingService;

	@Override
	protected Integer doRetryData(List<Object> data) {
		// Each retry entry is cast to BusinessOrderDetail, so only details may be queued; the
		// result is 0 whatever the checks return.
		for (Object o : data) {
			BusinessOrderDetail detail = (BusinessOrderDetail) o;
			AICardOffOnService.checkOrderAndRetry(detail, this);
		}
		return 0;
	}

	@Override
	protected Integer doData(Object obj) {
		if (null != obj) {
			// json转对象
			log.debug("获取RabbitMQ消息！！！:{}", obj);
		}

		// A null message does nothing and returns 0; any other value is parsed as JSON from its
		// toString.
		if (obj == null) {
			return 0;
		}

		Gson gson = GsonBuilderUtil.create();
		BusinessOrder businessOrder = gson.fromJson(obj.toString(), BusinessOrder.class);
		log.debug("订单号:{}", businessOrder.getMaster_order_no());
		// Details are loaded from storage for the parsed order rather than read from the message.
		List<BusinessOrderDetail> list = AdcSchedulerServer.getOrderDetail(businessOrder);
		log.debug("订单大小：{}", list.size());
		String optType = businessOrder.getBusiness_Type();
		String optDesc = null;
		for (BusinessOrderDetail detail : list) {
			boolean firstFlag = false;
			String ecCode = detail.getEc_code();//EC编码
			String msisdn = detail.getMsisdn();//号码
			//#########################验证
			if (ecCode.equals("9999999999")) {
				//该EC编码跳过验证
				firstFlag = true;
			} else {
				// Membership of the number in the EC's group is the first gate; EC code 9999999999
				// skips both this and the run code check.
				firstFlag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);//分集团验证
				if (firstFlag) {
					//提交Gatward状态验证
					String runCode = batchHandlingService.getRunCodeByMsisdn(msisdn);
					// The run code vetoes only requests that contradict it: US10 blocks card-on,
					// US30 blocks card-off and US41 blocks both. Any other code, including null,
					// lets the request through.
					if ("US10".equals(runCode)) {
						if (optType.equals(ADCInterfaceConstants.BUSINESS_CARD_ON)) {
							firstFlag = false;
							optDesc = "号码为正使用，无需重复开机";
						}
					} else if ("US30".equals(runCode)) {
						if (optType.equals(ADCInterfaceConstants.BUSINESS_CARD_OFF)) {
							firstFlag = false;
							optDesc = "号码已停机，无需重复停机";
						}
					} else if ("US41".equals(runCode)) {
						firstFlag = false;
						if (optType.equals(ADCInterfaceConstants.BUSINESS_CARD_ON)) {
							firstFlag = false;
							optDesc = "号码为待激活，不能进行开机操作";
						} else if (optType.equals(ADCInterfaceConstants.BUSINESS_CARD_OFF)) {
							firstFlag = false;
							optDesc = "号码为待激活，不能进行停机操作";
						}
					}
				} else {
					optDesc = "号码不属于该集团";
				}
			}
			//##############判断结束
			if (firstFlag) {
				//可以提交，调用中间接口
				log.debug("开始调用ADC接口");
				// updateDetailState runs before the state is copied, so the master receives
				// whatever state the detail holds after that update.
				ADCResultVO vo = AICardOffOnService.switchMsisdn(detail);
				//更新子项状态
				int resultCode = AdcSchedulerServer.updateDetailState(detail, vo);
				//更新主表状态
				// The order's state follows each detail in turn, so after the loop it holds the
				// state of the last detail processed.
				businessOrder.setState(detail.getState());
				AdcSchedulerServer.updateOrderMasterState(businessOrder);
				// A non-zero code only logs the ADC serial number and ids; the detail is still
				// checked for retry.
				if (resultCode != 0) {
					log.info("保存adc接口返回的订单流水号、接口返回状态失败，adc订单流水id为：{}，订单id为{}，订单详情子项id为{}", vo.getOrderNo(), detail.getParent_no(),
							detail.getChild_no());
				}
				// A committed detail, or one whose call ended in 9999, is queued for a status check.
				if (ADCInterfaceConstants.BUSINESS_COMMITTED.equalsIgnoreCase(detail.getState())
						|| vo.getResultCode() == ADCInterfaceConstants.TIME_OUT_CODE) {
					//属于未处理状态，把订单放进重试机制查询状态
					log.debug("调用重试机制验证订单完成状况");
					addRetryData(detail, 2);
				}
			} else {
				// Rejected details never reach ADC: they get result code 1, the fail state and
				// optDesc as text, and are saved as final.
				detail.setResult_code("1");
				detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
				detail.setResult(optDesc);
				AICardOffOnService.saveFinalStatusByCardOffOn(detail);
				//更新主表状态
				businessOrder.setState(detail.getState());
				AdcSchedulerServer.updateOrderMasterState(businessOrder);
			}
		}
		log.debug("订单：{}已处理！", businessOrder.getMaster_order_no());
		// Returns 0 for every message, whatever happened to its details.
		return 0;
	}
}
