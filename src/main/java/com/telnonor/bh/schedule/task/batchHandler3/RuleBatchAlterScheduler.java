/*
 * Handles one queued message for a batch warning-rule order. It parses the order JSON, loads the
 * order items, and picks one or two package codes from the alarm rule found for the first item.
 * Each item then passes through a chain of checks; a failed item gets a final failure status saved
 * at once, and a passing item adds one pipe-separated line to a buffer. For flow rules the service
 * part of that line is built by joiningTogether or deleteJoiningTogether. When at least one line
 * exists, the buffers are written to files named from the order suffix and area code and uploaded
 * by FTP, with failed files moved to retry directories and the upload counts recorded; otherwise
 * the parent order status is updated.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.Constants;
import com.telnonor.base.util.FTPUpload;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.base.util.PkgConstants;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.transmit.service.AIPackageAlterService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 批量号码预警业务办理调度器，处理队列消息并生成上传BOSS的文件
 * </p>
 */

@Component("ruleBatchAlterScheduler")
public class RuleBatchAlterScheduler extends AbstractRetryScheduleTask<Object> {
    
    private static Logger log = LoggerFactory.getLogger(RuleBatchAlterScheduler.class);
    
    /**
     * Spring-injected service used for the order item, alarm rule, operation model, subscription
     * and area lookups. The status updates (updateParentOrderNoInfo, updateFileStatus,
     * getPkgInfoByCode) are called statically on BatchHandlingService instead of through this
     * instance.
     */
    @Autowired
    private BatchHandlingService batchHandlingService;

    @Override
    protected Integer doRetryData(List<Object> data) {
        return 0;
    }

    /**
     * Returns 0 on every path, including the early return when no area code is found, so the
     * caller learns nothing from the result. Outcomes are recorded only through the per-item
     * failure statuses, updateFileStatus and updateParentOrderNoInfo. Only a String message is
     * processed, and instanceof already excludes null; any other value goes to the warning at the
     * end.
     */
    @SuppressWarnings({"unused", "unchecked" })
    @Override
    protected Integer doData(Object sendMsg) {
        
        
        if(sendMsg != null && sendMsg instanceof String) {
            log.info("批量号码预警业务办理获取RabbitMQ消息！！！:{}",sendMsg);
            //1.0 解析出主单，订单项集团标识等信息
            JSONObject sendMsgObj = JSON.parseObject(sendMsg.toString());
            // The message must be a JSON object whose "order" field is itself a JSON string, read
            // by Gson into BusinessOrder. warningValue is the threshold written for
            // WARNING_RULE_ADD voice orders. orderType chooses between the paired _ADD and other
            // package variants in the selection below.
            Gson gson = GsonBuilderUtil.create();
            BusinessOrder businessOrder = gson.fromJson(sendMsgObj.getString("order"), BusinessOrder.class);
            String warningValue =sendMsgObj.getString("warningValue");
            String orderType =sendMsgObj.getString("orderType");
            String orderNo = businessOrder.getMaster_order_no();
            log.info("批量号码预警业务办理订单号:{}", orderNo);
            String orderEcCode = businessOrder.getEc_Code();
            log.info("批量号码预警业务办理下单集团:{}", orderEcCode);
            
            //临时文件及写入流
            File storeFileForCrm = null;
            File storeFileForEsop = null;
            BufferedWriter bwForCrm = null;
            BufferedWriter bwForEsop = null;
            File storeFileForCrmByAloneBoss = null;
            File storeFileForEsopByAloneBoss = null;
            BufferedWriter bwForCrmByAloneBoss = null;
            BufferedWriter bwForEsopByAloneBoss = null;
            
            //异常描述
            String optDesc = null;
            log.info("批量号码预警业务办理开始处理订单号为<{}>的任务",orderNo);
            // Only the part after the last underscore is used in file names, e.g. "BH_7_1001"
            // gives "1001"; an order number without an underscore is used whole. The file path
            // calls below repeat strArr[strArr.length-1] rather than using orderNum.
            String[] strArr = orderNo.split("_");
            String orderNum = strArr[strArr.length-1];
            List<Object> orderDetailList = null;
            
            // If the item lookup throws, the parent order is updated through
            // updateParentOrderNoInfo and orderDetailList stays null, so control reaches only the
            // "no order items" log at the end.
            try {
                //1.查询订单项
                 orderDetailList = batchHandlingService.getOrderDetail(orderNo);
                 // A null result from getOrderDetail throws here and is handled by the same catch,
                 // which also updates the parent order.
                 log.info("批量号码预警业务办理订单<{}>大小：{}", orderNo, orderDetailList.size());
            } catch (Exception e) {
                log.error(new StringBuilder("批量号码预警业务办理订单<").append(orderNo).append(">查询下单信息异常：").toString(), e);
                try {
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                } catch (Exception e1) {
                    log.error(new StringBuilder("批量号码预警业务办理订单<").append(orderNo).append(">保存订单状态异常：").toString(), e1);
                }
            }
            // A null or empty item list only logs below; the parent order status is updated in
            // that case only if the lookup itself threw.
            if (orderDetailList != null && orderDetailList.size() != 0) {
                
                //checkFlag用于判断是否生成文件并上传到大BOSS
                int checkFlag = 0;
                // One buffer per output file. Every passing item appends a full line to
                // tempCrmStrByAloneBoss, and each buffer is written to its file only when it is
                // non-empty, which is checked after all items are done.
                StringBuffer tempCrmStr = new StringBuffer();
                StringBuffer tempEsopStr = new StringBuffer();
                StringBuffer tempCrmStrByAloneBoss = new StringBuffer();
                StringBuffer tempEsopStrByAloneBoss = new StringBuffer();
                // Holds the ECCODE of the first item that passes all checks. When flag_max is true
                // it replaces orderEcCode for the area lookup after the loop.
                String tempEcCode = null;
                
                //判断是否是三扒跳，如果不是，则需要校验号码是不是该集团下的
                boolean flag_max = Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995"
                        .split(",")).contains(orderEcCode);
                // Counters cover only the two AloneBoss uploads. upFileNames collects the
                // successful file names, each followed by '|', e.g. "A.1001.X|".
                int upFilecount = 0;// 上传文件总次数
                int upFileSucc = 0;// 上传文件成功次数
                String upFileNames = "";// 上传文件名称
                //3.根据首个订单项查询预警规则
                String warnningNo =String.valueOf(((Map<String, Object>)orderDetailList.get(0)).get("NEWPACKAGECODE"));
                List<Object> alarmRuleList = null;
                // A failed rule query is logged and leaves alarmRuleList null, which the fallback
                // below turns into an empty rule map.
                try {
                    alarmRuleList = batchHandlingService.queryAlarmRuleByNo(warnningNo);
                }catch (Exception e1) {
                    log.error(new StringBuilder("批量号码预警业务办理订单<").append(orderNo).append(">查询下单预警规则信息异常：").toString(), e1);
                }
                // A rule that is not found, or whose query fails, leaves alarmRule empty: no package
                // is chosen below, so every item fails as an unknown parameter.
                Map<String, Object> alarmRule = alarmRuleList == null ? new HashMap<String, Object>()
                        : (Map<String, Object>)alarmRuleList.get(0);//预警规则信息
                
                log.info(new StringBuilder("预警子订单数量：").append(orderDetailList.size()).toString());
                
                // orderPkgTwo stays empty unless the rule needs a second package: voice rule 6 and
                // flow node rule 4. Its emptiness later decides whether a second package lookup
                // and a second segment are made.
                String orderPkgOne = "";
                String orderPkgTwo = "";
                // optType is read from the first item only to decide whether any package is
                // chosen. Inside the loop it is overwritten with each checked item's own OPTTYPE,
                // and that value then selects order or delete format for that line.
                String optType = (String) ((Map<String, Object>)orderDetailList.get(0)).get("OPTTYPE");
                // WARNING_FUNC_TYPE selects voice or flow. For flow, WARNING_TYPE selects the "1",
                // "2" or "3" family, and WARNING_RULE picks the package within it. Any combination
                // not listed leaves both codes empty, and the lookup that follows then decides
                // whether the batch can go on.
                if ("WARNING_RULE_NEW".equals(optType) || "WARNING_RULE_ADD".equals(optType) || "WARNING_RULE_DELETE".equals(optType)) {
                    if ("VOICE".equals(alarmRule.get("WARNING_FUNC_TYPE"))) {
                        if ("1".equals(alarmRule.get("WARNING_RULE"))) {
                            orderPkgOne = PkgConstants.WARNING_RULE_VOICE_BASE;
                        } else if ("2".equals(alarmRule.get("WARNING_RULE"))) {
                            // For voice rules 2 and 3, orderType "1" picks the _ADD variant and
                            // any other value picks the plain one; flow rules 6 and 7 test
                            // orderType against "0" instead.
                            if ("1".equals(orderType)) {
                                orderPkgOne = PkgConstants.WARNING_RULE_VOICE_STOP_ADD;
                            } else {
                                orderPkgOne = PkgConstants.WARNING_RULE_VOICE_STOP;
                            }
                        } else if ("3".equals(alarmRule.get("WARNING_RULE"))) {
                            if ("1".equals(orderType)) {
                                orderPkgOne = PkgConstants.WARNING_RULE_VOICE_OFF_ADD;
                            } else {
                                orderPkgOne = PkgConstants.WARNING_RULE_VOICE_OFF;
                            }
                        } else if ("4".equals(alarmRule.get("WARNING_RULE"))) {
                            orderPkgOne = PkgConstants.WARNING_RULE_VOICE_MONTH;
                        } else if ("5".equals(alarmRule.get("WARNING_RULE"))) {
                            orderPkgOne = PkgConstants.WARNING_RULE_VOICE_AUXILIARY;
                        }else if ("6".equals(alarmRule.get("WARNING_RULE"))) {
                            // 同时订购两条语音检测规则
                            orderPkgOne = PkgConstants.WARNING_RULE_VOICE_MONTH;
                            // Voice rule 6 orders both the MONTH and the AUXILIARY package, the
                            // same codes that rules 4 and 5 order alone.
                            orderPkgTwo =PkgConstants.WARNING_RULE_VOICE_AUXILIARY;
                       }
                    } else if ("FLOW".equals(alarmRule.get("WARNING_FUNC_TYPE"))) {
                        // Example: FLOW with WARNING_TYPE "1", WARNING_RULE "6" and orderType "0"
                        // gives WARNING_RULE_FLOW_STOP_UP_TO_QUANTITY_ADD; orderType "1" gives the
                        // _SUPERPOSITION package instead.
                        if ("1".equals(alarmRule.get("WARNING_TYPE"))) {
                            // 流量函数型
                            if ("1".equals(alarmRule.get("WARNING_RULE"))) {
                                orderPkgOne = PkgConstants.WARNING_RULE_FLOW_FUNCTION;
                            } else if ("5".equals(alarmRule.get("WARNING_RULE"))) {
                                orderPkgOne = PkgConstants.WARNING_RULE_FLOW_AMOUT;
                            } else if ("6".equals(alarmRule.get("WARNING_RULE"))) {
                                // 停机断网或单月流量到达累加型
                                if ("0".equals(orderType)) {
                                    orderPkgOne = PkgConstants.WARNING_RULE_FLOW_STOP_UP_TO_QUANTITY_ADD;
                                } else {
                                    orderPkgOne = PkgConstants.WARNING_RULE_FLOW_STOP_UP_TO_QUANTITY_SUPERPOSITION;
                                }
                            } else if ("7".equals(alarmRule.get("WARNING_RULE"))) {
                                // 断网或单月流量到达时累加型
                                if ("0".equals(orderType)) {
                                    orderPkgOne = PkgConstants.WARNING_RULE_FLOW_AMOUT_DOWNTIME_ADD;
                                } else {
                                    orderPkgOne = PkgConstants.WARNING_RULE_FLOW_AMOUT_DOWNTIME_SUPERPOSITION;
                                }
                            }
                        } else if ("2".equals(alarmRule.get("WARNING_TYPE"))) {
                            // 流量节点型
                            if ("2".equals(alarmRule.get("WARNING_RULE"))) {
                                orderPkgOne = PkgConstants.WARNING_RULE_FLOW_LIMIT_WARNING;
                            } else if ("3".equals(alarmRule.get("WARNING_RULE"))) {
                                orderPkgOne = PkgConstants.WARNING_RULE_FLOW_LONG_PERIOD_LIMIT_WARNING;
                            } else if ("4".equals(alarmRule.get("WARNING_RULE"))) {
                                // Node rule 4 is the only flow rule with two packages. Both helper
                                // methods add the orderPkgTwo segment for exactly this rule,
                                // inside the first package's b1 block.
                                orderPkgOne = PkgConstants.WARNING_RULE_FLOW_LIMIT_WARNING_LONG_PERIOD;
                                orderPkgTwo = PkgConstants.WARNING_RULE_FLOW_LONG_PERIOD_OR_LIMIT_WARNING;
                            }
                        } else if ("3".equals(alarmRule.get("WARNING_TYPE"))) {
                            // CUG型
                            if ("1".equals(alarmRule.get("WARNING_RULE"))) {
                                // Type "3" maps rules 1, 5 and 6 to the SERVID packages; its other
                                // rule values leave orderPkgOne empty.
                                orderPkgOne = PkgConstants.WARNING_RULE_FLOW_SERVID_FUNCTION;
                            } else if ("5".equals(alarmRule.get("WARNING_RULE"))) {
                                orderPkgOne = PkgConstants.WARNING_RULE_FLOW_SERVID_AMOUT;
                            } else if ("6".equals(alarmRule.get("WARNING_RULE"))) {
                                // 停机断网或单月流量到达累加型
                                if ("0".equals(orderType)) {
                                    orderPkgOne = PkgConstants.WARNING_RULE_FLOW_SERVID_STOP_UP_TO_QUANTITY_ADD;
                                } else {
                                    orderPkgOne = PkgConstants.WARNING_RULE_FLOW_SERVID_STOP_UP_TO_QUANTITY_SUPERPOSITION;
                                }
                            }
                        }
                    }
                }
                
                // When either package lookup returns null, isHavePkgInfo is false and every item
                // starts with flag false. All later checks are then skipped, so each item is saved
                // as failed with the optDesc set here.
                boolean isHavePkgInfo = true;
                Map<String,Object> newPackageInfo = new HashMap<String, Object>(); //目标套餐编码信息1
                Map<String,Object> newPackageInfoTwo = new HashMap<String, Object>(); //目标套餐编码信息2
                // The empty map created above is replaced by the lookup result. PARENT_CODE of
                // this map becomes the b1 header code of every line and is matched against the
                // user's subscriptions.
                newPackageInfo = BatchHandlingService.getPkgInfoByCode(orderPkgOne);
                if(newPackageInfo == null) {
                    optDesc = "业务处理失败，输入参数平台不存在";
                    isHavePkgInfo = false;
                }
   
                if (StringUtils.isNotEmpty(orderPkgTwo)) {
                    // The second lookup runs only when a second package was chosen. Otherwise
                    // newPackageInfoTwo stays an empty map, so its PARENT_CODE reads as null in
                    // the loop.
                    newPackageInfoTwo = BatchHandlingService.getPkgInfoByCode(orderPkgTwo); // 目标套餐编码信息2
                    if (newPackageInfoTwo == null) {
                        optDesc = "业务处理失败，输入参数平台不存在";
                        isHavePkgInfo = false;
                    }
                }
                
                
                log.info(new StringBuilder("------目标套餐信息1：").append(JSONObject.toJSONString(newPackageInfo)).append(",目标套餐信息2：").append(JSONObject.toJSONString(newPackageInfoTwo)).toString());
                int i = 0;
                // Each item runs a chain of checks guarded by flag. The first failing check sets
                // flag false together with optDesc, and the later checks are skipped, so optDesc
                // holds the first reason. optDesc is declared outside the loop, and a failing item
                // always sets its own reason before it is saved.
                for(Object obj : orderDetailList){
                    boolean flag = true; //标记处理是否进行
                    
                    if(!isHavePkgInfo){
                        flag = false;
                    }
                    
                    boolean isHaveParentCode = false;
                    boolean isHaveParentCodeTwo = false;
                    String normalApnName = null;
                    String specialApnName = null;
                    List<String> apnList = new ArrayList<String>();
                    List<String> apnExistList = new ArrayList<String>();
                    Map<String,Object> resutlMap = (Map<String,Object>)obj;
                    // Missing IDs become the text "null" through StringBuilder.append, e.g.
                    // "R1_null". requestId is used only in the error log of the subscription
                    // lookup.
                    String internalrequestid = resutlMap.get("INTERNALREQUESTID") != null ? resutlMap.get("INTERNALREQUESTID").toString():null;
                    String transid = resutlMap.get("TRANSID") != null ? resutlMap.get("TRANSID").toString():null;
                    String requestId = new StringBuilder().append(internalrequestid).append("_").append(transid).toString();
                    BusinessOrderDetail detail = new BusinessOrderDetail();
                    detail.setParent_no(String.valueOf(resutlMap.get("PARENTNO")));
                    // String.valueOf turns missing keys into the text "null", so a missing MSISDN
                    // is checked as the number "null". CHILDNO must be numeric text:
                    // Integer.valueOf throws NumberFormatException otherwise, and nothing in the
                    // loop catches it.
                    detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
                    detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));
                    detail.setMsisdn(String.valueOf(resutlMap.get("MSISDN")));
                    String msisdn = detail.getMsisdn();
                    // The item's own EC code is used for the membership check and, for the first
                    // passing item, as tempEcCode.
                    String ecCode = String.valueOf(resutlMap.get("ECCODE"));
                    
                    //非三扒跳，需要检测参数号码是否属于该集团
                    if(flag && !flag_max){
                        flag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode,msisdn);
                        optDesc = "业务处理失败，号码不属于该集团";
                    }
                
                    // 判断optType是否正确
                    if (flag) {
                        optType = (String) resutlMap.get("OPTTYPE");
                        if (optType == null) {
                            flag = false;
                            optDesc = "业务处理失败，平台数据不完整";
                        } else if (!optType.matches("^(WARNING_RULE_NEW|WARNING_RULE_ADD|WARNING_RULE_DELETE){1}$")) {
                            flag = false;
                            optDesc = "业务处理失败，其它平台数据错误";
                        }
                    }
                    log.info("");
                    String warningNo = null;
                    // All three operation types read the same NEWPACKAGECODE key. It is only
                    // checked for presence here; the package codes themselves were fixed from the
                    // first item before the loop.
                    if (flag) {
                        if ("WARNING_RULE_NEW".equals(optType)) {
                            warningNo = (String) resutlMap.get("NEWPACKAGECODE");
                            if (warningNo == null) {
                                flag = false;
                                optDesc = "业务处理失败，输入参数平台不存在";
                            }
                        } else if ("WARNING_RULE_ADD".equals(optType)) {
                            warningNo = (String) resutlMap.get("NEWPACKAGECODE");
                            if (warningNo == null) {
                                flag = false;
                                optDesc = "业务处理失败，输入参数平台不存在";
                            }
                        } else if ("WARNING_RULE_DELETE".equals(optType)) {
                            warningNo = (String) resutlMap.get("NEWPACKAGECODE");
                            if (warningNo == null) {
                                flag = false;
                                optDesc = "业务处理失败，输入参数平台不存在";
                            }
                        }
                    }       
                    
                    //校验号码运营模式
                    if (flag) {
                        try {
                            boolean flag1 = batchHandlingService.authMsisdnOperationModel(msisdn);
                            if (!flag1) {
                                flag = false;
                                optDesc = "该号码是移动运营C模式，不能执行此操作";
                            }
                        } catch (Exception e) {
                            flag = false;
                            optDesc = "运营模式为空,平台数据不完整";
                        }
                    }
                    
                    //2.0  查询当前用户所有套餐信息
                    List<Object> msisdnAllPkglist = null;
                    // The full subscription list is fetched with a null second argument. A null or
                    // empty result fails the item, because the APN and parent-code scan below
                    // needs it, and an exception is logged with requestId before failing the item.
                    if(flag) {
                        try {
                            msisdnAllPkglist = batchHandlingService.getMsisdnAllPkgs(msisdn,null);
                            if(msisdnAllPkglist == null || msisdnAllPkglist.size()==0) {
                                flag = false;
                                optDesc = "业务处理失败，查询全量订购信息失败";
                            }
                        } catch (Exception e) {
                            log.error(new StringBuilder("批量号码预警业务办理").append(requestId).append("查询(").append(msisdn)
                                    .append(")全量订购信息异常：").toString(), e);
                            flag = false;
                            optDesc = "业务处理失败，查询全量订购信息异常";
                        }
                        
                    } 
                    
                    // checkMap records the source, crm or esop, for the "com" and "spe" package
                    // groups. A missing or unknown PKG_SRC counts as crm, and a later subscription
                    // of the same group overwrites an earlier one.
                    Map<String, String> checkMap = new HashMap<String, String>(2);
                    if(flag){
                        for (Object msisdnPkgs : msisdnAllPkglist) {
                            Map<String, String> msisdnPkg = (Map<String, String>) msisdnPkgs;
                            // The first two code pairs add their APN_NAME to apnList, and the flow
                            // segments are later built from that list. Codes with ".GPRS" or
                            // PV.LTE.2G3G only set the "com" source, and IOT.10086000018627.999
                            // collects its APN into apnExistList.
                            String pkgCode = msisdnPkg.get("PACKAGE_CODE");//获取查询出来的PACKAGE_CODE
                            //按套餐编码区分APN及套餐来源
                            if ("I00010100035".equals(pkgCode)||"I00010100085".equals(pkgCode)) {
                                if("crm".equals(msisdnPkg.get("PKG_SRC"))){
                                    checkMap.put("com","crm");
                                }else if("esop".equals(msisdnPkg.get("PKG_SRC"))){
                                    checkMap.put("com","esop");
                                }else{
                                    checkMap.put("com","crm");
                                }
                                normalApnName = msisdnPkg.get("APN_NAME");
                                apnList.add(normalApnName);
                            }else if ("I00010100092".equals(pkgCode)||"I00010100093".equals(pkgCode)) {
                                if("crm".equals(msisdnPkg.get("PKG_SRC"))){
                                    checkMap.put("spe","crm");
                                }else if("esop".equals(msisdnPkg.get("PKG_SRC"))){
                                    checkMap.put("spe","esop");
                                }else{
                                    checkMap.put("spe","crm");
                                }
                                specialApnName = msisdnPkg.get("APN_NAME");
                                apnList.add(specialApnName);
                            } else if (pkgCode.indexOf(".GPRS") > 0 || "PV.LTE.2G3G".equals(pkgCode)) {
                                if("crm".equals(msisdnPkg.get("PKG_SRC"))){
                                    checkMap.put("com","crm");
                                }else if("esop".equals(msisdnPkg.get("PKG_SRC"))){
                                    checkMap.put("com","esop");
                                }else{
                                    checkMap.put("com","crm");
                                }
                            } else if ("IOT.10086000018627.999".equals(pkgCode)) {
                                apnExistList.add(msisdnPkg.get("APN_NAME"));
                            }
                            
                            // isHaveParentCode becomes true when the user already holds the target
                            // package's PARENT_CODE, and the b1 header then carries U instead of
                            // N. An empty or missing PARENT_CODE never matches.
                            if (StringUtils.isNotEmpty((String)newPackageInfo.get("PARENT_CODE"))) {
                                if(pkgCode.equals((String)newPackageInfo.get("PARENT_CODE"))){
                                    isHaveParentCode = true;
                                }
                            }
                            if (StringUtils.isNotEmpty((String)newPackageInfoTwo.get("PARENT_CODE"))) {
                                if(pkgCode.equals((String)newPackageInfoTwo.get("PARENT_CODE"))){
                                    isHaveParentCodeTwo = true;
                                }
                            }
                        }
                        
                    }
                    
                    //根据情况构造上传文件信息
                    if(flag){
                        // Only the first passing item sets tempEcCode, because checkFlag counts
                        // written lines and is still 0 at that point.
                        if(checkFlag == 0){
                            tempEcCode = ecCode;
                        }
                        String effectivemode = resutlMap.get("EFFECTIVEMODE") != null ? resutlMap.get("EFFECTIVEMODE").toString():null;
                        if(effectivemode == null || !effectivemode.matches("^(1|2){1}$")) {
                            effectivemode = "2";
                        }
                        String expdate = resutlMap.get("EXPDATE") != null ? resutlMap.get("EXPDATE").toString():null;
                        boolean isEsop = true;
                        if (checkMap.get("spe") == null) {
                            if ("crm".equals(checkMap.get("com"))) {
                                isEsop = false;
                            }
                        } else {
                            if ("crm".equals(checkMap.get("spe"))) {
                                isEsop = false;
                            }
                        }

                        String areaCode = (String) resutlMap.get("AREACODE");

                        // em is the fixed mode written after #N# or #D# in every p segment.
                        String em = "2";
                        
                        String mainProductCode = "";
                       
                        // PARENT_CODE of each target package heads its b1 block. For a
                        // single-package rule newPackagePkgIdTwo is null.
                        String newPackagePkgId = (String) newPackageInfo.get("PARENT_CODE");
                        String newPackagePkgIdTwo = (String) newPackageInfoTwo.get("PARENT_CODE");
                        
                        // Each line has the form msisdn|main product|service field|Cash||||0||
                        // followed by CRLF, e.g.
                        // "M||b1:P#N#0;p:K#N#2;a:YYLimitValue=50;&a&p&b1|Cash||||0||". The main
                        // product field is written empty.
                        tempCrmStrByAloneBoss.append(msisdn).append("|");
                        tempCrmStrByAloneBoss.append(mainProductCode).append("|");
                        if ("WARNING_RULE_NEW".equals(optType) || "WARNING_RULE_ADD".equals(optType)) {
                            // 服务订购产品
                            if ("VOICE".equals(alarmRule.get("WARNING_FUNC_TYPE"))) {
                                // WARNING_TYPE "1" gives the attribute YYLimitValue and anything
                                // else gives Percent. StringBuilder turns a missing type into
                                // "null", which also gives Percent.
                                String proparaId = "1".equals(new StringBuilder().append(alarmRule.get("WARNING_TYPE")).toString())
                                        ? "YYLimitValue"
                                        : "Percent";
                                // 若第二条语音检测规则存在，则一并订购
                                if (StringUtils.isNotEmpty(orderPkgTwo)) {
                                    // When both voice packages share one PARENT_CODE they go into
                                    // a single b1 block with two p segments. Otherwise each
                                    // package gets its own b1 block with its own U or N flag.
                                    if(newPackagePkgId.equals(newPackagePkgIdTwo)){
                                        tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId)
                                                .append("#").append((isHaveParentCode) ? "U" : "N").append("#0;").toString());
                                        // NEW orders write the rule's UNIT_VLAUE as the threshold,
                                        // and ADD orders write warningValue from the message.
                                        tempCrmStrByAloneBoss
                                                .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#")
                                                        .append(em).append(";a:").append(proparaId).append("=")
                                                        .append(("WARNING_RULE_NEW".equals(optType)) ? alarmRule.get("UNIT_VLAUE") : warningValue)
                                                        .append(";&a&p").toString());
                                        tempCrmStrByAloneBoss
                                                .append(new StringBuilder().append("p:").append(orderPkgTwo).append("#N#")
                                                        .append(em).append(";a:").append(proparaId).append("=")
                                                        .append(("WARNING_RULE_NEW".equals(optType)) ? alarmRule.get("UNIT_VLAUE") : warningValue)
                                                        .append(";&a&p").toString());
                                        tempCrmStrByAloneBoss.append("&b1");
                                    }else{
                                        tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId)
                                                .append("#").append((isHaveParentCode) ? "U" : "N").append("#0;").append("p:")
                                                .append(orderPkgOne).append("#N#").append(em).append(";a:").append(proparaId)
                                                .append("=")
                                                .append(("WARNING_RULE_NEW".equals(optType)) ? alarmRule.get("UNIT_VLAUE") : warningValue)
                                                .append(";&a&p").append("&b1").toString());
                                        tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgIdTwo)
                                                .append("#").append((isHaveParentCodeTwo) ? "U" : "N").append("#0;").append("p:")
                                                .append(orderPkgTwo).append("#N#").append(em).append(";a:").append(proparaId)
                                                .append("=")
                                                .append(("WARNING_RULE_NEW".equals(optType)) ? alarmRule.get("UNIT_VLAUE") : warningValue)
                                                .append(";&a&p").append("&b1").toString());
                                    }
                                    
                                }else{
                                    // With one voice package the whole service field is a single
                                    // b1 block containing a single p segment.
                                    tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId)
                                            .append("#").append((isHaveParentCode) ? "U" : "N").append("#0;").append("p:")
                                            .append(orderPkgOne).append("#N#").append(em).append(";a:").append(proparaId)
                                            .append("=")
                                            .append(("WARNING_RULE_NEW".equals(optType)) ? alarmRule.get("UNIT_VLAUE") : warningValue)
                                            .append(";&a&p").append("&b1").toString());
                                }
                                tempCrmStrByAloneBoss.append("|");
                            }else if ("FLOW".equals(alarmRule.get("WARNING_FUNC_TYPE"))) {
                                 // The helper appends its own closing '|' and returns the same
                                 // buffer. It also removes rule APNs from apnList in place, which
                                 // is safe because apnList is rebuilt for each item.
                                 tempCrmStrByAloneBoss = joiningTogether(tempCrmStrByAloneBoss,alarmRule, apnList, orderPkgOne, em,orderPkgTwo,newPackagePkgId,newPackagePkgIdTwo,isHaveParentCode,isHaveParentCodeTwo);
                            }
                            
                        } else if ("WARNING_RULE_DELETE".equals(optType)) {
                            // 服务退订产品
                            if ("VOICE".equals(alarmRule.get("WARNING_FUNC_TYPE"))) {
                                String proparaId = "1".equals(new StringBuilder().append(alarmRule.get("WARNING_TYPE")).toString())
                                        ? "YYLimitValue"
                                        : "Percent";
                                // Unsubscribing always writes U in the header and D in the p
                                // segment, and always uses UNIT_VLAUE as the value. A second
                                // package gets its own b1 block, whether or not it shares a parent
                                // code.
                                tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId)
                                        .append("#U#0;").append("p:").append(orderPkgOne).append("#D#").append(em).append(";a:")
                                        .append(proparaId).append("=").append(alarmRule.get("UNIT_VLAUE")).append(";&a&p")
                                        .append("&b1")
                                        .toString());
                                //存在第二条检测规则时一并退订
                                if(StringUtils.isNotEmpty(orderPkgTwo)){
                                    tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgIdTwo)
                                            .append("#U#0;").append("p:").append(orderPkgTwo).append("#D#").append(em).append(";a:")
                                            .append(proparaId).append("=").append(alarmRule.get("UNIT_VLAUE")).append(";&a&p")
                                            .append("&b1")
                                            .toString());
                                }
                                tempCrmStrByAloneBoss.append("|");
                            }else if ("FLOW".equals(alarmRule.get("WARNING_FUNC_TYPE"))){
                                tempCrmStrByAloneBoss = deleteJoiningTogether(tempCrmStrByAloneBoss,alarmRule, apnList, orderPkgOne, em, orderPkgTwo, newPackagePkgId, newPackagePkgIdTwo);
                            }
                            
                        }    
                        // Fixed trailing fields: Cash, three empty fields, 0 and one more empty
                        // field.
                        tempCrmStrByAloneBoss.append("Cash").append("|"); 
                        tempCrmStrByAloneBoss.append("").append("|");
                        tempCrmStrByAloneBoss.append("").append("|");
                        tempCrmStrByAloneBoss.append("").append("|");
                        tempCrmStrByAloneBoss.append("0").append("|");
                        tempCrmStrByAloneBoss.append("").append("|");
                        // The CRLF ends the line. checkFlag then counts the written lines, and
                        // only a count above zero leads to file creation after the loop.
                        tempCrmStrByAloneBoss.append("\r\n");
                        //记录已写入文件内容的订单项数
                        checkFlag++; 
                        
                    } else {
                        //校验不通过，保存失败状态
                        detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                        // Failed items are saved at once with ERR_RESULT_CODE, BUSINESS_FAIL and
                        // the optDesc reason through saveFinalStatusByPackageAlter_2. Passing
                        // items get no per-item status here.
                        detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                        detail.setResult(optDesc);
                        AIPackageAlterService.saveFinalStatusByPackageAlter_2(detail);
                    }    
                    i++;
                }
                
                // File phase. All four writers are opened before any upload, and the finally block
                // closes whichever of them were opened.
                if(checkFlag >0){
                    try {
                        String areaCode = null;
                        if (flag_max) {
                            areaCode = batchHandlingService.getAreasByEcCode(tempEcCode);
                        } else {
                            areaCode = batchHandlingService.getAreasByEcCode(orderEcCode);
                        }
                        // With flag_max the area comes from tempEcCode, otherwise from the order's
                        // EC code. A null area updates the parent order and returns before any
                        // file is created.
                        if (areaCode == null) {
                            if (flag_max) {
                                log.warn("批量号码预警业务办理企业地市编码{}下单时，没有合适的下单地市，无法在boss下单 ", tempEcCode);
                            } else {
                                log.warn("批量号码预警业务办理没有该企业地市编码{}，无法在boss下单 ", orderEcCode);
                            }
                            BatchHandlingService.updateParentOrderNoInfo(orderNo);
                            return 0;
                        }
                        // The temp directory and its AloneBoss/ subdirectory, used by the two
                        // later paths, are created here.
                        File fileSrc = new File(getFileTempPath() + "AloneBoss/");
                        if (!fileSrc.exists()) {
                            fileSrc.mkdirs();
                        }
                        // The name is the temp path, the file prefix, the order suffix, "." and
                        // the area code, e.g. suffix "1001" with area "A1" ends in "1001.A1". Each
                        // FileWriter creates or truncates its file when opened, so a file exists
                        // even when its buffer turns out empty.
                        storeFileForCrm = new File(fileStorePathForCrm(strArr[strArr.length-1],areaCode));
                        bwForCrm = new BufferedWriter(new FileWriter(storeFileForCrm));

                        // new filePath
                        storeFileForEsop = new File(fileStorePathForEsop(strArr[strArr.length-1],areaCode));
                        bwForEsop = new BufferedWriter(new FileWriter(storeFileForEsop));
                        //CRM上传文件
                        if (tempCrmStr.length() > 0) {
                            // Every buffer follows the same pattern: write and flush, then upload.
                            // On failure the file is moved into the matching retry directory,
                            // replacing any file of the same name. An empty buffer deletes its
                            // freshly created file instead of uploading it.
                            bwForCrm.write(tempCrmStr.toString());
                            bwForCrm.flush();
                            boolean isCrmSucc = FTPUpload.uploadFileForBigBoss(storeFileForCrm,
                                    Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
                            if (isCrmSucc) {
                                log.info("批量号码预警业务办理上传crm文件{}成功!!!", storeFileForCrm.getName());
                            } else {
                                try {
                                    String targetPath = new StringBuilder()
                                            .append(Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH)
                                            .append(storeFileForCrm.getName()).toString();
                                    // A failed move is only logged; the file then stays in the
                                    // temp directory under the same name.
                                    Files.move(storeFileForCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                                } catch (Exception e) {
                                    log.error("文件{}移动到重新上传目录{}失败", storeFileForCrm.getName(),
                                            Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
                                }
                                log.info("批量号码预警业务办理上传crm文件{}失败!!!", storeFileForCrm.getName());
                            }
                        } else {
                            storeFileForCrm.delete();
                            log.debug("批量号码预警业务办理CRM空文件：{}已删除！", orderNo);
                        }
                        //ESOP上传文件
                        if (tempEsopStr.length() > 0) {
                            bwForEsop.write(tempEsopStr.toString());
                            bwForEsop.flush();
                            boolean isEsopSucc = FTPUpload.uploadFileForBigBoss(storeFileForEsop,
                                    Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
                            if (isEsopSucc) {
                                log.info("批量号码预警业务办理上传esop文件{}成功!!!", storeFileForEsop.getName());
                            } else {
                                try {
                                    String targetPath = new StringBuilder()
                                            .append(Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH)
                                            .append(storeFileForEsop.getName()).toString();
                                    Files.move(storeFileForEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                                } catch (Exception e) {
                                    log.error("文件{}移动到重新上传目录{}失败", storeFileForEsop.getName(),
                                            Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
                                }

                                log.info("批量号码预警业务办理上传esop文件{}失败!!!", storeFileForEsop.getName());
                            }
                        } else {
                            storeFileForEsop.delete();
                            log.debug("批量号码预警业务办理ESOP空文件：{}已删除！", orderNo);
                        }
                        
                        //BOSS专线CRM
                        storeFileForCrmByAloneBoss = new File(fileStorePathForAloneBossCrm(strArr[strArr.length-1],areaCode));
                        bwForCrmByAloneBoss = new BufferedWriter(new FileWriter(storeFileForCrmByAloneBoss));

                        // new filePath
                        storeFileForEsopByAloneBoss = new File(fileStorePathForAloneBossEsop(strArr[strArr.length-1],areaCode));
                        bwForEsopByAloneBoss = new BufferedWriter(new FileWriter(storeFileForEsopByAloneBoss));
                        //CRM上传文件
                        if (tempCrmStrByAloneBoss.length() > 0) {
                            // Only the AloneBoss uploads are counted. The two AloneBoss files use
                            // different FTP paths (PRODPKG and GRPMEMMGR) and different retry
                            // directories.
                            upFilecount ++;
                            bwForCrmByAloneBoss.write(tempCrmStrByAloneBoss.toString());
                            bwForCrmByAloneBoss.flush();
                            boolean isCrmSucc = FTPUpload.uploadFileForAloneBoss(storeFileForCrmByAloneBoss,
                                    Constants.BATCHHANDLER_PRODPKG_FTP_SRCPATH);
                            if (isCrmSucc) {
                                upFileSucc ++;
                                // Names of successful uploads are joined with a trailing '|', e.g.
                                // two successes give "A.1001.X|B.1001.X|".
                                upFileNames = new StringBuilder().append(upFileNames).append(storeFileForCrmByAloneBoss.getName()).append("|").toString();
                                log.info("批量号码预警业务办理上传crm文件{}成功!!!", storeFileForCrmByAloneBoss.getName());
                            } else {
                                try {
                                    String targetPath = new StringBuilder()
                                            .append(Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH)
                                            .append(storeFileForCrmByAloneBoss.getName()).toString();
                                    Files.move(storeFileForCrmByAloneBoss.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                                } catch (Exception e) {
                                    log.error("文件{}移动到重新上传目录{}失败", storeFileForCrmByAloneBoss.getName(),
                                            Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH);
                                }
                                log.info("批量号码预警业务办理上传crm文件{}失败!!!", storeFileForCrmByAloneBoss.getName());
                            }
                        } else {
                            storeFileForCrmByAloneBoss.delete();
                            log.debug("批量号码预警业务办理CRM空文件：{}已删除！", orderNo);
                        }
                        //ESOP上传文件
                        if (tempEsopStrByAloneBoss.length() > 0) {
                            upFilecount ++;
                            bwForEsopByAloneBoss.write(tempEsopStrByAloneBoss.toString());
                            bwForEsopByAloneBoss.flush();
                            boolean isEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForEsopByAloneBoss,
                                    Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH);
                            if (isEsopSucc) {
                                upFileSucc ++;
                                upFileNames = new StringBuilder().append(upFileNames).append(storeFileForEsopByAloneBoss.getName()).append("|").toString();
                                log.info("批量号码预警业务办理上传esop文件{}成功!!!", storeFileForEsopByAloneBoss.getName());
                            } else {
                                try {
                                    String targetPath = new StringBuilder()
                                            .append(Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH)
                                            .append(storeFileForEsopByAloneBoss.getName()).toString();
                                    Files.move(storeFileForEsopByAloneBoss.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                                } catch (Exception e) {
                                    log.error("文件{}移动到重新上传目录{}失败", storeFileForEsopByAloneBoss.getName(),
                                            Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH);
                                }

                                log.info("批量号码预警业务办理上传esop文件{}失败!!!", storeFileForEsopByAloneBoss.getName());
                            }
                        } else {
                            storeFileForEsopByAloneBoss.delete();
                            log.debug("批量号码预警业务办理ESOP空文件：{}已删除！", orderNo);
                        }

                        // updateFileStatus receives the failed count, the total and the names,
                        // e.g. 2 uploads with 1 success pass 1, 2 and one name. It is skipped when
                        // both AloneBoss buffers were empty.
                        if (upFilecount>0) {
                            BatchHandlingService.updateFileStatus(orderNo, upFilecount - upFileSucc, upFilecount,upFileNames);
                        }
                        
                    } catch (Exception e) {
                        // Any exception in the file phase, such as an IO error or a failed area
                        // lookup, is logged and then updates the parent order through
                        // updateParentOrderNoInfo.
                        log.error("批量号码预警业务办理", e);
                        try {
                            BatchHandlingService.updateParentOrderNoInfo(orderNo);
                        } catch (Exception e1) {
                            log.error("批量号码预警业务办理", e1);
                        }
                    }finally {
                        // Each writer is closed separately, so a close error on one is logged
                        // without stopping the others.
                        if (bwForCrm != null) {
                            try {
                                bwForCrm.close();
                            } catch (IOException e) {
                                log.error("批量号码预警业务办理", e);
                            }
                        }
                        if (bwForEsop != null) {
                            try {
                                bwForEsop.close();
                            } catch (IOException e) {
                                log.error("批量号码预警业务办理", e);
                            }
                        }
                        if (bwForCrmByAloneBoss != null) {
                            try {
                                bwForCrmByAloneBoss.close();
                            } catch (IOException e) {
                                log.error("批量号码预警业务办理", e);
                            }
                        }
                        if (bwForEsopByAloneBoss != null) {
                            try {
                                bwForEsopByAloneBoss.close();
                            } catch (IOException e) {
                                log.error("批量号码预警业务办理", e);
                            }
                        }
                    }
                } else {
                    // When no item passed, the parent order is updated and no file is created.
                    try {
                        BatchHandlingService.updateParentOrderNoInfo(orderNo);
                    } catch (Exception e) {
                        log.error("批量号码预警业务办理" , e);
                    }
                }
                log.info("批量号码预警业务办理订单：{}已处理！", businessOrder.getMaster_order_no());
            } else {
                log.info("批量号码预警业务办理订单：{}没有订单项，任务结束", orderNo);
                
            }
        } else {
            // Non-String messages, including null, are only logged and return 0.
            log.warn("批量号码预警业务办理调度器接到问题消息：{}", sendMsg);
        }
        return 0;
    }

    
    
   
    
    /**
     * 获取文件临时路径
     * @return
     */
    private String getFileTempPath(){
        // Callers append names directly to this path, so it needs a trailing separator for the
        // files to land inside the directory.
        return Constants.BATCHHANDLER_LOCAL_PATH;
    }
    
    /**
     * 根据订单号，生成CRM临时文件全路径
     * @param orderNo 订单号
     * @return 文件路径
     */
    private String fileStorePathForCrm(String orderNo,String areaCode) {
        // orderNo here receives the suffix after the last underscore, not the full order number;
        // the result is the temp path, the PRODPKG prefix, the suffix, "." and the area code.
        String pathStr = new StringBuilder().append(getFileTempPath()).append(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX).append(orderNo).append(".").append(areaCode).toString();
        log.info(new StringBuilder("CRM文件存储位置：").append(pathStr).toString());
        return pathStr;
    }
    /**
     * 根据订单号，生成ESOP临时文件全路径
     * @param orderNo 订单号
     * @return 文件路径
     */
    private String fileStorePathForEsop(String orderNo,String areaCode) {
        // Same layout as the CRM path but with the ESOP_MOD prefix, so the two files for one order
        // and area never share a name.
        String pathStr = new StringBuilder().append(getFileTempPath()).append(Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX).append(orderNo).append(".").append(areaCode).toString();
        log.info(new StringBuilder("ESOP文件存储位置：").append(pathStr).toString());
        return pathStr;
    }
    
    //BOSS专线CRM
    private String fileStorePathForAloneBossCrm(String orderNo,String areaCode) {
        // Adds the AloneBoss/ subdirectory, which doData creates before opening any file, e.g.
        // <temp>AloneBoss/<prefix>1001.A1.
        String pathStr = new StringBuilder().append(getFileTempPath()).append("AloneBoss/").append(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX).append(orderNo).append(".").append(areaCode).toString();
        log.info(new StringBuilder("BOSS专线CRM文件存储位置：").append(pathStr).toString());
        return pathStr;
    }

    //BOSS专线ESOP
    private String fileStorePathForAloneBossEsop(String orderNo,String areaCode) {
        // ESOP counterpart of the AloneBoss CRM path: the same subdirectory with the ESOP_MOD
        // prefix.
        String pathStr = new StringBuilder().append(getFileTempPath()).append("AloneBoss/").append(Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX).append(orderNo).append(".").append(areaCode).toString();
        log.info(new StringBuilder("BOSS专线ESOP文件存储位置：").append(pathStr).toString());
        return pathStr;
    }

    /**
     * Formats the month after the current one as yyyyMM in the default time zone; Calendar.add
     * rolls the year, so a December date gives January of the next year.
     */
    public static String getNextMonth(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        SimpleDateFormat dft = new SimpleDateFormat("yyyyMM");
        return dft.format(cal.getTime());
    }
    
    
    /**
     * Splits on commas without trimming, so "a, b" gives "a" and " b". String.split drops trailing
     * empty parts, so "a,b," gives two entries. The callers pass only non-blank values.
     */
    public static List<String> StringToList(String strs) {
        List<String> listStr = new ArrayList<String>();
        String[] parts = strs.split(",");
        for (String part : parts) {
            listStr.add(part);
        }
        return listStr;
    }
    
    //订购流量预警规则拼接
    public static StringBuffer joiningTogether(StringBuffer tempCrmStrByAloneBoss,Map<String, Object> alarmRule,List<String> apnList,
            String orderPkgOne,String em,String orderPkgTwo,String newPackagePkgId,String newPackagePkgIdTwo,boolean isHaveParentCode,boolean isHaveParentCodeTwo){
        // Builds the service field for ordering a flow rule, appending to and returning the given
        // buffer. It branches on WARNING_TYPE and then WARNING_RULE in the same way as the package
        // selection. Several branches remove the rule's APN_NAME entries from the caller's apnList
        // in place. A rule combination with no branch appends nothing, not even the closing '|'.
        String apnNameString = (String) alarmRule.get("APN_NAME");
        if ("1".equals(alarmRule.get("WARNING_TYPE"))) {
                  // Rule 1 writes one EveryOther segment per APN the user holds, less the APNs of
                  // the rule's APN_NAME. An empty apnList yields only the header and footer, e.g.
                  // "b1:P1#N#0;&b1|".
                  if ("1".equals(alarmRule.get("WARNING_RULE"))) {
                      List<String> apnNameLst = new ArrayList<String>();
                      if (StringUtils.isNotBlank(apnNameString)) {
                          apnNameLst = StringToList(apnNameString);
                      }
                      // removeAll drops every occurrence, so an APN held through two subscriptions
                      // is removed completely when it is listed in the rule. APNs that are not
                      // listed keep their duplicates and produce one segment each.
                      apnList.removeAll(apnNameLst);
                      tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#")
                              .append((isHaveParentCode) ? "U" : "N")
                              .append("#0;").toString());
                      for (String apnName : apnList) {
                          tempCrmStrByAloneBoss
                                  .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#")
                                          .append(em).append(";a:EveryOther=").append(alarmRule.get("UNIT_VLAUE"))
                                          .append(";&aa:APNNAME=").append(apnName).append(";&a&p")
                                          .toString());
                      }
                      tempCrmStrByAloneBoss.append("&b1");
                      tempCrmStrByAloneBoss.append("|");
                  } else if ("5".equals(alarmRule.get("WARNING_RULE")) || "6".equals(alarmRule.get("WARNING_RULE"))
                          || "7".equals(alarmRule.get("WARNING_RULE"))) {
                      // With APN_NAME set, segments are written for the rule's own APNs rather
                      // than the user's, e.g. "a,b" gives LimitValue segments for a and b. Without
                      // it, one segment is written per entry of the unfiltered apnList.
                      List<String> apnNameLst = null;
                      if (StringUtils.isNotBlank(apnNameString)) {
                          apnNameLst = StringToList(apnNameString);
                          tempCrmStrByAloneBoss
                                  .append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#")
                                          .append((isHaveParentCode) ? "U" : "N")
                                          .append("#0;").toString());
                          for (String apnName : apnNameLst) {
                              tempCrmStrByAloneBoss
                                      .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#")
                                              .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                              .append(";&aa:APNNAME=").append(apnName).append(";&a&p")
                                              .toString());
                          }
                          tempCrmStrByAloneBoss.append("&b1");
                      } else {
                          tempCrmStrByAloneBoss
                                  .append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#")
                                          .append((isHaveParentCode) ? "U" : "N")
                                          .append("#0;").toString());

                          for (String apnName : apnList) {
                              tempCrmStrByAloneBoss
                                      .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#")
                                              .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                              .append(";&aa:APNNAME=").append(apnName).append(";&a&p")
                                              .toString());
                          }
                          tempCrmStrByAloneBoss.append("&b1");
                      }
                      tempCrmStrByAloneBoss.append("|");
                  }
              } else if ("2".equals(alarmRule.get("WARNING_TYPE"))) {
                  // Node rules write no APN attribute, only Percent. Rule 4 adds a second p
                  // segment for orderPkgTwo inside the same block, headed by the first package's
                  // parent code.
                  tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId)
                          .append("#").append((isHaveParentCode) ? "U" : "N").append("#0;").toString());
                  tempCrmStrByAloneBoss
                          .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#").append(em)
                                  .append(";a:Percent=").append(alarmRule.get("UNIT_VLAUE")).append(";&a&p").toString());
                  if("4".equals(alarmRule.get("WARNING_RULE"))){
                      tempCrmStrByAloneBoss
                              .append(new StringBuilder().append("p:").append(orderPkgTwo).append("#N#").append(em)
                                      .append(";a:Percent=").append(alarmRule.get("UNIT_VLAUE")).append(";&a&p").toString());
                  }
                  tempCrmStrByAloneBoss.append("&b1");
                  tempCrmStrByAloneBoss.append("|");
              } else if ("3".equals(alarmRule.get("WARNING_TYPE"))) {
                  // The CUG rules add servID from SERVICE_ID before APNNAME. Rules 1, 5 and 6 all
                  // exclude the rule's APNs from apnList, and they differ only in writing
                  // EveryOther for rule 1 and LimitValue for the others.
                  if ("1".equals(alarmRule.get("WARNING_RULE"))) {
                      List<String> apnNameLst = new ArrayList<String>();
                      if (StringUtils.isNotBlank(apnNameString)) {
                          apnNameLst = StringToList(apnNameString);
                      }
                      // Example: apnList [x, y, z] with APN_NAME "y" leaves [x, z], so two p
                      // segments follow the header, one for each remaining APN.
                      apnList.removeAll(apnNameLst);
                      tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId)
                              .append("#").append((isHaveParentCode) ? "U" : "N")
                              .append("#0;").toString());
                      for (String apnName : apnList) {
                          tempCrmStrByAloneBoss
                                  .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#")
                                          .append(em).append(";a:EveryOther=").append(alarmRule.get("UNIT_VLAUE"))
                                          .append(";&aa:servID=").append(alarmRule.get("SERVICE_ID"))
                                          .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                      }
                      tempCrmStrByAloneBoss.append("&b1");
                      tempCrmStrByAloneBoss.append("|");
                  } else if ("5".equals(alarmRule.get("WARNING_RULE"))) {
                      List<String> apnNameLst = new ArrayList<String>();
                      if (StringUtils.isNotBlank(apnNameString)) {
                          apnNameLst = StringToList(apnNameString);
                      }
                      apnList.removeAll(apnNameLst);
                      tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId)
                              .append("#").append((isHaveParentCode) ? "U" : "N")
                              .append("#0;").toString());
                      for (String apnName : apnList) {
                          tempCrmStrByAloneBoss
                                  .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#")
                                          .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                          .append(";&aa:servID=").append(alarmRule.get("SERVICE_ID"))
                                          .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                      }
                      tempCrmStrByAloneBoss.append("&b1");
                      tempCrmStrByAloneBoss.append("|");
                  } else if ("6".equals(alarmRule.get("WARNING_RULE"))) {
                      // Same output as rule 5; here the header is appended before the APN removal,
                      // which does not change the result.
                      List<String> apnNameLst = new ArrayList<String>();
                      if (StringUtils.isNotBlank(apnNameString)) {
                            apnNameLst =  StringToList(apnNameString);
                      }

                    tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#")
                            .append((isHaveParentCode) ? "U" : "N")
                            .append("#0;").toString());

                    apnList.removeAll(apnNameLst);

                        for (String apnName : apnList) {
                            tempCrmStrByAloneBoss
                                    .append(new StringBuilder().append("p:").append(orderPkgOne).append("#N#")
                                            .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                            .append(";&aa:servID=").append(alarmRule.get("SERVICE_ID"))
                                            .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                    }
                    tempCrmStrByAloneBoss.append("&b1");
                    tempCrmStrByAloneBoss.append("|");
                }
               }
              // The returned buffer is the same object that was passed in, so the caller's
              // reassignment keeps the same reference.
              return tempCrmStrByAloneBoss;
    }
    
    //退订流量预警规则拼接
    public static StringBuffer deleteJoiningTogether(StringBuffer tempCrmStrByAloneBoss,Map<String, Object> alarmRule ,List<String> apnList,
            String orderPkgOne,String em,String orderPkgTwo,String newPackagePkgId,String newPackagePkgIdTwo){
        // Unsubscribe mirror of joiningTogether, with the same branches and the same in-place APN
        // filtering of apnList. The header always carries U, since no parent-code flags are
        // passed, and every p segment carries D instead of N.
        String apnNameString = (String) alarmRule.get("APN_NAME");
            if ("1".equals(alarmRule.get("WARNING_TYPE"))) {
                // Example: apnList [x, y], APN_NAME "y", UNIT_VLAUE 10 and em "2" give
                // "b1:P#U#0;p:K#D#2;a:EveryOther=10;&aa:APNNAME=x;&a&p&b1|".
                if ("1".equals(alarmRule.get("WARNING_RULE"))) {
                  List<String> apnNameLst = new ArrayList<String>();
                  if (StringUtils.isNotBlank(apnNameString)) {
                      apnNameLst = StringToList(apnNameString);
                  }
                  apnList.removeAll(apnNameLst);
                  tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#U#0;").toString());
                  for (String apnName : apnList) {
                      tempCrmStrByAloneBoss
                              .append(new StringBuilder().append("p:").append(orderPkgOne).append("#D#")
                                      .append(em).append(";a:EveryOther=").append(alarmRule.get("UNIT_VLAUE"))
                                      .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                  }
                  tempCrmStrByAloneBoss.append("&b1");
                  tempCrmStrByAloneBoss.append("|");
                  } else if ("5".equals(alarmRule.get("WARNING_RULE")) || "6".equals(alarmRule.get("WARNING_RULE"))
                          || "7".equals(alarmRule.get("WARNING_RULE"))) {
                      // With APN_NAME set, the rule's own APNs are unsubscribed; otherwise every
                      // APN in apnList is, without filtering.
                      List<String> apnNameLst = null;
                      if (StringUtils.isNotBlank(apnNameString)) {
                          apnNameLst = StringToList(apnNameString);
                          tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#U#0;").toString());
                          for (String apnName : apnNameLst) {
                              tempCrmStrByAloneBoss
                                      .append(new StringBuilder().append("p:").append(orderPkgOne).append("#D#")
                                              .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                              .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                          }
                          tempCrmStrByAloneBoss.append("&b1");
                      } else {
                          tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#U#0;").toString());
                          for (String apnName : apnList) {
                              tempCrmStrByAloneBoss
                                      .append(new StringBuilder().append("p:").append(orderPkgOne).append("#D#")
                                              .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                              .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                          }
                          tempCrmStrByAloneBoss.append("&b1");
                      }
                      tempCrmStrByAloneBoss.append("|");
                  }
              } else if ("2".equals(alarmRule.get("WARNING_TYPE"))) {
                  // Node rules unsubscribe with Percent only, and rule 4 adds the orderPkgTwo
                  // segment inside the same block.
                  tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#U#0;").toString());
                  tempCrmStrByAloneBoss.append(new StringBuilder().append("p:").append(orderPkgOne).append("#D#")
                          .append(em).append(";a:Percent=").append(alarmRule.get("UNIT_VLAUE")).append(";&a&p").toString());
                  // Only rule 4 chose a second package, so orderPkgTwo is written only here.
                  if("4".equals(alarmRule.get("WARNING_RULE"))){
                      tempCrmStrByAloneBoss
                                .append(new StringBuilder().append("p:").append(orderPkgTwo).append("#D#").append(em)
                                        .append(";a:Percent=").append(alarmRule.get("UNIT_VLAUE")).append(";&a&p").toString());
               }
                tempCrmStrByAloneBoss.append("&b1");
                tempCrmStrByAloneBoss.append("|");
          } else if ("3".equals(alarmRule.get("WARNING_TYPE"))) {
              // The CUG unsubscribe branches carry servID like the order branches. Rule 1 writes
              // EveryOther, and rules 5 and 6 write LimitValue.
              if ("1".equals(alarmRule.get("WARNING_RULE"))) {
                  List<String> apnNameLst = new ArrayList<String>();
                  if (StringUtils.isNotBlank(apnNameString)) {
                   apnNameLst = StringToList(apnNameString);
              }
                  apnList.removeAll(apnNameLst);
                  tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#U#0;").toString());
                  for (String apnName : apnList) {
                      tempCrmStrByAloneBoss
                              .append(new StringBuilder().append("p:").append(orderPkgOne).append("#D#")
                                      .append(em).append(";a:EveryOther=").append(alarmRule.get("UNIT_VLAUE"))
                                      .append(";&aa:servID=").append(alarmRule.get("SERVICE_ID"))
                                      .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                  }
                  tempCrmStrByAloneBoss.append("&b1");
                  tempCrmStrByAloneBoss.append("|");
              } else if ("5".equals(alarmRule.get("WARNING_RULE"))) {
                  List<String> apnNameLst = new ArrayList<String>();
                  if (StringUtils.isNotBlank(apnNameString)) {
                   apnNameLst = StringToList(apnNameString);
                   }
                  apnList.removeAll(apnNameLst);
                  tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#U#0;").toString());
                  for (String apnName : apnList) {
                      tempCrmStrByAloneBoss 
                              .append(new StringBuilder().append("p:").append(orderPkgOne).append("#D#")
                                      .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                      .append(";&aa:servID=").append(alarmRule.get("SERVICE_ID"))
                                      .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                  }
                  tempCrmStrByAloneBoss.append("&b1");
                  tempCrmStrByAloneBoss.append("|");
              } else if ("6".equals(alarmRule.get("WARNING_RULE"))) {
                  List<String> apnNameLst = new ArrayList<String>();
                  if (StringUtils.isNotBlank(apnNameString)) {
                   apnNameLst = StringToList(apnNameString);
              }
                  // Rule APNs are removed before the loop, so only APNs the user holds that are
                  // not named by the rule are unsubscribed.
                  apnList.removeAll(apnNameLst);
                  
                  tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:").append(newPackagePkgId).append("#U#0;").toString());
     
                      for (String apnName : apnList) {
                          tempCrmStrByAloneBoss
                                  .append(new StringBuilder().append("p:").append(orderPkgOne).append("#D#")
                                          .append(em).append(";a:LimitValue=").append(alarmRule.get("UNIT_VLAUE"))
                                          .append(";&aa:servID=").append(alarmRule.get("SERVICE_ID"))
                                          .append(";&aa:APNNAME=").append(apnName).append(";&a&p").toString());
                  }
                  tempCrmStrByAloneBoss.append("&b1");
                  tempCrmStrByAloneBoss.append("|");
             }
           }
          // As in joiningTogether, a rule combination with no branch returns the buffer unchanged.
          return tempCrmStrByAloneBoss;
   }
    
    
    
}
