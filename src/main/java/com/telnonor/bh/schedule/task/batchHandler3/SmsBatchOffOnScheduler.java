/*
 * Turns one queued batch SMS on/off order into pipe-separated text files and uploads them by FTP,
 * storing a failure record for each number that cannot be handled. doData parses the message into
 * a BusinessOrder and loads its detail rows from BatchHandlingService. Each number runs through
 * group, run-code and operation-model checks, and every matching SMS package becomes one line in a
 * CRM or ESOP buffer, split again by checkAloneBossByMsisdn. After the loop the code resolves an
 * area code, opens five local files named from the order number, uploads the non-empty ones, moves
 * failed uploads to retry directories and deletes empty files. The writers sit in instance fields
 * that doData fills and cleanResources closes from the finally block.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.BaseUtil;
import com.telnonor.base.util.Constants;
import com.telnonor.base.util.FTPUpload;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered under the bean name smsBatchOffOnScheduler; the retry base class supplies the calls
 * into doData and doRetryData.
 */
@Component("smsBatchOffOnScheduler")
public class SmsBatchOffOnScheduler extends AbstractRetryScheduleTask<Object> {

    private static Logger log = LoggerFactory
            .getLogger(SmsBatchOffOnScheduler.class);
    /**
     * Local files of the order being processed, assigned in doData once the area code is known and
     * never reset to null afterwards.
     */
    private File storeFileForCrm;
    private File storeFileForEsop;
    private File storeFileForAloneBossCrm;
    private File storeFileForAloneBossEsop;
    private File storeFileFor1032;
    /**
     * Writers paired one to one with the files above; they stay open until cleanResources runs in
     * doData's finally block.
     */
    private BufferedWriter bwForCrm;
    private BufferedWriter bwForEsop;
    private BufferedWriter bwForAloneBossCrm;
    private BufferedWriter bwForAloneBossEsop;
    private BufferedWriter bwFor1032;
    /**
     * Supplies order details, run codes, user types, package lists, the separate-BOSS check and
     * area codes for each order.
     */
    @Autowired
    private BatchHandlingService batchHandlingService;

    /**
     * Returns 0 for a retry batch without reading the list.
     */
    @Override
    protected Integer doRetryData(List<Object> data) {
        return 0;
    }

    /**
     * Every path that ends normally returns 0, including a null order, a missing area code and a
     * caught exception.
     */
    @Override
    protected Integer doData(Object order) {
        if (order != null) {
            // 任务数据
            log.info("获取RabbitMQ消息！！！:{}", order);
            Gson gson = GsonBuilderUtil.create();
            // The message's toString must be BusinessOrder JSON; parsing happens before the try,
            // so a parse error reaches the caller and skips the parent-order update and
            // cleanResources.
            BusinessOrder businessOrder = gson.fromJson(order.toString(),
                    BusinessOrder.class);

            String orderNo = businessOrder.getMaster_order_no();
            log.info("订单号:{}", orderNo);

            // The order's group code is matched against the fixed list that follows; on a match,
            // each number skips the group membership check, and the area lookup later uses the
            // first passing number's group code instead of this one.
            String orderEcCode = businessOrder.getEc_Code();

            // 这些集团编码下的订单跳过号码归属集团的鉴权
            boolean flag_max = Arrays.asList(
                    "9999999999,9999999998,9999999997,9999999996,9999999995"
                            .split(",")).contains(orderEcCode);

            // Everything from here on runs inside one try, so an exception in any row ends the
            // whole order in the catch block below.
            try {
                String optDesc = null;
                log.info("开始订单号为{}的批量短信停开信息文件", orderNo);// 订单号

                // 拆分需要的参数，查询订单明细
                String[] strArr = orderNo.split("_");
                // Each element is a map keyed by column names such as PARENTNO, CHILDNO, TRANID,
                // MSISDN, ECCODE and optionally AREACODE.
                List<Object> list = batchHandlingService.getOrderDetail(orderNo);
                log.info("订单大小：{}", list.size());

                // Counts numbers that passed every check, including those later stored as failed
                // for having no SMS package or an unsupported card type; files are written only if
                // it is above zero.
                int checkFlag = 0;
                StringBuffer tempCrmStr = new StringBuffer();
                StringBuffer tempEsopStr = new StringBuffer();
                StringBuffer tempAloneBossCrmStr = new StringBuffer();
                StringBuffer tempAloneBossEsopStr = new StringBuffer();
                StringBuffer temp1032Str = new StringBuffer();
                // 统计BOSS专线文件的上传情况
                int upFilecount = 0;
                // Together with upFilecount, tracks only the two separate-BOSS files; each
                // successful upload appends its file name plus "|" to upFileNames.
                int upFileSucc = 0;
                String upFileNames = "";

                // Captures the ECCODE of the first number that passes all checks, for the area
                // lookup when the order's group is on the skip list.
                String tempEcCode = null;

                // 解析订单号明细
                for (Object obj : list) {
                    Map<String, Object> resutlMap = (Map<String, Object>) obj;

                    BusinessOrderDetail detail = new BusinessOrderDetail();
                    detail.setParent_no(String.valueOf(resutlMap
                            .get("PARENTNO")));
                    // CHILDNO must hold an integer string; anything else throws
                    // NumberFormatException and ends the order through the outer catch.
                    detail.setChild_no(Integer.valueOf(String.valueOf(
                            resutlMap.get("CHILDNO"))));
                    detail.setTran_id(String
                            .valueOf(resutlMap.get("TRANID")));
                    detail.setMsisdn(String
                            .valueOf(resutlMap.get("MSISDN")));
                    // Uses toString, unlike the surrounding String.valueOf calls, so each row must
                    // carry a non-null MSISDN.
                    String msisdn = resutlMap.get("MSISDN").toString();
                    String ecCode = String
                            .valueOf(resutlMap.get("ECCODE"));
                    // The guard gives "" for a missing or null AREACODE, since String.valueOf on a
                    // null value would yield the text "null".
                    String areaCode = String.valueOf((resutlMap
                            .containsKey("AREACODE") && resutlMap
                            .get("AREACODE") != null) ? resutlMap
                            .get("AREACODE") : "");

                    // 对msisdn进行鉴权
                    boolean flag = false;

                    // Scratch lists for one output line; each is cleared after joining so the next
                    // package starts empty.
                    List<String> itemForCrm = new ArrayList<String>();
                    List<String> itemForEsop = new ArrayList<String>();
                    List<String> fieldsList = new ArrayList<String>();

                    if (flag_max) {
                        flag = true;
                    } else {
                        flag = DataAuthentication.authMsisdnInGroupByEcCode(
                                ecCode, msisdn);
                    }

                    // Every branch that clears flag also sets optDesc in the same row, so a
                    // message left over from an earlier row is never the one stored for this
                    // number.
                    if (flag) {// 查询号码的run_code，停机或销户的号码禁止操作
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
                        // 校验号码的运营模式，移动运营C模式号码不能操作
                        try {
                            // A number passes only if this returns true; an exception from the
                            // lookup is treated as a failure with its own message, so one bad row
                            // does not end the order.
                            boolean flag1 = batchHandlingService
                                    .authMsisdnOperationModel(msisdn);
                            if (!flag1) {
                                flag = false;
                                optDesc = "该号码是移动运营C模式，不能执行此操作";
                            }
                        } catch (Exception e) {
                            flag = false;
                            optDesc = "运营模式为空,平台数据不完整";
                        }
                    }

                    if (flag) {
                        log.info("开始写入有效msisdn到临时文件");

                        // Set only once, so later numbers from other groups do not change it.
                        if (StringUtils.isBlank(tempEcCode)) {
                            tempEcCode = ecCode;
                        }

                        // 查询号码的用户类型
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("msisdn", msisdn);
                        // The user type decides between the package path below and the
                        // unsupported-card branch.
                        String userType = batchHandlingService
                                .getMsisdnType(map);

                        String businessType = businessOrder.getBusiness_Type();
                        log.info("开始写入有效msisdn到临时文件{}:" + userType);

                        // Only user types accepted by BaseUtil.isPnCard get file lines; others are
                        // stored as failed with the message in the else branch.
                        if (BaseUtil.isPnCard(userType)) {
                            // 查询号码在CRM和ESOP的短信套餐
                            List<Object> msisdnPkglist = batchHandlingService
                                    .getMsisdnPkgsSMSByUserType(msisdn, userType);
                            // Counts every package that matches the three codes, whatever its
                            // PKG_SRC, and is incremented before the off branch breaks, so a
                            // number with a matching package never reaches the i == 0 failure
                            // below.
                            int i = 0;// 号码已开通的短信相关套餐数
                            for (Object msisdnPkgs : msisdnPkglist) {
                                Map<String, String> msisdnPkg = (Map<String, String>) msisdnPkgs;

                                // Rows of non-SMS packages are skipped before the source is
                                // checked, so they neither count nor produce lines.
                                String pkgCode = msisdnPkg
                                        .get("PACKAGE_CODE");
                                // 只处理短信相关套餐
                                if (pkgCode.equals("I00010100008")
                                        || pkgCode.equals("I00010100020")
                                        || pkgCode.equals("I00011100009")) {
                                    i++;
                                } else {
                                    continue;
                                }

                                // A business type that is neither ON nor OFF still counts the
                                // package in i but writes nothing, leaving the number counted in
                                // checkFlag with no file line.
                                if (businessType
                                        .equals(ADCInterfaceConstants.BUSINESS_SMS_ON)) {
                                    // CRM line layout is msisdn|package|service|CRLF, joined with
                                    // "|", so a "|" always comes right before the line break.
                                    if (msisdnPkg.get("PKG_SRC").equals("crm")) {
                                        itemForCrm.add(msisdn);
                                        itemForCrm.add(pkgCode);
                                        if (pkgCode.equals("I00011100009")) {
                                            itemForCrm
                                                    .add("S00011100009"
                                                            + "[M2M_StopOrResume:0]");
                                        } else {
                                            // The service code is "S000101000" plus the last two
                                            // characters of the package code, e.g. I00010100008
                                            // gives S00010100008[M2M_StopOrResume:0].
                                            itemForCrm
                                                    .add("S000101000"
                                                            + pkgCode
                                                                    .substring(pkgCode
                                                                            .length() - 2)
                                                            + "[M2M_StopOrResume:0]");
                                        }
                                        // The line break is the last list element, so Joiner
                                        // writes it after a trailing separator rather than
                                        // replacing one.
                                        itemForCrm.add("\r\n");
                                        // Chooses the buffer per line; a number whose check is
                                        // true goes to the separate-BOSS CRM file, otherwise to
                                        // the main CRM file.
                                        if (batchHandlingService
                                                .checkAloneBossByMsisdn(
                                                        msisdn, areaCode)) {
                                            tempAloneBossCrmStr
                                                    .append(Joiner.on("|")
                                                            .join(itemForCrm));
                                        } else {
                                            tempCrmStr.append(Joiner.on(
                                                    "|").join(itemForCrm));
                                        }

                                        itemForCrm.clear();
                                    } else if (msisdnPkg.get("PKG_SRC")
                                            .equals("esop")) {
                                        // ESOP line layout is ten fields: product code, the
                                        // constant 0, msisdn, three empty fields, package plus
                                        // :M2M_StopOrResume=0, two empty fields and CRLF, e.g.
                                        // P|0|m||||pkg:M2M_StopOrResume=0|||CRLF.
                                        itemForEsop.add(msisdnPkg
                                                .get("PRODUCT_CODE"));

                                        itemForEsop.add("0");

                                        itemForEsop.add(msisdn);
                                        itemForEsop.add("");// 虚拟成员编码不处理
                                        itemForEsop.add("");// IMSI不处理
                                        itemForEsop.add("");// Index暂时不处理
                                        itemForEsop
                                                .add(pkgCode
                                                        + ":M2M_StopOrResume=0");// 自定义格式
                                        itemForEsop.add("");// 服务开通有效时间，为空表示即时生效
                                        itemForEsop.add("");// 服务暂停有效时间，为空表示即时生效
                                        itemForEsop.add("\r\n");// 换行

                                        // Same split as for CRM: the separate-BOSS ESOP buffer
                                        // when the check holds, the main ESOP buffer otherwise.
                                        if (batchHandlingService
                                                .checkAloneBossByMsisdn(
                                                        msisdn, areaCode)) {
                                            tempAloneBossEsopStr
                                                    .append(Joiner.on("|")
                                                            .join(itemForEsop));
                                        } else {
                                            tempEsopStr.append(Joiner.on(
                                                    "|").join(itemForEsop));
                                        }

                                        itemForEsop.clear();
                                    } else {
                                        continue;
                                    }

                                } else if (businessType
                                        .equals(ADCInterfaceConstants.BUSINESS_SMS_OFF)) {
                                    // The off branch builds the same layouts as the on branch with
                                    // StopOrResume 1 instead of 0; it breaks after the first CRM
                                    // or ESOP line, whereas the on branch writes one line per
                                    // matching package.
                                    if (msisdnPkg.get("PKG_SRC").equals("crm")) {
                                        itemForCrm.add(msisdn);
                                        itemForCrm.add(pkgCode);
                                        if (pkgCode.equals("I00011100009")) {
                                            itemForCrm
                                                    .add("S00011100009"
                                                            + "[M2M_StopOrResume:1]");
                                        } else {
                                            // Same service-code rule as the on branch, e.g.
                                            // I00010100020 gives S00010100020[M2M_StopOrResume:1].
                                            itemForCrm
                                                    .add("S000101000"
                                                            + pkgCode
                                                                    .substring(pkgCode
                                                                            .length() - 2)
                                                            + "[M2M_StopOrResume:1]");

                                        }
                                        itemForCrm.add("\r\n");// 换行
                                        if (batchHandlingService
                                                .checkAloneBossByMsisdn(
                                                        msisdn, areaCode)) {
                                            tempAloneBossCrmStr
                                                    .append(Joiner.on("|")
                                                            .join(itemForCrm));
                                        } else {
                                            tempCrmStr.append(Joiner.on(
                                                    "|").join(itemForCrm));
                                        }

                                        itemForCrm.clear();
                                        break;// 关闭时每个号码只写入一条
                                    } else if (msisdnPkg.get("PKG_SRC").equals(
                                            "esop")) {
                                        itemForEsop.add(msisdnPkg
                                                .get("PRODUCT_CODE"));

                                        itemForEsop.add("0");

                                        itemForEsop.add(msisdn);
                                        itemForEsop.add("");// 虚拟成员编码不处理
                                        itemForEsop.add("");// IMSI不处理
                                        itemForEsop.add("");// Index暂时不处理
                                        itemForEsop
                                                .add(pkgCode
                                                        + ":M2M_StopOrResume=1");// 自定义格式
                                        itemForEsop.add("");// 服务开通有效时间，为空表示即时生效
                                        itemForEsop.add("");// 服务暂停有效时间，为空表示即时生效
                                        itemForEsop.add("\r\n");// 换行

                                        if (batchHandlingService
                                                .checkAloneBossByMsisdn(
                                                        msisdn, areaCode)) {
                                            tempAloneBossEsopStr
                                                    .append(Joiner.on("|")
                                                            .join(itemForEsop));
                                        } else {
                                            tempEsopStr.append(Joiner.on(
                                                    "|").join(itemForEsop));
                                        }

                                        itemForEsop.clear();
                                        // Like the CRM case, this ends the package loop, so a
                                        // number gets one off line in total even if it has
                                        // packages from both sources.
                                        break;
                                    } else {
                                        continue;
                                    }

                                }

                            }

                            if (i == 0) {// 该号码未开通短信相关套餐
                                // 入库操作
                                detail.setEc_code(ecCode);
                                detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                                detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                                detail.setResult("该号码未开通短信相关套餐，禁止执行该操作");
                                // Stores the child record as finished with the error code and fail
                                // state; this happens row by row, before any file exists.
                                AIFunctionOffOnService
                                        .saveFinalStatusByGprsOffOn_2(detail);
                            }

                        } else {
                            // 动力100卡不支持批量短信办理
                            optDesc="批量短信办理不支持动力100卡";
                            // optDesc is set here so the card-type rejection is stored with the
                            // same message shape as the check failures.
                            detail.setEc_code(ecCode);
                            detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                            detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                            detail.setResult(optDesc);
                            AIFunctionOffOnService
                                    .saveFinalStatusByGprsOffOn_2(detail);
                        }
                        // Incremented for every number that reached this block, whether or not it
                        // produced a file line.
                        checkFlag++;
                    } else {
                        // 校验未通过，记录失败结果
                        detail.setEc_code(ecCode);
                        // optDesc holds the message set by whichever check cleared flag for this
                        // row.
                        detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                        detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                        detail.setResult(optDesc);
                        AIFunctionOffOnService
                                .saveFinalStatusByGprsOffOn_2(detail);
                    }
                }// 初始文件存储，基于集团+文件类型

                // With a skip-list group, the area comes from tempEcCode, which stays null when no
                // number passed; otherwise the order's own group code is used.
                String areaCode = null;
                if (flag_max) {
                    areaCode = batchHandlingService
                            .getAreasByEcCode(tempEcCode);
                } else {
                    areaCode = batchHandlingService
                            .getAreasByEcCode(orderEcCode);
                }

                // Returning here still runs the finally block, which calls cleanResources on
                // whatever writers the fields hold from an earlier order; closing a closed
                // BufferedWriter again has no effect.
                if (areaCode == null) {
                    log.warn("没有该企业数据{} ", orderEcCode);
                    // 缺少企业数据，更新父订单后直接返回
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                    return 0;
                }
                // Creates the local temp directory and its AloneBoss/ subdirectory before the
                // writers open files in them.
                File fileSrc = new File(getFileTempPath() + "AloneBoss/");
                // mkdirs also creates the base temp path when it is missing, so the main files and
                // the AloneBoss/ files can both be opened.
                if (!fileSrc.exists()) {
                    fileSrc.mkdirs();
                }

                // File names use only the last "_"-separated part of the order number, e.g. order
                // A_B_123 with area 571 gives prefix + "123.571" under the temp path.
                storeFileForCrm = new File(fileStorePathForCrm(
                        strArr[strArr.length - 1], areaCode));
                // FileWriter creates or truncates the file at once, so all five files exist on
                // disk before it is known which buffers hold data; empty ones are deleted below.
                bwForCrm = new BufferedWriter(new FileWriter(storeFileForCrm));

                storeFileForEsop = new File(fileStorePathForEsop(
                        strArr[strArr.length - 1], areaCode));
                bwForEsop = new BufferedWriter(
                        new FileWriter(storeFileForEsop));

                storeFileForAloneBossCrm = new File(
                        fileStorePathForAloneBossCrm(
                                strArr[strArr.length - 1], areaCode));
                bwForAloneBossCrm = new BufferedWriter(new FileWriter(
                        storeFileForAloneBossCrm));

                storeFileForAloneBossEsop = new File(
                        fileStorePathForAloneBossEsop(
                                strArr[strArr.length - 1], areaCode));
                bwForAloneBossEsop = new BufferedWriter(new FileWriter(
                        storeFileForAloneBossEsop));

                storeFileFor1032 = new File(fileStorePathFor1032(
                        strArr[strArr.length - 1], areaCode));
                bwFor1032 = new BufferedWriter(new FileWriter(storeFileFor1032));

                // 文件上传至FTP服务器
                if (checkFlag > 0) {

                    log.info("结束写入临时文件");
                    log.info("上传临时文件到FTP服务器");

                    // An empty buffer means no line was routed here, so the file is deleted
                    // instead of uploaded.
                    if (tempCrmStr.length() > 0) {
                        bwForCrm.write(tempCrmStr.toString());
                        // The flush must come before the upload; without it the text could still
                        // sit in the writer's buffer and the uploaded file would be empty or cut
                        // short.
                        bwForCrm.flush();// 内容写出到硬盘
                        // Main CRM, main ESOP and 1032 files all go to the same FTP path through
                        // uploadFileForBigBoss.
                        boolean isCrmSucc = FTPUpload
                                .uploadFileForBigBoss(
                                        storeFileForCrm,
                                        Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
                        // A successful upload leaves the local file where it is; only failed
                        // uploads are moved.
                        if (isCrmSucc) {

                            log.info("上传crm文件{}成功!!!", storeFileForCrm.getName());

                        } else {

                            // 上传失败,移动到重新上传目录
                            try {
                                String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH
                                        + storeFileForCrm.getName();

                                // Moves the file into the retry directory, replacing any file of
                                // the same name; if the move fails the error is only logged and
                                // the file stays in the temp path.
                                Files.move(storeFileForCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Exception e) {
                                log.error("文件{}移动到重新上传目录{}失败",
                                        storeFileForCrm.getName(),
                                        Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
                            }
                            log.info("上传crm文件{}失败!!!", storeFileForCrm.getName());

                        }

                    } else {// 删除空文件
                        storeFileForCrm.delete();
                        log.info("CRM空文件：{}已删除！", orderNo);
                    }

                    // Only the two separate-BOSS files count toward upFilecount and upFileSucc, so
                    // the file status update sees at most two files per order.
                    if (tempAloneBossCrmStr.length() > 0) {
                        upFilecount++;

                        bwForAloneBossCrm.write(tempAloneBossCrmStr.toString());
                        // 内容写出到硬盘
                        bwForAloneBossCrm.flush();

                        // Separate-BOSS CRM files go through uploadFileForAloneBoss to the
                        // ATTRCHANGE path, and their retry directory is the matching ATTRCHANGE
                        // one.
                        boolean isAloneBossCrmSucc = FTPUpload.uploadFileForAloneBoss(
                                storeFileForAloneBossCrm,
                                Constants.BATCHHANDLER_ATTRCHANGE_FTP_SRCPATH);
                        if (isAloneBossCrmSucc) {
                            upFileSucc++;
                            // Names are kept only for successful uploads, each followed by "|",
                            // e.g. two successes give "a|b|".
                            upFileNames += storeFileForAloneBossCrm.getName()
                                    + "|";

                            log.info("上传BOSS专线crm文件{}成功!!!",
                                    storeFileForAloneBossCrm.getName());

                        } else {
                            // 上传失败,移动到重新上传目录
                            try {
                                String targetPath = Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH
                                        + storeFileForAloneBossCrm.getName();
                                Files.move(storeFileForAloneBossCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Exception e) {
                                log.error("文件{}移动到重新上传目录{}失败",
                                        storeFileForAloneBossCrm.getName(),
                                        Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH);
                            }
                            log.info("上传BOSS专线crm文件{}失败!!!",
                                    storeFileForAloneBossCrm.getName());

                        }

                    } else {
                        // 删除空文件
                        storeFileForAloneBossCrm.delete();
                        log.info("BOSS专线CRM空文件：{}已删除！", orderNo);
                    }

                    // Same write, flush, upload and retry-or-delete steps as the CRM file, using
                    // the main ESOP writer.
                    if (tempEsopStr.length() > 0) {
                        bwForEsop.write(tempEsopStr.toString());
                        // 内容写出到硬盘
                        bwForEsop.flush();

                        boolean isEsopSucc = FTPUpload
                                .uploadFileForBigBoss(
                                        storeFileForEsop,
                                        Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
                        if (isEsopSucc) {

                            log.info("上传esop文件{}成功!!!", storeFileForEsop.getName());

                        } else {

                            // 上传失败,移动到重新上传目录
                            try {
                                String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH
                                        + storeFileForEsop.getName();
                                Files.move(storeFileForEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Exception e) {
                                log.error("文件{}移动到重新上传目录{}失败",
                                        storeFileForEsop.getName(),
                                        Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
                            }
                            log.info("上传esop文件{}失败!!!", storeFileForEsop.getName());

                        }
                    } else {// 删除空文件
                        storeFileForEsop.delete();
                        log.info("ESOP空文件：{}已删除！", orderNo);
                    }

                    if (tempAloneBossEsopStr.length() > 0) {
                        upFilecount++;

                        bwForAloneBossEsop.write(tempAloneBossEsopStr
                                .toString());
                        // 内容写出到硬盘
                        bwForAloneBossEsop.flush();

                        // The separate-BOSS ESOP file uses the GRPMEMMGR FTP path and, on failure,
                        // the GRPMEMMGR retry directory.
                        boolean isAloneBossEsopSucc = FTPUpload.uploadFileForAloneBoss(
                                storeFileForAloneBossEsop,
                                Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH);
                        if (isAloneBossEsopSucc) {
                            upFileSucc++;
                            upFileNames += storeFileForAloneBossEsop.getName()
                                    + "|";

                            log.info("上传BOSS专线esop文件{}成功!!!",
                                    storeFileForAloneBossEsop.getName());

                        } else {
                            // 上传失败,移动到重新上传目录
                            try {
                                String targetPath = Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH
                                        + storeFileForAloneBossEsop.getName();
                                Files.move(storeFileForAloneBossEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Exception e) {
                                log.error("文件{}移动到重新上传目录{}失败",
                                        storeFileForAloneBossEsop.getName(),
                                        Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH);
                            }
                            log.info("上传BOSS专线esop文件{}失败!!!",
                                    storeFileForAloneBossEsop.getName());

                        }
                    } else {// 删除空文件
                        storeFileForAloneBossEsop.delete();
                        log.info("BOSS专线ESOP空文件：{}已删除！", orderNo);
                    }

                    // Same steps as the main CRM file, with the same FTP path and retry directory.
                    if (temp1032Str.length() > 0) {
                        bwFor1032.write(temp1032Str.toString());
                        bwFor1032.flush();// 内容写出到硬盘

                        boolean is1032Succ = FTPUpload
                                .uploadFileForBigBoss(
                                        storeFileFor1032,
                                        Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
                        if (is1032Succ) {

                            log.info("上传1032文件{}成功!!!", storeFileFor1032.getName());

                        } else {

                            // 上传失败,移动到重新上传目录
                            try {
                                String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH
                                        + storeFileFor1032.getName();
                                Files.move(storeFileFor1032.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Exception e) {
                                log.error("文件{}移动到重新上传目录{}失败",
                                        storeFileFor1032.getName(),
                                        Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
                            }
                            log.info("上传1032文件{}失败!!!", storeFileFor1032.getName());

                        }
                    } else {// 删除空文件
                        storeFileFor1032.delete();
                        log.info("动力100空文件：{}已删除！", orderNo);
                    }

                } else {
                    // 更新父订单状态
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                    // With no passing numbers all five freshly created files are removed after the
                    // parent order is updated.
                    storeFileForCrm.delete();
                    storeFileForEsop.delete();
                    storeFileForAloneBossCrm.delete();
                    storeFileForAloneBossEsop.delete();
                    storeFileFor1032.delete();
                    log.info("空文件：{}已删除！", orderNo);
                }

                // 更新文件下发记录信息表
                if (upFilecount > 0) {
                    // Arguments are failed count, attempted count and successful names; e.g. two
                    // attempts with one success give (orderNo, 1, 2, "name|"); with no
                    // separate-BOSS file attempted, nothing is recorded.
                    BatchHandlingService.updateFileStatus(orderNo, upFilecount
                            - upFileSucc, upFilecount, upFileNames);

                }

            } catch (Exception e) {
                // Any failure after parsing ends processing of this order: the stack trace is
                // printed and the parent order is updated, as for an order without files. Details
                // already stored as failed stay stored.
                e.printStackTrace();
                // A failure of the parent update is only printed, so the finally block still runs
                // and doData still returns 0.
                try {
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                } catch (Exception sql) {
                    sql.printStackTrace();
                }
            } finally {
                // Runs after both the normal path and the catch, and also after the early return
                // when the area code is missing.
                cleanResources();// 关闭资源
            }

            // Logged for every non-null order that gets past parsing, whether it ended normally or
            // in the catch.
            log.info("订单：{}已处理！", orderNo);
        }

        return 0;

    }
    
    /**
     * Each writer is closed in its own try so an IOException on one does not stop the others from
     * closing; null writers are skipped, which only happens before the first order opens files.
     */
    public void cleanResources(){
        // 关闭已打开的写入流
        if(bwForCrm!=null){
            try {
                bwForCrm.close();
            }catch (IOException e) {
                e.printStackTrace();
            }         
        }
        
        if(bwForEsop != null){
            try {
                bwForEsop.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        if(bwForAloneBossCrm != null){
            try {
            	bwForAloneBossCrm.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }   
        
        if(bwForAloneBossEsop != null){
            try {
            	bwForAloneBossEsop.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        } 
        
        if(bwFor1032 != null){
            try {
                bwFor1032.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }        
    }

    // 本地文件存储路径
    private String getFileTempPath() {
        // All five file paths start with this base, which must end with a separator because names
        // are appended directly.
        return Constants.BATCHHANDLER_LOCAL_PATH;

    }

    // CRM临时文件存储路径
    private String fileStorePathForCrm(String orderNo, String areaCode) {
        // Main CRM path is base + ATTRCHANGE prefix + order suffix + "." + area code, e.g. base +
        // prefix + "123.571".
        String pathStr = getFileTempPath()
                + Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX + orderNo
                + "." + areaCode;
        log.info("CRM文件存储位置：" + pathStr);
        return pathStr;
    }

    // BOSS专线CRM临时文件存储路径
    private String fileStorePathForAloneBossCrm(String orderNo, String areaCode) {
        // The AloneBoss/ subdirectory under the temp path is created before the writers open.
        String pathStr = getFileTempPath()
                + "AloneBoss/"
                + Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX
                + orderNo
                + "." + areaCode;
        // Same name as the main CRM file but inside AloneBoss/, so both can exist for one order
        // without clashing.
        log.info("BOSS专线CRM文件存储位置：" + pathStr);
        return pathStr;
    }

    // ESOP临时文件存储路径
    private String fileStorePathForEsop(String orderNo, String areaCode) {
        // ESOP files use their own prefix, which keeps them apart from the CRM file of the same
        // order and area.
        String pathStr = getFileTempPath()
                + Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX + orderNo
                + "." + areaCode;
        log.info("ESOP文件存储位置：" + pathStr);
        return pathStr;
    }

    // BOSS专线ESOP临时文件存储路径
    private String fileStorePathForAloneBossEsop(String orderNo, String areaCode) {
        // Mirrors the main ESOP name inside AloneBoss/, just as the separate-BOSS CRM path mirrors
        // the main CRM one.
        String pathStr = getFileTempPath()
                + "AloneBoss/"
                + Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX
                + orderNo
                + "." + areaCode;
        log.info("BOSS专线ESOP文件存储位置：" + pathStr);
        return pathStr;
    }

    // 动力100临时文件存储路径
    private String fileStorePathFor1032(String orderNo, String areaCode) {
        // Built like the other main files, with the 1032 prefix in front of the order suffix and
        // area code.
        String pathStr = getFileTempPath()
                + Constants.BATCHHANDLER_1032_FILE_NAME_PREFIX + orderNo + "."
                + areaCode;
        log.info("动力100文件存储位置：" + pathStr);
        return pathStr;
    }

}
