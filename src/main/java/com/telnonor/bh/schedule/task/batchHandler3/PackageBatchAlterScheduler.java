/*
 * Processes one batch package-change order from a JSON string message holding an order and an
 * optional APN name. Each detail row of the order runs through a chain of checks that clear a
 * per-row flag and set a shared failure reason. Passing rows become pipe-delimited lines in one of
 * four buffers: CRM or ESOP, each split by checkAloneBossByMsisdn. Failing rows are saved with
 * their reason. If any row passed, the non-empty buffers are written to files, uploaded over FTP,
 * and moved to a re-upload directory when the upload fails. Child numbers missing from the detail
 * rows are saved as failures, and each return gives 0.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telnonor.authentication.DataAuthentication;
import com.telnonor.base.util.BaseUtil;
import com.telnonor.base.util.Constants;
import com.telnonor.base.util.DbBaseUtil;
import com.telnonor.base.util.FTPUpload;
import com.telnonor.base.util.GsonBuilderUtil;
import com.telnonor.base.util.PkgConstants;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.constants.DbTableUtil;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.transmit.service.AICardOffOnService;
import com.telnonor.transmit.service.AIPackageAlterService;
import com.telnonor.transmit.util.ConstantsUtils;
import com.telnonor.transmit.util.DateUtils;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 批量套餐变更调度器
 */
@Component("packageBatchAlterScheduler")
public class PackageBatchAlterScheduler extends AbstractRetryScheduleTask<Object>{
	
    private static Logger log = LoggerFactory.getLogger(PackageBatchAlterScheduler.class);
    
    /**
     * Injected by Spring. Some service operations are called on this instance, while others
     * (updateParentOrderNoInfo, getPkgInfoByCode, checkPackageRule, savePackageAlterInfo,
     * updateFileStatus) are called statically on BatchHandlingService.
     */
    @Autowired
    private BatchHandlingService batchHandlingService;
    

    /**
     * Retry batches are not processed here: msgList is never read and 0 is returned, so all order
     * work happens in doData.
     */
    @Override
    protected Integer doRetryData(List<Object> msgList) {
        
        return 0;
    }

    /**
     * Handles one message from start to finish. The steps share local state across detail rows
     * (the four buffers, checkFlag, tempEcCode, optDesc and the upload counters), so their order
     * matters when code is moved.
     */
    @Override
    protected Integer doData(Object sendMsg) {

		// Only a non-null String is accepted; anything else falls to the final else branch, is
		// logged and returns 0. The string must be a JSON object whose order field holds the order
		// as JSON text.
		if( null != sendMsg && sendMsg instanceof String ){
			
			log.info("批量号码月套餐业务办理获取RabbitMQ消息！！！:{}", sendMsg);
			// fastjson parses the outer object. Text that is not valid JSON throws here, outside
			// any try, so the exception leaves doData.
			JSONObject sendMsgObj = JSON.parseObject(sendMsg.toString());
			    // Gson from GsonBuilderUtil reads the nested order, while fastjson handles the
			    // envelope. When apnName is absent, sendApnName is null and every APN-specific
			    // branch below is skipped.
			    Gson gson = GsonBuilderUtil.create();
			    BusinessOrder businessOrder = gson.fromJson(sendMsgObj.getString("order"), BusinessOrder.class);
	                String sendApnName = sendMsgObj.getString("apnName");
	                
	                //获取订单号
	                String orderNo = businessOrder.getMaster_order_no();
	                log.info("批量号码月套餐业务办理订单号:{}", orderNo);

                        //获取订单的集团下单
                        String orderEcCode = businessOrder.getEc_Code();
                        log.info("批量号码月套餐业务办理下单集团:{}", orderEcCode);

    			// The writers and files are declared before the upload try, so its finally block
    			// can close whichever writers were actually opened.
    			File storeFileForCrm =null;
    			File storeFileForEsop = null;
    			
    			BufferedWriter bwForCrm = null;
    			BufferedWriter bwForEsop = null;
    			
			File storeFileForCrmByAloneBoss =null;
			File storeFileForEsopByAloneBoss = null;
			
			BufferedWriter bwForCrmByAloneBoss = null;
			BufferedWriter bwForEsopByAloneBoss = null;
    			
    					/**
    					 * 办理失败原因
    					 */
    					String optDesc = null;
        				// optDesc above is shared by every detail row and is read only when a
        				// row's flag ends false. Every step that clears flag also assigns optDesc,
        				// so a reason left over from an earlier row is always replaced before it
        				// is saved.
        				log.info("批量号码月套餐业务办理开始处理订单号为<{}>的任务", orderNo);
        				
        				// Splits the order number on underscores and keeps the last piece. For an
        				// order number X_Y_12 the suffix is 12, and with no underscore the whole
        				// number is used. The suffix names the output files and is passed to
        				// savePackageAlterInfo.
        				String[] strArr = orderNo.split("_");
	                
	                		/**
	                		 * 订单号后缀
	                		 */
	                		String orderNum = strArr[strArr.length - 1];

                                //Roaming_NOAPN
                                String[] roamNOAPN = {"I00010100431", "I00010100432", "I00010100433", "I00010100434", "I00010100435", "I00010100436"};

        				List<Object> orderDetailList = null;
        				
        				// A failing detail query marks the parent order through
        				// updateParentOrderNoInfo. A null list also lands here because size()
        				// throws inside the try. orderDetailList then stays null, so control
        				// reaches the no-items branch at the end, which saves every child number
        				// as failed.
        				try {
        					
        					orderDetailList = batchHandlingService.getOrderDetail(orderNo);
        					log.info("批量号码月套餐业务办理订单<{}>大小：{}", new Object[]{orderNo, orderDetailList.size()});
                    	
        				} catch (Exception e) {
        					log.error("批量号码月套餐业务办理订单<" + orderNo + ">查询下单信息异常：", e);
        					
        					// A failure while marking the parent order is only logged, and
        					// processing continues.
        					try{
        						BatchHandlingService.updateParentOrderNoInfo( orderNo);
        					}catch (Exception sql) {
        						log.error("批量号码月套餐业务办理订单<" + orderNo + ">保存订单状态异常：", sql);
    						}
        				}
                                        
                                        //查询全部子订单号码
                                    List<Object> msisdnlist = batchHandlingService.getOrderDetail2(orderNo);
                                    // msisdnlist holds every child number of the order. Numbers
                                    // that also appear in the detail rows are removed inside the
                                    // loop, and whatever remains afterwards is saved as missing
                                    // data.
                                    if(msisdnlist!=null){

                                        log.info("批量月套餐的全部子订单:"+msisdnlist.toString());
                                    }else{
                                        log.info("查询为空");
                                    }

        				// Rows are processed only when the detail query returned at least one row.
        				// Otherwise the else branch records the remaining child numbers and
        				// returns.
        				if( null != orderDetailList && 0 != orderDetailList.size() ){
        						 
        						/**
        						 * 可办理的子订单个数
        						 */
        						int checkFlag = 0;

        						// checkFlag above counts rows that passed every check. The buffers
        						// collect one line per passing row: tempCrmStr and tempEsopStr for
        						// ordinary numbers, and the ByAloneBoss pair for numbers where
        						// checkAloneBossByMsisdn returns true.
        						StringBuffer tempCrmStr = new StringBuffer();
        						StringBuffer tempEsopStr = new StringBuffer();

			StringBuffer tempCrmStrByAloneBoss = new StringBuffer();
			StringBuffer tempEsopStrByAloneBoss = new StringBuffer();

        						/**
        						 * 临时集团编码
        						 */
        						String tempEcCode = null;

        						// flag_max is true when the ordering group code is one of the five
        						// listed codes. Such orders skip the per-number group membership
        						// check. After the loop, their upload area code is looked up from
        						// the ECCODE of the first passing row instead of from the order's
        						// own group.
        						boolean flag_max = Arrays.asList("9999999999,9999999998,9999999997,9999999996,9999999995".split(",")).contains(orderEcCode);

							/**
							 * 用于统计上传的文件个数
							 */
							int upFilecount = 0;
							/**
							 * 用于统计上传成功的文件个数
							 */
							int upFileSucc = 0;
							/**
							 * 用于统计上传的文件名称
							 */
							String upFileNames = "";
        						/**
        						 *  开始处理子订单的业务
        						 */				
        						for( Object obj : orderDetailList){
									//判断主套餐是否在策略中
									boolean isHaveParentCode = false;
										//资费套餐apn
										String apnName = null;
										//普通包的apn
										String normalApnName = null;
										//专用包apn
										String specialApnName = null;
	       											// Each detail row is a column map keyed by
	       											// upper-case column names. Most values are converted
	       											// with String.valueOf, so a missing column becomes
	       											// the text null rather than a Java null.
	       											Map<String,Object> resutlMap = (Map<String, Object>) obj;
	       											//提取手机号
	       											String msisdnl = String.valueOf(resutlMap.get("MSISDN"));
       	
       												// Removes one matching occurrence of this row's
       												// number from the child list, so it is not reported
       												// as missing later. A match needs the list to hold
       												// String values equal to the number.
       												if(msisdnlist !=null && msisdnlist.size()>0 &&StringUtils.isNotBlank(msisdnl) && msisdnlist.contains(msisdnl)){
       													 log.info("月套餐办理要删除的子订单数据:"+msisdnl);
       													msisdnlist.remove(msisdnl);
       												}
	        																	
	       											String internalrequestid = null;
													if(resutlMap.get("INTERNALREQUESTID")!=null)
													internalrequestid = resutlMap.get("INTERNALREQUESTID").toString();
	       											
					String transid = null;
					if(resutlMap.get("TRANSID")!=null)
					transid = resutlMap.get("TRANSID").toString();
		
	       											// requestId joins INTERNALREQUESTID and TRANSID with
	       											// an underscore, giving for instance null_T1 when
	       											// the first is absent. It is only used to label the
	       											// log entry written when the full package query
	       											// throws.
	       											String requestId = String.valueOf(internalrequestid) + "_" + transid;
		
	       											// detail supplies msisdn for all later steps and is
	       											// saved with a failure result only when the row
	       											// fails. Passing rows are recorded through
	       											// savePackageAlterInfo instead.
	       											BusinessOrderDetail detail = new BusinessOrderDetail();
	       											detail.setParent_no( String.valueOf(resutlMap.get("PARENTNO")));
	       							        		// CHILDNO must be numeric text. A missing value
	       							        		// becomes the string null, Integer.valueOf throws
	       							        		// NumberFormatException, and the exception leaves
	       							        		// doData for the whole order.
	       							        		detail.setChild_no(Integer.valueOf(String.valueOf(resutlMap.get("CHILDNO"))));
	       							        		detail.setTran_id(String.valueOf(resutlMap.get("TRANID")));
	       							        		detail.setMsisdn( String.valueOf(resutlMap.get("MSISDN")));
			
													// USERTYPE may stay null. It feeds isPnCard and the
													// full package query, and on the ESOP path it
													// selects the product code through
													// getProdCodeByMsisdn.
													String userType = null;
													if(resutlMap.get("USERTYPE")!=null)
													userType = resutlMap.get("USERTYPE").toString();
		       										
			       								String msisdn = detail.getMsisdn();

	       											// ECCODE is the row's own group code, used for the
	       											// membership check, checkPackageRule,
	       											// savePackageAlterInfo and tempEcCode. It is read
	       											// separately from orderEcCode.
	       											String ecCode = String.valueOf(resutlMap.get("ECCODE"));
	       											
	       											// flag starts true for every row, and each failing
	       											// check sets it false together with a reason.
	       											// Several later checks run without testing flag
	       											// first, so the saved reason is the last one
	       											// written, not necessarily the first failure.
	       											boolean flag=true;

					String effectivemode = null;
					if(resutlMap.get("EFFECTIVEMODE")!=null)
					effectivemode = resutlMap.get("EFFECTIVEMODE").toString();

	       											// Effective mode is normalised to 1 or 2; null,
	       											// empty, or any other value such as 3 or 12 becomes
	       											// 2. It later maps to the em field: ESOP uses 0 for
	       											// mode 1 and 1 otherwise, CRM uses 2 for mode 1 and
	       											// 3 otherwise.
	       											if( null == effectivemode || !effectivemode.matches("^(1|2){1}$")  ){
	       												
	       								    			effectivemode ="2";
	       							    			}
		
	       											//校验手机号格式
	       								    		if( !msisdn.matches("^1(\\d{10}|\\d{12})$") ){
	       								    			
	       								    			// The number must be a 1 followed by 10 or 12
	       								    			// digits, which is 11 or 13 characters in total.
	       								    			// Anything else fails as an illegal parameter.
	       								    			flag= false;
	       								    			optDesc= "业务处理失败，非法的参数";
	       								    			
	       								    		}
	       							    			
														//校验手机号码在下单集团
	       							    		if( flag &&  !flag_max){
	       							    			
	       							    			 // The membership result replaces flag directly. The
	       							    			 // reason text is written even when the number does
	       							    			 // belong to the group; it only matters if flag ends
	       							    			 // false and no later step overwrites it.
	       							    			 flag= DataAuthentication.authMsisdnInGroupByEcCode(ecCode, msisdn);
	       							    			 optDesc= "业务处理失败，号码不属于该集团";
	       							    			
	       							    		}
		
	       							    		//查询平台手机号的RunCode
	       							    		if ( flag ) {
	       							    			
	       								    			// A null run code fails the row for incomplete
	       								    			// platform data. US30 and US20 each block the row,
	       								    			// and any other run code passes.
	       								    			String runCode = batchHandlingService.getRunCodeByMsisdn(msisdn);
	       								    			if ( null == runCode ) {
	   													flag = false;
	   													optDesc= "业务处理失败，平台数据不完整";
	   												} else if ("US30".equals(runCode)) {//停机用户禁止执行该操作。
	   													flag = false;
	   													optDesc= "业务处理失败，停机用户禁止执行该操作";
	   												} else if ("US20".equals(runCode)) {//销户用户禁止执行该操作。
	   													flag = false;
	   													optDesc= "业务处理失败，销户用户禁止执行该操作";
	   												}
		
	       								    		}
		
	       								    		//校验号码运营模式
			       									if ( flag && BaseUtil.isPnCard(userType) ) {
		
			       										// The operation-model check runs only for numbers
			       										// whose USERTYPE passes BaseUtil.isPnCard. A false
			       										// result or any exception from the lookup fails the
			       										// row.
			       										try {
			       											
				       										boolean flag1 =  batchHandlingService.authMsisdnOperationModel(msisdn);
				       										
				       										if( !flag1 ){
				       											flag = false;
				       											optDesc= "该号码是移动运营C模式，不能执行此操作";
				       										}
					
			       										} catch( Exception e) {
			       											flag =false;
			       											optDesc = "运营模式为空,平台数据不完整";
			       										}
			       									}
		
			       									String optType= null;
		
			       									if( flag ){
		
			       										/**
			       										 * 获取业务类型
			       										 */
			       										optType = (String) resutlMap.get("OPTTYPE");
										
			       										// OPTTYPE must be exactly PACKAGE_ALTER,
			       										// PACKAGE_CREATE or PACKAGE_DELETE. The rest of the
			       										// loop branches on it, and a row with no value or
			       										// another value fails here.
			       										if( optType == null ){
			       											flag = false;
			       											optDesc= "业务处理失败，平台数据不完整";
			       										}else if( !optType.matches("^(PACKAGE_ALTER|PACKAGE_CREATE|PACKAGE_DELETE){1}$") ){
			       											flag = false;
			       											optDesc= "业务处理失败，其它平台数据错误";
			       										}
		
			       									}
		
			       									Map<String, Object> param = new HashMap<String, Object>();
			       									param.put("msisdn", msisdn);
		        
			       									//获取主套餐
			       									String packageCode = batchHandlingService.getMsisdnMainCode(msisdn);
								
													//订购NB-IOT的号码不允许办理
													if(packageCode.indexOf("I00011200001") >= 0   || packageCode.indexOf("I00011100001") >= 0 ){
														// This rule runs whatever the state of flag. It
														// tests whether the number's current main package
														// code contains either listed code as a substring.
														flag = false;
														optDesc= "业务处理失败，订购NB-IOT号码不允许进行套餐办理";
													}
		
												/**
												 * 新套餐编码
												 */
			       									String newPackageCode = null;
			       									
			       									/**
			       									 * 新套餐信息
			       									 */
			       									Map<String,Object> newPackageInfo = null;
		
													// Resolves the package the operation targets into
													// newPackageCode and newPackageInfo. Create and
													// alter use NEWPACKAGECODE, while delete uses
													// OLDPACKAGECODE. For a delete, the "new" package is
													// therefore the one being removed, and its info
													// drives the later checks and output lines.
													if( flag ){
		
			       										if( "PACKAGE_CREATE".equals( optType ) ){
			       											
			       											newPackageCode = (String) resutlMap.get("NEWPACKAGECODE");
		
			       											if( newPackageCode ==  null ){
			       												flag = false;
			       												optDesc= "业务处理失败，输入参数平台不存在";
			       											}else{
				       											// getPkgInfoByCode returning null means the code is
				       											// unknown on the platform. The same reason text is
				       											// used as for a missing code.
				       											newPackageInfo = BatchHandlingService.getPkgInfoByCode(newPackageCode);
				       											if(null == newPackageInfo){
				       												flag = false;
				       												optDesc= "业务处理失败，输入参数平台不存在";
				       											}
				       											
			       											}
			       											
			       										}else if( "PACKAGE_DELETE".equals( optType ) ){
			       							
			       											newPackageCode= (String) resutlMap.get("OLDPACKAGECODE");
			       							
			       											if( newPackageCode ==  null ){
			       												flag = false;
			       												optDesc= "业务处理失败，输入参数平台不存在";
			       											}else{
			       												newPackageInfo = BatchHandlingService.getPkgInfoByCode(newPackageCode);
			       												if(null == newPackageInfo){
			       													flag = false;
			       													optDesc= "业务处理失败，输入参数平台不存在";
			       												}
			       											}
			       							
			       										}else if( "PACKAGE_ALTER".equals( optType ) ){
			       							
			       											newPackageCode = (String) resutlMap.get("NEWPACKAGECODE");
		
			       											if( newPackageCode ==  null ){
			       												flag = false;
			       												optDesc= "业务处理失败，输入参数平台不存在";
			       											}else{
			       												newPackageInfo = BatchHandlingService.getPkgInfoByCode(newPackageCode);
			       												if(null == newPackageInfo){
			       													flag = false;
			       													optDesc= "业务处理失败，输入参数平台不存在";
			       												}
			       											}
		
			       										}
			       										
			       										//判断套餐是否为限速包，如果是 不准订购
			       										if(ConstantsUtils.SLOWDOWN_SPEED_MONTH.equals(newPackageCode) || ConstantsUtils.SLOWDOWN_SPEED.equals(newPackageCode)){
			       											// Either slowdown code as the target fails the row.
			       											// This also applies to deletes, because
			       											// newPackageCode then holds the package being
			       											// removed.
			       											flag = false;
			       				    						optDesc= "业务处理失败，达量限速产品不能修改为其他套餐";
			       										}
			                 
	        			           				}

											// cardType selects the per-card-type tables used by
											// the flow-package queries, the 2020 checks and the
											// wearable downgrade check below.
											String cardType = BaseUtil.getCardType(msisdn, null, null, null);

	        										//查询新套餐版本
													Map<String, String> checkMap = new HashMap<>(2);
			       									// checkMap above records, per row, where the
			       									// number's normal ("com") and directed ("spe")
			       									// packages came from (crm or esop). It is filled
			       									// during the package scan and later decides between
			       									// the CRM and ESOP output.
			       									Map<String, Object> pkgParam = new HashMap<String, Object>();
			       									pkgParam.put("packageCode", newPackageCode);
		
			       									// The release of the target package is read from the
			       									// first row returned by queryAtomicProductsInfo.
			       									// When there is no row, newoldflag stays empty and
			       									// the generic branch below applies.
			       									List<Object> packList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryAtomicProductsInfo", pkgParam);

													String newoldflag = "";
													if(packList != null && packList.size() > 0){
														Map<String, Object> info = (Map<String, Object>) packList.get(0);
														newoldflag = (String) info.get("RELEASE");
													}
													String tableName = DbTableUtil.getpriPkgTbale(cardType);

													if("Cat.1".equals(newoldflag)){
		
														// Cat.1 targets: a create fails if the number holds
														// any flow package of another release. An alter
														// ignores the package being replaced
														// (OLDPACKAGECODE) and fails on any other non-Cat.1
														// package. A number with no flow packages passes;
														// deletes are not checked here.
														Map<String,Object> flowPkgParams = new HashMap<>();
														flowPkgParams.put("msisdn", msisdn);
														flowPkgParams.put("pageTableName",tableName);
														// Each returned flow package must carry RELEASE, and
														// for alters also a non-null PACKAGE_CODE, because
														// equals is called on it.
														List<Object> flowPkgInfoList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryFlowPkgByMsisdn", flowPkgParams);

														if("PACKAGE_CREATE".equals(optType)){
			       											if (flowPkgInfoList != null && flowPkgInfoList.size() > 0) {
																for (Object opk : flowPkgInfoList) {
																	Map<String, String> pkgMap = (Map<String, String>) opk;
																	String release = pkgMap.get("RELEASE");
																	if (!"Cat.1".equals(release)){
																		//存在其它版本套餐
																		flag = false;
																		optDesc= "业务处理失败，其它版本套餐,不能直接订购Cat.1版本版本套餐";
																		break;
																	}
																	
																}
		
														    }
														}else if("PACKAGE_ALTER".equals(optType)){
				       										String oldPackageCode= (String) resutlMap.get("OLDPACKAGECODE");
				       										if (flowPkgInfoList != null && flowPkgInfoList.size() > 0) {
	
																for(Object opk : flowPkgInfoList){
																	Map<String, String> pkgMap = (Map<String, String>) opk;
																	String release = pkgMap.get("RELEASE");
																	String packCode = pkgMap.get("PACKAGE_CODE");
	
																	//除要变更的套餐外都需重新判断flag
																	if(!packCode.equals(oldPackageCode) && !"Cat.1".equals(release)){
																		flag = false;
																		optDesc= "存在多个其它版本套餐,不能直接办理Cat.1版本版本套餐";
																		break;
																	}
																}
															}
													    }
													}else if("exclusiveFlow".equals(newoldflag)){ 
		
														// exclusiveFlow targets follow the same create and
														// alter rules as Cat.1. They also require
														// isOrderExclusiveFlow to count at least one order;
														// a count of 0 fails the row for every operation,
														// deletes included.
														Map<String,Object> flowPkgParams = new HashMap<>();
														flowPkgParams.put("msisdn", msisdn);
														flowPkgParams.put("pageTableName",tableName);
														List<Object> flowPkgInfoList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryFlowPkgByMsisdn", flowPkgParams);

														int exclusiveFlowCount = AdcSchedulerRuntime.getIbaticSearchDao().queryCount("isOrderExclusiveFlow", flowPkgParams);
														if( exclusiveFlowCount == 0){
		
			       											flag = false;
                        				    				optDesc= "业务处理失败,未订购大流量客户专属流量资费,不能办理该业务";
														}
														if("PACKAGE_CREATE".equals(optType)){
			       											if (flowPkgInfoList != null && flowPkgInfoList.size() > 0) {
																for (Object opk : flowPkgInfoList) {
																	Map<String, String> pkgMap = (Map<String, String>) opk;
																	String release = pkgMap.get("RELEASE");
																	if (!"exclusiveFlow".equals(release)){
																		//存在其它版本套餐
																		flag = false;
																		optDesc= "业务处理失败，其它版本套餐,不能直接订购大流量客户专属版本套餐";
																		break;
																	}
																	
																}
	
															}
														}else if("PACKAGE_ALTER".equals(optType)){
				       										String oldPackageCode= (String) resutlMap.get("OLDPACKAGECODE");
															if (flowPkgInfoList != null && flowPkgInfoList.size() > 0) {
																for (Object opk : flowPkgInfoList) {
																	Map<String, String> pkgMap = (Map<String, String>) opk;
																	String release = pkgMap.get("RELEASE");
																	String packCode = pkgMap.get("PACKAGE_CODE");
	
																	//除要变更的套餐外都需重新判断flag
																	if(!packCode.equals(oldPackageCode) && !"exclusiveFlow".equals(release)){
																		flag = false;
																		optDesc= "存在多个其它版本套餐,不能直接办理大流量客户专属版本套餐";
																		break;
																	}
																}
															}
													    }
													}else{
													
														//判断套餐版本与手机号对应套餐版本是否一致
														Map<String,Object> flowPkgParams = new HashMap<>();
														// For any other release, including an empty one, the
														// rule is reversed. A create fails when the number
														// holds a Cat.1 or exclusiveFlow package. An alter
														// fails when any package other than the one being
														// replaced has either release.
														flowPkgParams.put("msisdn", msisdn);
														flowPkgParams.put("pageTableName",tableName);
														List<Object> flowPkgInfoList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryFlowPkgByMsisdn", flowPkgParams);

														if("PACKAGE_CREATE".equals(optType)){
			       											if (flowPkgInfoList != null && flowPkgInfoList.size() > 0) {
																for (Object opk : flowPkgInfoList) {
																	Map<String, String> pkgMap = (Map<String, String>) opk;
																	String release = pkgMap.get("RELEASE");
																	if ("Cat.1".equals(release)){
																		flag = false;
																		optDesc= "业务处理失败，Cat.1版本套餐，不可直接订购其它版本套餐";
																		break;
																	}else if("exclusiveFlow".equals(release)){
																		//存在其它版本套餐
																		flag = false;
																		optDesc= "业务处理失败，大流量客户专属版本套餐，不可直接订购其它版本套餐";
																		break;
																	}
	
																}
															}
														}else if("PACKAGE_ALTER".equals(optType)){
			       											String oldPackageCode= (String) resutlMap.get("OLDPACKAGECODE");
															if (flowPkgInfoList != null && flowPkgInfoList.size() > 0) {
																for (Object opk : flowPkgInfoList) {
																	Map<String, String> pkgMap = (Map<String, String>) opk;
																	String release = pkgMap.get("RELEASE");
																	String packCode = pkgMap.get("PACKAGE_CODE");
	
																	//除要变更的套餐外都需重新判断flag
																	if (!packCode.equals(oldPackageCode)) {
																		if ("Cat.1".equals(release)) {
																			flag = false;
																			optDesc= "业务处理失败，存在多个Cat.1版本套餐,不能办理其它版本套餐";
																			break;
						
																		}else if("exclusiveFlow".equals(release)){
																			flag = false;
																			optDesc= "业务处理失败，存在多个大流量客户专属版本套餐,不能办理其它版本套餐";
																			break;
																		}
																	}
																}
															}
			       										}
													}

							//********版本控制

							if("2020".equals(newoldflag)){

								// Packages released as 2020 are checked by the DbBaseUtil rules
								// instead of the package scan. The package must be allowed on the
								// platform, and a true result from getPackageReleaseAuth blocks
								// it.
								if(flag && !DbBaseUtil.getPackageCanHandleAuth(newPackageCode)){

									flag = false;
	    							optDesc= "业务处理失败,该套餐业务本平台不支持办理";
								}

								if(flag &&DbBaseUtil.getPackageReleaseAuth(msisdn,newPackageCode, cardType, newoldflag)){

									flag = false;
	    							optDesc= "业务处理失败,旧资费号码不允许在本平台办理新版业务";
								}
								//订购的产品与已经订购的产品版本互斥
								String authResult = DbBaseUtil.getPackageConflictAuth(msisdn, newPackageCode, cardType, effectivemode);
								if(StringUtils.isNotBlank(authResult)){
									flag = false;
	    							optDesc= authResult;
								}

								//产品包情况处理
								if("PACKAGE_CREATE".equals(optType)){

									//已订购该产品包下的其他产品，不允许订购
									if(flag && DbBaseUtil.authInsidePackageExclusion(msisdn,newPackageCode,cardType,apnName,effectivemode)){

										// authInsidePackageExclusion is used in both directions:
										// true blocks a create, false blocks an alter, and deletes
										// are not checked by it.
										flag = false;
	    								optDesc= "业务处理失败,该号码已订购了该产品包下的其他产品,不允许订购";
									}

								}else if("PACKAGE_ALTER".equals(optType)){
									//未订购该产品包下的其他产品，不允许变更
									if(flag && !DbBaseUtil.authInsidePackageExclusion(msisdn,newPackageCode,cardType,apnName,effectivemode)){

										flag = false;
	    								optDesc= "业务处理失败,该号码未订购了该产品包下的其他产品,不允许变更";
									}

								}
								
							}else{

								//智能穿戴用户办理首月减免，三个月内不允许降档
								if(flag && BBCDownPkgValidation(msisdn, cardType, newPackageCode)){

									// BBCDownPkgValidation returns true when the target's AMOUNT
									// is not higher than the current package's during the
									// protected period. See that method for the full chain of
									// conditions.
									flag = false;
									optDesc= "业务处理失败，智能穿戴用户办理首月减免，三个月内不允许降档";
								}

                                                                //国际漫游套餐判断
                                                                isInternationalRoaming(newPackageCode);
                                                                
								// The number's full package list drives the scan below. An empty
								// list or a failing query fails the row, and the whole scan,
								// including the channel and APN checks, is skipped whenever flag
								// is already false.
								List<Object> msisdnAllPkglist = null;
		
		       									if( flag ){
									    			
									    			try {
									    				
									    				msisdnAllPkglist = batchHandlingService.getMsisdnAllPkgs(msisdn, userType);
									    			
									    				if( null == msisdnAllPkglist || msisdnAllPkglist.size() == 0 ){
									    					flag = false;
									    			    	optDesc= "业务处理失败，查询全量订购信息失败";
									    				}
				
									    			} catch (  Exception e ) {
									    				log.error( "批量号码月套餐业务办理" + requestId + "查询("+ msisdn +")全量订购信息异常：", e);
									    				flag = false;
									    		    	optDesc= "业务处理失败，查询全量订购信息异常";
									    			}
									    		}
														
					//机器卡套餐失效时间
					String pkgEndTime = "";
					//是否未订购机器卡套餐
					boolean isOrder = true;
					// The scan sets the flags around this one. isMachineCard becomes true and
					// isOrder false when any held code is in MACHINECARD. is95, is03 and is3771
					// turn false when their listed code is held.
					boolean isMachineCard = false;
					//是否未订购prod.10086000013095
					boolean is95 = true;
					//是否未订购I00010101103
					boolean is03 = true;
					//是否未订购prod.10086000003771
					boolean is3771 = true;
					//是否有该需要APN
					boolean isHaveApnName = false;
		
			               //查询平台下单业务中的套餐信息
			        if(flag ){
	               		
	               		   // For pkgEndTime, normalApnName and specialApnName, a later match
	               		   // overwrites an earlier one, so the last match in list order is kept.
	               		   // The boolean flags instead stay set once they become true.
	               		   Map<String, String> msisdnPkg = null;
	               		   //智能穿戴基础包标志
	               		   boolean isWearableDeviceBaseSign = false;
	               		   //智能穿戴包标志
	               		   boolean isWearableDeviceHaveOrder = false;
	               		   boolean isWearableDeviceNextTime = false;
  	        			   String pkgCode = "";
	        			   // getNextMonth returns the month after the current one
	        			   // as yyyyMM. A run in December yields January of the next year.
	        			   // END_DATE values must use the same six-digit form for the comparisons
	        			   // below to match.
	        			   String nextMonth = getNextMonth();
						// Each entry is a map with PACKAGE_CODE, END_DATE, PKG_SRC and APN_NAME
						// values. PACKAGE_CODE must be non-null, since equals and indexOf are
						// called on it.
						Iterator iterator = msisdnAllPkglist.iterator();
		
						while(iterator.hasNext()) {
							Object msisdnPkgs = iterator.next();
							msisdnPkg = (Map)msisdnPkgs;
							pkgCode = msisdnPkg.get("PACKAGE_CODE");
							// isHaveParentCode is true when the number already holds the target
							// package's parent code. In the CRM line, a create then marks the b1
							// entry #U#0 instead of #N#0, and deletes and alters include the b1
							// entry only in that case.
							if (pkgCode.equals(newPackageInfo.get("PARENT_CODE"))) {
								isHaveParentCode = true;
							}

							//*****套餐为国际漫游*******
							boolean isNOAPN = Arrays.asList(roamNOAPN).contains(newPackageCode);
							// roamNOAPN lists six codes. Ordering one of them while already
							// holding I00010100400 or I00010100410 fails the row as a duplicate
							// roaming order.
							if( isNOAPN && ("I00010100400".equals(pkgCode) || "I00010100410".equals(pkgCode))){
								flag = false;
								optDesc= "业务处理失败，已订购国际漫游流量产品套餐包，请勿重复订购";
							}

							//是否订购机器卡套餐
							if( Arrays.asList(ConstantsUtils.MACHINECARD).contains(pkgCode)) {
								// pkgEndTime keeps the END_DATE of the last MACHINECARD package
								// seen. It is later compared as text against nextMonth.
								pkgEndTime = msisdnPkg.get("END_DATE");
								isMachineCard = true;
								isOrder = false;
							}
							if( "prod.10086000013095".equals(pkgCode)) {
								is95 = false;
							}
							if( "I00010101103".equals(pkgCode)) {
								is03 = false;
							}
							if("prod.10086000003771".equals(pkgCode) ) {
								is3771 = false;
							}
							
							//智能穿戴基础包标志
                    		if(ConstantsUtils.WEARABLE_DEVICE_BASE.equals(pkgCode)) {
                    			isWearableDeviceBaseSign = true;
                    		}
                    		//智能穿戴包标志
                    		if(Arrays.asList(ConstantsUtils.WEARABLE_DEVICES).contains(pkgCode)) {
                    			isWearableDeviceHaveOrder = true;
                    			
                    			// isWearableDeviceNextTime needs a held WEARABLE_DEVICES package
                    			// whose END_DATE equals nextMonth exactly; one such package is
                    			// enough.
                    			if(nextMonth.equals(msisdnPkg.get("END_DATE"))) {
                    				isWearableDeviceNextTime = true;
                    			}
                    		}
							
								// Package sources go into checkMap. The two normal codes and codes
								// containing .GPRS after the first character, or PV.LTE.2G3G, set
								// "com". The two directed codes and I00010100421 set "spe". A
								// PKG_SRC of esop is kept as esop; crm or any other value, null
								// included, is stored as crm.
								if("I00010100035".equals(pkgCode) || "I00010100085".equals(pkgCode)){
									//普通包来源
									if("crm".equals(msisdnPkg.get("PKG_SRC"))){

	        										checkMap.put("com", "crm");
			       							}else if("esop".equals(msisdnPkg.get("PKG_SRC"))){
	        										checkMap.put("com", "esop");
			       							}else {
	        										checkMap.put("com", "crm");
			       							}

											//对apn进行判断
											if(StringUtils.isNotEmpty(sendApnName) && sendApnName.equals(msisdnPkg.get("APN_NAME"))){
												//存在对应的APN
												isHaveApnName = true;
											}
											// Only the normal and directed codes contribute APN
											// names. isHaveApnName becomes true when one of them
											// carries the message's APN, and the last APN seen of
											// each kind is kept as the fallback for apnName.
											normalApnName = msisdnPkg.get("APN_NAME");
                                    }else if ("I00010100092".equals(pkgCode) || "I00010100093".equals(pkgCode)){
									//定向包来源
									if("crm".equals(msisdnPkg.get("PKG_SRC"))){

	        										checkMap.put("spe", "crm");
			       							}else if("esop".equals(msisdnPkg.get("PKG_SRC"))){
	        										checkMap.put("spe", "esop");
			       							}else {
	        										checkMap.put("spe", "crm");
			       							}
			       							
											//对apn进行判断
											if(StringUtils.isNotEmpty(sendApnName) && sendApnName.equals(msisdnPkg.get("APN_NAME"))){
												//存在对应的APN
												isHaveApnName = true;
											}
											specialApnName = msisdnPkg.get("APN_NAME");
									//专用包
                                    }else if("I00010100421".equals(pkgCode)){
									if("crm".equals(msisdnPkg.get("PKG_SRC"))){

	        										checkMap.put("spe", "crm");
			       							}else if("esop".equals(msisdnPkg.get("PKG_SRC"))){
	        										checkMap.put("spe", "esop");
			       							}else {
	        										checkMap.put("spe", "crm");
			       							}

									}else if(pkgCode.indexOf(".GPRS") > 0 || "PV.LTE.2G3G".equals(pkgCode)){
									//普通流量包来源
									if("crm".equals(msisdnPkg.get("PKG_SRC"))){

	        										checkMap.put("com", "crm");
			       							}else if("esop".equals(msisdnPkg.get("PKG_SRC"))){
	        										checkMap.put("com", "esop");
			       							}else {
	        										checkMap.put("com", "crm");
			       							}

                                    	 }
								}

					//机器卡套餐校验
					if(isMachineCard) {
						// Machine-card holders: a create passes only when pkgEndTime equals
						// nextMonth, and deletes are always refused. Alters require all three of
						// prod.10086000013095, I00010101103 and prod.10086000003771. When several
						// are missing, the voice pack message, set last, is the one saved.
						if("PACKAGE_CREATE".equals(optType)){
							if(isOrder){
								flag = false;
                                optDesc= "业务处理失败，该卡没有订购智能穿戴季度包或者年包";
							}else {
								if (!nextMonth.equals(pkgEndTime)) {
									flag = false;
									optDesc = "业务处理失败，该卡智能穿戴套餐失效时间不是下个月";
								}
							}
						}else if("PACKAGE_DELETE".equals(optType)){
							flag = false;
							optDesc= "业务处理失败，订购机器卡智能穿戴套餐包的，不能执行退订操作";
						}else if("PACKAGE_ALTER".equals(optType)){
							if(is95) {
								flag = false;
                                optDesc= "该卡没有订购机器卡智能穿戴2元月套餐(prod.10086000013095)，不能执行变更操作";
							}
							 if(is03) {
								flag = false;
								 optDesc= "该卡没有订购3元流量月包(I00010101103)，不能执行变更操作";
							 }
							 if(is3771) {
								flag = false;
								 optDesc= "该卡没有订购5元语音月包(prod.10086000003771)，不能执行变更操作";
							 }
						}
						
						// Packages named "全国通用", or with codes containing that prefix, may only
						// move upward, judged by the last two characters of each code read as a
						// number. For example, old "..05" to new "..03" gives 5 − 3 = 2 > 0 and is
						// rejected. Equal or higher values pass. The last two characters of both
						// codes must be digits for the parse to succeed. A detail with no old
						// package code, such as a create, is not compared.
						String PKG_NAME = batchHandlingService.getPkgName(newPackageCode);
                        if( PKG_NAME.indexOf("全国通用") >= 0 || newPackageCode.indexOf("prod.1008600000377") >= 0) {
                            String oldPkgCode = (String) resutlMap.get("OLDPACKAGECODE");
                            // For these targets prod.10086000013095 must also be held, for every
                            // operation, before the suffix rule is applied.
                            if(is95) {
                                flag = false;
                                optDesc= "该卡没有订购机器卡智能穿戴2元月套餐(prod.10086000013095)，不能执行变更操作";
                            }

                            if(StringUtils.isNotEmpty(oldPkgCode)) {
                                // The suffix is the final two characters, so a code shorter than
                                // two characters throws StringIndexOutOfBoundsException before
                                // parseInt runs.
                                String newPkgSuffix = newPackageCode.substring(newPackageCode.length() - 2, newPackageCode.length());
                                Integer newPackageCodeInt = Integer.parseInt(newPkgSuffix);

                                String oldPkgSuffix = oldPkgCode.substring(oldPkgCode.length() - 2, oldPkgCode.length());
                                Integer oldPackageCodeInt = Integer.parseInt(oldPkgSuffix);

                                if(oldPackageCodeInt - newPackageCodeInt > 0) {
                                    flag = false;
                                    optDesc= "业务处理失败，该套餐仅支持向上变更";
                                }
                            }
                        }
					}
					//判断是否是智能穿戴用户套餐判断
					if(isWearableDeviceBaseSign) {
						// Wearable base holders: a create of a WEARABLE_DEVICES package is refused
						// only when a wearable package is already held and none of them ends in
						// nextMonth. Creating any other package, or a first wearable package,
						// passes this block, and deletes are always refused.
						if("PACKAGE_CREATE".equals(optType)){
							//订购的是智能穿戴包
							if(Arrays.asList(ConstantsUtils.WEARABLE_DEVICES).contains(newPackageCode)) {
								//拥有智能穿戴包
								if(isWearableDeviceHaveOrder) {
									//下个月不失效
									if(!isWearableDeviceNextTime) {
										flag = false;
										optDesc = "业务处理失败，该卡智能穿戴套餐失效时间不是下个月";
									}
								}
							}
						}else if("PACKAGE_DELETE".equals(optType)){
							flag = false;
							optDesc= "业务处理失败，订购机器卡智能穿戴套餐包的，不能执行退订操作";
						}else if("PACKAGE_ALTER".equals(optType)){

							// Alters to a 全国通用 or prod.1008600000377 target apply the same
							// upward-only suffix rule. For example, old suffix 03 to new 08 gives
							// 3 − 8 = −5, which is not above 0, so it passes.
							String PKG_NAME = batchHandlingService.getPkgName(newPackageCode);
                            if( PKG_NAME.indexOf("全国通用") >= 0 || newPackageCode.indexOf("prod.1008600000377") >= 0) {
                                String oldPkgCode = (String) resutlMap.get("OLDPACKAGECODE");

                                String newPkgSuffix = newPackageCode.substring(newPackageCode.length() - 2, newPackageCode.length());
                                Integer newPackageCodeInt = Integer.parseInt(newPkgSuffix);

                                String oldPkgSuffix = oldPkgCode.substring(oldPkgCode.length() - 2, oldPkgCode.length());
                                Integer oldPackageCodeInt = Integer.parseInt(oldPkgSuffix);

                                if(oldPackageCodeInt - newPackageCodeInt > 0) {
                                    flag = false;
                                    optDesc= "业务处理失败，订购机器卡智能穿戴套餐包的，该套餐仅支持向上变更";
                                }
                            }
							
						}
					}

												// packageChannel comes from the target's
												// PACKAGE_CHANNEL, with a missing value kept as null
												// rather than the text null.
												String packageChannel = null;

			       								if(null != newPackageInfo){

			       									packageChannel = newPackageInfo.get("PACKAGE_CHANNEL") == null?null:String.valueOf(newPackageInfo.get("PACKAGE_CHANNEL"));
			       								}

			       								//小宝包或大宝包的渠道取自套餐编码下划线后的部分
			       								if( (PkgConstants.SPECIAL_CAR_MONTH_PARENT_CODE.equals((String)newPackageInfo.get("PARENT_CODE"))) || (PkgConstants.NORMAL_CAR_MONTH_PARENT_CODE.equals((String)newPackageInfo.get("PARENT_CODE")))) {
			       									// For the two car-month parent codes, the channel is
			       									// instead the text after the first underscore of the
			       									// package code; for example, X_2 gives 2. A code
			       									// with no underscore, or one only at position 0,
			       									// keeps the PACKAGE_CHANNEL value.
			       									if(newPackageCode.indexOf("_") > 0){
	       										
			       										packageChannel = newPackageCode.substring(newPackageCode.indexOf("_")+1);

			       									}
	       										
			       								}

			       								// Channel 1 needs a held directed package ("spe" in
			       								// checkMap), and channel 2 a held normal package
			       								// ("com"). Channel 0, null and any other value add
			       								// no requirement.
			       								if("1".equals(packageChannel) ){
			       									//定向的
			       			                        if(checkMap.get("spe") == null) {
			       				
			                                           log.info("定向");
			                                           flag = false;
                                                               optDesc = "业务处理失败，用户无权限订购该产品";
			       			                        }
			       								}else if("2".equals(packageChannel)){
		                                           //通用的
			       								  if( checkMap.get("com") == null ) {
			       									  log.info("通用");
			       									  flag = false;
                                                          optDesc = "业务处理失败，用户无权限订购该产品";
			       			                       }
			       								}else if( "0".equals(packageChannel)){
			       									
			       								}else if(packageChannel == null){
			       									
			       								}
		       								//判断是否存在APN通道
			       								if(StringUtils.isNotEmpty(sendApnName) && !isHaveApnName && "FLOW".equals(newPackageInfo.get("BUS_CATEGORY"))){
			    									//流量业务
                                                       flag = false;
                                                       // When the message names an APN and the target's
                                                       // BUS_CATEGORY is FLOW, one of the held normal or
                                                       // directed packages must carry that APN. Otherwise
                                                       // the row fails, with the APN quoted in the reason.
                                                       optDesc = new StringBuilder("业务处理失败，用户没有该apn通道(")
			       										.append(sendApnName)
			       										.append(")")
			       										.toString();
			    									
			    								}

										// apnName becomes the directed package's APN for channel 1
										// and the normal package's APN otherwise. It is used in
										// the CRM APNNAME attribute only when the message brings
										// no APN.
										if("1".equals(packageChannel)){
                                            apnName = specialApnName;
			       								}else{
                                            apnName = normalApnName;
			       								}
	               		}
			       							}
		       														
													//判断套餐类型是否可办理
													if(flag){
		       														
														// This isMachineCard tests the target code, unlike
														// the scan's flag of the same name, which tests held
														// packages. Only PKG_TYPE_MONTH passes outright, and
														// PEACE, REFUEL, QUARTER, HALF_YEAR and YEAR are
														// refused. Any other type, null included, passes
														// only for MACHINECARD or WEARABLE_DEVICES targets.
														boolean isMachineCard = Arrays.asList(ConstantsUtils.MACHINECARD).contains(newPackageCode);
																String pkgType = null;
		       														pkgType = newPackageInfo.get("PKG_TYPE") == null?null:String.valueOf(newPackageInfo.get("PKG_TYPE"));     
											             
														        if(!"PKG_TYPE_MONTH".equals(pkgType)){ 
														        if("PKG_TYPE_PEACE".equals(pkgType)){
																
																flag = false;
		                                        			    optDesc= "业务处理失败，请调用流量叠加接口";
														        }else if("PKG_TYPE_REFUEL".equals(pkgType)){
														        
																flag = false;
		                                        			    optDesc= "业务处理失败，请调用流量叠加接口";
														
										       					}else if( "PKG_TYPE_QUARTER".equals(pkgType) || "PKG_TYPE_HALF_YEAR".equals(pkgType) || "PKG_TYPE_YEAR".equals(pkgType) ){
		       													
		                                        			    flag = false;
		                                        			    optDesc= "业务处理失败，请调用流量叠加接口";
		       				 
		       												}else {
																//非机器卡及非智能穿戴套餐不可办理
																if(!isMachineCard && !Arrays.asList(ConstantsUtils.WEARABLE_DEVICES).contains(newPackageCode)) {
			       													flag = false;
                                                                    optDesc= "业务处理失败，用户无权限订购该产品";
		       											  }
														}
														}
													}
										
		       									//校验主资费终端规则
	       									if( flag ){
	       										// checkPackageRule returns a failure text or null,
	       										// and a non-null text becomes the reason.
	       										// OLDPACKAGECODE is passed as read, so it is null
	       										// when the row has none.
	       										String str = BatchHandlingService.checkPackageRule( msisdn, ecCode, newPackageCode, (String)resutlMap.get("OLDPACKAGECODE"),  "2");
	       										if(str != null){
	       											flag = false;
	       											optDesc = str;
	       										}
	       										}

			       									/**
			       									 * 旧套餐编码
			       									 */
			       									String oldPackageCode = null;
			       									
			       									/**
			       									 * 旧套餐信息
			       									 */
			       									Map<String,Object> oldPackageInfo = null;
		
			       							// Deletes and alters load the package being removed
			       							// into oldPackageCode and oldPackageInfo, failing the
			       							// row if the code is absent or unknown. Creates leave
			       							// both null; the output lines read the old values only
			       							// for deletes and alters.
			       							if( flag && !"PACKAGE_CREATE".equals( optType ) ){
		
			       								if( "PACKAGE_DELETE".equals(optType)){
		
			       									oldPackageCode = (String) resutlMap.get("OLDPACKAGECODE");
		
			       									if( oldPackageCode ==  null ){
			       										flag = false;
		                                        	    optDesc= "业务处理失败，输入参数平台不存在";
			       									}else{
			       										oldPackageInfo = BatchHandlingService.getPkgInfoByCode(oldPackageCode);
			       										if(null == oldPackageInfo){
			       											flag = false;
			       											optDesc= "业务处理失败，输入参数平台不存在";
			       										}
			       									}
		
			       								}else if( "PACKAGE_ALTER".equals( optType ) ){
		
			        								oldPackageCode = (String) resutlMap.get("OLDPACKAGECODE");
		
			       									if( oldPackageCode ==  null ){
			       										flag = false;
                                                          optDesc= "业务处理失败，输入参数平台不存在";
			       									}else{
			       										oldPackageInfo = BatchHandlingService.getPkgInfoByCode(oldPackageCode);
			       										if(null == oldPackageInfo){
			       											flag = false;
			       											optDesc= "业务处理失败，输入参数平台不存在";
			       										}
			       									}
		
			       								}
		
			       							}

									if( flag ){
										"PACKAGE_CREATE".equals( optType );
									}

									if( flag ){
										"PACKAGE_DELETE".equals( optType );
									}

											if(flag ){
		       														
												// tempEcCode takes the ECCODE of the first passing
												// row only. For flag_max orders it later selects the
												// upload area code.
												if( checkFlag == 0 ){

													tempEcCode  = ecCode;
												}
												
												String expdate = null;
												
												// EXPDATE is copied only into the ESOP line. A
												// missing value leaves that field empty.
												if( resutlMap.get("EXPDATE") != null ){
													
													expdate = resutlMap.get("EXPDATE").toString();
													
												}
												
												// With no "spe" entry the "com" source decides;
												// otherwise "spe" wins, and only crm sends the row
												// to CRM. The scan stores any non-esop source as
												// crm, so a row goes to ESOP only when its deciding
												// source was esop or when checkMap is empty.
												boolean isEsop  = true;
											
												if(checkMap.get("spe") == null){
													if("crm".equals(checkMap.get("com"))){
														
														isEsop = false;
													}
													
												}else{
													if("crm".equals(checkMap.get("spe"))){
														
														isEsop = false;
													}
												}
										
												// areaCode here is the row's AREACODE and only feeds
												// checkAloneBossByMsisdn. The area code used in the
												// file names is resolved separately after the loop.
												String areaCode = (String) resutlMap.get("AREACODE");
												
												String em = null;
												
												// ESOP em: effective mode 1 gives 0, mode 2 gives 1,
												// and either slowdown target forces 2.
												if( isEsop ){
													 if( "1".equals(effectivemode)){
									       				 em = "0";
										       		 }else{
										       			 em = "1";
									       		 	 }
													 //限速套餐的生效方式为2
													if(ConstantsUtils.SLOWDOWN_SPEED_MONTH.equals(newPackageCode) || ConstantsUtils.SLOWDOWN_SPEED.equals(newPackageCode)){
														em = "2";
													}
													
													String msisdnProductCode  = BaseUtil.getProdCodeByMsisdn(msisdn, userType);
													
													// newPackagePkgId is the target's PARENT_CODE. For a
													// delete, that is the parent of the package being
													// removed.
													String newPackagePkgId = (String) newPackageInfo.get("PARENT_CODE");
													//订购时没有旧套餐信息
													String oldPackagePkgId = null == oldPackageInfo ? null : (String) oldPackageInfo.get("PARENT_CODE");
													
													// An ESOP line has nine pipe-terminated fields
													// followed by CRLF: product code, 0, number, added
													// package, removed package, two empty fields,
													// target=em, and expiry. A create with parent P,
													// code C, em 0 and no expiry gives
													// prod|0|num|P:C||||P:C=0||. checkAloneBossByMsisdn
													// only chooses which buffer receives the line.
													if( batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode) ){
														
														tempEsopStrByAloneBoss.append( msisdnProductCode ).append( "|" );
														tempEsopStrByAloneBoss.append( "0" ).append( "|" );
														tempEsopStrByAloneBoss.append( msisdn ).append( "|" );
														
							                            if( "PACKAGE_CREATE".equals(optType) ){
														
							                            	tempEsopStrByAloneBoss.append( new StringBuilder().append( newPackagePkgId ).append( ":" ).append( newPackageCode ).toString() ).append( "|" );
							                            	tempEsopStrByAloneBoss.append( "" ).append( "|" );
							                            	
								                            }else if( "PACKAGE_DELETE".equals(optType) ){
								        
								                          tempEsopStrByAloneBoss.append( "" ).append( "|" );
								                          tempEsopStrByAloneBoss.append( new StringBuilder().append( oldPackagePkgId ).append( ":" ).append(  oldPackageCode  ).toString() ).append( "|" );
								        
								                            }else if( "PACKAGE_ALTER".equals(optType) ){
								        
								                            	tempEsopStrByAloneBoss.append( new StringBuilder().append( newPackagePkgId ).append( ":" ).append( newPackageCode ).toString() ).append( "|" );
								                            	tempEsopStrByAloneBoss.append( new StringBuilder().append( oldPackagePkgId ).append( ":" ).append( oldPackageCode ).toString() ).append( "|" );
								        
								                            }
														
														tempEsopStrByAloneBoss.append( "" ).append( "|" );
														tempEsopStrByAloneBoss.append( "" ).append( "|" );
														// The eighth field always names the target with its
														// em value. For a delete, it names the removed
														// package.
														tempEsopStrByAloneBoss.append( new StringBuilder().append( newPackagePkgId ).append( ":" ).append( newPackageCode ).append( "=" ).append( em ).toString() ).append( "|" );
														
														if( expdate  ==  null ){
														
														tempEsopStrByAloneBoss.append( "" ).append( "|" );
														
														 }else{
															 
														 tempEsopStrByAloneBoss.append( expdate ).append( "|" );
															 
														}
														 
														tempEsopStrByAloneBoss.append( "\r\n" );
														
													}else{
														// Ordinary ESOP line, built in the same layout as
														// the AloneBoss variant above.
														tempEsopStr.append( msisdnProductCode ).append( "|" );
														tempEsopStr.append( "0" ).append( "|" );
														tempEsopStr.append( msisdn ).append( "|" );
														
							                            if( "PACKAGE_CREATE".equals(optType) ){
														
							                            tempEsopStr.append( new StringBuilder().append( newPackagePkgId ).append( ":" ).append( newPackageCode ).toString() ).append( "|" );
														tempEsopStr.append( "" ).append( "|" );
							                            	
								                            }else if( "PACKAGE_DELETE".equals(optType) ){
								        
								                        tempEsopStr.append( "" ).append( "|" );
														tempEsopStr.append( new StringBuilder().append( oldPackagePkgId ).append( ":" ).append(  oldPackageCode  ).toString() ).append( "|" );
								        
								                            }else if( "PACKAGE_ALTER".equals(optType) ){
								        
								                            	tempEsopStr.append( new StringBuilder().append( newPackagePkgId ).append( ":" ).append( newPackageCode ).toString() ).append( "|" );
								                            	tempEsopStr.append( new StringBuilder().append( oldPackagePkgId ).append( ":" ).append( oldPackageCode ).toString() ).append( "|" );
								        
								                            }
														
														tempEsopStr.append( "" ).append( "|" );
														tempEsopStr.append( "" ).append( "|" );
														tempEsopStr.append( new StringBuilder().append( newPackagePkgId ).append( ":" ).append( newPackageCode ).append( "=" ).append( em ).toString() ).append( "|" );
														
														if( expdate  ==  null ){
														
														tempEsopStr.append( "" ).append( "|" );
														
														 }else{
															 
														 tempEsopStr.append( expdate ).append( "|" );
															 
														}
														 
														tempEsopStr.append( "\r\n" );
													}
													
												}else{
													
													 // CRM em: effective mode 1 gives 2 and mode 2 gives
													 // 3. Slowdown targets force 2 and also replace the
													 // parent id with FLOW_ADD.
													 if( "1".equals(effectivemode)){
									       				 em = "2";
										       		 }else{
										       			 em = "3";
									       		 	 }
													 
										       		if(ConstantsUtils.SLOWDOWN_SPEED_MONTH.equals(newPackageCode) || ConstantsUtils.SLOWDOWN_SPEED.equals(newPackageCode)){
														em = "2";
													}
													
													// mainProductCode stays empty, so the second CRM
													// field is always blank.
													String mainProductCode = "";
													
													String newPackagePkgId = (String) newPackageInfo.get("PARENT_CODE");
													String newPackageCategory = (String) newPackageInfo.get("BUS_CATEGORY");
													if(ConstantsUtils.SLOWDOWN_SPEED_MONTH.equals(newPackageCode) || ConstantsUtils.SLOWDOWN_SPEED.equals(newPackageCode)){
														newPackagePkgId = ConstantsUtils.FLOW_ADD;
													}
														
														// A CRM line reads number||spec|Cash||||0|| followed
														// by CRLF. Only the spec field varies with the
														// operation, the category and isHaveParentCode.
														if(batchHandlingService.checkAloneBossByMsisdn(msisdn, areaCode)){

															tempCrmStrByAloneBoss.append( msisdn ).append( "|" );
															
															tempCrmStrByAloneBoss.append( mainProductCode ).append( "|" );
								        	
								                                // The spec holds b1 entries with the parent code and
								                                // p entries with a package code, marked #U#, #N# or
								                                // #D#, plus em. FLOW packages carry a:APNNAME= with
								                                // the message APN or the apnName fallback, and VOICE
								                                // packages carry a:discount=;. A FLOW create with
								                                // parent held, parent P, code C, em 3 and APN x
								                                // gives b1:P#U#0;p:C#N#3;a:APNNAME=x;&a&p&b1.
								                                if( "PACKAGE_CREATE".equals(optType) ){
								        
								                            if( isHaveParentCode  ){
								        
																	if("FLOW".equals(newPackageCategory)){
									    								//流量业务
								                                        tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
								    								}else if("VOICE".equals(newPackageCategory)){
								    									
								                                        tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
								    								}else{
								                                        tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";" ).append( "&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
								    								}
								        
								                                      }else{
								        
								                                    	  if("FLOW".equals(newPackageCategory)){
									    								//流量业务
								                                    		  tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#N#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
								    									  
								    								  }else if("VOICE".equals(newPackageCategory)){
									    								//语音业务
								                                         tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#N#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
								    								  }else{
								    									//其它业务
								                                           tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#N#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";").append( "&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");  
								    								  }
								        
								                                      }
								        
                                                }else if( "PACKAGE_DELETE".equals(optType) ){
								        
								                                    // Deletes mark the removed package with #D#. The b1
								                                    // entry with #U#0 is added only when the parent is
								                                    // held; without it, code C and em 3 give p:C#D#3;&p.
								                                    if( !isHaveParentCode  ){
								        
								                                    	tempCrmStrByAloneBoss.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).toString() );tempCrmStrByAloneBoss.append("|");
								        
								                                    }else{
								    
								                                      tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append( ";" ).append( "&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|"); 
								                                    
								                                    }
								        
								                                }else if( "PACKAGE_ALTER".equals(optType)){
								        
								                                    // Alters emit a #D# entry for the old package
								                                    // followed by a #N# entry for the new one, both
								                                    // using em. For VOICE both entries get a:discount=;,
								                                    // and for FLOW only the new entry gets the APN
								                                    // attribute.
								                                    if( !isHaveParentCode  ){
								                                    	
								                                    	if("FLOW".equals(newPackageCategory)){
								                                    		//流量业务
								                                            tempCrmStrByAloneBoss.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).toString() );tempCrmStrByAloneBoss.append("|");
								            								}else if("VOICE".equals(newPackageCategory)){
								        									
								                                             tempCrmStrByAloneBoss.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).toString() );tempCrmStrByAloneBoss.append("|");
								            								}else{
								            									
								                                             tempCrmStrByAloneBoss.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";" ).append( "&p" ).toString() );tempCrmStrByAloneBoss.append("|");
								            								}
								        
								                                     }else{
								        
								                                    	 if("FLOW".equals(newPackageCategory)){
									    								//流量业务
									                                             tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
									    								}else if("VOICE".equals(newPackageCategory)){
									    									
									                                         tempCrmStrByAloneBoss.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "p:" ).append( newPackageCode).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
									    								}else{
									    									
									    								     tempCrmStrByAloneBoss.append(new StringBuilder().append("b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode).append( "#N#" ).append( em ).append(";" ).append( "&p" ).append( "&b1" ).toString() );tempCrmStrByAloneBoss.append("|");
									    								}
								                                        
								                                     }
								        
								                                }
								        
							                                // Fixed trailing fields follow: Cash, three blanks,
							                                // 0 and a blank, each ending in a pipe, then CRLF.
							                                tempCrmStrByAloneBoss.append( "Cash" ).append( "|" );
							                                tempCrmStrByAloneBoss.append( "" ).append( "|" );
							                                tempCrmStrByAloneBoss.append( "" ).append( "|" );
							                                tempCrmStrByAloneBoss.append( "" ).append( "|" );
							                                tempCrmStrByAloneBoss.append( "0" ).append( "|" );
							                                tempCrmStrByAloneBoss.append( "" ).append( "|" );
								        
								                            tempCrmStrByAloneBoss.append( "\r\n" );

														}else{

															// Ordinary CRM line, built exactly like the
															// AloneBoss variant above.
															tempCrmStr.append( msisdn ).append( "|" );
															
															tempCrmStr.append( mainProductCode ).append( "|" );
								        
								                                if( "PACKAGE_CREATE".equals(optType) ){
								        
								                            if( isHaveParentCode  ){
								        
																	if("FLOW".equals(newPackageCategory)){
									    								//流量业务
								                                        tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
								    								}else if("VOICE".equals(newPackageCategory)){
								    									
								                                        tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
								    								}else{
								                                        tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";" ).append( "&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
								    								}
								        
								                                      }else{
								        
								                                    	  if("FLOW".equals(newPackageCategory)){
									    								//流量业务
								                                    		  tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#N#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
								    									  
								    								  }else if("VOICE".equals(newPackageCategory)){
									    								//语音业务
								                                         tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#N#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
								    								  }else{
								    									//其它业务
								                                           tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#N#0;" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";").append( "&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");  
								    								  }
								        
								                                      }
								        
                                                }else if( "PACKAGE_DELETE".equals(optType) ){
								        
								                                    if( !isHaveParentCode  ){
								        
								                                    	tempCrmStr.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).toString() );tempCrmStr.append("|");
								        
								                                    }else{
								    
								                                      tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append( ";" ).append( "&p" ).append( "&b1" ).toString() );tempCrmStr.append("|"); 
								                                    
								                                    }
								        
								                                }else if( "PACKAGE_ALTER".equals(optType)){
								        
								                                    if( !isHaveParentCode  ){
								                                    	
								                                    	if("FLOW".equals(newPackageCategory)){
								                                    		//流量业务
								                                             tempCrmStr.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).toString() );tempCrmStr.append("|");
								            								}else if("VOICE".equals(newPackageCategory)){
								        									
								                                             tempCrmStr.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).toString() );tempCrmStr.append("|");
								            								}else{
								            									
								                                             tempCrmStr.append(new StringBuilder().append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";" ).append( "&p" ).toString() );tempCrmStr.append("|");
								            								}
								        
								                                     }else{
								        
								                                    	 if("FLOW".equals(newPackageCategory)){
									    								//流量业务
									                                             tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode ).append( "#N#" ).append( em ).append(";a:APNNAME=").append(StringUtils.isNotEmpty(sendApnName)?sendApnName:apnName).append(";").append( "&a&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
									    								}else if("VOICE".equals(newPackageCategory)){
									    									
									                                         tempCrmStr.append(new StringBuilder().append( "b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "p:" ).append( newPackageCode).append( "#N#" ).append( em ).append(";a:discount=;" ).append( "&a&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
									    								}else{
									    									
									    								     tempCrmStr.append(new StringBuilder().append("b1:" ).append( newPackagePkgId ).append( "#U#0;" ).append( "p:" ).append( oldPackageCode ).append( "#D#" ).append( em ).append(";" ).append( "&p" ).append( "p:" ).append( newPackageCode).append( "#N#" ).append( em ).append(";" ).append( "&p" ).append( "&b1" ).toString() );tempCrmStr.append("|");
									    								}
								                                        
								                                     }
								        
								                                }
								        
							                                tempCrmStr.append( "Cash" ).append( "|" );
							                                tempCrmStr.append( "" ).append( "|" );
							                                tempCrmStr.append( "" ).append( "|" );
							                                tempCrmStr.append( "" ).append( "|" );
							                                tempCrmStr.append( "0" ).append( "|" );
							                                tempCrmStr.append( "" ).append( "|" );
								        
								                            tempCrmStr.append( "\r\n" );
															
														}
												
												}
												
												// Any checkFlag value above zero triggers the file
												// upload after the loop. The passing row is recorded
												// through savePackageAlterInfo with the fixed
												// argument 2 and the order number suffix, before any
												// file is written.
												checkFlag++;
												
												//保存已办理的套餐订购信息
		        								BatchHandlingService.savePackageAlterInfo(msisdn, ecCode, newPackageCode, (String) resutlMap.get("OLDPACKAGECODE"), "2", orderNum);
											
											}else{
											    
		        								// Failed rows are saved immediately with the error
		        								// result code, the failure state and the last reason
		        								// written to optDesc.
		        								detail.setResult_code(ADCInterfaceConstants.ERR_RESULT_CODE);
			        							detail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
			        							detail.setResult( optDesc );
			        							
			        							AIPackageAlterService.saveFinalStatusByPackageAlter_2(detail);
											}
								
								} 
								//记录未在下单信息中的子订单
                                if(msisdnlist!=null && msisdnlist.size() > 0){
                                    // Child numbers never seen in the detail rows are saved as
                                    // failures through saveFinalStatusByCardOffOn_2, with the
                                    // whole order number as parent.
                                    log.info("月套餐办理缺失的子订单数据:"+msisdnlist.toString());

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
		
								/**
	                                         * 上传文件
	                                         */
                                            if( checkFlag > 0 ){
	                
	                				try{
										// The file area code comes from tempEcCode for flag_max
										// orders and from the order's group otherwise. If none is
										// found, no file is written, the parent order is marked
										// through updateParentOrderNoInfo and 0 is returned,
										// although the passing rows were already saved.
										String areaCode = null;
										if (flag_max) {
						     		   			
											areaCode = batchHandlingService.getAreasByEcCode(tempEcCode);
	                		    			
						     		   		}else{
											areaCode = batchHandlingService.getAreasByEcCode(orderEcCode);

						     		   		}

	                		    			if( null == areaCode ){

												if (flag_max) {

													log.warn("批量号码月套餐业务办理企业地市编码{}下单时，没有合适的下单地市，无法在boss下单 ",tempEcCode);

												}else {

													log.warn("批量号码月套餐业务办理没有该企业地市编码{}，无法在boss下单 ",orderEcCode);

												}
                						 
		                						BatchHandlingService.updateParentOrderNoInfo( orderNo);
											
			                	  				return 0;
	                						 
	                	  			}
                			
	                					// mkdirs also creates the base temporary directory, so the
	                					// ordinary files can be opened there. Paths are built by
	                					// plain concatenation, so the base path must end with a
	                					// separator.
	                					File fileSrc = new File( getFileTempPath() + "AloneBoss/" );

					                    if (!fileSrc.exists()) {
					                    	fileSrc.mkdirs();
					                    }
					                    
					                    // Opening each FileWriter creates or truncates the file.
					                    // An empty buffer therefore leaves an empty file, which
					                    // the else branch deletes instead of uploading.
					                    storeFileForCrm = new File(fileStorePathForCrm(strArr[strArr.length - 1], areaCode));
					                    bwForCrm = new BufferedWriter(new FileWriter(storeFileForCrm));
					                    
					                    storeFileForEsop = new File(fileStorePathForEsop(strArr[strArr.length - 1], areaCode));
					                    bwForEsop = new BufferedWriter(new FileWriter(storeFileForEsop));
					                    
					                    // Only a non-empty buffer is written and uploaded. flush
					                    // runs before the upload so the file on disk holds the
					                    // full text; the writer itself stays open until the
					                    // finally block.
					                    if(tempCrmStr.length() >0){
						                    bwForCrm.write(tempCrmStr.toString());
						                    bwForCrm.flush();
											
	                    					// Ordinary files go through uploadFileForBigBoss. On
	                    					// failure the file is moved to the BIGBOSS re-upload
	                    					// directory, replacing any file of the same name, and
	                    					// a failed move is only logged. These uploads are not
	                    					// counted in upFilecount.
	                    					boolean isCrmSucc = FTPUpload.uploadFileForBigBoss(storeFileForCrm, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
											 if( isCrmSucc ){
												 
												 log.info("批量号码月套餐业务办理上传crm文件{}成功!!!", storeFileForCrm.getName());
												 
											 }else{
												 
				                                 try {     
				                         	        log.info("开始进行上传月套餐办理失败操作开始1:" + storeFileForCrm.getName() );
				                         	        
				                         		    // The target is the directory constant joined
				                         		    // directly to the file name, so the constant must
				                         		    // end with a separator.
				                         		    String targetPath = new StringBuilder().append( Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH ).append( storeFileForCrm.getName() ).toString();
				                         		    
				                         		    Files.move(storeFileForCrm.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
				                         		    
				                         		}catch(Exception e){
				                         			log.error("文件{}移动到重新上传目录{}失败", storeFileForCrm.getName(), Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH );
				                         		}
												 log.info("批量号码月套餐业务办理上传crm文件{}失败!!!", storeFileForCrm.getName());
											 }
					                    }else{
	                    
					                    	// Removes the empty file created when the writer was
					                    	// opened. The writer is still closed later in the
					                    	// finally block.
					                    	storeFileForCrm.delete();
					                    
					                        log.debug("批量号码月套餐业务办理CRM空文件：{}已删除！",orderNo);
					                    
					                    }

					                    if(tempEsopStr.length() >0){
					                    	
						                    bwForEsop.write(tempEsopStr.toString());
						                    bwForEsop.flush();
										
	                    					boolean isEsopSucc = FTPUpload.uploadFileForBigBoss(storeFileForEsop, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
										if( isEsopSucc ){
											
										log.info("批量号码月套餐业务办理上传esop文件{}成功!!!", storeFileForEsop.getName());
											 
										 }else{
																																								 
				                             try {     
			                     	        log.info("开始进行上传月套餐办理失败操作开始2:" + storeFileForEsop.getName() );
			                     	        
			                     		    String targetPath = new StringBuilder().append( Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH ).append( storeFileForEsop.getName() ).toString();
			                     		    
			                     		    Files.move(storeFileForEsop.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
			                     		    
			                     		}catch(Exception e){
			                     			log.error("文件{}移动到重新上传目录{}失败", storeFileForEsop.getName(), Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH );
			                     		}
			                     		log.info("批量号码月套餐业务办理上传esop文件{}失败!!!", storeFileForEsop.getName());
											 
										}
					                    
					                    }else{
	                    
					                    	storeFileForEsop.delete();
					                    
					                        log.debug("批量号码月套餐业务办理ESOP空文件：{}已删除！",orderNo);
					                    
					                    }
										//boss专线处理
										storeFileForCrmByAloneBoss = new File(fileStorePathForAloneBossCrm(strArr[strArr.length - 1], areaCode));
					                    // AloneBoss files share the ordinary names but sit in the
					                    // AloneBoss subdirectory. They go through
					                    // uploadFileForAloneBoss, CRM to the PRODPKG path and ESOP
					                    // to the GRPMEMMGR path, each with its own re-upload
					                    // directory.
					                    bwForCrmByAloneBoss = new BufferedWriter(new FileWriter(storeFileForCrmByAloneBoss));
					                    
					                    storeFileForEsopByAloneBoss = new File(fileStorePathForAloneBossEsop(strArr[strArr.length - 1], areaCode));
					                    bwForEsopByAloneBoss = new BufferedWriter(new FileWriter(storeFileForEsopByAloneBoss));

   					                 							/**
										     * 上传boss专线文件crm
										     */
					                    if(tempCrmStrByAloneBoss.length() >0){
											
											// upFilecount counts non-empty AloneBoss files and
											// upFileSucc those uploaded. upFileNames collects each
											// uploaded name followed by a pipe.
											upFilecount++;
											
						                    bwForCrmByAloneBoss.write(tempCrmStrByAloneBoss.toString());
						                    bwForCrmByAloneBoss.flush();
											
	                    					boolean isCrmSucc = FTPUpload.uploadFileForAloneBoss(storeFileForCrmByAloneBoss, Constants.BATCHHANDLER_PRODPKG_FTP_SRCPATH);
											if( isCrmSucc ){
												
												upFileSucc++;
	                    						
	                    						upFileNames = new StringBuilder().append( upFileNames ).append( storeFileForCrmByAloneBoss.getName() ).append("|").toString();
												 
												 log.info("批量号码月套餐业务办理上传crm文件{}成功!!!", storeFileForCrmByAloneBoss.getName());
			                                
											 }else{
												 
				                            	 try {     
				                                	        log.info("开始进行上传月套餐办理失败操作开始2:" + storeFileForCrmByAloneBoss.getName() );
				                                	        
				                                		    String targetPath = new StringBuilder().append( Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH ).append( storeFileForCrmByAloneBoss.getName() ).toString();
				                                		    
				                                		    Files.move(storeFileForCrmByAloneBoss.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
				                                		    
				                                		}catch(Exception e){
				                                			log.error("文件{}移动到重新上传目录{}失败", storeFileForCrmByAloneBoss.getName(), Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH );
				                                		}
			                            	 
												 log.info("批量号码月套餐业务办理上传crm文件{}失败!!!", storeFileForCrmByAloneBoss.getName());
											 }
					                    }else{
	                    
					                    	storeFileForCrmByAloneBoss.delete();
					                    
					                        log.debug("批量号码月套餐业务办理CRM空文件：{}已删除！",orderNo);
					                    
					                    }

					                    if(tempEsopStrByAloneBoss.length() >0){
					                    	
											upFilecount++;
											
						                    bwForEsopByAloneBoss.write(tempEsopStrByAloneBoss.toString());
						                    bwForEsopByAloneBoss.flush();
										
	                    					boolean isEsopSucc = FTPUpload.uploadFileForAloneBoss(storeFileForEsopByAloneBoss, Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH);
											if( isEsopSucc ){
												
												upFileSucc++;
	                    						
	                    						upFileNames = new StringBuilder().append( upFileNames ).append( storeFileForEsopByAloneBoss.getName() ).append("|").toString();
												 
												 log.info("批量号码月套餐业务办理上传esop文件{}成功!!!", storeFileForEsopByAloneBoss.getName());
			                                
											 }else{
																																								 
												 try {     
					                             	        log.info("开始进行上传月套餐办理失败操作开始3:" + storeFileForEsopByAloneBoss.getName() );
					                             	        
					                             		    String targetPath = new StringBuilder().append( Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH ).append( storeFileForEsopByAloneBoss.getName() ).toString();
					                             		    
					                             		    Files.move(storeFileForEsopByAloneBoss.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
					                             		    
					                             		}catch(Exception e){
					                             			log.error("文件{}移动到重新上传目录{}失败", storeFileForEsopByAloneBoss.getName(), Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH );
					                             		}
			                                
												 log.info("批量号码月套餐业务办理上传esop文件{}失败!!!", storeFileForEsopByAloneBoss.getName());
												 
											}
					                    
					                    }else{

						                    	storeFileForEsopByAloneBoss.delete();

						                        log.debug("批量号码月套餐业务办理ESOP空文件：{}已删除！",orderNo);

					                    }

											/**
											 * 记录上传的文件个数
											 */
					                    if(upFilecount > 0){
											// Records failures, total and names. For example, when
											// both AloneBoss files are written, CRM uploads and
											// ESOP fails, the call gets failures 1, total 2 and
											// names crmName|. Nothing is recorded when neither
											// AloneBoss buffer had content.
											BatchHandlingService.updateFileStatus(orderNo, (upFilecount - upFileSucc) ,upFilecount, upFileNames);

					                    }
										
									} catch ( IOException e  ) {
										
										// Any exception while writing or uploading is only logged.
										// Rows already saved through savePackageAlterInfo are not
										// revisited, and the method still returns 0.
										log.error("批量号码月套餐业务办理", e);
									}catch (Exception e){
										
										log.error("批量号码月套餐业务办理", e);
									}finally{
										
										// Each writer is closed in its own try, so a failing close
										// does not stop the others. Writers that were never opened
										// stay null and are skipped.
										if( null != bwForCrm ){
											
											try {
												bwForCrm.close();
											} catch ( IOException e  ) {
												
												log.error("批量号码月套餐业务办理", e);
											}
											
										}
										
										if( null != bwForEsop ){
											
											try {
												bwForEsop.close();
											} catch ( IOException e  ) {
												
												log.error("批量号码月套餐业务办理", e);
											}
											
										}

										if( null != bwForCrmByAloneBoss ){

											try {
												bwForCrmByAloneBoss.close();
											} catch ( IOException e  ) {

												log.error("批量号码月套餐业务办理", e);
											}

										}

										if( null != bwForEsopByAloneBoss ){

											try {
												bwForEsopByAloneBoss.close();
											} catch ( IOException e  ) {

												log.error("批量号码月套餐业务办理", e);
											}

										}
										
									}
	                
	                			}else{
	                				
	                				// No row passed, so no file is built and the parent order is
	                				// marked through updateParentOrderNoInfo. An exception there
	                				// is only logged.
	                				try{
	
	                					BatchHandlingService.updateParentOrderNoInfo( orderNo);
	                					
	                				}catch(Exception sql){
	            						
	        							log.error("批量号码月套餐业务办理", sql);
	        						}
	                			
	                			}

        				log.info("批量号码月套餐业务办理订单：{}已处理！",businessOrder.getMaster_order_no());
        				return 0;

        				}else{
        					// Reached when the detail query found nothing or failed. No row
        					// removed any number from msisdnlist, so every child number is saved
        					// as a failure.
        					log.info("批量号码月套餐业务办理订单：{}没有订单项，任务结束",orderNo);
                                               if(msisdnlist!=null && msisdnlist.size() > 0){
                                                    log.info("月套餐办理缺失的子订单数据:"+msisdnlist.toString());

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
							return 0;
        				}
			
	    }else{
			// A null or non-String message is logged and returns 0 without touching any order.
			log.warn("批量号码月套餐业务办理调度器接到问题消息：{}",sendMsg );
			return 0;
					
		}

    }

    /**
	 * 获取文件临时存放本地地址
	 * @return
	 */
	private String getFileTempPath() {
		
		// Base local directory for all generated files. The path builders append names to it
		// directly.
		return Constants.BATCHHANDLER_LOCAL_PATH;
		
	}
	 /**
     * 获取存放CRM文件地址
     * @return
     */
	private String fileStorePathForCrm( String orderNo, String areaCode ) {
		// The path is the base directory, the PRODPKG file prefix, the order suffix, a dot and the
		// area code. For example, suffix 12 and area A give base, prefix, then 12.A.
		StringBuilder str = new StringBuilder();
		
		str.append(getFileTempPath());
        str.append(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX);
        str.append(orderNo);
        str.append(".").append(areaCode);
		
		String pathStr = str.toString();
		
		log.info( "CRM文件存储位置：" + pathStr);
		
		return pathStr;
		
	}
    /**
     * 获取存放ESOP文件地址
     * @return
     */
	private String fileStorePathForEsop( String orderNo, String areaCode ) {
		// Same shape as the CRM path but with the ESOP prefix, so the two files of one order
		// differ only by prefix.
		StringBuilder str = new StringBuilder();
		
		str.append(getFileTempPath());
		str.append(Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX);
		str.append(orderNo);
		str.append(".").append(areaCode);
        
		String pathStr = str.toString();
		
		log.info( "ESOP文件存储位置：" + pathStr);
		
		return pathStr;
		
	}
	/**
     * 获取存放BOSS专线CRM文件地址
     * @return
     */
	private String fileStorePathForAloneBossCrm( String orderNo, String areaCode ) {
		// Inserts the AloneBoss/ subdirectory, which doData creates before opening these files.
		StringBuilder str = new StringBuilder();
		
		str.append(getFileTempPath()).append( "AloneBoss/" );
        str.append(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX);
        str.append(orderNo);
        str.append(".").append(areaCode);
		
		String pathStr = str.toString();
		
		log.info( "BOSS专线CRM文件存储位置：" + pathStr);
		
		return pathStr;
		
	}
    /**
     * 获取存放BOSS专线ESOP文件地址
     * @return
     */
	private String fileStorePathForAloneBossEsop( String orderNo, String areaCode ) {
		StringBuilder str = new StringBuilder();
		
		str.append(getFileTempPath()).append( "AloneBoss/" );
		str.append(Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX);
		str.append(orderNo);
		str.append(".").append(areaCode);
		
		String pathStr = str.toString();
		
		log.info( "BOSS专线ESOP文件存储位置：" + pathStr);
		
		return pathStr;
		
	}

	/**
	 * 智能穿戴用户激活三个月内降档校验
	 * @param msisdn
	 * @param cardType
	 * @param newPkgCode
	 * @return 不允许办理时返回true
	 */
	public static boolean BBCDownPkgValidation(String msisdn, String cardType, String newPkgCode) {
		// params is reused for every query and grows as cardTable, priTable and pkgCode are added.
		// Each later query therefore also receives the earlier keys.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("msisdn", msisdn);
		//功能套餐表
		String funcTable = DbTableUtil.getfuncTbale(cardType);
		// The check applies only while four conditions hold: the function-table packages are empty
		// or include iotprod.10086000016033, the real-name record has FLAG 1 or 3, the other-table
		// packages are empty or include BBC_FIRST_MONTH_MARKET, and the card has an activation
		// date. Failing any of them returns false.
		List<Object> funcpackageCode = getPackageCode(msisdn,funcTable);
		// contains matches only when queryPackageCodeNew returns plain code strings rather than
		// row maps.
		if (funcpackageCode.isEmpty() || funcpackageCode.contains("iotprod.10086000016033")) {
			//实名制认证信息
			List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findmsisdnautonym",params);
			if (list != null && list.size() > 0) {
				Map<String, Object> auth = (Map<String, Object>) list.get(0);
				String flag = (String) auth.get("FLAG");
				if ("1".equals(flag) || "3".equals(flag)) {
					String othTable = DbTableUtil.getOthTable(cardType);
					List<Object> othpackageCode = getPackageCode(msisdn,othTable);
					if (othpackageCode.isEmpty() || othpackageCode.contains(PkgConstants.BBC_FIRST_MONTH_MARKET)) {
						String cardTable = DbTableUtil.getCardTable(cardType);
						params.put("cardTable",cardTable);
						// queryCardInfoBySim reads the card row from the card-type table passed as
						// cardTable.
						Map<String, Object> cardInfo = AdcSchedulerRuntime.getIbaticSearchDao().queryForObject("queryCardInfoBySim",params);
						// lastDate applies nextMonthFirstDateTime three times to the activation
						// date. Once the current time is past it, the method returns false and
						// downgrades are no longer blocked.
						if (cardInfo != null && cardInfo.get("ACTIVATE_DATE") != null) {
							//激活后第三个月月初之后不再校验
							Date lastDate = DateUtils.nextMonthFirstDateTime(DateUtils.nextMonthFirstDateTime(DateUtils.nextMonthFirstDateTime((Date) cardInfo.get("ACTIVATE_DATE"))));
							if (lastDate.getTime() < new Date().getTime()) {
								return false;
							}
							//变更前套餐金额
							params.put("priTable", DbTableUtil.getpriPkgTbale(cardType));
							// getpackCodeInfoByMsisdn gives the number's current main package from
							// the card-type priTable, and getpackCodeInfo gives the target by
							// pkgCode. Only their AMOUNT values are compared.
							Map<String,Object> oldPkg = AdcSchedulerRuntime.getIbaticSearchDao().queryForObject("getpackCodeInfoByMsisdn",params);

							// A missing current or target package returns false, so missing data
							// here never blocks the row.
							if (oldPkg == null || oldPkg.isEmpty()) {
								return false;
							}
							params.put("pkgCode",newPkgCode);
							Map<String,Object> newPkg = AdcSchedulerRuntime.getIbaticSearchDao().queryForObject("getpackCodeInfo",params);
							if (newPkg == null || newPkg.isEmpty()) {
								return false;
							}
							// AMOUNT values must be Integer for the int casts. A strictly higher
							// target returns false; an equal or lower one returns true, so current
							// 10 with target 5, or 10 with 10, both block the change.
							if ((int) oldPkg.get("AMOUNT") < (int) newPkg.get("AMOUNT")) {
								return false;
							}
							return true;

						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Runs queryPackageCodeNew for one number against the given table. A null result becomes an
	 * empty list, so callers can call isEmpty and contains directly.
	 */
	public static List<Object> getPackageCode(String msisdn,String tableName) {
		Map<String,Object> param = new HashMap<>();
		param.put("msisdn",msisdn);
		param.put("tableName",tableName);
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryPackageCodeNew",param);
		if (list == null) {
			return new ArrayList<>();
		}
		return list;
	}
	public static String getNextMonth() {
        // Calendar.add clamps the day of month, so a run on the 31st still lands in the following
        // month. The JVM's default time zone decides which month counts as current.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        SimpleDateFormat dft = new SimpleDateFormat("yyyyMM");
        return dft.format(cal.getTime());
    }
	/**
     * 判断是否为国际漫游套餐
     * @return
     */
	private static boolean isInternationalRoaming(String newPkgCode){
			// A fixed list of 21 codes that includes all six roamNOAPN codes. The method returns
			// true only on an exact match of newPkgCode.
			String [] internationalRoaming = {"I00010100400","I00010100410","I00010100430","I00010100401", "I00010100402", "I00010100403", "I00010100404", "I00010100405", "I00010100406", "I00010100411", "I00010100412", "I00010100413", "I00010100414", "I00010100415", "I00010100416", "I00010100431",
                        			"I00010100432","I00010100433","I00010100434","I00010100435","I00010100436"};
		return Arrays.asList(internationalRoaming).contains(newPkgCode);
                        				
	}

}
