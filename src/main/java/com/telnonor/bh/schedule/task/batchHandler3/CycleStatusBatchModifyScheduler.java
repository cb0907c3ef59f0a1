/*
 * Processes one batch lifecycle-change order per message: doData parses the message into a
 * BusinessOrder, loads its detail rows through BatchHandlingService, and checks each number in
 * turn. Rows that fail a check are saved one by one with a failure result. Valid rows become text
 * lines in one of two in-memory buffers, chosen per number by checkAloneBossByMsisdn and written
 * by writeModifyFile or, for the test-to-stock change, by writePkgFile. After the loop, each
 * non-empty buffer is written to a local file named from the order number suffix and the
 * enterprise area code, then uploaded over FTP. A file whose upload fails is moved to a retry
 * directory, and the parent order's state is updated through the service.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.google.gson.Gson;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.BaseUtil;
import com.telnonor.base.util.Constants;
import com.telnonor.base.util.FTPUpload;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.constants.DBConstant;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.transmit.service.AICycleStatusModifyService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean that is run by the AbstractRetryScheduleTask base class with one queue message per
 * doData call; both overrides always return 0.
 */
@Component("cycleStatusBatchModifyScheduler")
public class CycleStatusBatchModifyScheduler extends AbstractRetryScheduleTask<Object>{

	/** 定义日志实现对象 **/
	private static Logger log = LoggerFactory.getLogger(CycleStatusBatchModifyScheduler.class);
	/**
	 * Supplies every database lookup, validation query and order-status update used below.
	 */
	@Autowired
	private BatchHandlingService batchHandlingService;

	@Override
	protected Integer doRetryData(List<Object> dataList) {
		// Retries are a no-op: the list is ignored and nothing is reprocessed.
		return 0;
	}

	@Override
	protected Integer doData(Object msg) {
		if (msg != null) {
			log.info("获取RabbitMQ消息！！！:{}", msg);
			Gson gson = GsonBuilderUtil.create();
			// The JSON parse sits outside the try block, so a message that cannot be parsed leaves
			// doData instead of reaching the catch that marks the order.
			BusinessOrder businessOrder = gson.fromJson(msg.toString(), BusinessOrder.class);
			String orderNo = businessOrder.getMaster_order_no();//母订单号
			String optType = businessOrder.getBusiness_Type();//操作类型
			log.info("订单号:{}", orderNo);
			String orderEcCode = businessOrder.getEc_Code();//企业编号
			File storeFile = null;
			BufferedWriter bw = null;
			File storeAloneBossFile = null;
			BufferedWriter bwAloneBoss = null;
			try {
				// 1.查询该母订单下订单详情列表
				List<Object> list = batchHandlingService.getOrderDetail(businessOrder
						.getMaster_order_no());
				log.info("订单大小：{}", list.size());
				String optDesc = null;
				log.info("开始订单号为{}的批量号码生命周期变更信息文件", orderNo);
				// Only the last underscore-separated segment of the order number goes into file
				// names, e.g. "A_B_123" gives "123"; an order number with no underscore is used
				// whole.
				String[] strArr = orderNo.split("_");
				// Counts rows that passed every check; zero means no file is produced and the
				// order is closed at once.
				int checkFlag = 0;// 生命周期文件数据量标识（当该批次数据量为0，不生成文件）
				StringBuffer tempStr = new StringBuffer();// 暂存临时数据
				StringBuffer tempAloneBossStr = new StringBuffer();// 暂存boss专线临时数据
				int upFilecount = 0;//记录上传总文件个数
				int upFileSucc = 0;//记录上传成功的文件个数
				String upFileNames = "";//记录上传成功的所有文件名称
				String tempEcCode = null;
				// True when the order's enterprise code is one of the fixed codes listed inline;
				// for those orders the per-number group check is skipped and the area code is
				// later taken from the first valid row's ECCODE instead.
				boolean flag_max = Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995".split(",")).contains(orderEcCode);
				List<Object> testPkgList = null;//存储测试期含有库存功能的测试期套餐信息
				//获取测试期含有库存功能的测试期套餐信息
				if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){
					// Loaded only for the test-to-stock change, which is the only branch that
					// reads testPkgList.
					testPkgList = batchHandlingService.queryTestCode();//存储测试期含有库存功能的测试期套餐信息
				}
				for (Object obj : list) {
					Map<String, Object> resutlMap = (Map<String, Object>) obj;
					String internalrequestid = resutlMap.get("INTERNALREQUESTID") == null ? null
							: resutlMap.get("INTERNALREQUESTID").toString();
					String transid = resutlMap.get("TRANSID") == null ? null : resutlMap
							.get("TRANSID").toString();
					// Used only to tag the package-lookup error log.
					String requestId = internalrequestid + "_" + transid;
					BusinessOrderDetail detail = new BusinessOrderDetail();
					// String.valueOf turns a missing column into the text "null", so a row with no
					// MSISDN fails the format check below rather than throwing.
					detail.setParent_no(String.valueOf(resutlMap.get("PARENTNO")));
					// A missing or non-numeric CHILDNO throws here, and the outer catch then
					// ends the order with the rest of its rows unhandled.
					detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
					detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));
					detail.setMsisdn(String.valueOf(resutlMap.get("MSISDN")));
					// A USERTYPE that is absent or null becomes an empty string, which is later
					// rejected as an unknown card type.
					String userType = String.valueOf(resutlMap.containsKey("USERTYPE")
							&& resutlMap.get("USERTYPE") != null ? resutlMap.get("USERTYPE") : "");
					String areaCode = String.valueOf(resutlMap.containsKey("AREACODE")
							&& resutlMap.get("AREACODE") != null ? resutlMap.get("AREACODE") : "");
					String msisdn = detail.getMsisdn();
					String ecCode = String.valueOf(resutlMap.get("ECCODE"));
					// 校验数据的合法性
					boolean flag = true;
					// Accepts "1" followed by exactly 10 or 12 digits, i.e. 11- or 13-digit
					// numbers; a 10-digit number fails.
					if (!msisdn.matches("^1(\\d{10}|\\d{12})$")) {
						flag = false;
						optDesc = "业务处理失败，非法的参数";
					}
					if (flag && !flag_max) {
						// The check result replaces flag, and optDesc is set whether or not it
						// passes; it only matters when a later step leaves flag false.
						flag = DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);//验证该号码是否属于该企业
						optDesc = "业务处理失败，号码不属于该集团";
					}
					if (flag){
						// 验证号码类型是否为NB-IOT,如果是,提示不能做生命周期变更
						Map<String, Object> param = new HashMap<String, Object>();
						param.put("msisdn", msisdn);
						String msisdntype = batchHandlingService.getMsisdnType(param);
						if(DBConstant.CARD_NB.equals(msisdntype)){
							flag =  false;
							optDesc = "业务处理失败，订购NB-IOT号码不允许进行生命周期的变更";
						}
					}
					if (flag) {
						// runCode drives the rest: null means not in the group, an empty string
						// means incomplete data, and NORMAL is refused for every operation type;
						// otherwise the branch matching optType checks the required source state.
						String runCode = BaseUtil.getLifeCycleByMsisdn(msisdn, userType);
						if (StringUtils.isEmpty(userType)) {
							flag = false;
							optDesc = "业务处理失败，查询不到卡类型";
						} else if (runCode == null) {
							flag = false;
							optDesc = "业务处理失败，号码不属于该集团";
						} else if ("".equals(runCode)) {
							flag = false;
							optDesc = "业务处理失败，号码平台数据不完整";
						} else if ("NORMAL".equalsIgnoreCase(runCode)) {
							flag = false;
							optDesc = "业务处理失败，正使用用户禁止执行该操作";
						} else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_SILENT)){//测试期变更为沉默期校验
							// A number counts as test-period if either its run code is TEST or the
							// service reports it as test; it must also have no stock-period
							// product.
							if (!"TEST".equalsIgnoreCase(runCode) && !batchHandlingService.isTest(msisdn)) {
								flag = false;
								optDesc = "非测试期号码，无法变更为沉默期";
							}else if(batchHandlingService.isStock(msisdn)){//判断该用户是否有订购了库存期的产品
								flag = false;
								optDesc = "该号码有库存期产品，无法变更为沉默期";
							}
						}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_STOCK_NORMAL)){//库存期变更为正使用
							if (!"STOCK".equalsIgnoreCase(runCode)) {
								flag = false;
								optDesc = "非库存期号码，不能进行库存期变更正使用的办理";
							}
						}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_SILENT_NORMAL)){//沉默期变更为正使用
							if (!"SILENT".equalsIgnoreCase(runCode)) {
								flag = false;
								optDesc = "非沉默期号码，不能进行沉默期变更正使用的办理";
							}
						}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){//校验测试期变更为库存期是否合法
							if(!"TEST".equals(runCode)){
								flag = false;
								optDesc = "用户状态非测试期状态，不允许做测试期变更操作";
							}else if(!batchHandlingService.isStock(msisdn)){//判断该用户是否有订购了库存期的产品
								flag = false;
								optDesc = "用户未订购库存期产品，不允许状态变更为库存期";
							}
						}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_STOP_FREEZING)){//校验停机解冻状态变更操作
							if(!"STOP".equals(runCode)){
								flag = false;
								optDesc = "用户状态非停机状态，不允许做停机变更操作";
							}else if(!batchHandlingService.authMsisdnModelAndStop(msisdn)){
								flag = false;
								optDesc = "用户状态非申请停机状态或者运营模式不对，不允许做停机变更操作";
							}
						}
					}
					// Only the stock-to-normal change also checks the enterprise blacklist, and
					// only after every earlier check has passed.
					if(flag && optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_STOCK_NORMAL)){//变更为正使用之前判断号码所属企业是否在黑名单
						if(batchHandlingService.queryEccodeIsBlacklistByMsisdn(msisdn, userType)){
							flag = false;
							optDesc = "业务处理失败，用户无权限操作";
						}
					}
					String testPkgCode = "";//测试期套餐的标识
					Map<String,Object> packageInfo = new HashMap<String, Object>();
					if(flag && optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){
						boolean isHaveTestPkg = false;//是否包含测试期库存套餐
						try {
							List<Object> msisdnAllPkglist = batchHandlingService.getMsisdnAllPkgs(msisdn,userType);
							if(msisdnAllPkglist == null || msisdnAllPkglist.size() == 0){
								flag = false;
								optDesc = "业务处理失败，查询全量订购信息失败";
							}
							// Takes the first subscribed package whose code is in the test-package
							// list and stops searching there.
							for (Object msisdnPkgs : msisdnAllPkglist) {
								Map<String, String> msisdnPkg = (Map<String, String>) msisdnPkgs;
								String pkgCode = msisdnPkg.get("PACKAGE_CODE");
								if (testPkgList.contains(pkgCode)) {
									testPkgCode = pkgCode;
									isHaveTestPkg = true;
									break;
								}
							}
						} catch (Exception e) {
							log.error("批量生命周期业务办理" + requestId + "查询(" + msisdn
									+ ")全量订购信息异常：", e);
							flag = false;
							optDesc = "业务处理失败，查询全量订购信息异常";
						}
						// Runs after the try, so a lookup failure or an empty package list ends
						// with this message replacing the earlier one.
						if(!isHaveTestPkg){
							flag = false;
							optDesc = "业务处理失败，号码没有测试期套餐，无法变更库存期";
						}
						// Runs even when flag is already false; its result is used only for the
						// PARENT_CODE written into the package line.
						packageInfo = BatchHandlingService.getPkgInfoByCode(testPkgCode);
						//再次校验号码变更的产品是否有效
						if(packageInfo == null){
							flag = false;
							optDesc = "业务处理失败，输入参数平台不存在";
						}
					}
					if(flag){
						// 写入临时文件
						log.info("开始写入有效msisdn到临时文件");
						// Keeps the ECCODE of the first valid row only; it is used for the area
						// lookup when flag_max is set.
						if (StringUtils.isBlank(tempEcCode)) {
							tempEcCode = ecCode;
						}
						//测试期变更为库存期时写订购套餐文件
						if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){
							writePkgFile(msisdn, areaCode, optType, tempAloneBossStr, tempStr, testPkgCode, (String) packageInfo.get("PARENT_CODE"));
						}else{
							writeModifyFile(msisdn, areaCode, optType, tempAloneBossStr, tempStr);
						}
						// Each valid row adds exactly one buffered line, except in writeModifyFile
						// when optType matches none of its four codes.
						checkFlag++;
					} else {
						// Failed rows are persisted immediately, one at a time, with the last
						// optDesc that was set.
						detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
						detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);// 业务处理失败
						detail.setResult(optDesc);
						/** 保存失败号码的最终状态 **/
						AICycleStatusModifyService.saveFinalStatusByCycleModify(detail);
					}
				}
				// 拼包,母订单拆分上传
				if (checkFlag > 0) {// 判断是否写入有效记录
					// 生命周期生成后续保存（1.区分母订单2.更新订单的上传标识）
					String areaCode = null;
					if (flag_max) {
						// The area code becomes the file-name extension and also acts as the gate
						// for placing the order.
						areaCode = batchHandlingService.getAreasByEcCode(tempEcCode);
					}else{
						areaCode = batchHandlingService.getAreasByEcCode(orderEcCode);
					}
					if (areaCode == null) {
						if (flag_max) {
							log.warn("企业地市编码{}下单时，没有合适的下单地市，无法在boss下单 ", tempEcCode);
						}else{
							log.warn("没有该企业地市编码{}，无法在boss下单 ", orderEcCode);
						}
						// With no area code, the order is closed and the method returns before any
						// file is opened, so nothing is written locally.
						batchHandlingService.updateParentOrderNoInfo(orderNo);
						return 0;
					}
					// mkdirs also creates the base local directory, which both file paths below
					// depend on.
					File fileSrc = new File(this.getFileTempPath() + "AloneBoss/");
					if (!fileSrc.exists()) {
						fileSrc.mkdirs();
					}
					String filePathStr = null;
					String filePathAloneBossStr = null;
					if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){
						// The test-to-stock change uses the package-order file prefix and the
						// others use the cycle-change prefix, e.g. local path + prefix + "123" +
						// "." + area code.
						filePathStr = fileStorePathForCrm(strArr[strArr.length - 1],areaCode);
						filePathAloneBossStr = fileStorePathForAloneBossCrm(strArr[strArr.length - 1],areaCode);
					}else{
						filePathStr = fileStorePath(strArr[strArr.length - 1],areaCode);
						filePathAloneBossStr = fileAloneBossStorePath(strArr[strArr.length - 1],areaCode);
					}
					storeFile = new File(filePathStr);
					// FileWriter creates or truncates both files at once, so an empty buffer still
					// leaves an empty file, which the else branches delete.
					bw = new BufferedWriter(new FileWriter(storeFile));
					//BOSS专线临时文件
					storeAloneBossFile = new File(filePathAloneBossStr);
					bwAloneBoss = new BufferedWriter(new FileWriter(storeAloneBossFile));
					log.info("结束写入临时文件");
					// 上传文件到FTP服务器
					log.info("上传临时文件到FTP服务器");
					if (tempStr.length() > 0) {
						bw.write(tempStr.toString());
						// Flushed before upload so the uploaded file holds the whole buffer.
						bw.flush();
						boolean isSucc = false;
						if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){
							isSucc = FTPUpload.uploadFileForBigBoss(storeFile, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						}else{
							isSucc = FTPUpload.uploadFileForBigBoss(storeFile, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
						}
						if (isSucc) {
							log.info("上传文件{}成功!!!", storeFile.getName());
						} else {
							try {
								String targetPath = Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH+ storeFile.getName();
								// On failure the file is moved to the retry directory so it can be
								// uploaded again; a move that fails throws, and the log below reports it.
								Files.move(storeFile.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
							} catch (Exception e) {
								log.error("文件{}移动到重新上传目录失败", storeFile.getName());
							}
							log.error("上传文件{}失败!!!", storeFile.getName());
						}
					} else {// 空文件删除
						String fileName = storeFile.getName();
						storeFile.delete();
						log.info("空文件：{}已删除！", fileName);
					}
					// 上传boss专线文件
					if (tempAloneBossStr.length() > 0) {
						// Only the AloneBoss file is counted in the upload totals reported at the
						// end.
						upFilecount++;
						bwAloneBoss.write(tempAloneBossStr.toString());
						bwAloneBoss.flush();
						boolean isAloneBossCrmSucc = false;
						//上传BOSS专线文件
						if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){
							// Both branches upload to the AloneBoss server but to different remote
							// directories, and on failure the file is moved to a matching retry
							// directory.
							isAloneBossCrmSucc =  FTPUpload.uploadFileForAloneBoss(storeAloneBossFile, Constants.BATCHHANDLER_PRODPKG_FTP_SRCPATH);
						}else{
							isAloneBossCrmSucc =  FTPUpload.uploadFileForAloneBoss(storeAloneBossFile, Constants.BATCHHANDLER_CYCLE_MOD_FTP_SRCPATH);
						}
						if (isAloneBossCrmSucc) {
							upFileSucc++;
							// Names are joined with a trailing "|", e.g. "F.123.A|".
							upFileNames  = upFileNames +storeAloneBossFile.getName()+"|";
							log.info("上传BOSS专线文件{}成功!!!", storeAloneBossFile.getName());
						} else {//重新上传所需移动文件至重新上传目录
							try {
								if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_STOCK)){
									String targetPath = Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH+ storeAloneBossFile.getName();
									Files.move(storeAloneBossFile.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
								}else{
									String targetPath = Constants.BATCHHANDLER_CYCLE_UP_SRCPATH+ storeAloneBossFile.getName();
									Files.move(storeAloneBossFile.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
								}
							} catch (Exception e) {
								log.error("文件{}移动到重新上传目录失败", storeAloneBossFile.getName());
							}
							log.info("上传BOSS专线文件{}失败!!!", storeAloneBossFile.getName());
						}
					} else {// 空文件删除
						String fileName = storeAloneBossFile.getName();
						storeAloneBossFile.delete();
						log.info("BOSS专线空文件：{}已删除！", fileName);
					}
				}else{
					// No valid rows at all: the order is closed through the same service call used
					// on failure.
					batchHandlingService.updateParentOrderNoInfo(orderNo);
					log.info("空文件：{}已删除！", orderNo);
				}
				//更新母订单文件上传的状态信息
				if (upFilecount > 0){
					// Passes the failed count (total minus successes), the total, and the
					// successful names; with one counted file the totals are 0 or 1.
					batchHandlingService.updateFileStatus(orderNo,upFilecount-upFileSucc,upFilecount,upFileNames);
				}
			} catch (Exception e) {
				// Any exception after parsing, including a bad CHILDNO or a file error, ends the
				// order here and closes it; a failure to close it is only logged.
				log.error("批量生命周期变更", e);
				try {
					batchHandlingService.updateParentOrderNoInfo(orderNo);
				} catch (Exception e1) {
					log.error("批量生命周期变更", e1);
				}
			} finally {
				// Both writers are closed here, whether the try finished normally, threw, or
				// returned early.
				if (bw != null) {
					try {
						bw.close();
					} catch (IOException e) {
						log.error("批量生命周期变更", e);
					}
				}
				if (bwAloneBoss != null) {
					try {
						bwAloneBoss.close();
					} catch (IOException e) {
						log.error("批量生命周期变更", e);
					}
				}
			}
			log.info("订单：{}已处理！", orderNo);
		}
		// The same value is returned whatever happened, so callers cannot tell success from
		// failure.
		return 0;
	}

	/**
	 * 生成生命周期变更文件
	 * @param msisdn
	 * @param areaCode
	 * @param optType
	 * @param tempAloneBossStr
	 * @param tempStr
	 */
	private void writeModifyFile(String msisdn, String areaCode, String optType,StringBuffer tempAloneBossStr, StringBuffer tempStr) {
		// Writes "msisdn|code" with CRLF, where code is 1 to 4 by operation type, e.g. a
		// silent-to-normal change yields the number followed by "|2"; the service's per-number
		// check picks the AloneBoss buffer or the main one.
		if (batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)) {// 写入boss专线文件
			//获取状态码
			if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_SILENT)){//测试期变更为沉默期
				tempAloneBossStr.append(msisdn).append("|").append("1").append("\r\n");
			}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_SILENT_NORMAL)){//沉默期变更为正使用
				tempAloneBossStr.append(msisdn).append("|").append("2").append("\r\n");
			}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_STOCK_NORMAL)){//库存期变更为正使用
				tempAloneBossStr.append(msisdn).append("|").append("3").append("\r\n");
			}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_STOP_FREEZING)){//解冻操作
				tempAloneBossStr.append(msisdn).append("|").append("4").append("\r\n");
			}
		} else {// 写入2.0文件
			//获取状态码
			if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_TEST_SILENT)){//测试期变更为沉默期
				tempStr.append(msisdn).append("|").append("1").append("\r\n");
			}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_SILENT_NORMAL)){//沉默期变更为正使用
				tempStr.append(msisdn).append("|").append("2").append("\r\n");
			}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_STOCK_NORMAL)){//库存期变更为正使用
				tempStr.append(msisdn).append("|").append("3").append("\r\n");
			}else if(optType.equals(ADCInterfaceConstants.BUSINESS_CYCLE_STATUS_STOP_FREEZING)){//解冻操作
				tempStr.append(msisdn).append("|").append("4").append("\r\n");
			}
		}
	}
	/**
	 * 测试期变更为库存期所需生成的订购套餐文件
	 * @param msisdn
	 * @param areaCode
	 * @param optType
	 * @param tempAloneBossStr
	 * @param tempStr
	 * @param testPkgCode
	 * @param parentCode
	 */
	private void writePkgFile(String msisdn, String areaCode, String optType,StringBuffer tempAloneBossStr, StringBuffer tempStr, String testPkgCode,String parentCode) {
		// Builds one package-order line, e.g. "M||b1:P#U#0;p:K#D#2;&p&b1|Cash||||0||" plus CRLF,
		// with M the number, P the parent code and K the test package code; the buffer is chosen
		// the same way as in writeModifyFile.
		if (batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)) {// 写入boss专线文件
			tempAloneBossStr.append(msisdn).append("|");
			tempAloneBossStr.append("").append("|");
			tempAloneBossStr.append("b1:" + parentCode + "#U#0;");
			tempAloneBossStr.append("p:" + testPkgCode + "#D#2;&p");
			tempAloneBossStr.append("&b1").append("|");
			tempAloneBossStr.append("Cash").append("|");
			tempAloneBossStr.append("").append("|");
			tempAloneBossStr.append("").append("|");
			tempAloneBossStr.append("").append("|");
			tempAloneBossStr.append("0").append("|");
			tempAloneBossStr.append("").append("|");
			tempAloneBossStr.append("\r\n");
		} else {// 写入2.0文件
			tempStr.append(msisdn).append("|");
			tempStr.append("").append("|");
			tempStr.append("b1:" + parentCode + "#U#0;");
			tempStr.append("p:" + testPkgCode + "#D#2;&p");
			tempStr.append("&b1").append("|");
			tempStr.append("Cash").append("|");
			tempStr.append("").append("|");
			tempStr.append("").append("|");
			tempStr.append("").append("|");
			tempStr.append("0").append("|");
			tempStr.append("").append("|");
			tempStr.append("\r\n");
		}
	}
	
	/**
	 * 获取生命周期变更文件的本地存放路径
	 * 
	 * @return
	 */
	private String getFileTempPath() {
		// Base local directory for all generated files; the AloneBoss files go in its "AloneBoss/"
		// subdirectory.
		return Constants.BATCHHANDLER_LOCAL_PATH;
	}

	/**
	 * 获取生命周期变更文件的本地存放路径（全路径）
	 * 
	 * @return
	 */
	private String fileStorePath(String orderNo, String areaCode) {
		// Main cycle-change file path: base directory + cycle prefix + order suffix + "." + area
		// code.
		String pathStr = getFileTempPath() + Constants.BATCHHANDLER_CYCLE_MOD_FILE_PREFIX
				+ orderNo + "." + areaCode;
		log.info("文件存储位置：" + pathStr);
		return pathStr;
	}

	/**
	 * 获取生命周期变更文件的本地存放路径（全路径）
	 * 
	 * @return
	 */
	private String fileAloneBossStorePath(String orderNo, String areaCode) {
		// Same name as fileStorePath, placed under the "AloneBoss/" subdirectory.
		String pathStr = getFileTempPath() + "AloneBoss/"
				+ Constants.BATCHHANDLER_CYCLE_MOD_FILE_PREFIX + orderNo + "." + areaCode;
		log.info("BOSS专线文件存储位置：" + pathStr);
		return pathStr;
	}

	/**
	 * 获取批量订购文件的本地存放路径(全路径)
	 * 
	 * @return
	 */
	private String fileStorePathForCrm(String orderNo, String areaCode) {
		// Main file path for the test-to-stock change, built with the package-order prefix.
		String pathStr = this.getFileTempPath() + Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX
				+ orderNo + "." + areaCode;
		log.info("CRM文件存储位置：" + pathStr);
		return pathStr;
	}

	/**
	 * 获取批量订购文件的本地存放路径(全路径)
	 * 
	 * @return
	 */
	private String fileStorePathForAloneBossCrm(String orderNo, String areaCode) {
		// AloneBoss file path for the test-to-stock change, under "AloneBoss/" with the
		// package-order prefix.
		String pathStr = getFileTempPath() + "AloneBoss/"
				+ Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX + orderNo + "." + areaCode;
		log.info("BOSS专线CRM文件存储位置：" + pathStr);
		return pathStr;
	}

	

}
