/*
 * Drives the lifecycle of business order detail rows. getOrderDetail loads the children of a
 * master order, updateDetailState records the outcome of submitting one, and checkOrderAndRetry
 * later checks whether it has executed. That check either queries the order by its number through
 * the ADC service or, for card, package and GPRS types, hands off to the type-specific services,
 * which set state and result on the same detail object. Any detail not yet executed goes through
 * checkRetry, which counts attempts against a limit and either requeues the detail on the retry
 * task or marks it failed. Every state change is saved through BusinessOrderDetailDao.
 */
package com.telnonor.business.service.impl;

import com.telnonor.base.dao.DataParam;
import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.dao.BusinessOrderDetailDao;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.service.ApnChangeService;
import com.telnonor.business.service.BusinessOrderService;
import com.telnonor.business.service.CardOffOnService;
import com.telnonor.business.service.FunctionOffOnService;
import com.telnonor.business.service.PackageAddService;
import com.telnonor.business.service.PackageAlterService;
import com.telnonor.iotpro.adc.entity.OperationResponse;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("businessOrderService")
public class BusinessOrderServiceImpl implements BusinessOrderService {

	private static Logger log = LoggerFactory.getLogger(BusinessOrderServiceImpl.class);

	@Autowired
	BusinessOrderDetailDao businessOrderDetailDao;

	@Autowired
	FunctionOffOnService functionOffOnService;

	@Autowired
	CardOffOnService cardOffOnService;
	
	@Autowired
	PackageAlterService packageAlterService;
	
	@Autowired
	PackageAddService packageAddService;
	
	@Autowired
	ApnChangeService apnChangeService;
	
	@Autowired
	BossADCService bossADCService;
	
	@Override
	public List<BusinessOrderDetail> getOrderDetail(BusinessOrder businessOrder){
		// The catch branch returns null rather than this list, so callers get null when the query
		// fails and an empty list when the master order has no details.
		List<BusinessOrderDetail> list = new ArrayList<>();
		try {
			DataParam params = new DataParam();
			params.putParams("parent_no", businessOrder.getMaster_order_no());
			// Details are matched to the master by a parent_no equal to the master order number.
			list =  businessOrderDetailDao.queryData(params, "Business.getDetailsByParent");
			log.info("订单"+businessOrder.getMaster_order_no()+"任务数："+list.size());
			return list;
		} catch (Exception e) {
			log.error("查询子订单出错，父订单为："+businessOrder.getMaster_order_no());
			e.printStackTrace();
			return null;
		}	
	}
	
	@Override
	@Transactional(value = "txmSysmod")
	public boolean checkOrderAndRetry(BusinessOrderDetail businessOrderDetail,AbstractRetryScheduleTask retrySheduleTask){
		
		// The count is raised before the check, so a detail at count 0 is compared against the
		// limit as 1. With a limit of 3, checks at counts 1 and 2 are requeued and the check at
		// count 3 marks the detail failed.
		businessOrderDetail.setRetry_count(businessOrderDetail.getRetry_count()+1);	
		try {
			// The order is queried by number only when a number exists and the type is not package
			// add, package alter, card on or card off. Those four types always go to their own
			// services even if an order number is stored, and GPRS types without a number go there
			// too.
			if(StringUtils.isNotBlank(businessOrderDetail.getOrder_no())
					&&
			   !ADCInterfaceConstants.BUSINESS_PACKAGE_ADD.equals(businessOrderDetail.getType())
					&&
			   !ADCInterfaceConstants.BUSINESS_PACKAGE_ALTER.equals(businessOrderDetail.getType())
					&&
			   !ADCInterfaceConstants.BUSINESS_CARD_ON.equals(businessOrderDetail.getType())
					&&
			   !ADCInterfaceConstants.BUSINESS_CARD_OFF.equals(businessOrderDetail.getType())
					){
				//有订单号，查询订单
				businessOrderDetail = checkOrder(businessOrderDetail);					
			}else{				
				//无订单号
				businessOrderDetail = checkOrderWithoutOrderNo(businessOrderDetail);	
			}	
			//统一下状态与结果
			businessOrderDetail.setEnd_date(new Date());
			// An executed detail is saved with its end date and is not requeued. Anything else
			// goes to checkRetry, including an APN change whose result code is 1.
			if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(businessOrderDetail.getState())){					
				businessOrderDetailDao.update(businessOrderDetail);	
			}else{		
				//订单尚未执行完成时
				this.checkRetry(businessOrderDetail,ADCInterfaceConstants.CHECK_LIMIT,retrySheduleTask);					
			}						
		} catch (Exception e) {
			// Errors are recorded in the result and treated like an unfinished order, so they also
			// use up a retry attempt. This includes a failed ADC query and an empty order list in
			// checkOrder.
			businessOrderDetail.setResult("验证订单执行结果出错："+e.getMessage());
			this.checkRetry(businessOrderDetail,ADCInterfaceConstants.CHECK_LIMIT,retrySheduleTask);
			e.printStackTrace();
		}

		// False is returned on every path; the outcome is held in the saved detail.
		return false;
	}

	/**
	 * Each branch tests the type on its own. A type that matches none of them returns the detail
	 * unchanged, and the caller then treats it as unfinished.
	 */
	private BusinessOrderDetail checkOrderWithoutOrderNo(BusinessOrderDetail businessOrderDetail) throws Exception{
		if(ADCInterfaceConstants.BUSINESS_GPRS_OFF.equals(businessOrderDetail.getType())
		   ||
		   ADCInterfaceConstants.BUSINESS_GPRS_ON.equals(businessOrderDetail.getType())){

			//功能停开机	
			functionOffOnService.checkFuncOffOnOrder(businessOrderDetail);					
		}
		if(ADCInterfaceConstants.BUSINESS_CARD_ON.equals(businessOrderDetail.getType())
		   ||
		   ADCInterfaceConstants.BUSINESS_CARD_OFF.equals(businessOrderDetail.getType())){

			//成员状态处理	
			cardOffOnService.checkOrderStatus(businessOrderDetail);					
		}		
		if(ADCInterfaceConstants.BUSINESS_PACKAGE_ADD.equals(businessOrderDetail.getType())){

			//加包
			packageAddService.checkPackAddOrder(businessOrderDetail);
		}
		if(ADCInterfaceConstants.BUSINESS_PACKAGE_ALTER.equals(businessOrderDetail.getType())){

			//退订/订购/变更/集团/升级
			packageAlterService.checkPackOrder(businessOrderDetail);
		}
		if(ADCInterfaceConstants.BUSINESS_APN_CHANGE.equals(businessOrderDetail.getType())){

			//apn变更,没有订单号
			businessOrderDetail.setResult("无订单号返回，操作结果未知");
			// The state is left as it was, so the caller sends this detail to checkRetry. While
			// attempts remain, checkRetry overwrites the result code with 0; once the limit is
			// reached, it keeps this message as the final result.
			businessOrderDetail.setResult_code("1");
		}		
		return businessOrderDetail;
	}
	
	
	@Override
	@Transactional(value = "txmSysmod")
	public BusinessOrderDetail updateDetailState(BusinessOrderDetail businessOrderDetail,ADCResultVO result) throws Exception{		
		// Integer.parseInt("0") is just 0. A result code of 0 means the submission was accepted
		// and the detail moves to committed. Any other code moves it to committed-fail, with the
		// interface error added to the result.
		if(result.getResultCode()==Integer.parseInt("0")){
			//提交成功,更新订单明细表：提交状态，订单号
			businessOrderDetail.setOrder_no(result.getOrderNo());
			businessOrderDetail.setResult_code("0");
			businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_COMMITTED);
			businessOrderDetail.setResult("订单已提交");
			businessOrderDetailDao.update(businessOrderDetail);
		}else{
			//提交失败，更新明细表的状态及接口返回结果。
			businessOrderDetail.setOrder_no(result.getOrderNo());
			businessOrderDetail.setResult_code("1");
			businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_COMMITTED_FAIL);
			businessOrderDetail.setResult("订单处理失败,"+result.getErrorMessage());
			businessOrderDetailDao.update(businessOrderDetail);
		}	
		return businessOrderDetail;
	}
	
	
	
	public BusinessOrderDetail checkOrder(BusinessOrderDetail businessOrderDetail) throws Exception{
		
		// The query passes null as its first argument and identifies the order by msisdn and order
		// number. If the result code is not 0, msg keeps the interface message and the state is
		// not touched.
		String msg ="";
		//根据订单号查看订单执行状态
		
			OperationResponse res = bossADCService.SI4122_orderQuery(null, businessOrderDetail.getMsisdn(), businessOrderDetail.getOrder_no());
			msg = res.getResultMsg();
			if(res.getResultCode()==0){
				// Only the first entry in the order info list is read. An empty list throws, and
				// checkOrderAndRetry turns that into a retry.
				String status = res.getBody().getOrderInfoList().get(0).getStatus();
				businessOrderDetail.setResult_code("0");
				// Status "4" marks the detail executed and every other status keeps it executing.
				// For example, status "2" sets executing and the detail is retried.
				businessOrderDetail.setState("4".equals(status)?
						ADCInterfaceConstants.BUSINESS_EXECUTED:
						ADCInterfaceConstants.BUSINESS_EXECUTEING);
				// On success the message is replaced by the dictionary text for the status code.
				msg = DictionaryConstants.ORDER_CODE_MAP.get(res.getBody().getOrderInfoList().get(0).getStatus());
			}		
		
		//统一下状态与结果
		businessOrderDetail.setResult("msg:"+msg);
		return businessOrderDetail;
	}
	
	/**
	 * This is called after retry_count has already been raised, so the test is strictly less than
	 * the limit.
	 */
	public void checkRetry(BusinessOrderDetail businessOrderDetail,int retryLimit,AbstractRetryScheduleTask retrySheduleTask){
		try {
			if(businessOrderDetail.getRetry_count()<retryLimit){ 
				businessOrderDetail.setResult_code("0");
				businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_EXECUTEING);
				businessOrderDetailDao.update(businessOrderDetail);				
				// The detail is saved as executing before it is passed to the retry task with
				// argument 2.
				retrySheduleTask.addRetryData(businessOrderDetail,2);
			}else{
				businessOrderDetail.setResult_code("1");
				businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_FAIL);
				// An earlier result, such as an error message or card status, is kept as the final
				// text. Only an empty result gets the default "order not yet complete".
				String result = StringUtils.isEmpty(businessOrderDetail.getResult())?"订单尚未完成":businessOrderDetail.getResult();
				businessOrderDetail.setResult(result);
				businessOrderDetailDao.update(businessOrderDetail);
			}
		} catch (Exception e) {
			// Failures while saving or requeuing are only printed, so checkOrderAndRetry never
			// sees them.
			e.printStackTrace();
		}
	}	
}
