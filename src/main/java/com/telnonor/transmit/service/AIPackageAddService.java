/*
 * Checks whether a package-add order detail has taken effect, saves the outcome, and offers
 * helpers to submit the add and save final states. checkOrderAndRetry first raises the retry
 * count. For business model 3 or 4 it reads the order status through interface 4131 and then 4122.
 * For other models it compares the number's current packages with the latest start time from
 * AdcSchedulerServer.findLatestTime. An executed detail gets a final save, and any other result,
 * including a thrown exception, goes to AdcSchedulerServer.checkRetry; all static methods use a DB
 * service copied in when Spring initializes the bean.
 */
package com.telnonor.transmit.service;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.adci.biz.service3.AIMsisdnPkgQueryService;
import com.telnonor.adci.biz.service3.AIMsisdnPkgQueryService.AIMsisdnPackage;
import com.telnonor.adci.biz.service3.pkg.AIMsisdnPkgAppendService;
import com.telnonor.adci.msg.si4122.AI4122Req;
import com.telnonor.adci.msg.si4122.AI4122ReqBODY;
import com.telnonor.adci.msg.si4122.AI4122Rsp;
import com.telnonor.adci.msg.si4131.AI4131Rsp;
import com.telnonor.adci.request.AI4122ReqHandler;
import com.telnonor.adci.request.AI4131ReqHandler;
import com.telnonor.adci.request.AIReqHandlerResult;
import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.base.utils.DateTimeUtil;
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
public class AIPackageAddService implements InitializingBean {
    private static Logger log   = LoggerFactory.getLogger(AIPackageAddService.class);
    @Autowired
    private BusinessHandlingDBservice businessHandlingDBservice;
    
    /**
     * Static copy of the injected service so the static methods can reach it; it stays null until
     * afterPropertiesSet runs, so none of them may be called before the Spring bean is
     * initialized.
     */
    private static BusinessHandlingDBservice staticBusinessHandlingDBservice;
    
    @Override
    public void afterPropertiesSet() throws Exception {
        staticBusinessHandlingDBservice = businessHandlingDBservice;
    }

    
    /**
     * Every path returns false, including the exception path; the real outcome is written into
     * detail (state, result_code, result, package times) and persisted before returning.
     */
    public static boolean checkOrderAndRetry(BusinessOrderDetail detail, AbstractRetryScheduleTask schedule)  {
        try {
            String requestId = detail.getInternalRequestId();
            String ecCode = detail.getEc_code();
            //检查次数加1
            detail.setRetry_count(detail.getRetry_count()+1);

            String msisdn=detail.getMsisdn();
            String orderNo=detail.getOrder_no();
            String msg="";

            //业务模式为3或4时，通过接口4131/4122查询订单状态
            int flag = detail.getBusinessModel();
            // Models 3 and 4 ask the order system for the order status by customer id; every other
            // model infers success by inspecting the number's current packages.
            if(flag == 4 || flag == 3 ){
                //先调接口4131查询客户ID
                String custId= null;
                String siAppId = AIConfig.getDefaultSIAppId();
                // Interface 4131 is called with a null request body and the default SI app id, and
                // is used here only to obtain the customer id.
                AIReqHandlerResult<AI4131Rsp> r = AI4131ReqHandler.request(detail.getInternalRequestId(), detail.getEc_code(), msisdn, null,siAppId);
                msg=r.errorMessage;
                // A nonzero result code from either interface leaves state unchanged, so the
                // detail later goes down the update-and-retry path.
                if(r.resultCode==0){
                    //解析客户ID成功再调接口4122查询业务状态
                    custId = r.responseBody.getSubInfo().getCustId();
                    if (StringUtils.isNotBlank(custId)) {
                        AI4122ReqBODY body = new AI4122ReqBODY();
                        body.setCustId(custId);
                        body.setCustType("0");
                        body.setOrderId(orderNo);
                        body.setServNumber(msisdn);
                        AI4122Req req = new AI4122Req();
                        req.setaI4122ReqBODY(body);
                        AIReqHandlerResult<AI4122Rsp> rr = AI4122ReqHandler.request(requestId, ecCode, msisdn, req, siAppId);
                        msg = rr.errorMessage;
                        if(rr.resultCode==0){
                            //接口4122成功返回，解析返回值
                            String status = rr.responseBody.getaI4122RspBody().getaI4122RspBodyOrderInfoList().getOrderInfo().get(0).getStatus();
                            //返回成功
                            detail.setResult_code("0");
                            // Only status "4" counts as executed; any other status keeps the order
                            // in the executing state and it will be checked again.
                            detail.setState("4".equals(status) ? ADCInterfaceConstants.BUSINESS_EXECUTED : ADCInterfaceConstants.BUSINESS_EXECUTEING);
                            //拼接结果，显示订单状态对应的描述（订单执行详情）
                            msg = DictionaryConstants.ORDER_CODE_MAP.get(status);
                            // The status description comes from ORDER_CODE_MAP; an unmapped status
                            // still sets result_code "0" but the map lookup yields whatever get
                            // returns for a missing key.
                            detail.setResult("msg:"+msg);
                        }else{
                            //接口4122失败
                            detail.setResult_code(String.valueOf(rr.resultCode));
                            detail.setResult(msg);
                        }
                    }else{
                        //客户ID为空
                        detail.setResult_code(String.valueOf(r.resultCode));
                        // Here r.resultCode is 0, so result_code becomes "0" even though state is
                        // not changed and the order will be retried.
                        detail.setResult(msg);
                    }
                }else{
                    //接口4131失败
                    detail.setResult_code(String.valueOf(r.resultCode));
                    detail.setResult(msg);
                }
            }else {
            	//查询号码已订购套餐
                String newPackageCode=detail.getNew_package_code();
                //查询生效时间
                String maxStartDateStr=AdcSchedulerServer.findLatestTime(detail.getMsisdn(),newPackageCode);
                //新转换一个时间，用于和ai接口返回时间比较
                Date maxStartDate = DateTimeUtil.getDate(maxStartDateStr, "yyyy-MM-dd HH:mm:ss");
                //采用AI接口查询
                AIBizResult<List<AIMsisdnPackage>> r = AIMsisdnPkgQueryService.query(detail.getInternalRequestId(), detail.getEc_code(), detail.getEc_code(), detail.getMsisdn());
                // The package list may be null or empty, in which case isOrderDone stays false and
                // nothing on detail changes in this branch.
                List<AIMsisdnPackage> packageList = r.getData();
                // Long.MAX_VALUE acts as "no candidate yet" so the first matching package always
                // replaces it.
                Date startDate = new Date(Long.MAX_VALUE);
                Date endDate = new Date(Long.MAX_VALUE);
                boolean isOrderDone = false;
                if(packageList != null && packageList.size() > 0){            	
                    for(AIMsisdnPackage p : packageList){                        
                        if(p.getPackageCode().equals(newPackageCode)){
                            //获取时间并进行比较
                            Date beginTime = DateTimeUtil.getDate(p.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
                            // A package counts only if its begin time is strictly after the latest
                            // recorded start time. Example: latest 10:00, packages starting 11:00
                            // and 12:00 both qualify, and the 11:00 one supplies the reported
                            // start and end.
                            if(maxStartDate.before(beginTime)){
                                isOrderDone = true;
                                // Keeps the earliest qualifying begin time, with the end time
                                // taken from that same package.
                                if(startDate.after(beginTime)){
                            		startDate = beginTime;
                            		endDate = DateTimeUtil.getDate(p.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                            	}
                            }
                        }                    
                    }
                }
                // If no package qualifies, state and result_code keep their previous values and
                // only the retry path below runs.
                if(isOrderDone){
                    //订单成功完成
                    detail.setPack_begin_time(startDate);
                    detail.setPack_end_time(endDate);
                    detail.setResult("套餐叠加成功,叠加套餐("+newPackageCode+")有效时间为："+DateTimeUtil.format(startDate,"yyyy-MM-dd HH:mm:ss")+"至"+ DateTimeUtil.format(endDate,"yyyy-MM-dd HH:mm:ss"));
                    detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
                    detail.setResult_code("0");
                }
            }
            // End date is stamped on every non-exception outcome, whether the order finished or
            // will be retried.
            detail.setEnd_date(new Date());
            // Finished details get the package-add final save; anything else is updated and
            // rescheduled. In both cases the master order receives the detail's state.
            if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(detail.getState())) {
                //5、保存套餐叠加最终状态
                staticBusinessHandlingDBservice.saveFinalStatusByPackageAdd(detail);
                //6、保存订单主表最终状态
                BusinessOrder businessOrder = new BusinessOrder();
                businessOrder.setMaster_order_no(detail.getParent_no());
                businessOrder.setState(detail.getState());
                //更新订单主表
                staticBusinessHandlingDBservice.updateOrderMasterState(businessOrder);
            }else {
                //5、保存订单明细状态
                staticBusinessHandlingDBservice.updateDetail(detail);
                //6、保存订单主表状态
                BusinessOrder businessOrder = new BusinessOrder();
                businessOrder.setMaster_order_no(detail.getParent_no());
                businessOrder.setState(detail.getState());
                staticBusinessHandlingDBservice.updateOrderMasterState(businessOrder);
                //发起重试
                AdcSchedulerServer.checkRetry(detail,ADCInterfaceConstants.CHECK_LIMIT,schedule);
            }
        } catch (Exception e) {
            //如果检查过程出现异常，订单默认将继续检查
            detail.setResult("验证订单执行结果出错："+e.getMessage());
            //发起重试
            AdcSchedulerServer.checkRetry(detail,ADCInterfaceConstants.CHECK_LIMIT,schedule);
            // The exception message is only set on detail, not persisted here; checkRetry is
            // relied on to decide what happens next.
            log.error("验证订单执行结果出错",e);
        }
        return false;
    }

    /**
     * 调用套餐叠加接口
     *
     * @return
     */
    public static AIBizResult<String> addPackage(BusinessOrderDetail detail) {
        int effectiveMode = 0;
        int isRetransmission = 0;
        // Passes ec_code for both the second and third arguments and fixed 0 for effectiveMode and
        // isRetransmission; the result is returned to the caller unchanged.
        return AIMsisdnPkgAppendService.handler(detail.getInternalRequestId(),detail.getEc_code(), detail.getEc_code(), detail.getMsisdn(), detail.getNew_package_code(), effectiveMode, isRetransmission);
    }

    /**
     * 保存套餐叠加最终状态
     * @param detail
     */
    public static int saveFinalStatusByPackageAdd(BusinessOrderDetail detail)  {
        // Returns 0 when the save completes and 1 when it throws; the exception is logged, not
        // rethrown.
        int flag=0;
        try {
            detail.setEnd_date(new Date());
            staticBusinessHandlingDBservice.saveFinalStatusByPackageAdd(detail);
        } catch (Exception e) {
            log.error("套餐叠加业务办理相关信息变更异常", e);
            flag=1;
        }
        return flag;
    }

    /**
     * 更新订单主表状态
     * @param detail
     * @return 0成功，1异常
     */
    public static int saveFinalStatusByPackageAdd_2(BusinessOrderDetail detail) {
        int flag = 0;
        try {
            detail.setEnd_date(new Date());
            // The detail object itself is handed to updateOrderMasterState, unlike
            // checkOrderAndRetry, which builds a BusinessOrder holding only parent number and
            // state.
            staticBusinessHandlingDBservice.updateOrderMasterState(detail);
        } catch (Exception e) {
            log.error("套餐叠加业务办理相关信息变更异常", e);
            flag = 1;
        }
        return flag;
    }
}
