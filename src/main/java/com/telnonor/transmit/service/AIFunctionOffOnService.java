/*
 * Handles GPRS on/off orders for a single number. submitFuncOffOnOrder checks the order type and
 * calls the GPRS switch service. checkOrderAndRetry later confirms the result, using the 4131 and
 * 4122 requests for business models 3 and 4 and the in-province package query otherwise. It then
 * writes the detail and the master order and, when the order is not yet executed, hands the detail
 * to checkRetry. The saveFinalStatus methods record a final state directly through a static copy
 * of the injected service, which afterPropertiesSet fills in.
 */
package com.telnonor.transmit.service;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.adci.biz.service3.AIGprsSwitchService;
import com.telnonor.adci.biz.service3.AIMsisdnPkgQueryService;
import com.telnonor.adci.msg.si4122.AI4122Req;
import com.telnonor.adci.msg.si4122.AI4122ReqBODY;
import com.telnonor.adci.msg.si4122.AI4122Rsp;
import com.telnonor.adci.msg.si4131.AI4131Rsp;
import com.telnonor.adci.request.AI4122ReqHandler;
import com.telnonor.adci.request.AI4131ReqHandler;
import com.telnonor.adci.request.AIReqHandlerResult;
import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerServer;
import com.telnonor.bh.schedule.task.handler2.BusinessHandlingDBservice;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AIFunctionOffOnService implements InitializingBean{
    private static Logger log = LoggerFactory.getLogger(AIFunctionOffOnService.class);
    
    @Autowired
    private BusinessHandlingDBservice businessHandlingDBservice;
    
    /**
     * Stays null until afterPropertiesSet runs; calls made before then throw NullPointerException,
     * which the callers below catch.
     */
    private static BusinessHandlingDBservice staticBusinessHandlingDBservice;
    
    @Override
    public void afterPropertiesSet() throws Exception {
        staticBusinessHandlingDBservice = businessHandlingDBservice; 
    }
    

    public static boolean checkOrderAndRetry(BusinessOrderDetail detail,AbstractRetryScheduleTask schedule){
        try {
        	String requestId = detail.getInternalRequestId();
        	String ecCode = detail.getEc_code();
            // The count goes up before any query, so every check attempt counts toward the retry
            // limit, including attempts that end in an exception.
            detail.setRetry_count(detail.getRetry_count()+1);
            String msisdn = detail.getMsisdn();
            String orderNo=detail.getOrder_no();
            String msg = "";
            
            //判断是否为跨省 ,物联网落地化 专标用  BusinessModel=3或者4
            int flag = detail.getBusinessModel();
            // Models 3 and 4 are confirmed with two chained requests. 4131 looks up the customer
            // id for the number, then 4122 queries the order by that id and the order number; both
            // requests use the default SI app id.
            if(flag==3||flag==4){
            	//先根据号码获取客户号 ,客户号需要用到SI的客户迭代代码 siAppId
            	String custId = null;
                String siAppId = null;
                siAppId = AIConfig.getDefaultSIAppId();
            	AIReqHandlerResult<AI4131Rsp> r = AI4131ReqHandler.request(detail.getInternalRequestId(),detail.getEc_code(), msisdn, null,siAppId); 
                msg = r.errorMessage;
                // If 4131 fails, its code and message are stored. A blank customer id stores the
                // reply's code, which is 0, with its message. In both cases the state is left as
                // it was, so the detail is saved and retried below.
                if(r.resultCode==0){
                	custId = r.responseBody.getSubInfo().getCustId();
                	if(StringUtils.isNotBlank(custId)){
                		//查询异地实时订单处理接口4122
                		AI4122ReqBODY aI4122ReqBODY = new AI4122ReqBODY();                		
                		aI4122ReqBODY.setCustId(custId);
                		aI4122ReqBODY.setCustType("0");
                		aI4122ReqBODY.setOrderId(orderNo);
                		aI4122ReqBODY.setServNumber(msisdn);
                		AI4122Req req = new AI4122Req();
                		req.setaI4122ReqBODY(aI4122ReqBODY);
                		AIReqHandlerResult<AI4122Rsp> rr = AI4122ReqHandler.request(requestId, ecCode, msisdn,req,siAppId);
                		msg = rr.errorMessage;
                		if(rr.resultCode==0){
                			// Only the first order entry is read; an empty list throws, and the
                			// catch block turns that into a retry.
                			String status = rr.responseBody.getaI4122RspBody().getaI4122RspBodyOrderInfoList().getOrderInfo().get(0).getStatus();
                        	detail.setResult_code("0");
                        	// The result code is 0 whenever 4122 answers, but the state becomes
                        	// executed only for status "4". Any other status sets executing, which
                        	// takes the retry branch below. The stored text is "msg:" plus the
                        	// ORDER_CODE_MAP entry, which reads msg:null when the status has no
                        	// entry.
                        	detail.setState("4".equals(status)?ADCInterfaceConstants.BUSINESS_EXECUTED:ADCInterfaceConstants.BUSINESS_EXECUTEING);
                        	msg = DictionaryConstants.ORDER_CODE_MAP.get(status);
                        	detail.setResult("msg:"+msg);
                		}else{
                			// A failed 4122 call stores its code and message and leaves the state
                			// unchanged.
                			detail.setResult_code(rr.resultCode+"");
                			detail.setResult(msg);
                		}
                	}else{
                		detail.setResult_code(r.resultCode+"");
                		detail.setResult(msg);
                	}
                }else{
                	detail.setResult_code(r.resultCode+"");
                	detail.setResult(msg);
                }
            }else{               
                //调用省内号码套餐查询接口，查询gprs是否已开启/停止
            	AIBizResult<List<AIMsisdnPkgQueryService.AIMsisdnPackage>> r = AIMsisdnPkgQueryService.query(detail.getInternalRequestId(),detail.getEc_code(), detail.getEc_code(), msisdn);
            	// The flag is compared with string literals, so only a String "1" or "0" can
            	// confirm the change. Any other value, including a missing flag, leaves the state
            	// unchanged and the order is retried.
            	Object gprsFlag = r.get("gprsFlag");
                // GPRS off is confirmed by flag "1" and GPRS on by flag "0"; other types confirm
                // nothing here.
                if( ADCInterfaceConstants.BUSINESS_GPRS_OFF.equals(detail.getType()) ){
                    //gprs停机
                    if("1".equals(gprsFlag)){
                        detail.setResult_code("0");
                        detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
                        msg = "成功";
                        detail.setResult(msg);
                    }
                }else if(ADCInterfaceConstants.BUSINESS_GPRS_ON.equals(detail.getType())){
                    //gprs开机
                    if("0".equals(gprsFlag)){
                        detail.setResult_code("0");
                        detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
                        msg = "成功";
                        detail.setResult(msg);
                    }
                }
            }
            //验证结果并回写数据库
            detail.setEnd_date(new Date());
            // Executed orders are saved through saveFinalStatusByGprsOffOn and their state is
            // copied to the master order. Otherwise the detail is updated, the master gets the
            // detail's current state, and checkRetry decides on another attempt.
            if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(detail.getState())){
                //终态，保存结果
                staticBusinessHandlingDBservice.saveFinalStatusByGprsOffOn(detail);
                //更新主订单状态
                BusinessOrder businessOrder = new BusinessOrder();
                businessOrder.setMaster_order_no(detail.getParent_no());
                businessOrder.setState(detail.getState());
                staticBusinessHandlingDBservice.updateOrderMasterState(businessOrder);
               
            }else{
                //更新订单详细信息
                staticBusinessHandlingDBservice.updateDetail(detail);
                //更新主订单状态
                BusinessOrder businessOrder = new BusinessOrder();
                businessOrder.setMaster_order_no(detail.getParent_no());
                businessOrder.setState(detail.getState());
                staticBusinessHandlingDBservice.updateOrderMasterState(businessOrder);
              //重试
                AdcSchedulerServer.checkRetry(detail,ADCInterfaceConstants.CHECK_LIMIT,schedule);
            }
        } catch (Exception e) {
            // On any exception the error text is stored and a retry is requested before logging;
            // the database writes in the try block are skipped.
            detail.setResult("验证订单执行结果出错："+e.getMessage());
            AdcSchedulerServer.checkRetry(detail,ADCInterfaceConstants.CHECK_LIMIT,schedule);

            log.error("验证订单执行结果出错",e);
        }
        return false;
    }

    public static AIBizResult<String> submitFuncOffOnOrder(BusinessOrderDetail detail){
        
        //省内处理
        AIBizResult<String> r = null;
        boolean isOpen = true;
        // Type is matched case-insensitively; an unknown type returns code 1 with the bad value,
        // and no switch request is made.
        if (ADCInterfaceConstants.BUSINESS_GPRS_OFF.equalsIgnoreCase(detail.getType())) {
            // gprs停机
            isOpen = false;
        } else if (ADCInterfaceConstants.BUSINESS_GPRS_ON.equalsIgnoreCase(detail.getType())) {
            // gprs开机
            isOpen = true;
        } else {
            r = new AIBizResult<String>();
            r.setResultCode(Integer.parseInt("1"));
            r.setErrorMessage("号码：" + detail.getMsisdn() + "的type(gprs停开操作类型)值非法=" + detail.getType());
            return r;
        }
        // The switch service's result is returned unchanged.
        r = AIGprsSwitchService.handler(detail.getInternalRequestId(),detail.getEc_code(), detail.getEc_code(), detail.getMsisdn(),isOpen);
        
        return r;
    }
    //gprs停开机业务办理成功后，提供终态修改数据库
    public static int saveFinalStatusByGprsOffOn(BusinessOrderDetail detail){
        // Returns 0 when the write succeeds and 1 when it throws; the exception is logged and not
        // rethrown.
        int flag = 0;
        try {
            detail.setEnd_date(new Date());
            staticBusinessHandlingDBservice.saveFinalStatusByGprsOffOn(detail);
        } catch (Exception e) {
            log.error("gprs停开机业务办理相关信息变更异常",e);
            // 写入DB失败
            flag = 1;
        }
        return flag;
    }

    // gprs停开机业务办理成功后，提供终态修改数据库(只修改主订单状态，不修改子订单)
    public static int saveFinalStatusByGprsOffOn_2(BusinessOrderDetail detail){
        int flag = 0;
        try {
            detail.setEnd_date(new Date());
            // Passes the detail itself to the master-state update, so only the master order is
            // changed.
            staticBusinessHandlingDBservice.updateOrderMasterState(detail);
        } catch (Exception e) {
            log.error("gprs停开机业务办理相关信息变更异常",e);
            // 写入DB失败
            flag = 1;
        }
        return flag;
    }
}
