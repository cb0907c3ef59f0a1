/*
 * Processes one batch stop/start order message. It parses the message into a BusinessOrder and
 * loads its detail rows. Each number is checked for group membership, lifecycle, operation mode,
 * lock and run code, and any failure is saved through AICardOffOnService. Each passing number
 * becomes a pipe-separated line in one of three buffers: rows failing BaseUtil.isPnCard go to a
 * main file, and the fleet-card rows of the existing comments go to a first dedicated file if
 * their apply/force type matches the first passing fleet row, else to a second file. The files are
 * written under a local path, uploaded by FTP or moved to a re-upload directory, and their counts
 * saved; the writer fields are opened in doData and closed by cleanResources in its finally block.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.BaseUtil;
import com.telnonor.base.util.Constants;
import com.telnonor.base.util.FTPUpload;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.base.utils.DateUtils;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.redis.JredisClient;
import com.telnonor.transmit.service.AICardOffOnService;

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
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

@Component("cardBatchOffOnScheduler")
public class CardBatchOffOnScheduler extends AbstractRetryScheduleTask<Object>{



    private static Logger log = LoggerFactory.getLogger(CardBatchOffOnScheduler.class);

    //生成本地文件
    private File storeFile;
    //生成本地文件-专线BOSS
    private File storeFileForAloneBoss;
    //生成本地文件-第二个专线BOSS文件
    private File storeFileForAloneBossSecond;

    //创建缓冲写入
    private BufferedWriter bw;
    /**
     * The files and writers are instance state shared by doData and cleanResources; only the
     * second file and writer are reset per message, so the other two hold the previous order's
     * closed objects until doData reassigns them.
     */
    private BufferedWriter bwForAloneBoss;
    private BufferedWriter bwForAloneBossSecond;

    /**
     * Supplies the per-row queries (details, lifecycle, run code, lock, area) and insertOrderFile;
     * the parent-order and file-status updates go through static methods of the same class.
     */
    @Autowired
    private BatchHandlingService batchHandlingService;

    /**
     * 重试任务具体执行动作 , 返回本次处理成功数量
     *
     * @param data
     * @return 处理成功的数量
     */
    @SuppressWarnings("resource")
	@Override
    protected Integer doRetryData(List<Object> data) {
        return 0;
    }

    @Override
    protected Integer doData(Object order) {
        // A null message does nothing and still returns 0.
        if(order != null){
            log.info("获取RabbitMQ消息！！！:{}",order);
            // Cleared first so the delete branch and cleanResources only ever see a second file
            // created for this order, since it is created only when its buffer is non-empty.
            storeFileForAloneBossSecond = null;
            bwForAloneBossSecond = null;
            Gson gson = GsonBuilderUtil.create();
            // The message's toString() must be the JSON of a BusinessOrder; a parse failure is
            // thrown here, outside the try, so no parent-order update happens.
            BusinessOrder businessOrder = gson.fromJson(order.toString(), BusinessOrder.class);
            String orderNo = businessOrder.getMaster_order_no();
            log.info("订单号:{}", orderNo);
            String orderEcCode = businessOrder.getEc_Code();
            // True when the order's EC code is one of the five listed codes; such orders skip the
            // group check, and their area is later taken from the first passing row's ECCODE
            // instead of the order's.
            boolean flag_max = Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995".split(",")).contains(orderEcCode);
            try {
                //获取当前订单的信息
                List<Object> list = batchHandlingService.getOrderDetail(orderNo);
                log.info("订单大小：{}",list.size());

                // Counts rows that passed every check and reached the writing branch, minus fleet
                // rows refused in the force-off branch; a total of zero or less means no upload
                // and the parent order is updated instead.
                int checkFlag = 0;
                log.info("开始订单号为{}的批量号码停开机信息文件",orderNo);
                // Only the last '_' segment of the order number goes into the file names, e.g.
                // "A_B_123" gives "123".
                String[] strArr = orderNo.split("_");
                //创建缓冲区
                StringBuffer tempStr = new StringBuffer();
                StringBuffer aloneBossStr = new StringBuffer();
                StringBuffer aloneBossSecondStr = new StringBuffer();
                int upFilecount = 0;//本次上传文件数
                int upFileSucc = 0;//本次上传成功文件数
                // Holds each uploaded dedicated file's name followed by "|", passed to
                // updateFileStatus.
                String upFileNames = "";

                // Set from the first passing row only; stays null if no row passes, which matters
                // for the listed-code area lookup.
                String tempEcCode = null;

                // Each number met in the detail rows is removed from this second list, so whatever
                // remains after the loop had no detail row and gets its own failure record.
                List<Object> msisdnlist = batchHandlingService.getOrderDetail2(orderNo);
                if(msisdnlist!=null)
                	log.info("批量停开机的全部子订单:"+msisdnlist.toString());	
                else
                	log.info("查询为空");                

                String firstMsisdnType = null;
        		// Counts passing fleet rows; only the first one (i == 0) fixes firstMsisdnType for
        		// the rest of the order.
        		int i = 0;
                //每行记录
                for (Object obj : list) {
                	Map<String, Object> resutlMap = (Map<String, Object>) obj;
             	
                	// A missing MSISDN becomes the text "null", which is not blank, so it is still
                	// looked up; remove drops only one copy if the list holds duplicates.
                	String msisdnl=String.valueOf(resutlMap.get("MSISDN"));
                	if(msisdnlist!=null && msisdnlist.size()>0)
                	{
                		if(StringUtils.isNotBlank(msisdnl))
                		{
                			if(msisdnlist.contains(msisdnl))
                			{
                				log.info("停开机办理要删除的子订单数据:"+msisdnl);
                				msisdnlist.remove(msisdnl);
                			}
                		}
                	}
                	
                    BusinessOrderDetail detail = new BusinessOrderDetail();
                    detail.setParent_no(String.valueOf(resutlMap.get("PARENTNO")));
                    // CHILDNO must parse as an integer; otherwise the exception ends the whole
                    // order in the catch block, which updates the parent order.
                    detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
                    detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));
                    detail.setMsisdn(String.valueOf(resutlMap.get("MSISDN")));
                    String optType = String.valueOf(resutlMap.get("OPTTYPE"));
                    // USERTYPE and AREACODE fall back to an empty string when absent or null, so
                    // later calls never receive the text "null".
                    String userType = String.valueOf(resutlMap.containsKey("USERTYPE") && resutlMap.get("USERTYPE")!=null ? resutlMap.get("USERTYPE"):"");
                    String areaCode = String.valueOf(resutlMap.containsKey("AREACODE") && resutlMap.get("AREACODE")!=null ? resutlMap.get("AREACODE"):"");
                    boolean flag = false;
                    //存放电话号码，批量停开机，文件说明
                    List<String> item = new ArrayList<>();
                    //号码数据
                    String msisdn = detail.getMsisdn();
                    //企业编码
                    String ecCode = String.valueOf(resutlMap.get("ECCODE"));
                    if (flag_max) {
                        flag = true;//超级订单直接放过检查集团
                    }else {
                        // Only this branch consults the group; for the listed codes flag starts
                        // true.
                        flag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);
                    }
                    String optDesc = null;
                    if(flag){
                        //号码状态是在库期、冷冻期、销户、沉默期的都不能批量停开机
                        String lifecycle = batchHandlingService.getMsisdnlifecycle(msisdn, userType);
                        // These four lifecycle states reject the row; the next two lines pick the
                        // label for optDesc, e.g. "SILENT" gives an empty label from the first
                        // line and the silent label from the second.
                        if ("STOCK".equals(lifecycle) || "CANCEL".equals(lifecycle) || "SILENT".equals(lifecycle) || "FREEZING".equals(lifecycle)){
                            //CANCEL 销户; STOCK 在库 SILENT 沉默 FREEZING 冷冻期
                            String lifecycles = "STOCK".equals(lifecycle)?"库存期":("FREEZING".equals(lifecycle)?"冷冻期":"");
                            lifecycles = "CANCEL".equals(lifecycle)?"销户":("SILENT".equals(lifecycle)?"沉默期":lifecycles);
                            flag = false;
                            optDesc = "业务处理失败，"+lifecycles+"用户禁止执行该操作";
                        }
                    }else {
                        optDesc = "业务处理失败，号码不属于该集团";
                    }

                    //车队卡需校验运营模式
                    if (flag && BaseUtil.isPnCard(userType)){
                        try {
                            boolean flag1 = batchHandlingService.authMsisdnOperationModel(msisdn);

                            if (!flag1){
                                flag = false;
                                optDesc = "该号码是移动运营C模式，不能执行此操作" ;
                            }
                        }catch (Exception e){
                            flag = false;
                            optDesc = "运营模式为空,平台数据不完整";
                        }

                    }

                    // Fetched for every row, passing or not; with a null map both runCodeTime and
                    // runCode stay null, which fails the fleet lock check below.
                    Map<String, Object> map = batchHandlingService.getMsisdnRunCodeTime(msisdn,userType);

                    Date runCodeTime = null;
                    String runCode = null;
                    if( map != null ){
                    	runCodeTime = (Date) map.get("runDate") ;
                    	runCode = (String) map.get("runCode") ;
                    }
                    
                    String lock = null;
                    if(flag && BaseUtil.isPnCard(userType)){

                        //判断该号码的是软锁还是硬锁
                        lock = batchHandlingService.getLockByMsisdn(msisdn);
                        if (!StringUtils.isEmpty(lock) && !StringUtils.isEmpty(runCode)){
                            // A fleet row passes only with a lock in Constants.LOCK_LIST and a run
                            // code of US10 or US30, so the branch chain further down always finds
                            // a match.
                            if (!Constants.LOCK_LIST.contains(lock) || (!"US10".equals(runCode) && !"US30".equals(runCode))){
                                flag = false;
                                optDesc = "业务处理失败，号码锁机制不满足办理要求或者runCode不是US10/US30";
                            }
                        }else {
                            flag = false;
                            optDesc = "业务处理失败，号码锁不存在或者runCode为空";
                        }

                        // Runs even when the row already failed above, so a row failing both
                        // checks keeps this later message; it rejects an on-request for a number
                        // already on, and an off-request for one already off.
                        if((ADCInterfaceConstants.BUSINESS_CARD_FORCE_ON.equals(optType) || ADCInterfaceConstants.BUSINESS_CARD_APPLY_ON.equals(optType)) && Constants.APPLY_ON.equals(lock) && "US10".equals(runCode)){
                            flag = false;
                            optDesc = "业务处理失败，号码已是开机状态";
                        }else if((ADCInterfaceConstants.BUSINESS_CARD_FORCE_OFF.equals(optType) || ADCInterfaceConstants.BUSINESS_CARD_APPLY_OFF.equals(optType)) && (Constants.DUBBLE_OFF.equals(lock) || Constants.FORCE_OFF.equals(lock) || Constants.APPLY_OFF.equals(lock)) && "US30".equals(runCode)){
                            flag = false;
                            optDesc = "业务处理失败，号码已是关机状态";
                        }
                    }
                    
                    // Only rows still passing reach this branch and are written to a buffer; every
                    // other row is saved as failed.
                    if (flag) {
                        log.info("开始写入有效msisdn-{}到临时文件",msisdn);
                        // Only the first passing row sets tempEcCode.
                        if(StringUtils.isBlank(tempEcCode)){
                            tempEcCode = ecCode;
                        }	

                        //车队卡按锁状态和运行状态决定停开机类型
                        if(BaseUtil.isPnCard(userType)){
                            // The first passing fleet row's lock sets the type: FORCE_OFF gives
                            // "force", anything else "apply". Later rows whose derived type
                            // differs go to the second buffer.
                            if(i == 0){
                                String msisdnType;
                                //首个号码的类型决定写入第一个专线BOSS文件的数据
                                if(Constants.FORCE_OFF.equals(lock)){
                                    msisdnType="force";
                                }else{
                                    msisdnType="apply";
                                }
                                firstMsisdnType = msisdnType;
                            }

                            // For fleet rows the requested OPTTYPE is replaced by one derived from
                            // lock and run code. A double-off lock always writes apply-on, and
                            // also writes force-on when the run time is before the cutoff; those
                            // two lines have different types, so they land in different dedicated
                            // buffers.
                            if (Constants.DUBBLE_OFF.equals(lock)) {
                                //双停机先发送申请开机
                                optType = ADCInterfaceConstants.BUSINESS_CARD_APPLY_ON;
                                addOffOnInfo(item, msisdn, optType, userType, aloneBossStr, aloneBossSecondStr, tempStr,firstMsisdnType);

                                //运行时间早于2019-03-29时再发送强制开机
                                if (runCodeTime != null && (DateUtils.parseDate("2019-03-29", "yyyy-MM-dd")).after(runCodeTime)) {
                                    optType = ADCInterfaceConstants.BUSINESS_CARD_FORCE_ON;
                                    addOffOnInfo(item, msisdn, optType, userType, aloneBossStr, aloneBossSecondStr, tempStr,firstMsisdnType);
                                }

                            } else if (Constants.FORCE_OFF.equals(lock)) {
                                //以2019-03-29为界判断是否允许强制开机
                                // A row refused here saves its failure and is taken back out of
                                // checkFlag, which counts the rows written to a file.
                                if( runCodeTime == null ){
                                    detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                                    detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                                    detail.setResult("业务办理失败，平台数据不完整");
                                    AICardOffOnService.saveFinalStatusByCardOffOn_2(detail);
                                    // Paired with the increment below, so a refused row leaves
                                    // checkFlag unchanged.
                                    checkFlag--;
                                }else if ((DateUtils.parseDate("2019-03-29", "yyyy-MM-dd")).before(runCodeTime)) {
                                    detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                                    detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                                    detail.setResult("该号码已强制停机，不允许开机操作");
                                    AICardOffOnService.saveFinalStatusByCardOffOn_2(detail);
                                    checkFlag--;
                                } else {
                                    optType = ADCInterfaceConstants.BUSINESS_CARD_FORCE_ON;
                                    addOffOnInfo(item, msisdn, optType, userType, aloneBossStr, aloneBossSecondStr, tempStr,firstMsisdnType);
                                }
                            } else if ("US30".equals(runCode)) {
                                //当前为停机状态，发送开机
                                optType = ADCInterfaceConstants.BUSINESS_CARD_APPLY_ON;
                                addOffOnInfo(item, msisdn, optType, userType, aloneBossStr, aloneBossSecondStr, tempStr,firstMsisdnType);
                            } else if ("US10".equals(runCode)) {
                                //当前为开机状态，发送停机
                                optType = ADCInterfaceConstants.BUSINESS_CARD_APPLY_OFF;
                                addOffOnInfo(item, msisdn, optType, userType, aloneBossStr, aloneBossSecondStr, tempStr,firstMsisdnType);
                            }
                            i++;
                        }else {
                            // Rows without a fleet user type keep the requested OPTTYPE, which
                            // addOffOnInfo maps to a force code.
                            addOffOnInfo(item, msisdn, optType, userType, aloneBossStr, aloneBossSecondStr, tempStr,firstMsisdnType);
                        }

                        checkFlag++;
                    }else {
                        // optDesc holds the message of the last check that failed.
                        detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                        detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                        detail.setResult(optDesc);
                        //验证不通过，保存最终结果
                        AICardOffOnService.saveFinalStatusByCardOffOn_2(detail);
                    }
                }

                // Numbers left here had no detail row; each gets a failure record with the order
                // number as its parent.
                if(msisdnlist!=null && msisdnlist.size()>0)
                {
                	log.info("停开机办理缺失的子订单数据:"+msisdnlist.toString());	
                	
                	for(Object msisdnNo : msisdnlist)
                    {
                		BusinessOrderDetail detail = new BusinessOrderDetail();
                        detail.setParent_no(String.valueOf(orderNo));
                        detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
                        detail.setMsisdn(String.valueOf(msisdnNo));
                        detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
                        detail.setResult("业务处理失败,该集团下没有该数据");                        
                        AICardOffOnService.saveFinalStatusByCardOffOn_2(detail);
                    }
                }
                
                
                // For the listed codes the area comes from tempEcCode, so it is null when no row
                // passed.
                String areaCode = null;
                //获取企业的地市
                if (flag_max) {
                     areaCode = batchHandlingService.getAreasByEcCode(tempEcCode);
                }else {
                     areaCode = batchHandlingService.getAreasByEcCode(orderEcCode);
                }
                // A missing area updates the parent order and returns before any file is created;
                // the finally block still runs cleanResources.
                if (areaCode == null) {
                    log.warn("没有该企业数据{} ",tempEcCode);
                    //更改母订单状态
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                    return 0;
                }

                //获取初始路径
                File fileSrc = new File(getFileTempPath() + "AloneBoss/");
                //如果存储文件路径不存在，则新建文件路径
                if (!fileSrc.exists()) {
                    fileSrc.mkdirs();
                }
                //初始化文件路径
                storeFile = new File(fileStorePath(strArr[strArr.length - 1], areaCode));
                bw = new BufferedWriter(new FileWriter(storeFile));

                //初始化专线boss操作文件
                storeFileForAloneBoss = new File(fileStoreForAloneBossPath(strArr[strArr.length - 1],areaCode));
                bwForAloneBoss = new BufferedWriter(new FileWriter(storeFileForAloneBoss));

                // The second file is created only when its buffer has data, because building its
                // path also records a new timestamp against the order through insertOrderFile.
                if (aloneBossSecondStr.length()>0) {
                    //与首个号码停开机类型不同的数据单独生成文件
                    storeFileForAloneBossSecond = new File(fileStoreForAloneBossSecondPath(areaCode,orderNo));
                    bwForAloneBossSecond = new BufferedWriter(new FileWriter(storeFileForAloneBossSecond));
                }

                if (checkFlag > 0) {
                    log.info("结束写入临时文件");
                    log.info("上传临时文件到FTP服务器");
                    // The main file is uploaded when it has lines, otherwise deleted; it is not
                    // counted in upFilecount, so updateFileStatus reports only the dedicated
                    // files.
                    if(tempStr.length() > 0){
                        //写入数据
                        bw.write(tempStr.toString());
                        bw.flush();
                        boolean isSucc = FTPUpload.uploadFileForBigBoss(storeFile, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
                        if(isSucc){
                            log.info("上传文件{}成功!!!", storeFile.getName());
                        }else{
                            try {
                                log.info("开始进行上传停开机失败操作开始1:" + storeFile.getName());
                                String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH + storeFile.getName();
                                // On a failed upload the file moves to the re-upload directory,
                                // replacing any file of the same name; a failed move is only
                                // logged.
                                Files.move(storeFile.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                                log.info("开始进行上传停开机失败操作结束1:" + targetPath);
                            }catch(Exception e){
                                log.error("文件{}移动到重新上传目录{}失败{}",storeFile.getName(),Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH,e.getMessage());
                            }
                            log.error("上传文件{}失败!!!", storeFile.getName());
                        }
                    }else{
                        storeFile.delete();
                        log.info("空文件：{}已删除！", orderNo);
                    }

                    // Each dedicated file that has data counts as one upload attempt, and each
                    // success adds its name to upFileNames.
                    if (aloneBossStr.length()>0) {
                        upFilecount++;
                        bwForAloneBoss.write(aloneBossStr.toString());
                        bwForAloneBoss.flush();
                        boolean isEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBoss, Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH);
                        if(isEsopSucc){
                            upFileSucc++;
                            upFileNames += storeFileForAloneBoss.getName() + "|";
                            log.info("上传专线BOSS文件{}成功!!!", storeFileForAloneBoss.getName());
                        }else{
                            try {
                                log.info("开始进行上传停开机失败操作开始2:" + storeFile.getName());
                                String targetPath = Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH + storeFileForAloneBoss.getName();
                                // Same fallback as the main file, but into the stop/start
                                // re-upload directory.
                                Files.move(storeFileForAloneBoss.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                                log.info("开始进行上传停开机失败操作结束2:" + targetPath);
                            }catch(Exception e){
                                log.error("文件{}移动到重新上传目录{}失败{}",storeFileForAloneBoss.getName(),Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH,e.getMessage());
                            }
                            log.info("上传专线BOSS文件{}失败!!!", storeFileForAloneBoss.getName());
                        }
                    }else{
                        storeFileForAloneBoss.delete();
                        log.info("专线BOSS空文件：{}已删除！", orderNo);
                    }

                    //第2个专线BOSS文件
                    if(aloneBossSecondStr!=null &&aloneBossSecondStr.length()>0) {
                        upFilecount ++;
                        bwForAloneBossSecond.write(aloneBossSecondStr.toString());
                        bwForAloneBossSecond.flush();
                        // Uses the same upload call and target directory as the first dedicated
                        // file.
                        boolean isEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBossSecond, Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH);
                        if(isEsopSucc){
                            upFileSucc++;
                            upFileNames += storeFileForAloneBossSecond.getName() + "|";
                            log.info("上传第二个专线BOSS文件{}成功!!!", storeFileForAloneBossSecond.getName());
                        }else{
                            try {
                                log.info("开始进行上传停开机失败操作开始3:" + storeFile.getName());
                                String targetPath = Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH + storeFileForAloneBossSecond.getName();
                                Files.move(storeFileForAloneBossSecond.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                                log.info("开始进行上传停开机失败操作结束3:" + targetPath);
                            }catch(Exception e){
                                log.error("文件{}移动到重新上传目录{}失败",storeFileForAloneBossSecond.getName(),Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH);
                            }
                            log.info("上传第二个专线BOSS文件{}失败!!!", storeFileForAloneBossSecond.getName());
                        }
                    }else{
                        // The field is null when the second buffer was empty, because the file was
                        // never created.
                        if(storeFileForAloneBossSecond!=null) {
                            storeFileForAloneBossSecond.delete();
                            log.info("第二个专线BOSS空文件：{}已删除！", orderNo);
                        }
                    }
                }else{
                    // No row reached a file, so both always-created files are removed and the
                    // parent order is updated.
                    storeFile.delete();
                    storeFileForAloneBoss.delete();
                    //更改母订单状态
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                    log.info("空文件：{}已删除！", orderNo);
                }
                // Passes failed count, total and names, e.g. two dedicated uploads with one
                // failure give (orderNo, 1, 2, "name|").
                if(upFilecount > 0 ){
                    //更新该订单的文件传输状态
                    BatchHandlingService.updateFileStatus(orderNo, upFilecount-upFileSucc, upFilecount, upFileNames);
                }
            }catch(Exception e) {
                e.printStackTrace();
                log.info("批量号码停开机办理失败:" + e.getMessage() + ",订单:" + orderNo);
                try {
                    BatchHandlingService.updateParentOrderNoInfo(orderNo);
                } catch (Exception sql) {
                    sql.printStackTrace();
                }
            }finally {
                cleanResources();
            }
            // Returns 0 whether or not rows succeeded.
            log.info("订单：{}已处理！",orderNo);
        }
        return 0;
    }

    /**
     * 清理资源
     */
    public void cleanResources(){
        if(bw!=null){
            try {
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(bwForAloneBoss!=null){
            try {
                bwForAloneBoss.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(bwForAloneBossSecond!=null){
            try {
                bwForAloneBossSecond.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getFileTempPath(){
        // Base local directory for all three files.
        return Constants.NUMSWITCH_LOCAL_PATH;
    }

    /**
     * Builds base + prefix + order suffix + "." + area, e.g. suffix "123" and area "X" give
     * prefix123.X under the base path; the parameter holds the last order-number segment, not the
     * full number.
     */
    private String fileStorePath(String orderNo,String areaCode){
        String pathStr =  getFileTempPath()+Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX+ orderNo+"."+areaCode;
        log.info("文件存储位置："+pathStr);
        return pathStr;
    }

    /**
     * Same name as the main file, but under the AloneBoss/ subdirectory, so the two do not clash.
     */
    private String fileStoreForAloneBossPath(String orderNo,String areaCode){
        String pathStr = getFileTempPath()+"AloneBoss/"+Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX +orderNo+"."+areaCode;
        log.info("文件存储位置："+pathStr);
        return pathStr;
    }
    /**
     * Has a side effect: it reserves a unique timestamp through getBatchMasterFileData and stores
     * it against the order, and the file is named by that timestamp instead of the order number.
     */
    private String fileStoreForAloneBossSecondPath(String areaCode,String orderNo){
        String fileDate = getBatchMasterFileData( 0, new Date(),  null);
        //插入fileDate到母订单管理
        batchHandlingService.insertOrderFile(orderNo, fileDate);
        String pathStr = getFileTempPath()+"AloneBoss/"+Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX+fileDate+"."+areaCode;
        log.info("文件存储位置："+pathStr);
        return pathStr;
    }

    /**
     * 往临时文件写入停开机信息
     * @param item
     * @param msisdn
     * @param optType
     * @param userType
     * @param aloneBossStr
     * @param aloneBossSecondStr
     * @param tempStr
     * @param firstMsisdnType
     */
    private void addOffOnInfo(List<String> item, String msisdn, String optType, String userType, StringBuffer aloneBossStr, StringBuffer aloneBossSecondStr, StringBuffer tempStr,String firstMsisdnType){
        // Builds one line as msisdn|code|CRLF. Fleet rows map force-on 2, apply-on 0, force-off 3
        // and apply-off 1. Other rows map any on to 2 and any off to 3, always typed "force".
        String msisdnType = null;
        item.add(msisdn);
        if (BaseUtil.isPnCard(userType)){
            if(optType.equals(ADCInterfaceConstants.BUSINESS_CARD_FORCE_ON)){
                item.add("2");
                msisdnType = "force";
            }else if(optType.equals(ADCInterfaceConstants.BUSINESS_CARD_APPLY_ON)){
                item.add("0");
                msisdnType = "apply";
            }else if(optType.equals(ADCInterfaceConstants.BUSINESS_CARD_FORCE_OFF)){
                item.add("3");
                msisdnType = "force";
            }else if(optType.equals(ADCInterfaceConstants.BUSINESS_CARD_APPLY_OFF)){
                item.add("1");
                msisdnType = "apply";
            }
        }else {
            if(optType.equals(ADCInterfaceConstants.BUSINESS_CARD_FORCE_ON) || optType.equals(ADCInterfaceConstants.BUSINESS_CARD_APPLY_ON)){
                item.add("2");
                msisdnType = "force";
            }else if(optType.equals(ADCInterfaceConstants.BUSINESS_CARD_FORCE_OFF) || optType.equals(ADCInterfaceConstants.BUSINESS_CARD_APPLY_OFF)){
                item.add("3");
                msisdnType = "force";
            }
        }

        // Joining three items gives e.g. "<msisdn>|2|\r\n"; an unmatched optType leaves only
        // "<msisdn>|\r\n" with a null type.
        item.add("\r\n");
        if( BaseUtil.isPnCard(userType) ){
            // firstMsisdnType must already be set for fleet rows, which the caller does at i == 0;
            // a null msisdnType never equals it and goes to the second buffer.
            if (firstMsisdnType.equals(msisdnType)){
                aloneBossStr.append(Joiner.on("|").join(item));
            }else {
                aloneBossSecondStr.append(Joiner.on("|").join(item));
            }
        } else {
            //非车队卡数据
            tempStr.append(Joiner.on("|").join(item));
        }
        // Cleared so the caller's list can be reused for the next line, as the double-off case
        // does.
        item.clear();
    }

    /**
     * 生成不重复的文件时间编号
     * @param retryFlag
     * @param date
     * @param second
     * @return
     */
    private static String getBatchMasterFileData(int retryFlag, Date date, String second) {
        // 重试次数大于30次,自动停止
        if(retryFlag > 30){
            // After more than 30 bumps of one second it gives up; from the second-file path this
            // exception reaches doData's catch block.
            throw new IllegalArgumentException("生成订单号失败!");
        }
        StringBuilder sb = new StringBuilder();
        if (date == null) {
            date = new Date();
        }
        // The day is the Redis key and HHmmss the member; the first call uses the given time as
        // is.
        String day = new SimpleDateFormat("yyyyMMdd").format(date);
        if (StringUtils.isEmpty(second)) {
            second = new SimpleDateFormat("HHmmss").format(date);
        } else {
            // 防止 生成订单号重复设置时间递增1s
            Calendar c = Calendar.getInstance();
            // On a retry the candidate time moves one second past the previous candidate.
            c.setTime(date);//设置参数时间
            c.add(Calendar.SECOND, +1);//把时间往后增加一秒
            second = new SimpleDateFormat("HHmmss").format(c.getTime());
            // 重新设置date
            date = c.getTime();
        }
        //生成自增码，并更新到redis
        Double lockCode = 0D;
        Jedis jedis = null;
        try{
            jedis = JredisClient.getConn();
            // zincrby adds 1 to this second's score in the day's sorted set, so only the first
            // caller for a given second gets 1; e.g. a second order in the same second gets 2 and
            // retries with the next second.
            lockCode = jedis.zincrby(day,1D,second);
            log.info("-----------------批量停机："+lockCode+"--------------------");
        }catch(Exception e){
            // A Redis failure leaves lockCode at 0, which counts as a clash and causes a retry.
            log.error("生成批量订单号异常",e);
        }finally{
            JredisClient.closeConn(jedis);
        }
        // 成功则拼接生成编号
        String dt = null;
        // The Double is unboxed and compared numerically, so 1.0 matches.
        if(1 == lockCode){
            sb.append(day);
            sb.append(second);
            dt = sb.toString();
        }else{
            // 不成功重新生成编号
            retryFlag++;
            dt = getBatchMasterFileData( retryFlag, date,  second);
        }
        return dt;
    }

    public static void main(String[] args) {
        // Manual check: prints one generated timestamp, which also increments the Redis score,
        // then prints 1 if the cutoff is still in the future, else 2.
        System.out.println(getBatchMasterFileData(0, new Date(), null));

        if (DateUtils.parseDate("2019-03-29", "yyyy-MM-dd").after(new Date())){
            System.out.println(1);
        }else {
            System.out.println(2);
        }
    }

}
