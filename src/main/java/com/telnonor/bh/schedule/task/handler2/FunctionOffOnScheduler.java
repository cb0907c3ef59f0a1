/*
 * Consumes GPRS function on/off orders in the same way as the card scheduler. It parses the queued
 * JSON order, loads its details and gates each one on group membership and run code. Here only run
 * code US30 rejects a detail. submitFuncOffOnOrder returns an AIBizResult whose business flag
 * chooses the path: open submissions are marked committed and queued through addRetryData, and all
 * others are settled as success or failure and saved as final. doRetryData hands queued details to
 * AIFunctionOffOnService.checkOrderAndRetry.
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
import com.telnonor.transmit.service.AIFunctionOffOnService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("functionOffOnScheduler")
public class FunctionOffOnScheduler extends AbstractRetryScheduleTask<Object> {
	private static Logger log = LoggerFactory.getLogger(FunctionOffOnScheduler.class);

	@Autowired
	private BatchHandlingService batchHandlingService;

	@Override
	protected Integer doRetryData(List<Object> data) {
		// Entries are cast to BusinessOrderDetail, and the result is always 0.
		for (Object o : data) {
			BusinessOrderDetail detail = (BusinessOrderDetail) o;
			AIFunctionOffOnService.checkOrderAndRetry(detail, this);
		}
		return 0;
	}

	@Override
	protected Integer doData(Object obj) {
		if (null != obj) {
			// json转对象
			log.debug("获取RabbitMQ消息！！！:{}", obj);
		}

		// A null message is a no-op returning 0.
		if (obj == null) {
			return 0;
		}

		Gson gson = GsonBuilderUtil.create();
		BusinessOrder businessOrder = gson.fromJson(obj.toString(), BusinessOrder.class);
		log.debug("订单号:{}", businessOrder.getMaster_order_no());
		List<BusinessOrderDetail> list = AdcSchedulerServer.getOrderDetail(businessOrder);
		log.debug("订单大小：{}", list.size());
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
				// Group membership is the first gate; EC code 9999999999 skips it and the run code
				// check.
				firstFlag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);//分集团验证
				if (firstFlag) {
					//提交Gatward状态验证
					String runCode = batchHandlingService.getRunCodeByMsisdn(msisdn);
					// Only run code US30 rejects, for every detail type: GPRS off and on get their
					// own messages, and any other type gets an empty message.
					if ("US30".equals(runCode)) {
						firstFlag = false;
						if (ADCInterfaceConstants.BUSINESS_GPRS_OFF.equalsIgnoreCase(detail.getType())) {
							optDesc = "号码已停机，不能进行GPRS禁用操作";
						} else if (ADCInterfaceConstants.BUSINESS_GPRS_ON.equalsIgnoreCase(detail.getType())) {
							optDesc = "号码已停机，不能进行GPRS开启操作";
						} else {
							optDesc = "";
						}
					}
				} else {
					optDesc = "号码不属于该集团";
				}
			}
			//##############判断结束
			if (firstFlag) {
				//可以提交
				log.debug("开始调用ADC接口");
				// The result's data is the transaction id, stored as order_no, and the business
				// flag is stored as businessModel before either path runs.
				AIBizResult<String> r = AIFunctionOffOnService.submitFuncOffOnOrder(detail);
				String transId = r.getData();
				int flag = r.getBusinessFlag();
				detail.setBusinessModel(flag);
				detail.setOrder_no(transId);
				// Flags 3 and 4 mean the request is still open and its status will be polled;
				// every other flag is final and settled by the result code.
				if (flag == 3 || flag == 4) {
					//属于未处理状态，第三方未返回结果或者完全没有处理，放进重试机制查询状态
					int resultCode = AdcSchedulerServer.updateDetailState(detail, r);
					//更新主表状态
					detail.setState(ADCInterfaceConstants.BUSINESS_COMMITTED);
					// The state is forced to committed after updateDetailState, so the master
					// order records committed for an open detail.
					businessOrder.setState(detail.getState());
					AdcSchedulerServer.updateOrderMasterState(businessOrder);
					if (resultCode != 0) {
						log.info("保存adc接口返回的订单流水号、接口返回状态失败，adc订单流水id为：{}，订单id为{}，订单详情子项id为{}", transId, detail.getParent_no(),
								detail.getChild_no());
					}
					// The state is committed at this point, so this check always passes and every
					// open detail is queued with addRetryData(detail, 2).
					if (ADCInterfaceConstants.TIME_OUT_CODE == r.getResultCode()
							|| ADCInterfaceConstants.BUSINESS_COMMITTED.equalsIgnoreCase(detail.getState())) {
						log.debug("调用重试机制验证订单完成状况");
						addRetryData(detail, 2);
					}
				} else {
					// Only result code 0 counts as success; any other code, for example 1, takes
					// the failure branch.
					if ("0".equals(String.valueOf(r.getResultCode()))) {
						detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
						detail.setResult_code("0");
						detail.setResult("成功");
						businessOrder.setState(detail.getState());
					} else {
						//明确失败
						detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
						detail.setResult_code("1");
						//获取transIdsStr::errorMessage
						String transmit = r.getTransIdsStr();
						String error = r.getErrorMessage();
						// The error text is cut to its first 800 characters, e.g. a 1200 character
						// message keeps 800. A null transmit id or null message is joined as the
						// text null.
						detail.setResult("订单处理失败,TransmitMessage:" + transmit + ",ErrorMessage:"
								+ (error != null && error.length() > 800 ? error.substring(0, 800) : error));
						businessOrder.setState(detail.getState());
					}
					// Both final outcomes are saved with has_local_saved set before the master is
					// rewritten with this detail's state.
					AIFunctionOffOnService.saveFinalStatusByGprsOffOn(detail);
					//更新主表状态
					AdcSchedulerServer.updateOrderMasterState(businessOrder);
				}
			} else {
				// Rejected details are not submitted: they are failed with result code 1 and
				// optDesc as their text.
				detail.setResult_code("1");
				detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
				detail.setResult(optDesc);
				AIFunctionOffOnService.saveFinalStatusByGprsOffOn(detail);
				//更新主表状态
				businessOrder.setState(detail.getState());
				// The master row is rewritten for each detail, so after the loop it holds the last
				// detail's state.
				AdcSchedulerServer.updateOrderMasterState(businessOrder);
			}
		}
		log.debug("订单：{}已处理！", businessOrder.getMaster_order_no());
		return 0;
	}
}
