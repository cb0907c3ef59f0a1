/*
 * Handles single-number card on/off orders. switchMsisdn validates the number and the requested
 * type, then submits the switch. checkOrderAndRetry later queries the card status to confirm the
 * change and writes the outcome to the detail and the master order. The saveFinalStatus methods
 * let callers record a final state directly. Database work goes through a static copy of the
 * injected BusinessHandlingDBservice, set in afterPropertiesSet, so the static methods reach the
 * database only after Spring has initialised this bean.
 */
package com.telnonor.transmit.service;

import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.adci.biz.service3.AIMsisdnStatusQueryService;
import com.telnonor.adci.biz.service3.AIMsisdnSwitchService;
import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerServer;
import com.telnonor.bh.schedule.task.handler2.BusinessHandlingDBservice;
import com.telnonor.bh.schedule.task.handler2.CardOffOnScheduler;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AICardOffOnService implements InitializingBean{
    private static Logger log = LoggerFactory.getLogger(AICardOffOnService.class);

    @Autowired
    private BusinessHandlingDBservice businessHandlingDBservice;

    /**
     * Static copy of the injected service so static callers can use it. It stays null until
     * afterPropertiesSet runs; a call made before then throws NullPointerException, which becomes
     * flag 1 or a retry where a try block surrounds it.
     */
    private static BusinessHandlingDBservice staticBusinessHandlingDBservice;

    @Override
    public void afterPropertiesSet() throws Exception {
        staticBusinessHandlingDBservice = businessHandlingDBservice;
    }

    //单个号码状态更新
    public static ADCResultVO switchMsisdn(BusinessOrderDetail detail){
        String requestId = detail.getInternalRequestId();
        // A null result means the number was not found or is not visible, so the method returns
        // result code 1 without calling the switch service.
        MemberInfo vo = AdcSchedulerServer.validateExistsMsisdn(detail);
        //号码验证
        if(vo==null){
            return new ADCResultVO(Integer.parseInt("1"),"号码："+detail.getMsisdn()+" 不存在或无权查看！");
        }
        boolean isOn = false;
        String switchType = detail.getType();
        // Type is matched case-insensitively; any value other than the on or off constants returns
        // code 1 with the bad value in the message, and no switch request is sent.
        if(ADCInterfaceConstants.BUSINESS_CARD_ON.equalsIgnoreCase(switchType)){
            isOn = true;
        }else if(ADCInterfaceConstants.BUSINESS_CARD_OFF.equalsIgnoreCase(switchType)){
            isOn = false;
        }else{
            return new ADCResultVO(Integer.parseInt("1"),"号码："+detail.getMsisdn()+"的type(停开操作类型)值非法="+switchType);
        }
        AIBizResult bizResult = AIMsisdnSwitchService.handler(requestId, detail.getEc_code(), detail.getEc_code(), detail.getMsisdn(), isOn, 0);

        // The switch service's code, error message and transaction ids string are copied onto a
        // fresh ADCResultVO for the caller.
        ADCResultVO voResult = new ADCResultVO();
        voResult.setResultCode(bizResult.getResultCode());
        voResult.setErrorMessage(bizResult.getErrorMessage());
        voResult.setTransmitMessage(bizResult.getTransIdsStr());

        return voResult;
    }

    public static void checkOrderAndRetry(BusinessOrderDetail detail,CardOffOnScheduler schedule){
        try {
            String requestId = detail.getInternalRequestId();
            // The retry count goes up before the query, so each check attempt counts whether or
            // not it confirms the change.
            detail.setRetry_count(detail.getRetry_count()+1);
            //调用验证单个号码接口
            AIBizResult<String> r = AIMsisdnStatusQueryService.query(requestId,detail.getEc_code(), detail.getEc_code(), detail.getMsisdn());

            String status = r.getData();
            String msg = "号码："+detail.getMsisdn()+"卡状态为："+status;
            // The raw status text is stored first; it is replaced by success only when the queried
            // status equals the mapped value expected for the order's type.
            detail.setResult(msg);

            if(ADCInterfaceConstants.BUSINESS_CARD_ON.equals(detail.getType())){
                // If the map has no entry for the key, get returns null and the equals call
                // throws, which lands in the catch block and schedules a retry.
                if(DictionaryConstants.ALLSTATUS_CODE_MAP.get("US10").equals(status)){
                    detail.setResult_code("0");
                    detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
                    msg = "成功";
                    detail.setResult(msg);
                }
            }else if(ADCInterfaceConstants.BUSINESS_CARD_OFF.equals(detail.getType())){
                if(DictionaryConstants.ALLSTATUS_CODE_MAP.get("US30").equals(status)){
                    detail.setResult_code("0");
                    detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
                    msg = "成功";
                    detail.setResult(msg);
                }
            }

            //验证结果并回写数据库
            detail.setEnd_date(new Date());
            // Executed state goes through saveFinalStatusByCardOffOn. Any other state keeps
            // whatever the detail already had: the detail is saved, that state is copied onto the
            // master order, and the detail goes to checkRetry with CHECK_LIMIT.
            if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(detail.getState())){
                //终态，保存结果
                staticBusinessHandlingDBservice.saveFinalStatusByCardOffOn(detail);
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
                AdcSchedulerServer.checkRetry(detail, ADCInterfaceConstants.CHECK_LIMIT, schedule);
            }

        } catch (Exception e) {
            // Any exception, from the query or from a database write, skips the remaining writes
            // and requests a retry, with the error text stored in the result.
            log.error("验证订单执行结果出错",e);
            detail.setResult("验证订单执行结果出错："+e.getMessage());
            AdcSchedulerServer.checkRetry(detail, ADCInterfaceConstants.CHECK_LIMIT, schedule);
        }
    }
    // 停开机业务办理成功后，提供终态修改数据库
    public static int saveFinalStatusByCardOffOn(BusinessOrderDetail detail){
        // Returns 0 when the write succeeds and 1 when it throws; the exception is logged, not
        // rethrown.
        int flag = 0;
        try {
            detail.setEnd_date(new Date());
            staticBusinessHandlingDBservice.saveFinalStatusByCardOffOn(detail);
        } catch (Exception e) {
            log.error("卡停开机业务办理相关信息变更异常",e);
            // 写入DB失败
            flag = 1;
        }
        return flag;
    }

    // 停开机业务办理成功后，提供终态修改数据库(只修改主订单状态，不修改子订单)
    public static int saveFinalStatusByCardOffOn_2(BusinessOrderDetail detail){
        int flag = 0;
        try {
            detail.setEnd_date(new Date());
            // Passes the detail itself to the master-state update, so only the master order is
            // changed here.
            staticBusinessHandlingDBservice.updateOrderMasterState(detail);
        } catch (Exception e) {
            log.error("卡停开机业务办理相关信息变更异常",e);
            // 写入DB失败
            flag = 1;
        }
        return flag;
    }
}
