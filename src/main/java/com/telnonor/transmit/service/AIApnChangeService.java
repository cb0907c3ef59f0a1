/*
 * Runs an APN change for one order detail and later checks how that order turned out. apnChange
 * first sends an AI4104 request that removes the old APN. Only if that request returns 0 does it
 * send a second AI4104 request that adds the new APN, and the second call's result is what it
 * reports. checkOrderAndRetry fetches the customer ID via AI4131 and the order status via AI4122,
 * then writes the detail and master-order state and passes unfinished details to
 * AdcSchedulerServer.checkRetry. The static methods reach the database through a static field that
 * afterPropertiesSet fills, so Spring must initialise the bean before any of them is called.
 */
package com.telnonor.transmit.service;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.service3.AIBizServiceUtils;
import com.telnonor.adci.msg.si4104.AI4104Req;
import com.telnonor.adci.msg.si4104.AI4104ReqMember;
import com.telnonor.adci.msg.si4104.AI4104ReqService;
import com.telnonor.adci.msg.si4104.AI4104ReqUserInfo;
import com.telnonor.adci.msg.si4104.AI4104Rsp;
import com.telnonor.adci.msg.si4122.AI4122Req;
import com.telnonor.adci.msg.si4122.AI4122ReqBODY;
import com.telnonor.adci.msg.si4122.AI4122Rsp;
import com.telnonor.adci.msg.si4131.AI4131Rsp;
import com.telnonor.adci.request.AI4104ReqHandler;
import com.telnonor.adci.request.AI4122ReqHandler;
import com.telnonor.adci.request.AI4131ReqHandler;
import com.telnonor.adci.request.AIReqHandlerResult;
import com.telnonor.base.util.Constants;
import com.telnonor.base.util.DateUtils;
import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerServer;
import com.telnonor.bh.schedule.task.handler2.BusinessHandlingDBservice;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AIApnChangeService implements InitializingBean {
	private static Logger log = LoggerFactory.getLogger(AIApnChangeService.class);
	@Autowired
	private BusinessHandlingDBservice businessHandlingDBservice;

	
	/**
	 * This static copy of the injected service lets the static methods use it. It stays null until
	 * afterPropertiesSet runs, so a static call made earlier fails on first use.
	 */
	private static BusinessHandlingDBservice staticBusinessHandlingDBservice;
	
	@Override
	public void afterPropertiesSet() throws Exception {
		staticBusinessHandlingDBservice = businessHandlingDBservice;
	}
	/**
	 * 校验并重试
	 */
	public static boolean checkOrderAndRetry(BusinessOrderDetail detail , AbstractRetryScheduleTask schedule){
		// The method always returns false; its outcome is written onto detail and into the
		// database instead. The retry count goes up on every call before any request is sent,
		// including when the order number is blank.
		try {
			String requestId = detail.getInternalRequestId();
			String ecCode = detail.getEc_code();
			detail.setRetry_count(detail.getRetry_count() + 1);
			String msisdn = detail.getMsisdn();
			String orderNo = detail.getOrder_no();
			// With no order number, the detail is marked executed with the success code although
			// the outcome is unknown. It therefore takes the final-save branch below and is never
			// retried.
			if(StringUtils.isBlank(orderNo)){
				detail.setResult("无订单号返回，操作结果未知");
				detail.setResult_code(ADCInterfaceConstants.SUCC_RESULT_CODE);
				detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
			}else{
				String msg = "";
				String custId = null;
				String siAppId = AIConfig.getDefaultSIAppId();
				// The AI4131 call sends a null request body and is used only to get the customer
				// ID that the AI4122 status query needs.
				AIReqHandlerResult<AI4131Rsp> r = AI4131ReqHandler.request(requestId, ecCode, msisdn, null, siAppId);
				msg = r.errorMessage;
				if(r.resultCode == 0){
					custId = r.responseBody.getSubInfo().getCustId();
					if(StringUtils.isNotBlank(custId)){
						AI4122ReqBODY body = new AI4122ReqBODY();
						body.setCustId(custId);
						body.setCustType("0");
						body.setOrderId(orderNo);
						body.setServNumber(msisdn);
						AI4122Req req = new AI4122Req();
						req.setaI4122ReqBODY(body);
						AIReqHandlerResult<AI4122Rsp> rr = AI4122ReqHandler.request(requestId, ecCode, msisdn, req, siAppId);
						msg = rr.errorMessage;
						if(rr.resultCode == 0){
							// Only the first order-info entry is read; an empty list throws, and
							// the catch below hands the detail to retry. Status "4" gives EXECUTED
							// and any other status gives EXECUTING. The result text comes from
							// ORDER_CODE_MAP, so a status missing from the map produces
							// "msg:null".
							String status = rr.responseBody.getaI4122RspBody().getaI4122RspBodyOrderInfoList().getOrderInfo().get(0).getStatus();
							detail.setResult_code(ADCInterfaceConstants.SUCC_RESULT_CODE);
							detail.setState("4".equals(status)?ADCInterfaceConstants.BUSINESS_EXECUTED:ADCInterfaceConstants.BUSINESS_EXECUTEING);
							msg = DictionaryConstants.ORDER_CODE_MAP.get(status);
							detail.setResult("msg:"+msg);
						}else{
							detail.setResult_code(rr.resultCode + "");
							detail.setResult(msg);
						}
					}else{
						// Here the AI4131 call returned 0 but without a customer ID, so the result
						// code written is "0" with that call's message. The state is left as it
						// was, so unless it already held EXECUTED the detail goes to retry.
						detail.setResult_code(r.resultCode + "");
						detail.setResult(msg);
					}
				}else{
					detail.setResult_code(r.resultCode + "");
					detail.setResult(msg);
				}

			}
			detail.setEnd_date(new Date());
			// For an executed detail, the final status is saved and the master order takes the
			// detail's state. For any other state, only the detail row and the master state are
			// updated, and checkRetry is given CHECK_LIMIT (3) and the schedule task.
			if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(detail.getState())){
				staticBusinessHandlingDBservice.saveFinalStatusByApnChange(detail);
				BusinessOrder businessOrder = new BusinessOrder();
				businessOrder.setMaster_order_no(detail.getParent_no());
				businessOrder.setState(detail.getState());
				staticBusinessHandlingDBservice.updateOrderMasterState(businessOrder);
			}else{
				staticBusinessHandlingDBservice.updateDetail(detail);
				BusinessOrder businessOrder = new BusinessOrder();
				businessOrder.setMaster_order_no(detail.getParent_no());
				businessOrder.setState(detail.getState());
				staticBusinessHandlingDBservice.updateOrderMasterState(businessOrder);
				AdcSchedulerServer.checkRetry(detail, ADCInterfaceConstants.CHECK_LIMIT, schedule);
			}
		} catch (Exception e) {
			// Only the in-memory result text changes here. Any database writes above that came
			// after the point of failure do not happen.
			detail.setResult("验证订单执行结果出错：" + e.getMessage());
			AdcSchedulerServer.checkRetry(detail, ADCInterfaceConstants.CHECK_LIMIT, schedule);
			log.error("验证订单执行结果出错", e);
		}
		return false;
	}
	
	/**
	 * If the number is missing or is a private-network number, an error VO with code 1 is returned
	 * and no request is sent.
	 */
	public static ADCResultVO apnChange(BusinessOrderDetail detail){
		String requestId = detail.getInternalRequestId();
		String ecCode = detail.getEc_code();
		// 验证是否有该号码
		MemberInfo vo = AdcSchedulerServer.validateExistsMsisdn(detail);
		if (vo == null) {
			return new ADCResultVO(Integer.parseInt(ADCInterfaceConstants.ERR_RESULT_CODE),
					"手机号码：" + detail.getMsisdn() + " 不存在或无权查看！");
		}
		// 验证是否为专网专号
		if (AIBizServiceUtils.isPN(detail.getMsisdn(), vo.getUserType())) {
			return new ADCResultVO(Integer.parseInt(ADCInterfaceConstants.ERR_RESULT_CODE), "手机号码：" + detail.getMsisdn()
					+ "为专网专号号码，不支持此操作");
		}
		// 区域编码
		String areaCode = null;

		// The EC area code is looked up with an empty first argument and then mapped through
		// Constants.AREA_MAPPING. An unknown code leaves areaCode null, and that null goes into
		// both AI4104 requests.
		areaCode = AIBizServiceUtils.getEcAreaCode("", ecCode);
		areaCode = Constants.AREA_MAPPING.get(areaCode);
		// 取消原有APN
		AI4104ReqService aI4104ReqServiceOld = new AI4104ReqService();
		/** 服务编码 */
		aI4104ReqServiceOld.setCode("200000426070");
		/** 服务名称 */
		aI4104ReqServiceOld.setName("企业GPRS接入");
		/** 服务参数项 */
		aI4104ReqServiceOld.setUserInfoList(Arrays.asList(new AI4104ReqUserInfo("APNID", detail.getOld_apn_id()),
				new AI4104ReqUserInfo("msgremindchg", "1")));
		AI4104ReqMember memberOld = new AI4104ReqMember();
		memberOld.addService(aI4104ReqServiceOld);
		memberOld.setSaleModalId("AppendAttr.9105");
		// Opt type "4" is used for removing the old APN and "0" for adding the new one. Both
		// members share the same service code, name and sale-modal ID and differ only in APN ID
		// and product code.
		memberOld.setOptType("4");
		memberOld.setMemberMobile(detail.getMsisdn());
		memberOld.setEditDate(DateUtils.getCurrTime());

		AI4104Req reqBodyOld = new AI4104Req();
		reqBodyOld.addMember(memberOld);
		reqBodyOld.setEcCode(ecCode);
		reqBodyOld.setAreaCode(areaCode);
		reqBodyOld.setPrdOrdNum(detail.getOld_product_code());

		AIReqHandlerResult<AI4104Rsp> r = AI4104ReqHandler.request(requestId, ecCode, reqBodyOld,
				AIConfig.getDefaultSIAppId(), detail.getMsisdn());
		// The VO first holds the removal call's code, message and body text. If removal succeeds,
		// the add call's values overwrite all three.
		ADCResultVO resp = new ADCResultVO();
		resp.setResultCode(r.resultCode);
		resp.setErrorMessage(r.errorMessage);
		resp.setTransmitMessage(r.responseBody.toString());
		// If removal fails, the returned VO has code 1 and a fixed message, and the handler's own
		// code and message are dropped. If removal succeeds but the add fails, the old APN has
		// already been removed and the add's failing code is returned.
		if (r.resultCode == 0) {
			// 创建新APN
			AI4104ReqService aI4104ReqServiceNew = new AI4104ReqService();
			/** 服务编码 */
			aI4104ReqServiceNew.setCode("200000426070");
			/** 服务名称 */
			aI4104ReqServiceNew.setName("企业GPRS接入");
			/** 服务参数项 */
			aI4104ReqServiceNew.setUserInfoList(Arrays.asList(new AI4104ReqUserInfo("APNID", detail.getNew_apn_id()),
					new AI4104ReqUserInfo("msgremindchg", "1")));
			AI4104ReqMember memberNew = new AI4104ReqMember();
			memberNew.addService(aI4104ReqServiceNew);
			memberNew.setSaleModalId("AppendAttr.9105");
			memberNew.setOptType("0");
			memberNew.setMemberMobile(detail.getMsisdn());
			memberNew.setEditDate(DateUtils.getCurrTime());

			AI4104Req reqBodyNew = new AI4104Req();
			reqBodyNew.addMember(memberNew);
			reqBodyNew.setEcCode(ecCode);
			reqBodyNew.setAreaCode(areaCode);
			reqBodyNew.setPrdOrdNum(detail.getNew_product_code());
			AIReqHandlerResult<AI4104Rsp> rr = AI4104ReqHandler.request(requestId,
					ecCode, reqBodyNew, AIConfig.getDefaultSIAppId(), detail.getMsisdn());

			resp.setResultCode(rr.resultCode);
			resp.setErrorMessage(rr.errorMessage);
			resp.setTransmitMessage(rr.responseBody.toString());
			return resp;
		} else {
			return new ADCResultVO(Integer.parseInt(ADCInterfaceConstants.ERR_RESULT_CODE),
					"手机号码：" + detail.getMsisdn() + "取消原APN:" + detail.getOld_apn_id() + "失败！");
		}
	}
	
	/**
	 * Returns 0 when the database save succeeds and 1 when it throws. The exception is logged here
	 * and not rethrown, whereas checkOrderAndRetry calls the service directly inside its own
	 * catch.
	 */
	public static int saveFinalStatusByApnChange(BusinessOrderDetail detail) {
		int flag = 0;
		try {
			staticBusinessHandlingDBservice.saveFinalStatusByApnChange(detail);
		} catch (Exception e) {
			log.error("apn切换业务办理相关信息变更异常", e);
			flag = 1;
		}
		return flag;
	}
}
