/*
 * Turns one batch order that reserves start or stop actions on numbers into up to two
 * pipe-delimited files and uploads them over FTP. doData parses the message as a BusinessOrder and
 * loads its detail rows. It checks each number in turn for group ownership, lifecycle, lock state,
 * operating mode and a readable planned time. A failing number is saved as a final failed result,
 * and a passing one is appended to one of two buffers by card type. The writers and files are
 * instance fields that doData opens and that cleanResources closes from the finally block.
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
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 
* @ClassName: CardBatchOffOnReserveScheduler 
* @Description: 批量号码预约停开机信息文件转发给BOSS 
*/
@Component("cardBatchOffOnReserveScheduler")
public class CardBatchOffOnReserveScheduler extends AbstractRetryScheduleTask<Object>{
	
	private static Logger log = LoggerFactory.getLogger(CardBatchOffOnScheduler.class);

	/**
	 * Normal-card output file for the order being handled, reassigned by each doData call.
	 */
	private File storeFile;
	/**
	 * The file sits in the AloneBoss/ subdirectory of the temp path.
	 */
	private File storeFileForAloneBoss;//针对于专线卡的停开停机文件
	/**
	 * Opened in doData once the area code is known, and closed by cleanResources.
	 */
	private BufferedWriter bw;
	private BufferedWriter bwForAloneBoss;
	@Autowired
	private BatchHandlingService batchHandlingService;
	
	/**
	 * Does nothing with the given list and always returns 0.
	 */
	@Override
	protected Integer doRetryData(List<Object> data) {
		return 0;
	}

	/**
	 * Returns 0 on every path, including null input and caught exceptions, so results are recorded
	 * only through the service and database updates.
	 */
	@Override
	protected Integer doData(Object obj) {
		if(null != obj) {
			log.info("获取RabbitMQ消息！！！:{}",obj);
			Gson gson = GsonBuilderUtil.create();
			// The message text must be JSON for BusinessOrder. A parse error here comes before the
			// try block, so it reaches the caller without the parent order reset in the catch
			// below.
			BusinessOrder order = gson.fromJson(obj.toString(),BusinessOrder.class);
			String orderNo = order.getMaster_order_no();
			log.info("订单号:{}",orderNo);
			
			//Ec_Code="9999999999,9999999998,9999999997,9999999996,9999999995"时为个人消息，不校验号码归属
			String orderEcCode = order.getEc_Code();
			// An ec code equal to one of the listed codes is treated as a personal message and skips
			// the group-ownership check.
			boolean flag_max = Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995".split(",")).contains(orderEcCode);			
			try {
				// Each element is a Map read by the keys MSISDN, PARENTNO, CHILDNO, TRANID,
				// OPTTYPE, USERTYPE, AREACODE and ECCODE.
				List<Object> list = batchHandlingService.getOrderDetail(orderNo);
				log.info("订单大小：{}",list.size());
				log.info("开始订单号为{}的批量号码预约停开机信息文件",orderNo);
				// The last "_"-separated segment names both files, so "A_B_123" gives "123", and a
				// number with no underscore is used whole.
				String [] strArr = orderNo.split("_");
				
				// Each number met in the detail rows is removed from this list, so after the loop
				// it holds only sub-orders that had no detail row.
				List<Object> msisdnlist = batchHandlingService.getOrderDetail2(orderNo);
				if(msisdnlist != null){
					log.info("批量预约停开机的全部子订单:" +msisdnlist.toString());
				}else{
					log.info("查询为空");
				}
				
				// checkFlag counts passing numbers of both card types. upFilecount and upFileSucc
				// count attempted and successful uploads (0 to 2), and upFileNames collects each
				// uploaded name followed by "|".
				int checkFlag = 0;
				StringBuffer tempStr = new StringBuffer();
				StringBuffer aloneBossStr = new StringBuffer();
				
				int upFilecount = 0;
				int upFileSucc = 0;
				String upFileNames = "";
				
				// Set from the ECCODE of the first passing row and used only for the area lookup
				// of personal messages.
				String tempEcCode = null;			
				for(Object o : list) {
					Map<String,Object> resutlMap = (Map<String, Object>) o;
					
					String msisdnl = String.valueOf(resutlMap.get("MSISDN"));
					if(msisdnlist != null && msisdnlist.size() > 0 && StringUtils.isNotBlank(msisdnl)){
						if(msisdnlist.contains(msisdnl)){
							log.info("预约停开机办理要删除的子订单数据:" + msisdnl);
							msisdnlist.remove(msisdnl);
	                    }
					}
					
					BusinessOrderDetail detail = new BusinessOrderDetail();
					detail.setParent_no(String.valueOf(resutlMap.get("PARENTNO")));
					// CHILDNO must parse as an integer. A missing value becomes the text "null"
					// and throws, which ends the whole order in the outer catch.
					detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
					detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));				
					detail.setMsisdn(String.valueOf(resutlMap.get("MSISDN")));
					
					String opt = String.valueOf(resutlMap.get("OPTTYPE"));
					// USERTYPE and AREACODE fall back to "" when absent or null, instead of the
					// "null" that String.valueOf would give.
					String userType = String.valueOf(
							(resutlMap.containsKey("USERTYPE") && resutlMap.get("USERTYPE") != null) ? 
									  resutlMap.get("USERTYPE") : "");
					
					String areaCode = String.valueOf(
							(resutlMap.containsKey("AREACODE") && resutlMap.get("AREACODE") != null) ? 
							    resutlMap.get("AREACODE") : "");
					
					String optDesc = null;
					boolean flag = false;
					
					List<String> item = new ArrayList<>();
					String msisdn = detail.getMsisdn();
					//group_code 集团
					String ecCode = String.valueOf(resutlMap.get("ECCODE"));
					
					// The checks run in a fixed order, and each later one is skipped once flag is
					// false, so optDesc keeps the reason of the first check that failed.
					if(flag_max){
						flag = true;
					}else{
						//地市号码认证
						flag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode,msisdn);
					}
					
					if(flag) {
						//生命周期认证[库存期,销户,冷冻期 ,沉默期]
						String lifecycle = batchHandlingService.getMsisdnlifecycle(msisdn,userType);						
						// Only these four lifecycle values block the row; any other value, null
						// included, lets it pass.
						if ("STOCK".equals(lifecycle)|| "CANCEL".equals(lifecycle)||"SILENT".equals(lifecycle)|| "FREEZING".equals(lifecycle)) {
							String lifecycles = "STOCK".equals(lifecycle) ? "库存期":"FREEZING".equals(lifecycle) ? "冷冻期": "CANCEL".equals(lifecycle) ? "销户":"SILENT".equals(lifecycle) ? "沉默期": "";
							flag = false;
							optDesc = "业务处理失败，"+lifecycles+"用户禁止执行该操作";
						}	
					}else {
						optDesc = "业务处理失败，号码不属于该集团";
					}
					
					//判断锁状态-PN卡
					if(flag && BaseUtil.isPnCard(userType)) {
						String lock = null;
						if(flag) {
							lock = batchHandlingService.getLockByMsisdn(msisdn);
							if(StringUtils.isEmpty(lock)) {
								flag = false;
								optDesc = "业务处理失败，号码锁不存在";
							}else if(!(Constants.APPLY_ON.equals(lock)||Constants.APPLY_OFF.equals(lock))) {
								flag = false;
								optDesc = "业务处理失败，号码锁机制不满足办理要求";
							}
						}
					}					
					
					if(flag && BaseUtil.isPnCard(userType)) {
						// An exception from the mode lookup fails only this row with its own
						// message, not the whole order.
						try {
							flag = batchHandlingService.authMsisdnOperationModel(msisdn);
							if(!flag) {
								optDesc = "该号码是移动运营C模式，不能执行此操作";
							}
						}catch(Exception e) {
							flag = false;
							optDesc = "运营模式为空,平台数据不完整";							
						}
					}
					String status = null;
					String planTimeSDF = null;
					if(flag) {
						// PLAN_EXEC_DATE must be yyyyMMddHHmmss. A number with no plan, or with a
						// null or unparseable time, fails on its own row.
						try {
							Map<String,Object> mapBack = batchHandlingService.getReserveSwitchStu(msisdn,orderNo);
							status = (String)mapBack.get("TYPE");
							String planTime = (String)mapBack.get("PLAN_EXEC_DATE");
							// SimpleDateFormat is lenient by default, so out-of-range fields such
							// as month 13 roll over instead of throwing.
							SimpleDateFormat execDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");  
							SimpleDateFormat lineDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							planTimeSDF = lineDateFormat.format(execDateFormat.parse(planTime));
						}catch(Exception e) {
							flag = false;
							optDesc = "业务处理失败，预约执行时间有误";
						}
					}
					if(flag) {
						log.info("开始写入有效msisdn到临时文件");
						if(StringUtils.isBlank(tempEcCode)) {
							tempEcCode = ecCode;
						}
						item.add(msisdn);
						
						// A TYPE other than "0" or "1" adds no field, so that line has one field
						// fewer.
						if("0".equals(status)){
							item.add("0");
						}else if("1".equals(status)){
							item.add("1");
						}
						item.add(planTimeSDF);
						
						// The line break is joined like a field, so a line looks like "N|1|T|\r\n"
						// with a trailing separator.
						item.add("\r\n");
						// PN-card lines go to the separate buffer and file, and all other lines go
						// to the normal one.
						if(BaseUtil.isPnCard(userType)) {							
							aloneBossStr.append(Joiner.on("|").join(item));
						}else {
							tempStr.append(Joiner.on("|").join(item));
						}
						item.clear();
						checkFlag++;
					}else {
						// A failed row is saved at once as a final failed status, while a passing
						// row is only written to a file.
						detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
						detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
						detail.setResult(optDesc);	
						AICardOffOnService.saveFinalStatusByCardOffOn_2(detail);						
					}
				}
				
				if(msisdnlist != null && msisdnlist.size() > 0){
					log.info("停开机办理缺失的子订单数据:" +msisdnlist.toString());
					for(Object msisdnNo : msisdnlist){
						BusinessOrderDetail detail = new BusinessOrderDetail();
						detail.setParent_no(String.valueOf(orderNo));
						detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
						detail.setMsisdn(String.valueOf(msisdnNo));
						detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
						detail.setResult("业务处理失败,该集团下没有该数据");	
						AICardOffOnService.saveFinalStatusByCardOffOn_2(detail);
					}
				}
				
				//根据企业编码找到地市编码
				String areaCode = null;
				// For personal messages the area comes from the first passing row's ECCODE, which
				// is still null if no row passed; otherwise it comes from the order's Ec_Code.
				if(flag_max){
					areaCode = batchHandlingService.getAreasByEcCode(tempEcCode);
				}else{
					areaCode = batchHandlingService.getAreasByEcCode(orderEcCode);
				}
				// Without an area code no file is created. The parent order is updated and the
				// method returns, and the finally block still runs cleanResources.
				if(areaCode == null) {
					log.warn("没有该企业数据{} ",tempEcCode);
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
					return 0;
				}
				
				//存放下发停开机文件的地址
				File fileSrc = new File(getFileTempPath() + "AloneBoss/");
				if(!fileSrc.exists()) {
					fileSrc.mkdirs();
				}

				storeFile = new File(fileStorePath(strArr[strArr.length - 1],areaCode));
				// Both files are created empty before it is known whether they get content, and an
				// empty one is deleted below.
				bw = new BufferedWriter(new FileWriter(storeFile));
				
				storeFileForAloneBoss = new File(fileStoreForAloneBossPath(strArr[strArr.length - 1],areaCode));
				bwForAloneBoss = new BufferedWriter(new FileWriter(storeFileForAloneBoss));
				
				if(checkFlag > 0) {
					log.info("结束写入临时文件");

					//上传临时文件到ftp;
					log.info("上传临时文件到FTP服务器");
					
					//普通BOSS文件上传
					if(tempStr.length() > 0) {
						upFilecount++;						
						bw.write(tempStr.toString());
						bw.flush();						

						// If the upload fails, the file is moved to the re-upload directory,
						// replacing any file of the same name; a failed move is only logged.
						boolean isSucc = FTPUpload.uploadFileForBigBoss(storeFile,Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						if (isSucc) {
							upFileSucc++;
							upFileNames += storeFile.getName()+"|";
							log.info("上传文件{}成功!!!", storeFile.getName());
						} else {
							//上传文件失败后，将文件移动至重新上传文件夹目录里
							try {
								log.info("开始进行上传预约停开机失败操作开始1:"+storeFile.getName());
								
								String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH +storeFile.getName();
								Files.move(storeFile.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
								
								log.info("开始进行上传预约停开停开机失败操作结束1:"+targetPath);
							} catch (Exception ex) {
								log.error("文件{}移动到重新上传目录{}失败", storeFile.getName(),Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH);
							}
							log.error("上传文件{}失败!!!", storeFile.getName());
						}					
					}else {
						storeFile.delete();
						log.info("空文件：{}已删除！", orderNo);
					}
					
					//专线卡停开机文件上传
					if(aloneBossStr.length() > 0) {
						upFilecount++;
						bwForAloneBoss.write(aloneBossStr.toString());
						bwForAloneBoss.flush();
						
						boolean isEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForAloneBoss,Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH);
						if (isEsopSucc) {
							upFileSucc++;							
							upFileNames += storeFileForAloneBoss.getName()+"|";
							log.info("上传专线BOSS文件{}成功!!!", storeFileForAloneBoss.getName());
						} else {
							//上传文件失败后，将文件移动至重新上传文件夹目录里
							try {
								log.info("开始进行上传预约停开机失败操作开始2:"+storeFile.getName());
								
								String targetPath = Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH +storeFileForAloneBoss.getName();
								Files.move(storeFileForAloneBoss.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
								
								log.info("开始进行上传预约停开停开机失败操作结束2:"+targetPath);
							} catch (Exception ex) {
								log.error("文件{}移动到重新上传目录{}失败", storeFileForAloneBoss.getName(),Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH);
							}
							log.info("上传专线BOSS文件{}失败!!!", storeFileForAloneBoss.getName());
						}	
					}else {
						storeFileForAloneBoss.delete();
						log.info("专线BOSS空文件：{}已删除！", orderNo);
					}
				}else {
					// With no passing rows, both files are removed and the parent order is
					// updated, and the reserve update below still runs.
					storeFile.delete();
					storeFileForAloneBoss.delete();
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
					log.info("空文件：{}已删除！", orderNo);
				}
				
				// Runs for every order that reached file creation, whether or not any upload was
				// tried.
				BatchHandlingService.updateParentOrderNoInfoReserve(orderNo);
				
				if(upFilecount > 0) {
					// The failed count is attempts minus successes, so two attempts with one
					// success record 1 failed of 2 with names like "x|". It is skipped when
					// nothing was uploaded.
					BatchHandlingService.updateFileStatus(orderNo,upFilecount-upFileSucc,upFilecount,upFileNames);
				}
			} catch (Exception e) {
				e.printStackTrace();
				try {
					BatchHandlingService.updateParentOrderNoInfo(orderNo);
				} catch (Exception sql) {
					sql.printStackTrace();
				}
			}finally {
				cleanResources();
			}
			log.info("订单：{}已处理！", orderNo);
		}
		return 0;
	}
	
	 /**
	  * Close errors are printed and not rethrown. The fields keep their writers, so a later call
	  * closes them again, which has no effect on a BufferedWriter already closed.
	  */
	 public void cleanResources() {
		if(bw != null) {
			try {
				bw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if(bwForAloneBoss != null) {
			try {
				bwForAloneBoss.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    }
	 
	private String getFileTempPath() {
		return Constants.NUMSWITCH_LOCAL_PATH;
	}
	
	/**
	 * Builds the temp path plus prefix, order suffix, "." and area code, so suffix "123" with area
	 * "010" ends in prefix + "123.010".
	 */
	private String fileStorePath(String orderNo,String areaCode) {
		String pathStr = getFileTempPath() + Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + orderNo + "." + areaCode;
		log.info("文件存储位置："+pathStr);
		return pathStr;
	}
	 
	/**
	 * Uses the same file name as fileStorePath but in the AloneBoss/ folder, so the two files of
	 * an order cannot collide.
	 */
	private String fileStoreForAloneBossPath(String orderNo,String areaCode) {
		String pathStr = getFileTempPath() + "AloneBoss/" + Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + orderNo + "." + areaCode;
		log.info("文件存储位置："+pathStr);
		return pathStr;
	}	
	 
	
}
