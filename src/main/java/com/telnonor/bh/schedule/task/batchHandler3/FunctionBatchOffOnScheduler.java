/*
 * Turns one queued batch GPRS off/on order into upload files for downstream systems. doData parses
 * the message into a BusinessOrder, loads its detail rows and checks each number in turn: group
 * membership, run code, operation model, then its packages. The packages are read in two passes
 * that build SwitchParams lists for CRM and ESOP. Numbers that fail are saved at once with a
 * reason, and accepted ones become lines in one of three in-memory buffers (CRM, ESOP or 1032),
 * chosen by user type. After the loop, the non-empty buffers are written to local files named from
 * the order number and area code and uploaded by FTP, or moved to a retry folder if the upload
 * fails.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.Constants;
import com.telnonor.base.util.FTPUpload;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.bh.schedule.task.pojo.SwitchParams;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.constants.DBConstant;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.transmit.service.AIFunctionOffOnService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 
 * @Description 批量GPRS停开定时器类
 */
@Component("functionBatchOffOnScheduler")
public class FunctionBatchOffOnScheduler extends AbstractRetryScheduleTask<Object> {

    private static Logger log = LoggerFactory.getLogger(FunctionBatchOffOnScheduler.class);

    /**
     * Local files and writers for the order being handled. They live in fields so cleanResources,
     * run from finally, can close the writers, and they are reassigned on each call that reaches
     * file creation.
     */
    private File storeFileForAloneBossCrm;

    private File storeFileForAloneBossEsop;

    private File storeFileFor1032;
    
    private BufferedWriter bwForCrm;

    private BufferedWriter bwForEsop;

    private BufferedWriter bwForAloneBossCrm;

    private BufferedWriter bwForAloneBossEsop;
    
    private BufferedWriter bwFor1032;

    /**
     * Supplies detail rows, run codes, packages, back-package codes and area codes. Its static
     * methods update the parent order and file status.
     */
    @Autowired
    private BatchHandlingService batchHandlingService;

    private static final String FIELD_SEPARATOR = "|";

    /**
     * Ends each CRM and ESOP line, so every such line carries a trailing separator before CRLF.
     */
    private static final String FIELD_SEPARATOR_LINEBREAK = "|\r\n";

    /**
     * Retry entries are not processed here; the list is ignored and 0 is returned.
     */
    @Override
    protected Integer doRetryData(List<Object> data) {
        return 0;
    }

    /**
     * Parses the message as a BusinessOrder, checks each detail, saves rejected numbers at once,
     * then builds and uploads the CRM, ESOP and 1032 files for accepted ones. A null message does
     * nothing. Exceptions are printed, not rethrown, and end the parent order as an order without
     * files does. The result is always 0.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Integer doData(Object order) {

        // A null message skips everything, including the closing log line.
        if (order != null) {
            log.info("获取RabbitMQ消息！！！:{}", order);
            Gson gson = GsonBuilderUtil.create();
            // The message is read through its toString, so it must be the JSON text of a
            // BusinessOrder. Parsing happens before the try, so a parse failure leaves doData
            // without ending the parent order.
            BusinessOrder businessOrder = gson.fromJson(order.toString(), BusinessOrder.class);
            String orderNo = businessOrder.getMaster_order_no();
            log.info("订单号:{}", orderNo);
            String orderEcCode=businessOrder.getEc_Code();
            
            // When the order's EC code is one of these five listed values, every number skips the
            // group check and the area code comes from the first accepted number's ECCODE. A null
            // EC code is not in the list and takes the normal path.
            boolean flag_max=Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995".split(",")).contains(orderEcCode);
            
            try {
                // Each path that clears flag sets this first, so the reason saved for a rejected
                // number belongs to that number. When several checks fail, the last message
                // written wins.
                String optDesc = null;
                log.info("开始订单号为{}的批量GPRS停开信息文件", orderNo);
                // The last "_" segment of the order number names the output files, e.g. "X_Y_77"
                // gives "77"; with no "_" the whole order number is used.
                String[] strArr = orderNo.split("_");
                // Each row is a map with upper-case column keys PARENTNO, CHILDNO, TRANID, MSISDN
                // and ECCODE.
                List<Object> list = batchHandlingService.getOrderDetail(orderNo);
                log.info("订单大小：{}", list.size());
                // Counts lines added to any buffer. Zero means no file is built and the parent
                // order is simply ended.
                int checkFlag = 0;
                StringBuffer tempAloneBossCrmStr = new StringBuffer();
                StringBuffer tempAloneBossEsopStr = new StringBuffer();
                StringBuffer temp1032Str = new StringBuffer();
                // These counters track only the CRM and ESOP uploads; the 1032 upload does not
                // change them.
                int upFilecount = 0;
                int upFileSucc = 0;
                String upFileNames = "";
                // Holds the ECCODE of the first accepted number. It is used for the area lookup
                // when flag_max is set.
                String tempEcCode = null;
                // Shared across rows and refilled under "crm" and "esop" for each number that
                // reaches step 4, so the write step reads only the current number's lists.
                Map<String, List<SwitchParams>> switchMap = new HashMap<String, List<SwitchParams>>();
                
                // Package codes handled in the second pass as single M2M_StopOrResume switches.
                // The "_1" variants are listed separately because membership is an exact match.
                Set<String> stopOrResumePkgs = new HashSet<String>();
                stopOrResumePkgs.add("I00010100085");
                stopOrResumePkgs.add("I00010100093");
                stopOrResumePkgs.add("I00010100092");
                stopOrResumePkgs.add("I00010100035");
                stopOrResumePkgs.add("I00011100008");
                stopOrResumePkgs.add("I00011100008_1");
                stopOrResumePkgs.add("I00010100085_1");
                stopOrResumePkgs.add("I00010100092_1");
                
                // Package codes handled in the first pass with per-attribute switches read from
                // findmsisdnservice.
                Set<String> pcrf = new HashSet<String>();
                pcrf.add("PCRF00010100085");
                pcrf.add("PCRF00010100092");
                pcrf.add("PCRF00010100093");
                pcrf.add("PCRF00010100035");

                
                for (Object obj : list) {
                    Map<String, Object> resutlMap = (Map<String, Object>) obj;
                    BusinessOrderDetail detail = new BusinessOrderDetail();
                    detail.setParent_no(String.valueOf(resutlMap.get("PARENTNO")));
                    // CHILDNO must parse as an integer. A missing value becomes "null", and the
                    // NumberFormatException ends the whole order through the outer catch.
                    detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
                    detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));
                    detail.setMsisdn(String.valueOf(resutlMap.get("MSISDN")));
                    // Unlike the String.valueOf calls above, toString throws on a missing MSISDN
                    // or ECCODE, which also ends the order through the outer catch.
                    String msisdn = resutlMap.get("MSISDN").toString();
                    String ecCode = resutlMap.get("ECCODE").toString();
                    boolean flag = false;
                    List<String> itemFor1032 = new ArrayList<String>();
                    // 1、号码是否属于该集团
                    if (flag_max) {
						flag=true;
					}else{
					   // Otherwise membership is decided by the group check for this ECCODE and
					   // MSISDN.
					   flag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);
					}
					
                    if (flag) { // 2、判断号码状态
                        // Run codes US30 and US20 each reject the number with their own message.
                        // Any other value, including null, lets it through.
                        String runCode = batchHandlingService.getRunCodeByMsisdn(msisdn);
                        if ("US30".equals(runCode)) {
                            flag = false;
                            optDesc = "业务处理失败，停机用户禁止执行该操作";
                        }
                        if ("US20".equals(runCode)) {
                            String lifecycles = "销户";
                            flag = false;
                            optDesc = "业务处理失败，" + lifecycles + "用户禁止执行该操作";
                        }
                    } else {
                        optDesc = "号码不属于该集团";
                    }
                    if (flag) {
                        try { // 3、号码是否是移动运营C模式
                            // A false result rejects the number. An exception from this lookup
                            // rejects only this number, with a data-incomplete message, instead of
                            // ending the order.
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

                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("msisdn", msisdn);
                    // Read for every row, even a rejected one. It selects the package query below
                    // and, at write time, the target buffer: blank or CARD_9105 goes to 1032,
                    // anything else to CRM/ESOP.
                    String userType = batchHandlingService.getMsisdnType(param);// 用户类型，9105为天翼物联，其余为本地物联
                    
                    // Per-number map from PCRF package code to its ServiceCode3 value, later
                    // written next to a ServiceUsageState3 attribute.
                    Map<String, String> ServiceCode3Value = new HashMap<String, String>();
                    if (flag) { // 4、该号码是否开通过crm包并查询该号码停机状态
                       
                        List<SwitchParams> switchParasListCrm = new ArrayList<SwitchParams>();// 专线CRM
                        List<SwitchParams> switchParasListEsop = new ArrayList<SwitchParams>();// ESOP专线
                        // Each package row is a map with PACKAGE_CODE, PRODUCT_CODE, APN_NAME,
                        // STATUS, PKG_SRC and SUBSPRODID.
                        List<Object> msisdnPkglist = batchHandlingService.getMsisdnPkgsGPRS(msisdn, userType);
                        Set<String> apnNamelst=new HashSet<String>();
                        // Counts stop/resume rows whose code contains 00010100092 or 00010100093.
                        // The count is taken before APN de-duplication and regardless of STATUS,
                        // and more than one rejects the number.
                        int isManyApn=0;
                        for (Object msisdnPkgs : msisdnPkglist) {
                            Map<String, String> msisdnPkg = (Map<String, String>) msisdnPkgs;
                            String apnName=msisdnPkg.get("APN_NAME");
                            // PCRF rows are handled in this first pass so they claim their
                            // APN_NAME in apnNamelst before the second pass. A package from stopOrResumePkgs
                            // with the same APN_NAME is then skipped. The APN is claimed even when
                            // the business type or STATUS does not match, so swapping the two
                            // loops changes which package wins.
                            if (pcrf.contains(msisdnPkg.get("PACKAGE_CODE"))&&apnNamelst.add(apnName)) {
                                // PCRF pass mapping: GPRS_ON with row STATUS "1" gives switch
                                // status "1", and GPRS_OFF with STATUS "0" gives "2". Other
                                // combinations add no switch but still hold the APN.
                                if (businessOrder.getBusiness_Type().equals(ADCInterfaceConstants.BUSINESS_GPRS_ON)
                                        && msisdnPkg.get("STATUS").equals("1")) {
                                    SwitchParams switchParams = new SwitchParams();
                                    List<String> ServiceCodelist = new ArrayList<String>();
                                    switchParams.setPackageCode(msisdnPkg.get("PACKAGE_CODE"));
                                    switchParams.setProductCode(msisdnPkg.get("PRODUCT_CODE"));
                                    switchParams.setStatus("1");
                                    // param is reused. msisdn stays set and subsprodid is
                                    // overwritten per package, so findmsisdnservice sees both for
                                    // the current package.
                                    param.put("subsprodid", msisdnPkg.get("SUBSPRODID"));
                                    List<Object> pcrfList = AdcSchedulerRuntime.getIbaticSearchDao()
                                            .queryForList("findmsisdnservice", param);
                                    for (Object pcrObject : pcrfList) {
                                        Map<String, String> pcrObjectMap = (Map<String, String>) pcrObject;
                                        // A ServiceCode3 row supplies a value rather than an
                                        // attribute; every other PROPERTY_NAME becomes an
                                        // attribute to switch.
                                        if ("ServiceCode3".equals(pcrObjectMap.get("PROPERTY_NAME"))) {
                                            ServiceCode3Value.put(msisdnPkg.get("PACKAGE_CODE"),
                                                    pcrObjectMap.get("PROPERTY_VALUE"));
                                        } else {
                                            ServiceCodelist.add(pcrObjectMap.get("PROPERTY_NAME"));
                                        }
                                    }
                                    switchParams.setServiceUsageStateList(ServiceCodelist);
                                    // PCRF switches go only to the CRM list. A row with another
                                    // PKG_SRC adds nothing, yet its APN stays claimed.
                                    if ("crm".equals(msisdnPkg.get("PKG_SRC"))) {
                                        switchParasListCrm.add(switchParams);
                                    }
                                } else if (businessOrder.getBusiness_Type().equals(ADCInterfaceConstants.BUSINESS_GPRS_OFF)
                                        && msisdnPkg.get("STATUS").equals("0")) {
                                    SwitchParams switchParams = new SwitchParams();
                                    List<String> ServiceCodelist = new ArrayList<String>();
                                    switchParams.setPackageCode(msisdnPkg.get("PACKAGE_CODE"));
                                    switchParams.setProductCode(msisdnPkg.get("PRODUCT_CODE"));
                                    // Same as the GPRS_ON branch above apart from the status
                                    // value.
                                    switchParams.setStatus("2");
                                    
                                    param.put("subsprodid", msisdnPkg.get("SUBSPRODID"));
                                    List<Object> pcrfList = AdcSchedulerRuntime.getIbaticSearchDao()
                                            .queryForList("findmsisdnservice", param);
                                    for (Object pcrObject : pcrfList) {
                                        Map<String, String> pcrObjectMap = (Map<String, String>) pcrObject;
                                        if ("ServiceCode3".equals(pcrObjectMap.get("PROPERTY_NAME"))) {
                                            ServiceCode3Value.put(msisdnPkg.get("PACKAGE_CODE"),
                                                    pcrObjectMap.get("PROPERTY_VALUE"));
                                        } else {
                                            ServiceCodelist.add(pcrObjectMap.get("PROPERTY_NAME"));
                                        }
                                    }
                                    switchParams.setServiceUsageStateList(ServiceCodelist);
                                    if ("crm".equals(msisdnPkg.get("PKG_SRC"))) {
                                        switchParasListCrm.add(switchParams);
                                    }
                                }
                            }  
                        }
                        for (Object msisdnPkgs : msisdnPkglist) {
                            
                            Map<String, String> msisdnPkg = (Map<String, String>) msisdnPkgs;
                            String apnName=msisdnPkg.get("APN_NAME");
                            String pkgCode=msisdnPkg.get("PACKAGE_CODE");
                            // Example: rows I00010100092 and I00010100093 give isManyApn 2 and
                            // reject the number; a single I00010100092_1 gives 1.
                            if (stopOrResumePkgs.contains(pkgCode)&&(StringUtils.contains(pkgCode, "00010100092")||StringUtils.contains(pkgCode, "00010100093"))) {
								isManyApn+=1;
							}
                            // A stop/resume package becomes a switch only if no PCRF row and no
                            // earlier row in this pass holds its APN. Mapping: GPRS_ON with STATUS
                            // "1" gives "0", and GPRS_OFF with STATUS "0" gives "1". Crm rows go
                            // to the CRM list, esop rows to the ESOP list, and others are dropped.
                            if (stopOrResumePkgs.contains(msisdnPkg.get("PACKAGE_CODE"))&&apnNamelst.add(apnName)) {
								if (businessOrder.getBusiness_Type().equals(ADCInterfaceConstants.BUSINESS_GPRS_ON)
	                                        && msisdnPkg.get("STATUS").equals("1")) {
								SwitchParams switchParams = new SwitchParams();
	                                    List<String> ServiceCodelist = new ArrayList<String>();
	                                    switchParams.setPackageCode(msisdnPkg.get("PACKAGE_CODE"));
	                                    switchParams.setProductCode(msisdnPkg.get("PRODUCT_CODE"));
	                                    switchParams.setStatus("0");
	                                    ServiceCodelist.add("M2M_StopOrResume");
	                                    switchParams.setServiceUsageStateList(ServiceCodelist);
	                                    if ("crm".equals(msisdnPkg.get("PKG_SRC"))) {
	                                        switchParasListCrm.add(switchParams);
	                                    } else if ("esop".equals(msisdnPkg.get("PKG_SRC"))) {
	                                        switchParasListEsop.add(switchParams);
	                                    }
								} else if (businessOrder.getBusiness_Type().equals(ADCInterfaceConstants.BUSINESS_GPRS_OFF)
	                                        && msisdnPkg.get("STATUS").equals("0")) {
	                                    SwitchParams switchParams = new SwitchParams();
	                                    List<String> ServiceCodelist = new ArrayList<String>();
	                                    switchParams.setPackageCode(msisdnPkg.get("PACKAGE_CODE"));
	                                    switchParams.setProductCode(msisdnPkg.get("PRODUCT_CODE"));
	                                    switchParams.setStatus("1");
	                                    ServiceCodelist.add("M2M_StopOrResume");
	                                    switchParams.setServiceUsageStateList(ServiceCodelist);
	                                    if ("crm".equals(msisdnPkg.get("PKG_SRC"))) {
	                                        switchParasListCrm.add(switchParams);
	                                    } else if ("esop".equals(msisdnPkg.get("PKG_SRC"))) {
	                                        switchParasListEsop.add(switchParams);
	                                    }
	                                    
	                                }
							}
						}
                        // 校验是否有可操作的通道
                        if (msisdnPkglist == null || msisdnPkglist.size() <= 0) {
                            flag = false;
                            optDesc = "该号码未开通专用或通用通道，禁止执行该操作";
                        } else if (switchParasListCrm.size() < 1 && switchParasListEsop.size() < 1) {
                            flag = false;
                            optDesc = "该号码上网功能状态与变更状态一致，禁止执行该操作";
                        }
                        if (isManyApn>1) {
							flag=false;
							optDesc="多专用APN不支持批量操作";
						}
                        switchMap.put("crm", switchParasListCrm);
                        switchMap.put("esop", switchParasListEsop);
                    }
                    if (flag) { // 开始写入有效的msisdn到临时文件
                        log.info("开始写入有效msisdn到临时文件");
                        // Only the first accepted number sets tempEcCode; later ones leave it
                        // unchanged.
                        if (StringUtils.isBlank(tempEcCode)) {
                            tempEcCode = ecCode;
                        }
                        String businessType = businessOrder.getBusiness_Type();
                        if (StringUtils.isNotBlank(userType) && !DBConstant.CARD_9105.equals(userType)) {// 不是天翼物联
                            log.info("--------写入文件-----" + switchMap.size());
                            List<SwitchParams> crmList = switchMap.get("crm");
                            // One CRM line per number, with fields msisdn, empty, package string,
                            // Cash, three empties and 0, then a trailing separator and CRLF.
                            if (crmList != null && crmList.size() > 0) {// 有才写
                                tempAloneBossCrmStr.append(msisdn).append(FIELD_SEPARATOR);
                                tempAloneBossCrmStr.append("").append(FIELD_SEPARATOR);
                                String pkgStr = "";
                                for (SwitchParams crmswit : crmList) {// 添加订购关系
                                    String pkgCode = crmswit.getPackageCode();
                                    // The back-package lookup takes the 11-character core of the
                                    // code: "PCRF00010100085" gives "00010100085" via substring(4,
                                    // 15), and "I00010100085_1" gives "00010100085" via
                                    // substring(1, 12). A shorter code throws and ends the order.
                                    String backPkgCode = getBackPkgCode(msisdn,
                                            pkgCode.contains("PCRF") ? pkgCode.substring(4, 15) : pkgCode.substring(1, 12));
                                    pkgStr += "b1:" + backPkgCode + "#U#0;";
                                    // "PCRF" contains no "I", so PCRF packages take the
                                    // per-attribute branch and stopOrResumePkgs codes take the
                                    // M2M_StopOrResume branch.
                                    if (!pkgCode.contains("I")) {
                                        // For PCRF00010100085 with ServiceUsageState3 and status
                                        // "2" this builds
                                        // p:PCRF00010100085#U#0;s:SPCRF00010100085;a:ServiceUsageState3=2#U;&a,
                                        // then a:ServiceCode3=v#U;&a when a value exists, and
                                        // finally &s&p.
                                        pkgStr += "p:" + pkgCode + "#U#0;s:S" + pkgCode + ";";
                                        for (String attribute : crmswit.getServiceUsageStateList()) {// 开关机类型标识
                                            pkgStr += "a:" + attribute + "=" + crmswit.getStatus() + "#U;&a";
                                            if ("ServiceUsageState3".equals(attribute)
                                                    && ServiceCode3Value.get(pkgCode) != null) {
                                                pkgStr += "a:ServiceCode3=" + ServiceCode3Value.get(pkgCode) + "#U;&a";
                                            }
                                        }
                                        pkgStr += "&s&p";// 关闭数据打包标签
                                    } else {
                                        // 产品号从第二位开始截取
                                        pkgStr += "p:" + pkgCode + "#U#0;s:S" + pkgCode.substring(1, 12) + ";a:M2M_StopOrResume="
                                                + crmswit.getStatus() + "#U;&a&s&p";
                                    }
                                    // Each package closes its own b1 block, so two packages yield
                                    // two blocks in one field. For I00010100085 with status "1"
                                    // the block is
                                    // b1:<back>#U#0;p:I00010100085#U#0;s:S00010100085;a:M2M_StopOrResume=1#U;&a&s&p&b1.
                                    pkgStr += "&b1";
                                }
                                tempAloneBossCrmStr.append(pkgStr).append(FIELD_SEPARATOR);
                                tempAloneBossCrmStr.append("Cash").append(FIELD_SEPARATOR);
                                tempAloneBossCrmStr.append("").append(FIELD_SEPARATOR);
                                tempAloneBossCrmStr.append("").append(FIELD_SEPARATOR);
                                tempAloneBossCrmStr.append("").append(FIELD_SEPARATOR);
                                tempAloneBossCrmStr.append("0").append(FIELD_SEPARATOR_LINEBREAK);
                                checkFlag++;
                            }
                            // ESOP
                            List<SwitchParams> esopList = switchMap.get("esop");
                            if (esopList != null && esopList.size() > 0) {// 有才写
                                // 产品代码
                                tempAloneBossEsopStr.append(esopList.get(0).getProductCode()).append(FIELD_SEPARATOR);
                                tempAloneBossEsopStr.append("0").append(FIELD_SEPARATOR);
                                tempAloneBossEsopStr.append(msisdn).append(FIELD_SEPARATOR);
                                tempAloneBossEsopStr.append("").append(FIELD_SEPARATOR);
                                tempAloneBossEsopStr.append("").append(FIELD_SEPARATOR);
                                tempAloneBossEsopStr.append("").append(FIELD_SEPARATOR);
                                // 服务实例key:服务属性key=服务属性值&&服务属性key=服务属性值
                                int k = 0;
                                // Entries are joined with ",", each as code:key=value, e.g.
                                // I00010100085:M2M_StopOrResume=1,I00010100092:M2M_StopOrResume=1.
                                // Codes without "I" list their attributes joined with "&&".
                                for (SwitchParams esopswit : esopList) {
                                    if (k > 0) {
                                        tempAloneBossEsopStr.append(",");
                                    }
                                    tempAloneBossEsopStr.append(esopswit.getPackageCode() + ":");
                                    if (!esopswit.getPackageCode().contains("I")) {
                                        int j = 0;
                                        for (String attribute : esopswit.getServiceUsageStateList()) {// 开关机类型标识
                                            if (j > 0) {
                                                tempAloneBossEsopStr.append("&&");
                                            }
                                            tempAloneBossEsopStr.append(attribute + "=" + esopswit.getStatus());
                                            if ("ServiceUsageState3".equals(attribute)
                                                    && ServiceCode3Value.get(esopswit.getPackageCode()) != null) {
                                                tempAloneBossEsopStr
                                                        .append("&&ServiceCode3=" + ServiceCode3Value.get(esopswit.getPackageCode()));
                                            }
                                            j++;
                                        }
                                    } else {
                                        tempAloneBossEsopStr.append("M2M_StopOrResume=" + esopswit.getStatus());
                                    }
                                    k++;
                                }
                                // The full ESOP line reads product|0|msisdn||||entries||| followed
                                // by CRLF.
                                tempAloneBossEsopStr.append(FIELD_SEPARATOR);
                                tempAloneBossEsopStr.append("").append(FIELD_SEPARATOR);
                                tempAloneBossEsopStr.append("").append(FIELD_SEPARATOR_LINEBREAK);
                                // A number with both CRM and ESOP switches adds two to checkFlag,
                                // one line in each buffer.
                                checkFlag++;
                            }
                        } else {
                            // 天翼物联新文件
                            itemFor1032.add(msisdn);
                            itemFor1032.add("LTE_2G3G");
                            itemFor1032.add(businessType.equals(ADCInterfaceConstants.BUSINESS_GPRS_ON) ? "O" : "S");
                            itemFor1032.add("\r\n");
                            temp1032Str.append(Joiner.on(FIELD_SEPARATOR).join(itemFor1032));
                            // Cleared so the second line starts from an empty list.
                            itemFor1032.clear();
                            itemFor1032.add(msisdn);
                            itemFor1032.add("GPRS");
                            itemFor1032.add(businessType.equals(ADCInterfaceConstants.BUSINESS_GPRS_ON) ? "O" : "S");
                            itemFor1032.add("\r\n");
                            temp1032Str.append(Joiner.on(FIELD_SEPARATOR).join(itemFor1032)); 
                            itemFor1032.clear();
                            checkFlag++;
                        }
                    } else {
                        // Rejected numbers are saved one by one during the loop, before any file
                        // work begins.
                        detail.setEc_code(ecCode);
                        detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                        detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                        detail.setResult(optDesc);
                        AIFunctionOffOnService.saveFinalStatusByGprsOffOn_2(detail);
                    }

                }
                if (checkFlag > 0) {
                    String areaCode = null;
					if (flag_max) {
						// With flag_max the area comes from the first accepted number's ECCODE;
						// otherwise it comes from the order's EC code.
						areaCode=batchHandlingService.getAreasByEcCode(tempEcCode);
					}else {
						areaCode=batchHandlingService.getAreasByEcCode(orderEcCode);
					}
                    // Without an area code no file name can be built, so the parent order is ended
                    // and 0 is returned. finally still runs cleanResources, but the closing log
                    // line is skipped.
                    if (areaCode == null) {// 没有该集团信息
                        log.warn("没有该企业数据{} ", orderEcCode);
                        BatchHandlingService.updateParentOrderNoInfo(orderNo);// 更新主订单状态，结束订单
                        return 0;
                    }
                    // mkdirs also creates the base local folder, which the 1032 file uses
                    // directly.
                    File fileSrc = new File(getFileTempPath() + "AloneBoss/");
                    if (!fileSrc.exists()) {
                        fileSrc.mkdirs();
                    }
                    // FileWriter creates or truncates each of the three files here, even when its
                    // buffer is empty; empty ones are deleted below. Name shape: base folder,
                    // AloneBoss/, prefix, last order segment, ".", area code.
                    storeFileForAloneBossCrm = new File(fileStorePathForAloneBossCrm(strArr[strArr.length - 1], areaCode));
                    bwForAloneBossCrm = new BufferedWriter(new FileWriter(storeFileForAloneBossCrm));

                    storeFileForAloneBossEsop = new File(fileStorePathForAloneBossEsop(strArr[strArr.length - 1], areaCode));
                    bwForAloneBossEsop = new BufferedWriter(new FileWriter(storeFileForAloneBossEsop));
                    
                    storeFileFor1032 = new File(fileStorePathFor1032(strArr[strArr.length - 1], areaCode));
                    bwFor1032 = new BufferedWriter(new FileWriter(storeFileFor1032));
                   
                    log.info("结束写入临时文件");
                    log.info("上传临时文件到FTP服务器");
                    // The buffer is written and flushed before upload so the file on disk is
                    // complete; the writer stays open until cleanResources.
                    if (tempAloneBossCrmStr.length() > 0) {// 不是空文件
                        upFilecount += 1;
                        bwForAloneBossCrm.write(tempAloneBossCrmStr.toString());
                        bwForAloneBossCrm.flush();
                        boolean isAloneBossCrmSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBossCrm,
                                Constants.BATCHHANDLER_PRODPKG_FTP_SRCPATH);
                        if (isAloneBossCrmSucc) {
                            upFileSucc += 1;
                            // Uploaded names collect with a trailing "|", e.g. "a|b|".
                            upFileNames += storeFileForAloneBossCrm.getName() + "|";
                            log.info("上传BOSS专线crm文件{}成功!!!", storeFileForAloneBossCrm.getName());
                        } else {
                            // 上传失败，放到上传文件专用目录重新上传
                            try {
                                // A failed upload moves the file to the retry folder, replacing
                                // any file of the same name. A failed move is only logged and
                                // leaves the file where it was.
                                String targetPath = Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH + storeFileForAloneBossCrm.getName();
                                Files.move(storeFileForAloneBossCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Exception e) {
                                log.error("文件{}移动到重新上传目录{}失败", storeFileForAloneBossCrm.getName(),
                                        Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH);
                            }
                            log.info("上传BOSS专线crm文件{}失败!!!", storeFileForAloneBossCrm.getName());
                        }
                    } else {
                        storeFileForAloneBossCrm.delete();
                        log.info("BOSS专线CRM空文件：{}已删除！", orderNo);
                    }

                    // Same flow as the CRM file, with the ESOP FTP and retry folders.
                    if (tempAloneBossEsopStr.length() > 0) {// 不是空文件
                        upFilecount += 1;
                        bwForAloneBossEsop.write(tempAloneBossEsopStr.toString());
                        bwForAloneBossEsop.flush();
                        boolean isAloneBossEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBossEsop,
                                Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH);
                        if (isAloneBossEsopSucc) {
                            upFileSucc += 1;
                            upFileNames += storeFileForAloneBossEsop.getName() + "|";
                            log.info("上传BOSS专线esop文件{}成功!!!", storeFileForAloneBossEsop.getName());
                        } else {
                            // 上传失败，放到上传文件专用目录重新上传
                            try {
                                String targetPath = Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH + storeFileForAloneBossEsop.getName();
                                Files.move(storeFileForAloneBossEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Exception e) {
                                log.error("文件{}移动到重新上传目录{}失败", storeFileForAloneBossEsop.getName(),
                                        Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH);
                            }
                            log.info("上传BOSS专线esop文件{}失败!!!", storeFileForAloneBossEsop.getName());
                        }
                    } else {
                        storeFileForAloneBossEsop.delete();
                        log.info("BOSS专线ESOP空文件：{}已删除！", orderNo);
                    }
                    
                    // The 1032 file uses uploadFileForBigBoss and its own folders and leaves the
                    // upload counters untouched.
                    if (temp1032Str.length() > 0) {//非空文件
                    	bwFor1032.write(temp1032Str.toString());
                    	bwFor1032.flush();
                    	boolean is1032Succ = FTPUpload.uploadFileForBigBoss(storeFileFor1032,Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
                    	if (is1032Succ) {
                    		log.info("上传1032文件{}成功!!!", storeFileFor1032.getName());
                    	} else {
                    		// 上传失败，放到上传文件专用目录重新上传
                    		try {
                    			String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH + storeFileFor1032.getName();
                    			Files.move(storeFileFor1032.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                    		} catch (Exception e) {
                    			log.error("文件{}移动到重新上传目录{}失败", storeFileFor1032.getName(),
                    					Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
                    		}
                    		log.info("上传1032文件{}失败!!!", storeFileFor1032.getName());
                    	}
                    	
                    }else {
                    	storeFileFor1032.delete();
                        log.info("动力100空文件：{}已删除！", orderNo);
					}
                } else {// 更新主订单状态
                    // No line was accepted, and rejected numbers are already saved, so only the
                    // parent order is ended.
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                    log.info("空文件：{}已删除！", orderNo);
                }
                // Reports failed count, total and names. For example, CRM uploaded and ESOP failed
                // gives 1, 2 and "crmName|".
                if (upFilecount > 0) {
                    BatchHandlingService.updateFileStatus(orderNo, upFilecount - upFileSucc, upFilecount, upFileNames);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 更新主订单状态，结束订单
                try {
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                } catch (Exception sql) {
                    sql.printStackTrace();
                }
            } finally {
                // Runs on every path inside the null check, including the early return for a
                // missing area code.
                cleanResources();
            }
            log.info("订单：{}已处理！", orderNo);
        }
        return 0;
    }

    /**
     * Closes every writer field that is set, each in its own try so one failed close does not skip
     * the rest. The fields keep the writers of the last order that built files, so later calls
     * close those writers again.
     */
    public void cleanResources() {
        if (bwForCrm != null) {
            try {
                bwForCrm.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bwForEsop != null) {
            try {
                bwForEsop.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bwForAloneBossCrm != null) {
            try {
                bwForAloneBossCrm.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bwForAloneBossEsop != null) {
            try {
                bwForAloneBossEsop.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bwFor1032 != null) {
            try {
                bwFor1032.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Base folder for local files. CRM and ESOP files go in its AloneBoss subfolder, and the 1032
     * file goes directly in it.
     */
    private String getFileTempPath() {
        return Constants.BATCHHANDLER_LOCAL_PATH;
    }

    private String fileStorePathForAloneBossCrm(String orderNo, String areaCode) {
        String pathStr = getFileTempPath() + "AloneBoss/" + Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX + orderNo + "."
                + areaCode;
        log.info("BOSS专线CRM文件存储位置：" + pathStr);
        return pathStr;
    }

    private String fileStorePathForAloneBossEsop(String orderNo, String areaCode) {
        String pathStr = getFileTempPath() + "AloneBoss/" + Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX + orderNo + "."
                + areaCode;
        log.info("BOSS专线ESOP文件存储位置：" + pathStr);
        return pathStr;
    }
    
    /**
     * Builds the 1032 name: base folder, 1032 prefix, last order segment, ".", area code, without
     * the AloneBoss folder.
     */
    private String fileStorePathFor1032(String orderNo, String areaCode) {
        String pathStr = getFileTempPath() + Constants.BATCHHANDLER_1032_FILE_NAME_PREFIX + orderNo + "."
                + areaCode;
        log.info("动力100文件存储位置：" + pathStr);
        return pathStr;
    }

    /**
     * Maps a package's 11-character core to the code written after "b1:" in the CRM package
     * string.
     */
    private String getBackPkgCode(String msisdn, String pkgNbr) {
        return batchHandlingService.getBackagePkgCode(msisdn, pkgNbr);
    }

}
