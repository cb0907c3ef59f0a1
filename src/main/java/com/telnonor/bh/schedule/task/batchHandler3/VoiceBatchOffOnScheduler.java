/*
 * Turns one batch voice stop/resume order, received as a message, into per-number checks and batch
 * files for upload. doData parses the order and loads its detail rows through
 * BatchHandlingService. Numbers that fail the group, run-state or operation-model checks get a
 * failed final status; the rest become pipe-separated lines in CRM or ESOP buffers, split again by
 * whether checkAloneBossByMsisdn is true. It then looks up the order's area, opens one local file
 * per buffer, uploads the non-empty ones over FTP, moves failed uploads to retry directories and
 * deletes empty files, and the finally block closes the writers through cleanResources.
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
 * Spring bean whose doData handles each order; the file and writer fields below are set inside one
 * doData call and are overwritten by the next call.
 */
@Component("voiceBatchOffOnScheduler")
public class VoiceBatchOffOnScheduler extends
	AbstractRetryScheduleTask<Object> {

    private static Logger log = LoggerFactory .getLogger(VoiceBatchOffOnScheduler.class);
    /**
     * Local files and their writers, one pair per output kind; each call reassigns them from the
     * order number and area code, and cleanResources closes the writers.
     */
    private File storeFileForCrm;
	private File storeFileForEsop;
	private File storeFileForAloneBossCrm;
	private File storeFileForAloneBossEsop;
	private File storeFileFor1032;
	private BufferedWriter bwForCrm;
	private BufferedWriter bwForEsop;
	private BufferedWriter bwForAloneBossCrm;//专网集团铁通CRM
	private BufferedWriter bwForAloneBossEsop;//专网集团铁通ESOP
	private BufferedWriter bwFor1032;

	@Autowired
	private BatchHandlingService batchHandlingService;
	/**
	 * The retry path does nothing and reports 0.
	 */
	@Override
	protected Integer doRetryData(List<Object> data) {
		return 0;
	}

	/**
	 * Always returns 0, and a null order is ignored; outcomes are reported per number through
	 * saveFinalStatusByGprsOffOn_2 and per order through updateParentOrderNoInfo or
	 * updateFileStatus.
	 */
	@Override
	protected Integer doData(Object order) {
		/**
		 * 接收MQ异步数据处理入口
		 */
		if(order!=null){
			log.info("获取RabbitMQ消息！！！:{}",order);
			Gson gson=GsonBuilderUtil.create();
	        // The message is read as JSON through its toString; a parse failure here happens
	        // before the try and propagates to the caller.
	        BusinessOrder businessOrder=gson.fromJson(order.toString(), BusinessOrder.class);
	        String orderNo=businessOrder.getMaster_order_no();//订单号就是任务号
	        log.info("订单号:{}", orderNo);
	        //开始处理业务受理
	        String orderEcCode =businessOrder.getEc_Code();
	        //特殊集团号不校验号码是否属于该集团
	        boolean flag_max=Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995".split(",")).contains(orderEcCode);
	        // For the listed special EC codes, flag_max skips the membership check for every row
	        // and makes the area lookup use the first passing row's EC code instead of the
	        // order's.
	        try {
				String optDesc =null;
				log.info("开始订单号为{}的批量语音停开信息文件",orderNo);
				// Only the last '_' segment names the files; for an order number like A_B_123 the
				// files end in 123.<area>.
				String[] strArr = orderNo.split("_");
				List<Object>  list = batchHandlingService.getOrderDetail(orderNo);
				log.info("订单大小：{}",list.size());
				// checkFlag counts rows that passed all checks, including rows later failed as
				// non-PN or lacking a voice package; zero means nothing is uploaded and the parent
				// order is updated instead.
				int checkFlag = 0;
				StringBuffer tempCrmStr = new StringBuffer();
				StringBuffer tempEsopStr = new StringBuffer();
				StringBuffer tempAloneBossCrmStr = new StringBuffer();
				StringBuffer tempAloneBossEsopStr = new StringBuffer();
				StringBuffer temp1032Str = new StringBuffer();
				// Only the two AloneBoss uploads add to these counters, which feed
				// updateFileStatus.
				int upFilecount=0;int upFileSucc=0;String upFileNames="";
				// Keeps the EC code of the first row that passes the checks.
				String tempEcCode = null;
				for (Object obj : list) {
					//1,过滤需要开停语音的数据
					@SuppressWarnings("unchecked")
					Map<String, Object> resutlMap = (Map<String, Object>)obj;
					BusinessOrderDetail detail = new BusinessOrderDetail();
					detail.setParent_no(String.valueOf(resutlMap.get("PARENTNO")));
					// CHILDNO must be numeric, or the outer catch ends the whole order.
					detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
					detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));
					detail.setMsisdn(String.valueOf(resutlMap.get("MSISDN")));
					// Unlike String.valueOf above, this throws when MSISDN is missing, and the
					// outer catch then ends the whole order.
					String msisdn = resutlMap.get("MSISDN").toString();
					String ecCode = String.valueOf(resutlMap.get("ECCODE"));
					Integer.parseInt(resutlMap.get("CHILDNO").toString());
	                // Row-level area code, empty when the key is absent or null; it is used only
	                // for checkAloneBossByMsisdn and is a different variable from the order-level
	                // areaCode after the loop.
	                String areaCode =String.valueOf((resutlMap.containsKey("AREACODE") && resutlMap.get("AREACODE")!=null) ? resutlMap.get("AREACODE"):"");
					boolean  flag = false;
					// Scratch lists for a single line each; they are cleared after each join so
					// the next package row starts empty.
					List<String> itemForCrm = new ArrayList<String>();
					List<String> itemForEsop = new ArrayList<String>();
					List<String> itemFor1032 = new ArrayList<String>();
					if(flag_max){
						flag = true;
					} else{
						flag=DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);
					}
					//判断该号码的用户状态,过滤掉停机和销户的号码
					if (flag) {
				      	// A number that passed the group check is still rejected when its run code
				      	// is US30 or US20. Every path that turns flag false sets optDesc, so the
				      	// failure branch below always reports this row's own reason even though
				      	// optDesc is shared across rows.
				      	String runCode =  batchHandlingService.getRunCodeByMsisdn(msisdn);
						    if("US30".equals(runCode)){
                                flag = false;
                                optDesc = "业务处理失败，停机用户禁止执行该操作";
                            }
							if("US20".equals(runCode)){
								String lifecycles = "销户";
								flag = false;
								optDesc = "业务处理失败，"+lifecycles+"用户禁止执行该操作";
					        }
					}else{
						optDesc = "号码不属于该集团";
					}
					/*
					 * 号码是否是移动运营C模式,是则不能执行此操作
					 */
					if(flag) {
						try {
							// A false result and an exception from the operation-model check both
							// reject the number, each with its own message.
							boolean flag1 = batchHandlingService.authMsisdnOperationModel(msisdn);
							if(!flag1){
								flag = false;
								optDesc = "该号码是移动运营C模式，不能执行此操作";
							}
						} catch (Exception e) {
							flag = false;
							optDesc = "运营模式为空,平台数据不完整";
						}
					}
					//2,考虑是否需要设置停开状态
					if(flag){
						log.info("开始写入有效msisdn到临时文件");
						if(StringUtils.isBlank(tempEcCode)){
							tempEcCode = ecCode;
						}
						String businessType = businessOrder.getBusiness_Type();//业务类型
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("msisdn", msisdn);
						// The user type picks the branch: only types accepted by BaseUtil.isPnCard
						// get lines, and any other type is failed with a fixed message.
						String userType = batchHandlingService.getMsisdnType(map);
						log.info("开始写入有效msisdn到临时文件{}:" + userType);
						//如果是物联网卡
						if (BaseUtil.isPnCard(userType)) {
							//判断当前号码是否存在语音套餐
							List<Object> msisdnPkglist = batchHandlingService.getMsisdnPkgsVOICE(msisdn, userType);
							// i counts package rows carrying the voice package code; if it stays 0
							// the number is failed, though checkFlag is still incremented.
							int i = 0;
							for (Object msisdnPkgs : msisdnPkglist) {
								@SuppressWarnings("unchecked")
								Map<String, String> msisdnPkg = (Map<String, String>) msisdnPkgs;
								String pkgCode = msisdnPkg.get("PACKAGE_CODE");
								// A null PACKAGE_CODE, PKG_SRC or business type throws from
								// equals, which ends the whole order through the outer catch.
								if (pkgCode.equals("I00010100095")) {
									i++;
									// Resume orders have no break, so every matching crm or esop
									// package row adds its own line; rows with any other PKG_SRC
									// add nothing.
									if (businessType.equals(ADCInterfaceConstants.BUSINESS_VOICE_ON)) {
										if (msisdnPkg.get("PKG_SRC").equals("crm")) {
											// 当前用户开通语音
											itemForCrm.add(msisdn);
											itemForCrm.add(pkgCode);
											String pkgPart = "S000101000";
											// The suffix is the package code's last two
											// characters: for I00010100095 this gives
											// S00010100095[M2M_StopOrResume:0].
											pkgPart += pkgCode.substring(pkgCode.length() - 2) + "[M2M_StopOrResume:0]";
											itemForCrm.add(pkgPart);
											itemForCrm.add("\r\n");
											//专网集团铁通语音停复机CRM
											if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
												// Joining four items gives a line such as
												// <msisdn>|I00010100095|S00010100095[M2M_StopOrResume:0]|\r\n,
												// with a '|' before the line break.
												tempAloneBossCrmStr.append(Joiner.on("|").join(itemForCrm));
											}else{
												tempCrmStr.append(Joiner.on("|").join(itemForCrm));
											}
											itemForCrm.clear();
										} else if (msisdnPkg.get("PKG_SRC").equals("esop")) {
											// ESOP
											itemForEsop.add(msisdnPkg.get("PRODUCT_CODE"));
											itemForEsop.add("0");
											itemForEsop.add(msisdn);
											itemForEsop.add("");
											itemForEsop.add("");
											itemForEsop.add("");
											itemForEsop.add(pkgCode + ":M2M_StopOrResume=0");
											itemForEsop.add("");
											itemForEsop.add("");
											// The ten items join to
											// <product>|0|<msisdn>||||I00010100095:M2M_StopOrResume=0|||\r\n.
											itemForEsop.add("\r\n");
											//专网集团铁通语音停复机ESOP
											if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
												tempAloneBossEsopStr.append(Joiner.on("|").join(itemForEsop));
											}else{
												tempEsopStr.append(Joiner.on("|").join(itemForEsop));
											}
											itemForEsop.clear();
										}

									} else if (businessType.equals(ADCInterfaceConstants.BUSINESS_VOICE_OFF)) {
										if (msisdnPkg.get("PKG_SRC").equals("crm")) {
											// 当前用户停止语音
											itemForCrm.add(msisdn);
											itemForCrm.add(pkgCode);
											String pkgPart = "S000101000";
											pkgPart += pkgCode.substring(pkgCode.length() - 2) + "[M2M_StopOrResume:1]";
											itemForCrm.add(pkgPart);
											itemForCrm.add("\r\n");
											//专网集团铁通语音停复机CRM
											if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
												tempAloneBossCrmStr.append(Joiner.on("|").join(itemForCrm));
											}else{
												tempCrmStr.append(Joiner.on("|").join(itemForCrm));
											}
											itemForCrm.clear();
											break;
										} else if (msisdnPkg.get("PKG_SRC").equals("esop")) {
											// ESOP
											itemForEsop.add(msisdnPkg.get("PRODUCT_CODE"));
											itemForEsop.add("0");
											itemForEsop.add(msisdn);
											itemForEsop.add("");
											itemForEsop.add("");
											itemForEsop.add("");
											itemForEsop.add(pkgCode + ":M2M_StopOrResume=1");
											itemForEsop.add("");
											itemForEsop.add("");
											itemForEsop.add("\r\n");
											//专网集团铁通语音停复机ESOP
											if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
												tempAloneBossEsopStr.append(Joiner.on("|").join(itemForEsop));
											}else{
												tempEsopStr.append(Joiner.on("|").join(itemForEsop));
											}
											itemForEsop.clear();
											break;
										}
									} else {
										// Any other business type still counts the package in i
										// but writes no line, so the number is neither written nor
										// failed.
										continue;
									}
								}
							}
							if (i == 0) {
								detail.setEc_code(ecCode);
				        		detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
				        		detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
				        		detail.setResult("该号码未开通语音相关套餐，禁止执行该操作");
				        		AIFunctionOffOnService.saveFinalStatusByGprsOffOn_2(detail);
							}
						} else {
							optDesc = "批量语音办理不支持动力100卡";
							detail.setEc_code(ecCode);
			        		detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
			        		detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
			        		detail.setResult(optDesc);
			        		AIFunctionOffOnService.saveFinalStatusByGprsOffOn_2(detail);
						}
		        	   checkFlag++;
					}else{
						//直接回写消息给ADC平台
						detail.setEc_code(ecCode);
		        		detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
		        		detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
		        		detail.setResult(optDesc);
		        		AIFunctionOffOnService.saveFinalStatusByGprsOffOn_2(detail);
					}
				}
				//查询地市
				String areaCode=null;
				// If flag_max is set and no row passed, tempEcCode is still null, and null is what
				// reaches the lookup.
				if (flag_max) {
					areaCode = batchHandlingService.getAreasByEcCode(tempEcCode);
				} else {
					areaCode = batchHandlingService.getAreasByEcCode(orderEcCode);
				}
				// A missing area ends the order before any file is opened; the parent order is
				// updated and the finally block still closes whatever writers the fields hold, but
				// the completion log below is skipped.
				if (areaCode==null) {
					log.warn("没有该企业数据{} ",orderEcCode);
					 BatchHandlingService.updateParentOrderNoInfo(orderNo);
					return 0;
				}
                //初始化路径文件路径
                File fileSrc = new File(getFileTempPath() + "AloneBoss/");
                if (!fileSrc.exists()) {
                    fileSrc.mkdirs();
                }
                //创建临时文档
                storeFileForCrm = new File(fileStorePathForCrm(strArr[strArr.length-1],areaCode));
                // Each FileWriter creates or truncates its file at once, so all five files exist
                // on disk even when their buffers are empty; the branches below delete the unused
                // ones.
                bwForCrm = new BufferedWriter(new FileWriter(storeFileForCrm)); 
                storeFileForEsop = new File(fileStorePathForEsop(strArr[strArr.length-1],areaCode));
                bwForEsop = new BufferedWriter(new FileWriter(storeFileForEsop));
                //创建专网集团铁通临时文档
                storeFileForAloneBossCrm = new File(fileStorePathForAloneBossCrm(strArr[strArr.length-1],areaCode));
                bwForAloneBossCrm = new BufferedWriter(new FileWriter(storeFileForAloneBossCrm));
                storeFileForAloneBossEsop = new File(fileStorePathForAloneBossEsop(strArr[strArr.length-1],areaCode));
                bwForAloneBossEsop = new BufferedWriter(new FileWriter(storeFileForAloneBossEsop));
                storeFileFor1032 = new File(fileStorePathFor1032(strArr[strArr.length-1],areaCode));
                bwFor1032 = new BufferedWriter(new FileWriter(storeFileFor1032));

				if(checkFlag>0){
					log.info("结束写入临时文件");
					//上传临时文档到FTP服务器
					log.info("上传临时文件到FTP服务器");
					//上传CRM文件到上传BOSS的ftp目录
					if(tempCrmStr.length()>0){
						bwForCrm.write(tempCrmStr.toString());
						bwForCrm.flush();
						boolean isCrmSucc = FTPUpload.uploadFileForBigBoss(storeFileForCrm,
								Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						if(isCrmSucc) {
							log.info("上传crm文件{}成功!!!", storeFileForCrm.getName());
						}else{
							//上传失败,则移动失败文档到另一目录
							try {
								// After a failed upload the file is moved into the retry
								// directory, replacing a file of the same name; a failed move is
								// only logged and the file stays in the local path.
								String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH + storeFileForCrm.getName();
								Files.move(storeFileForCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							}catch (Exception e){
								log.error("文件{}移动到重新上传目录{}失败",
										storeFileForCrm.getName(), Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
							}
							log.info("上传crm文件{}失败!!!", storeFileForCrm.getName());
						}
					}else{
						storeFileForCrm.delete();
						log.info("CRM空文件：{}已删除！",orderNo);
					}
					//上传专网集团铁通CRM文件
					if(tempAloneBossCrmStr.length()>0){
						upFilecount++;
						bwForAloneBossCrm.write(tempAloneBossCrmStr.toString());
						bwForAloneBossCrm.flush();
						//上传文件到专网集团产品属性变更目录
						boolean isAloneBossCrmSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBossCrm, Constants.BATCHHANDLER_ATTRCHANGE_FTP_SRCPATH);
						if(isAloneBossCrmSucc){
							upFileSucc++;
							// Successful AloneBoss names are appended with a trailing '|', so one
							// success gives NAME|.
							upFileNames += storeFileForAloneBossCrm.getName() + "|";
							log.info("上传BOSS专线crm文件{}成功!!!", storeFileForAloneBossCrm.getName());
						}else{
							//上传失败,则移动失败文档到另一目录
							try {
								String targetPath = Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH + storeFileForAloneBossCrm.getName();
								Files.move(storeFileForAloneBossCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							}catch (Exception e){
								log.error("文件{}移动到重新上传目录{}失败",
										storeFileForAloneBossCrm.getName(), Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH);
							}
							log.info("上传BOSS专线crm文件{}失败!!!", storeFileForAloneBossCrm.getName());
						}
					}else{
						storeFileForAloneBossCrm.delete();
						log.info("BOSS专线CRM空文件：{}已删除！",orderNo);
					}
					//上传ESOP文件到上传BOSS的ftp目录
					if(tempEsopStr.length() >0) {
						bwForEsop.write(tempEsopStr.toString());
						bwForEsop.flush();
						boolean isEsopSucc = FTPUpload.uploadFileForBigBoss(storeFileForEsop,
								Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						if(isEsopSucc) {
							log.info("上传esop文件{}成功!!!", storeFileForEsop.getName());
						}else{
							//上传失败,则移动失败文档到另一目录
							try {
								String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH + storeFileForEsop.getName();
								Files.move(storeFileForEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							}catch (Exception e){
								log.error("文件{}移动到重新上传目录{}失败",
										storeFileForEsop.getName(), Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
							}
							log.info("上传esop文件{}失败!!!", storeFileForEsop.getName());
						}
					}else{
						storeFileForEsop.delete();
						log.info("ESOP空文件：{}已删除！",orderNo);
					}
					//上传专网集团铁通ESOP文件
					if(tempAloneBossEsopStr.length()>0){
						upFilecount++;
						bwForAloneBossEsop.write(tempAloneBossEsopStr.toString());
						bwForAloneBossEsop.flush();
						//上传文件到集团成员管理目录
						boolean isAloneBossEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBossEsop, Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH);
						if(isAloneBossEsopSucc){
							upFileSucc++;
							upFileNames += storeFileForAloneBossEsop.getName() + "|";
							log.info("上传BOSS专线esop文件{}成功!!!", storeFileForAloneBossEsop.getName());
						}else{
							//上传失败,则移动失败文档到另一目录
							try {
								String targetPath = Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH + storeFileForAloneBossEsop.getName();
								Files.move(storeFileForAloneBossEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							}catch (Exception e){
								log.error("文件{}移动到重新上传目录{}失败",
										storeFileForAloneBossEsop.getName(), Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH);
							}
							log.info("上传BOSS专线esop文件{}失败!!!", storeFileForAloneBossEsop.getName());
						}
					}else{
						storeFileForAloneBossEsop.delete();
						log.info("BOSS专线ESOP空文件：{}已删除！",orderNo);
					}

					//上传1032到上传BOSS的ftp目录
					if(temp1032Str.length()>0){
						bwFor1032.write(temp1032Str.toString());
						bwFor1032.flush();
						boolean is1032Succ = FTPUpload.uploadFileForBigBoss(storeFileFor1032,
								Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						if(is1032Succ) {
							log.info("上传1032文件{}成功!!!", storeFileFor1032.getName());
						}else{
							//上传失败,则移动失败文档到另一目录
							try {
								String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH + storeFileFor1032.getName();
								Files.move(storeFileFor1032.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							}catch (Exception e){
								log.error("文件{}移动到重新上传目录{}失败",
										storeFileFor1032.getName(), Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
							}
							log.info("上传1032文件{}失败!!!", storeFileFor1032.getName());
						}
					}else{
						storeFileFor1032.delete();
						log.info("动力100空文件：{}已删除！",orderNo);
					}
				}else{
					//发现空父单 直接回写
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
					storeFileForCrm.delete();
					storeFileForEsop.delete();
					storeFileForAloneBossCrm.delete();
					storeFileForAloneBossEsop.delete();
					storeFileFor1032.delete();
					log.info("空文件：{}已删除！",orderNo);
				}
				// Called only when at least one AloneBoss file was attempted; with both attempted
				// and only the CRM one uploaded, it passes 1 as the failure count, 2 as the total
				// and the one name ending in '|'.
				if(upFilecount>0){
					BatchHandlingService.updateFileStatus(orderNo,upFilecount-upFileSucc,upFilecount,upFileNames);
				}

			} catch (Exception e) {
				// The exception is printed and the parent order is updated, as for an order without
				// files; doData still returns 0.
				e.printStackTrace();
				try {
					// A failure of this update is also only printed.
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
				} catch (Exception sql) {
					sql.printStackTrace();
				}
			} finally {
				// Runs on every exit, including the early return for a missing area.
				cleanResources();
			}
            log.info("订单：{}已处理！", orderNo);

		}
		return 0;
	}


	/*
	 * 关闭流资源方法
	 */
	public void cleanResources() {
		// Each non-null writer is closed on its own, and an IOException is printed and passed over
		// so one failed close does not skip the rest; the fields keep their references after
		// closing.
		if(bwForCrm!=null){try { bwForCrm.close();} catch (IOException e) {e.printStackTrace();}}
		if(bwForEsop!=null){try { bwForEsop.close();} catch (IOException e) {e.printStackTrace();}}
		if(bwForAloneBossCrm!=null){try { bwForAloneBossCrm.close();} catch (IOException e) {e.printStackTrace();}}
		if(bwForAloneBossEsop!=null){try { bwForAloneBossEsop.close();} catch (IOException e) {e.printStackTrace();}}
		if(bwFor1032!=null){try { bwFor1032.close();} catch (IOException e) {e.printStackTrace();}}
	}

	/**
	 * Every local path starts with BATCHHANDLER_LOCAL_PATH and names are appended without a
	 * separator, so the constant has to end with one for the files to land inside it.
	 */
	private String getFileTempPath() {
		return Constants.BATCHHANDLER_LOCAL_PATH;
	}
	/**
	 * 专网集团铁通CRM文件本地保存路径
	 */
	private String fileStorePathForAloneBossCrm(String orderNo, String areaCode) {
		// Same file name as the main CRM file, differing only in the AloneBoss/ directory; for
		// segment 123 and area X it ends in the attribute-change prefix followed by 123.X.
		String pathStr = getFileTempPath() + "AloneBoss/" + Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX + orderNo + "." + areaCode;
		log.info("BOSS专线CRM文件存储位置：" + pathStr);
		return pathStr;
	}
	private String fileStorePathForCrm(String orderNo,String areaCode) {
		String pathStr = getFileTempPath() + Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX + orderNo + "." + areaCode;
		log.info("CRM文件存储位置：" + pathStr);
		return pathStr;
	}
	/**
	 * 专网集团铁通ESOP文件本地保存路径
	 */
	private String fileStorePathForAloneBossEsop(String orderNo, String areaCode){
		// Same file name as the main ESOP file, differing only in the AloneBoss/ directory.
		String pathStr = getFileTempPath() + "AloneBoss/" + Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX + orderNo + "." + areaCode;
		log.info("BOSS专线ESOP文件存储位置：" + pathStr);
		return pathStr;
	}
	private String fileStorePathForEsop(String orderNo,String areaCode) {
		String pathStr = getFileTempPath() + Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX + orderNo + "." + areaCode;
		log.info("ESOP文件存储位置：" + pathStr);
		return pathStr;
	}
	private String fileStorePathFor1032(String orderNo,String areaCode) {
		// Uses its own prefix but the same segment-dot-area ending as the other four files.
		String pathStr = getFileTempPath() + Constants.BATCHHANDLER_1032_FILE_NAME_PREFIX + orderNo + "." + areaCode;
		log.info("动力100文件存储位置：" + pathStr);
		return pathStr;
	}

}
