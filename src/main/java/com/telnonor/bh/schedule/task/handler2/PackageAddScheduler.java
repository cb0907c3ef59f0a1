/*
 * Handles one package-add order message per call: the message text is parsed as JSON into a
 * BusinessOrder, its detail rows are loaded through AdcSchedulerServer, and each detail is checked
 * and then submitted to AIPackageAddService. A detail that fails a check, or whose call answers
 * synchronously, gets its final state saved at once. A detail on the asynchronous path is marked
 * committed and put on the retry queue inherited from AbstractRetryScheduleTask, and doRetryData
 * later hands it back to the service to check. The master order row is rewritten after every
 * detail, so its stored state follows the last detail handled.
 */
package com.telnonor.bh.schedule.task.handler2;

import com.google.gson.Gson;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.bh.schedule.task.batchHandler3.BatchHandlingService;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.transmit.service.AIPackageAddService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 接收API接口获取的套餐叠加订单消息，处理
 *
 */
@Component("packageAddScheduler")
public class PackageAddScheduler extends AbstractRetryScheduleTask<Object>{
	private static Logger log = LoggerFactory.getLogger(PackageAddScheduler.class);
	
	@Autowired
	private BatchHandlingService batchHandlingService;
	
	@Override
	protected Integer doData(Object data) {
		if(data!=null){
			log.debug("获取RabbitMQ消息！！！:{}",data);
			Gson gson = GsonBuilderUtil.create();
			BusinessOrder order = gson.fromJson(data.toString(),BusinessOrder.class);
			log.debug("订单号:{}",order.getMaster_order_no());
			List<BusinessOrderDetail> orderDetailList = AdcSchedulerServer.getOrderDetail(order);
			log.debug("订单大小：{}",orderDetailList.size());
			String optDesc = null;
			for (BusinessOrderDetail businessOrderDetail : orderDetailList) {
				boolean firstFlag = false;
				//测试套餐订单单独处理，获得ECcode等
				String ecCode = businessOrderDetail.getEc_code();
				String msisdn = businessOrderDetail.getMsisdn();
				// The ec code "9999999999" skips both the group membership check and the run-state
				// check and goes straight to the interface call.
				if(ecCode.equals("9999999999")){
					//测试单独处理
					firstFlag = true;
				} else {
				    //1.是否属于该集团
					firstFlag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode,msisdn);
					if(firstFlag==true){
						//2.校验单个用户是否在停机状态
						String runCode = batchHandlingService.getRunCodeByMsisdn(msisdn);
						// Only run codes US30 and US41 block the call; any other value, including
						// null, lets the detail go on.
						if("US30".equals(runCode)){
							firstFlag = false;
							optDesc = "号码已停机，不能进行套餐叠加";
						} else if("US41".equals(runCode)){
							firstFlag = false;
							optDesc = "号码未激活，不能进行套餐叠加";
						}
					} else {
						optDesc = "号码不属于该集团";
					}
				}
				if(firstFlag==true){
					log.debug("开始调用ADC接口");
					//校验成功，调用接口
					AIBizResult<String> aiResult = AIPackageAddService.addPackage(businessOrderDetail);
					String orderNo = aiResult.getData();//orderNo
					int businessFlag = aiResult.getBusinessFlag();
					businessOrderDetail.setBusinessModel(businessFlag);
					businessOrderDetail.setOrder_no(orderNo);
					// Business flags 4 and 3 take the asynchronous path, where the final outcome
					// is not known yet; every other flag is treated as a synchronous reply that
					// carries a result code.
					if(businessFlag == 4 || businessFlag == 3){
						//异步返回
						int resultCode = AdcSchedulerServer.updateDetailState(businessOrderDetail,aiResult);
						businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_COMMITTED);
						order.setState(businessOrderDetail.getState());
						AdcSchedulerServer.updateOrderMasterState(order);
						// A failed save of the returned order number is only logged; the detail
						// still goes on to the retry hand-off.
						if(resultCode != 0){
							log.info("保存adc接口返回的订单流水号、接口返回状态失败，adc订单流水id为：{}，订单id为{}，订单详情子项id为{}",orderNo, businessOrderDetail.getParent_no(),businessOrderDetail.getChild_no());
						}
						if(ADCInterfaceConstants.TIME_OUT_CODE==aiResult.getResultCode() || ADCInterfaceConstants.BUSINESS_COMMITTED.equalsIgnoreCase(businessOrderDetail.getState())){
							log.debug("调用重试机制验证订单完成状况");
							// Queues the detail so that it reaches doRetryData later; 2 is passed
							// through to the inherited retry mechanism.
							addRetryData(businessOrderDetail,2);
						}
		        	}else{
	                    //同步返回
	                	//结果记录
	                	if("0".equals(String.valueOf(aiResult.getResultCode()))){
	                		//成功
	                		businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
	    	        		businessOrderDetail.setResult_code("0");
	    	        		businessOrderDetail.setResult("成功");
	    	        		order.setState(businessOrderDetail.getState());
	                	} else {
	                		//失败
	    	        		businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
	    	        		businessOrderDetail.setResult_code("1");
	    	        		String transmit = aiResult.getTransIdsStr();
	    	        		String aiError = aiResult.getErrorMessage();
	    	        		// Caps the interface error text at 800 characters before it goes into
	    	        		// the result; a 1,000-character message keeps its first 800, and a
	    	        		// null message is appended as the text "null".
	    	        		if(aiError != null && aiError.length() > 800){
	    	        			aiError = aiError.substring(0, 800);
	    	        		}
	    	        		businessOrderDetail.setResult("订单处理失败,"+"TransmitMessage:"+transmit+",ErrorMessage:"+aiError);
	    	        		order.setState(businessOrderDetail.getState());
	                	}  
	                	AIPackageAddService.saveFinalStatusByPackageAdd(businessOrderDetail);
	                	AdcSchedulerServer.updateOrderMasterState(order);
		        	}
				} else {
					// A detail that fails a check never reaches the interface: it is saved as
					// failed, with the reason set by whichever check rejected it.
					businessOrderDetail.setResult_code("1");
					businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
					businessOrderDetail.setResult(optDesc);
		        	AIPackageAddService.saveFinalStatusByPackageAdd(businessOrderDetail);
		        	order.setState(businessOrderDetail.getState());
		        	AdcSchedulerServer.updateOrderMasterState(order);
				}
			}
			log.debug("订单：{}已处理！", order.getMaster_order_no());
		}
		return 0;
	}
	
	@Override
	protected Integer doRetryData(List<Object> datas) {
		// Each queued item is cast to BusinessOrderDetail, the type doData queues, and is passed
		// to the service together with this scheduler.
		for (Object object : datas) {
			BusinessOrderDetail detail = (BusinessOrderDetail) object;
			AIPackageAddService.checkOrderAndRetry(detail,this);
		}
		return 0;
	}

}
