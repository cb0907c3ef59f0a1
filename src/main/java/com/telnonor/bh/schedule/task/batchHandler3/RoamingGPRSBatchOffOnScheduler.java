/*
 * Turns one queued roaming-GPRS on/off batch order into pipe-separated text files and uploads them
 * over FTP. doData parses the JSON order and loads its detail rows. It checks each number and
 * either records a failure on that detail or appends lines to one of four in-memory buffers, split
 * by CRM or ESOP package source and by the separate-BOSS test. It then opens five files named from
 * the order number and area code. Non-empty buffers are written and uploaded, and empty files are
 * deleted. The writers live in instance fields between opening and cleanResources, which the
 * finally block always calls.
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
 * 
 * <p><b>功能说明:
 * 	<li> 处理批量国漫GPRS停开订单
 * 	<li> 生成crm/esop文件并上传到FTP服务器
 */

@Component("roamingGPRSBatchOffOnScheduler")
public class RoamingGPRSBatchOffOnScheduler extends AbstractRetryScheduleTask<Object> {
	private static Logger log=LoggerFactory.getLogger(RoamingGPRSBatchOffOnScheduler.class);
	//文件对象
	private File storeFileForCrm;
	private File storeFileForEsop;
	private File storeFileForAloneBossCrm;
	private File storeFileForAloneBossEsop;
	private File storeFileFor1032;
	//打开写入流
	private BufferedWriter bwForCrm;
	private BufferedWriter bwForEsop;
	private BufferedWriter bwForAloneBossCrm;
	private BufferedWriter bwForAloneBossEsop;
	private BufferedWriter bwFor1032;
	
	@Autowired
	private BatchHandlingService batchHandlingService;
	
	/**
	 * Does nothing with the given items and returns 0.
	 */
	@Override
	protected Integer doRetryData(List<Object> list) {
		return 0;
	}

	/**
	 * Always returns 0, whether the order succeeds, is rolled back or throws. A null message is
	 * skipped without logging.
	 */
	@Override
	protected Integer doData(Object obj) {
		if(obj != null){
			log.info("获取RabbitMQ消息！！！:{}",obj);
			Gson gson = GsonBuilderUtil.create();
			//gson解析,转业务实体
			BusinessOrder businessOrder = gson.fromJson(obj.toString(), BusinessOrder.class);
			// Read before the try block, so it is still available to the catch block's rollback.
			String orderNo = businessOrder.getMaster_order_no();
			log.info("订单号:{}",orderNo);
			String orderEcCode = businessOrder.getEc_Code();
			// True when the order's group code is one of the codes in this list. Such
			// orders skip the group-membership check, and the area is then looked up from the
			// first valid number's group code instead of the order's.
			boolean flag_max = (Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995".split(",")).contains(orderEcCode))?true:false;
			
			try {
				String optDesc = null;//错误提示
				log.info("开始订单号为{}的批量国漫GPRS停开信息文件",orderNo);
				// Only the last "_" segment is used, as the order part of every file name; for
				// "A_B_123" that is "123".
				String[] strArr = orderNo.split("_");
				List<Object> list = batchHandlingService.getOrderDetail(orderNo);
				
				log.info("订单大小：{}", list.size());
				// Counts details that passed the group, US30 and operation-model checks, including
				// ones later failed for having no matching package or for not being a PN card. It
				// decides whether files are kept or the parent order is rolled back.
				int checkFlag = 0;
				StringBuffer tempCrmStr = new StringBuffer();
				StringBuffer tempEsopStr = new StringBuffer();
				StringBuffer tempAloneBossCrmStr = new StringBuffer();
				StringBuffer tempAloneBossEsopStr = new StringBuffer();
				StringBuffer temp1032Str = new StringBuffer();
				
				// Only the two separate-BOSS files are counted here; they feed updateFileStatus at
				// the end.
				int upFilecount=0;
				int upFileSucc = 0;
				String upFileNames="";
				
				// Holds the ECCODE of the first detail that passes the checks, and is used for the
				// area lookup when flag_max is set.
				String tempEcCode = null; 
				for(Object obj2:list){
					Map<String, Object> resutlMap = (Map<String, Object>) obj2;
					BusinessOrderDetail detail=new BusinessOrderDetail();
					detail.setParent_no(String.valueOf(resutlMap.get("PARENTNO")));
					// CHILDNO must be numeric. A bad value, or a null MSISDN or ECCODE below,
					// throws, and the outer catch ends the whole order with no later detail handled.
					detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
					detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));
					detail.setMsisdn(String.valueOf(resutlMap.get("MSISDN")));
					
					String msisdn=resutlMap.get("MSISDN").toString();
					String ecCode = resutlMap.get("ECCODE").toString();
					int childNo = Integer.parseInt(resutlMap.get("CHILDNO").toString());
					// A missing or null AREACODE becomes an empty string before it is passed to
					// checkAloneBossByMsisdn.
					String areaCode = String.valueOf(((resutlMap.containsKey("AREACODE") && resutlMap.get("AREACODE") != null)?resutlMap.get("AREACODE"):""));
					
					// The three checks run in order, and each later one runs only while flag is
					// still true; optDesc keeps the message of the check that failed last.
					boolean flag = false;
					List<String> itemForCrm = new ArrayList<String>();
					List<String> itemForEsop = new ArrayList<String>();
					List<String> item1032 = new ArrayList<String>();
					//特殊集团编码跳过号码归属集团校验
					if(flag_max){
						flag = true;
					}else{
						flag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);
						optDesc = "业务处理失败，号码不属于该集团";
					}
					if(flag){
						//判断号码是否是停机：run-code=US30 不能操作
						String runCode = batchHandlingService.getRunCodeByMsisdn(msisdn);
						if("US30".equals(runCode)){
							flag = false;
							optDesc = "业务处理失败，停机用户禁止执行该操作";
						}
					}else{
						optDesc = "号码不属于该集团";
					}
					//校验号码的运营模式，停机用户跳过此校验
					 if(flag){
						 //号码是移动运营C模式的不能受理
						 try {
							boolean flag1 = batchHandlingService.authMsisdnOperationModel(msisdn);
							 if(!flag1){
								 flag = false;
								 optDesc = "该号码是移动运营C模式，不能执行此操作";
							 }
						} catch (Exception e){
							flag = false;
							optDesc = "运营模式为空,平台数据不完整";
						}
					 }
					
					if(flag){
						log.info("开始写入有效msisdn到临时文件");
						// Only the first passing detail sets this; later details with other codes
						// leave it unchanged.
						if(StringUtils.isBlank(tempEcCode)){
							tempEcCode = ecCode;
						}
						String businessType=businessOrder.getBusiness_Type();
						//获取用户类型
						Map<String,Object> param=new HashMap<String, Object>();
						param.put("msisdn", msisdn);
						String userType = batchHandlingService.getMsisdnType(param);
						log.info("开始写入有效msisdn到临时文件{}:"+userType);
						// Non-PN-card numbers are failed here with their own message but still
						// count in checkFlag.
						if(BaseUtil.isPnCard(userType)){
							// 查询用户拥有的套餐
							List<Object> msisdnPkglist = batchHandlingService.getMsisdnPkgsRoamGPRS(msisdn,userType);
							// Counts packages whose code matches; if it is still 0 after the loop,
							// the number is failed as having no roaming GPRS package.
							int i =0;
							for (Object msisdnPkgs : msisdnPkglist) {
								Map<String, String> msisdnPkg = (Map<String, String>) msisdnPkgs;
								// 套餐
								String pkgCode = msisdnPkg.get("PACKAGE_CODE");
								if(!"I00010100421".equals(pkgCode)){
									continue;
								}else{
									i++;
								}
								// 拼装接口所需的套餐
								//折扣
								String discount = "S00010100" + pkgCode.substring(pkgCode.length() - 3);
								// Any business type other than the ON and OFF constants writes no
								// line, yet i may still be above 0, so no failure is recorded for
								// the detail.
								if(businessType.equals(ADCInterfaceConstants.BUSINESS_ROAM_GPRS_ON)){	//开
									if(msisdnPkg.get("PKG_SRC").equals("crm")){
										//CRM
										//  msisdn+套餐+折扣
										itemForCrm.add(msisdn);
										itemForCrm.add(pkgCode);
										itemForCrm.add(discount+"[M2M_ROAM_StopOrResume:0]");
										// Joining with "|" puts a separator before the line break
										// too, giving "msisdn|pkg|discount[...]|\r\n".
										itemForCrm.add("\r\n");
										//区分boss帐户
										if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
											tempAloneBossCrmStr.append(Joiner.on("|").join(itemForCrm));
										}else{
											tempCrmStr.append(Joiner.on("|").join(itemForCrm));
										}
										// Cleared so the list can be reused for the next matching
										// package of the same number.
										itemForCrm.clear();
									}else if(msisdnPkg.get("PKG_SRC").equals("esop")){
										//ESOP
										itemForEsop.add(msisdnPkg.get("PRODUCT_CODE"));
										itemForEsop.add("0");
										itemForEsop.add(msisdn);
										itemForEsop.add("");
										itemForEsop.add("");
										itemForEsop.add("");
										
										itemForEsop.add(pkgCode + ":M2M_ROAM_StopOrResume=0");
										itemForEsop.add("");
										itemForEsop.add("");
										itemForEsop.add("\r\n");
										//区分boss帐户
										if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
											tempAloneBossEsopStr.append(Joiner.on("|").join(itemForEsop));
										}else{
											tempEsopStr.append(Joiner.on("|").join(itemForEsop));
										}
										itemForEsop.clear();
									}
								}else if(businessType.equals(ADCInterfaceConstants.BUSINESS_ROAM_GPRS_OFF)){	//关
									if(msisdnPkg.get("PKG_SRC").equals("crm")){
										//CRM
										//  msisdn+套餐+折扣
										itemForCrm.add(msisdn);
										itemForCrm.add(pkgCode);
										itemForCrm.add(discount+"[M2M_ROAM_StopOrResume:1]");
										itemForCrm.add("\r\n");
										//区分boss帐户
										if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
											tempAloneBossCrmStr.append(Joiner.on("|").join(itemForCrm));
										}else{
											tempCrmStr.append(Joiner.on("|").join(itemForCrm));
										}
										itemForCrm.clear();
										break;
									}else if(msisdnPkg.get("PKG_SRC").equals("esop")){
										//ESOP
										itemForEsop.add(msisdnPkg.get("PRODUCT_CODE"));
										itemForEsop.add("0");
										itemForEsop.add(msisdn);
										itemForEsop.add("");
										itemForEsop.add("");
										itemForEsop.add("");
										
										itemForEsop.add(pkgCode + ":M2M_ROAM_StopOrResume=1");
										itemForEsop.add("");
										itemForEsop.add("");
										itemForEsop.add("\r\n");
										//区分boss帐户
										if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){
											tempAloneBossEsopStr.append(Joiner.on("|").join(itemForEsop));
										}else{
											tempEsopStr.append(Joiner.on("|").join(itemForEsop));
										}
										itemForEsop.clear();
										break;
									}
								}
							}
							// Only reached for PN cards, so each number that passed the checks
							// gets either at least one file line or a saved failure, unless the
							// business type matched neither constant.
							if (i == 0){ //该号码未开通国漫GPRS套餐
								detail.setEc_code(ecCode);
								detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
								detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
								detail.setResult("该号码未开通国漫GPRS相关套餐，禁止执行该操作");
								//更新子订单状态
								AIFunctionOffOnService.saveFinalStatusByGprsOffOn_2(detail);							}
						}else{
							optDesc = "批量国漫开停办理不支持动力100卡";
							detail.setEc_code(ecCode);
							detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
							detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
							detail.setResult(optDesc);
							//更新子订单状态
							AIFunctionOffOnService.saveFinalStatusByGprsOffOn_2(detail);
						}
						checkFlag++;
					}else{
						detail.setEc_code(ecCode);
						detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
						detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
						detail.setResult(optDesc);
						//更新子订单状态
						AIFunctionOffOnService.saveFinalStatusByGprsOffOn_2(detail);
					}
				}
				//获取地市信息
				String areaCode=null;
				// The area code chosen here becomes the file-name suffix, so all five files of one
				// order share it.
				if(flag_max){
					areaCode=batchHandlingService.getAreasByEcCode(tempEcCode);
				}else{
					areaCode=batchHandlingService.getAreasByEcCode(orderEcCode);
				}
				// A null area rolls the parent order back and returns before any file is opened.
				// The finally block still runs cleanResources.
				if(areaCode == null){
					log.warn("没有该企业数据{} ",orderEcCode);
					//按企业不存在回退
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
					return 0;
				}
				//检查本地临时目录
				File fileSrc=new File(getFileTempPath() + "AloneBoss/");
				
				// The separate-BOSS files are written into this subdirectory, so it must exist
				// before their writers are opened.
				if(!fileSrc.exists()){
					fileSrc.mkdirs();
				}
				
				// The five FileWriters create or truncate their files here. Each branch below then
				// writes, moves or deletes each file.
				storeFileForCrm = new File(fileStorePathForCrm(strArr[strArr.length-1],areaCode));
				bwForCrm = new BufferedWriter(new FileWriter(storeFileForCrm));
				storeFileForEsop = new File(fileStorePathForEsop(strArr[strArr.length-1],areaCode));
				bwForEsop = new BufferedWriter(new FileWriter(storeFileForEsop));
				storeFileForAloneBossCrm = new File(fileStorePathForAloneBossCrm(strArr[strArr.length-1],areaCode));
				bwForAloneBossCrm = new BufferedWriter(new FileWriter(storeFileForAloneBossCrm));
				storeFileForAloneBossEsop = new File(fileStorePathForAloneBossEsop(strArr[strArr.length-1],areaCode));
				bwForAloneBossEsop = new BufferedWriter(new FileWriter(storeFileForAloneBossEsop));
				storeFileFor1032 = new File(fileStorePathFor1032(strArr[strArr.length-1],areaCode));
				bwFor1032 = new BufferedWriter(new FileWriter(storeFileFor1032));
				//写入临时文件
				if(checkFlag>0){
					log.info("结束写入临时文件");
					log.info("上传临时文件到FTP服务器");
					if(tempCrmStr.length()>0){
						bwForCrm.write(tempCrmStr.toString());
						bwForCrm.flush();
						// CRM, ESOP and 1032 files go through uploadFileForBigBoss to the same
						// remote path; only the retry folder receives them on failure.
						boolean isCrmSucc = FTPUpload.uploadFileForBigBoss(storeFileForCrm, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						if(isCrmSucc){
							log.info("上传crm文件{}成功!!!",storeFileForCrm.getName());
						}else{
							//之后走重新上传队列
							try {
								// A failed file is moved into a folder for later upload, replacing
								// any file with the same name there.
								String targetPath=Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH+storeFileForCrm.getName();
								// A move that fails throws, and the log below reports it.
								Files.move(storeFileForCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							} catch (Exception e) {
								log.error("文件{}移动到重新上传目录{}失败",storeFileForCrm.getName(),Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
							}
							log.info("上传crm文件{}失败!!!",storeFileForCrm.getName());
						}
					}else{
						storeFileForCrm.delete();
						log.info("CRM空文件：{}已删除！",orderNo);
					}
					//BOSS专线
					if(tempAloneBossCrmStr.length()>0){
						// Counted before the upload, so a failed upload still adds to the total
						// passed to updateFileStatus.
						upFilecount++;
						bwForAloneBossCrm.write(tempAloneBossCrmStr.toString());
						bwForAloneBossCrm.flush();
						// Separate-BOSS CRM files use uploadFileForAloneBoss and the ATTRCHANGE
						// path, with the ATTRCHANGE retry folder on failure.
						boolean isAloneBossCrmSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBossCrm, Constants.BATCHHANDLER_ATTRCHANGE_FTP_SRCPATH);
						if(isAloneBossCrmSucc){
							upFileSucc++;
							// Successful names are joined with a trailing "|", for example "a|b|"
							// after two successes.
							upFileNames+=storeFileForAloneBossCrm.getName()+"|";
							log.info("上传BOSS专线crm文件{}成功!!!",storeFileForAloneBossCrm.getName());
						}else{
							//之后走重新上传队列
							try {
								String targetPath=Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH+storeFileForAloneBossCrm.getName();
								Files.move(storeFileForAloneBossCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							} catch (Exception e) {
								log.error("文件{}移动到重新上传目录{}失败",storeFileForAloneBossCrm.getName(),Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH);
							}
							log.info("上传BOSS专线crm文件{}失败!!!",storeFileForAloneBossCrm.getName());
						}
					}else{
						storeFileForAloneBossCrm.delete();
						log.info("BOSS专线CRM空文件：{}已删除！",orderNo);
					}
					
					if(tempEsopStr.length()>0){
						bwForEsop.write(tempEsopStr.toString());
						bwForEsop.flush();
						boolean isEsopSucc = FTPUpload.uploadFileForBigBoss(storeFileForEsop, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						if(isEsopSucc){
							log.info("上传esop文件{}成功!!!",storeFileForEsop.getName());
						}else{
							//之后走重新上传队列
							try {
								String targetPath=Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH+storeFileForEsop.getName();
								Files.move(storeFileForEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							} catch (Exception e) {
								log.error("文件{}移动到重新上传目录{}失败",storeFileForEsop.getName(),Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
							}
							log.info("上传esop文件{}失败!!!",storeFileForEsop.getName());
						}
					}else{
						storeFileForEsop.delete();
						log.info("ESOP空文件：{}已删除！",orderNo);
					}
					//BOSS专线
					if(tempAloneBossEsopStr.length()>0){
						upFilecount++;
						bwForAloneBossEsop.write(tempAloneBossEsopStr.toString());
						bwForAloneBossEsop.flush();
						// Separate-BOSS ESOP files use the GRPMEMMGR remote path and retry folder,
						// unlike the CRM ones.
						boolean isAloneBossEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBossEsop, Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH);
						if(isAloneBossEsopSucc){
							upFileSucc++;
							upFileNames+=storeFileForAloneBossEsop.getName()+"|";
							log.info("上传BOSS专线esop文件{}成功!!!",storeFileForAloneBossEsop.getName());
						}else{
							//之后走重新上传队列
							try {
								String targetPath=Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH+storeFileForAloneBossEsop.getName();
								Files.move(storeFileForAloneBossEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							} catch (Exception e) {
								log.error("文件{}移动到重新上传目录{}失败",storeFileForAloneBossEsop.getName(),Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH);
							}
							log.info("上传BOSS专线esop文件{}失败!!!",storeFileForAloneBossEsop.getName());
						}
					}else{
						storeFileForAloneBossEsop.delete();
						log.info("BOSS专线ESOP空文件：{}已删除！",orderNo);
					}
					
					//1032
					if(temp1032Str.length()>0){
						bwFor1032.write(temp1032Str.toString());
						bwFor1032.flush();
						boolean is1032Succ = FTPUpload.uploadFileForBigBoss(storeFileFor1032, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						if(is1032Succ){
							log.info("上传1032文件{}成功!!!",storeFileFor1032.getName());
						}else{
							//1032之后走重新上传队列
							try {
								String targetPath=Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH+storeFileFor1032.getName();
								Files.move(storeFileFor1032.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							} catch (Exception e) {
								log.error("文件{}移动到重新上传目录{}失败",storeFileFor1032.getName(),Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
							}
							log.info("上传1032文件{}失败!!!",storeFileFor1032.getName());
						}
					}else{
						storeFileFor1032.delete();
						log.info("动力100空文件：{}已删除！",orderNo);
					}
					
				}else{
					// Rolls back the parent order when checkFlag is 0; the failures of each detail
					// were already saved in the loop.
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
					storeFileForCrm.delete();
					storeFileForEsop.delete();
					storeFileForAloneBossCrm.delete();
					storeFileForAloneBossEsop.delete();
					storeFileFor1032.delete();
					log.info("空文件：{}已删除！",orderNo);
				}
				
				// Reports the failed count, the total and the successful names. With two
				// separate-BOSS files and one success, it passes failed 1 and total 2.
				if(upFilecount > 0){
					BatchHandlingService.updateFileStatus(orderNo, upFilecount-upFileSucc, upFilecount, upFileNames);
				}
			} catch (Exception e) {
				// Any exception, including a bad detail field, a file error or a service failure,
				// rolls back the parent order. An error during that rollback is only printed.
				e.printStackTrace();
				//按处理失败回退
				try {
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
				} catch (Exception sql) {
					sql.printStackTrace();
				}
			}finally{
				// Runs even after the early return for a missing area code, so writers opened in
				// this call are closed.
				cleanResources();
			}
			log.info("订单：{}已处理！",orderNo);
		}


		return 0;
	}
	

	
	/**
	 * 关闭输出流
	 */
	private void cleanResources() {
		// Each writer is closed on its own, so an IOException on one still lets the others close.
		if(bwForCrm != null){
			try {
				bwForCrm.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(bwForEsop != null){
			try {
				bwForEsop.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(bwForAloneBossCrm != null){
			try {
				bwForAloneBossCrm.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(bwForAloneBossEsop != null){
			try {
				bwForAloneBossEsop.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(bwFor1032 != null){
			try {
				bwFor1032.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * <li> get file temp path
	 * @return
	 */
	private String getFileTempPath() {
		// Every local file path starts with this configured directory, so it must end with a
		// separator for the concatenations below.
		return Constants.BATCHHANDLER_LOCAL_PATH;
	}
	
	/**
	 * <li> 获取crm文件存储路径
	 * @return
	 */
	private String fileStorePathForCrm(String orderNo,String areaCode) {
		// Produces temp path + prefix + order segment + "." + area code; for segment "123" and
		// area "A1" it ends in "123.A1".
		String pathStr=getFileTempPath()+Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX+orderNo+"."+areaCode;
		log.info("CRM文件存储位置："+pathStr);
		return pathStr;
	}
	
	/**
	 * <li> 获取BOSS专线crm文件路径
	 * @return
	 */
	private String fileStorePathForAloneBossCrm(String orderNo,String areaCode) {
		// Same name as the CRM file but under the AloneBoss subdirectory, so the two can coexist
		// for one order.
		String pathStr=getFileTempPath()+"AloneBoss/"+Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX+orderNo+"."+areaCode;
		log.info("BOSS专线CRM文件存储位置："+pathStr);
		return pathStr;
	}
	
	/**
	 * <li> 获取esop文件存储路径
	 * @param orderNo
	 * @return
	 */
	private String fileStorePathForEsop(String orderNo,String areaCode) {
		// The ESOP and CRM files differ only by their prefix constant.
		String pathStr=getFileTempPath()+Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX+orderNo+"."+areaCode;
		log.info("ESOP文件存储位置："+pathStr);
		return pathStr;
	}
	
	/**
	 * <li> 获取BOSS专线esop文件存储路径
	 * @param orderNo
	 * @return
	 */
	private String fileStorePathForAloneBossEsop(String orderNo,String areaCode) {
		String pathStr=getFileTempPath()+"AloneBoss/"+Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX+orderNo+"."+areaCode;
		log.info("BOSS专线ESOP文件存储位置："+pathStr);
		return pathStr;
	}
	
	/**
	 * 获取1032文件存储位置
	 * @return
	 */
	private String fileStorePathFor1032(String orderNo,String areaCode) {
		// Uses its own prefix constant in the main temp directory, not the AloneBoss subdirectory.
		String pathStr=getFileTempPath()+Constants.BATCHHANDLER_1032_FILE_NAME_PREFIX+orderNo+"."+areaCode;
		log.info("动力100文件存储位置："+pathStr);
		return pathStr;
	}
	
}
