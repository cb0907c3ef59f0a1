/*
 * Static helpers that let the ADC schedulers read and write order data through
 * BusinessHandlingDBservice without injection. Spring injects the service into this bean, and
 * afterPropertiesSet copies it to a static field, so the static methods depend on that having run
 * first. Each helper wraps its database call in a catch-all that logs the exception and falls back
 * to a value such as null, a fixed early timestamp or a status flag of 1. The updateDetailState
 * overloads turn an interface result into detail state, and checkRetry either re-queues a detail
 * on a scheduler or marks it failed.
 */
package com.telnonor.bh.schedule.task.handler2;

import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.base.util.Constants;
import com.telnonor.base.utils.BeanUtils;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AdcSchedulerServer implements InitializingBean{
	
	private static Logger log = LoggerFactory.getLogger(AdcSchedulerServer.class);

	@Autowired
	private BusinessHandlingDBservice businessHandlingDBservice;
	/**
	 * This static copy is shared by all the static helpers. It is null before afterPropertiesSet,
	 * and calls made inside the helpers' try blocks then fail with a NullPointerException that is
	 * only logged.
	 */
	private static BusinessHandlingDBservice staticBusinessHandlingDBservice;
	
	/**
	 * 将注入的BusinessHandlingDBservice保存到静态变量
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		AdcSchedulerServer.staticBusinessHandlingDBservice = businessHandlingDBservice;
	}
	
	/**
	 * 将订单子项数据转换成Map参数
	 * @param detail
	 * @return
	 */
	public static Map<String, Object> getParams( BusinessOrderDetail detail ){
		// If BeanUtils.checkObjProperty throws, the exception is logged and this same map is still
		// returned instead of the error propagating.
		Map<String, Object> param = new HashMap<String, Object>();
		try {
			BeanUtils.checkObjProperty( detail, param );
		} catch (Exception e) {
			log.error( "BusinessOrderDetail类转Map异常", e);
		}
		return param;
	}
	
	/**
	 * 根据msisdn与ecCode查询USER_MEMBER信息
	 */
	public static MemberInfo validateExistsMsisdn( BusinessOrderDetail detail ){
		Map<String, Object> param = getParams( detail );
		// Set after the conversion, so the ecCode key holds detail.getEc_code() whatever getParams
		// produced.
		param.put("ecCode", detail.getEc_code() ); // 使用ecCode查询帐号是否存在
		MemberInfo memberInfo = null;
		try {
			memberInfo = staticBusinessHandlingDBservice.validateExistsMsisdn( param );
		} catch (Exception e) {
			log.error("根据手机号和集团编码查询成员用户异常", e);
		}
		// Stays null if the query throws, so a null result covers a failed lookup as well as
		// whatever the service returns for no match.
		return memberInfo;
	}
	
	/**
	 * 查询子订单
	 * @return
	 */
	public static List<BusinessOrderDetail> getOrderDetail(BusinessOrder businessOrder){
		List<BusinessOrderDetail> list = null;
		// Read outside the try, so a null businessOrder throws to the caller instead of being
		// logged.
		String parentNo = businessOrder.getMaster_order_no();
		try {
			list = staticBusinessHandlingDBservice.getOrderDetail( parentNo );
		} catch (Exception e) {
			log.error(
					new StringBuilder("查询子订单出错，父订单为：")
							  .append(parentNo)
							  .toString(), e);
		}
		// Null if the query threw.
		return list;
	}
	

	
	/**
	 * 更新订单详情信息
	 */
	public static int updateDetailState(BusinessOrderDetail detail, ADCResultVO vo){
		// Both fields, and the state fields below, are set before updateDetail runs. A failed
		// database update therefore still leaves the in-memory detail with the new values.
		detail.setOrder_no( vo.getOrderNo() );
		detail.setEnd_date( new Date() );
		int flag = 0;//返回更新订单详情信息的状态，0成功，1失败
		try {
			// Integer.parseInt("0") is just 0, so only result code 0 counts as success. Any other
			// code, for example 5, takes the failure branch.
			if(vo.getResultCode() == Integer.parseInt("0")){//接口返回成功状态
				
				detail.setResult_code("0");
				detail.setState( ADCInterfaceConstants.BUSINESS_COMMITTED );
				detail.setResult("订单已提交");
			}else{//接口返回失败状态
				
				detail.setResult_code("1");
				detail.setState( ADCInterfaceConstants.BUSINESS_COMMITTED_FAIL );
				
				String transmit = vo.getTransmitMessage();
			    String error = vo.getErrorMessage();
				// StringUtils.substring caps the error text at its first 800 characters and
				// returns null for a null message, which the builder then appends as "null". The
				// transmit message is appended uncapped.
				detail.setResult( new StringBuilder("订单处理失败,")					
										.append("TransmitMessage:").append(transmit)							
										.append(",ErrorMessage:")
										.append(StringUtils.substring(error, 0, 800))
										  .toString());
			}
			
			staticBusinessHandlingDBservice.updateDetail( detail );
		} catch (Exception e) {
			log.error(
					new StringBuilder("更新订单详情信息异常，adc订单流水id为：")				
					.append(vo.getOrderNo())
					.append("，订单id为")
					.append(detail.getParent_no())
					.append("，订单详情子项id为")
					.append(detail.getChild_no())
					.toString(), e);
			
			// 子订单状态存数据库失败特殊处理返回
			flag = 1;
			// Any exception in the try block yields 1, not only one from updateDetail. With no
			// exception the method returns 0.
			return flag;
		}
		return flag;
	}
	
	/**
	 * 更新订单详情信息
	 */
	public static int updateDetailState(BusinessOrderDetail detail, AIBizResult<String> r){
		// Unlike the ADCResultVO overload, this one leaves the detail's order number unchanged and
		// takes the transmit text from getTransIdsStr.
		detail.setEnd_date( new Date() );
		int flag = 0;//返回更新订单详情信息的状态，0成功，1失败
		try {
			if(r.getResultCode() == Integer.parseInt("0")){//接口返回成功状态
				
				detail.setResult_code("0");
				detail.setState( ADCInterfaceConstants.BUSINESS_COMMITTED );
				detail.setResult("订单已提交");
			}else{//接口返回失败状态
				
				detail.setResult_code("1");
				detail.setState( ADCInterfaceConstants.BUSINESS_COMMITTED_FAIL );
				String transmit =  r.getTransIdsStr();
			    String error = r.getErrorMessage();
				detail.setResult( new StringBuilder("订单处理失败,")					
										.append("TransmitMessage:").append(transmit)							
										.append(",ErrorMessage:")
										.append(StringUtils.substring(error, 0, 800))
										  .toString());
			}
			staticBusinessHandlingDBservice.updateDetail( detail );
		} catch (Exception e) {
			log.error(
					new StringBuilder("更新订单详情信息异常，adc订单流水id为：")				
					.append(r.getData())
					.append("，订单id为")
					.append(detail.getParent_no())
					.append("，订单详情子项id为")
					.append(detail.getChild_no())
					.toString(), e);
			
			// 子订单状态存数据库失败特殊处理返回
			flag = 1;
			return flag;
		}
		return flag;
	}
	
	/**
	 * 校验重试次数是否超过限制
	 */
	public static void checkRetry( BusinessOrderDetail detail, int limit, AbstractRetryScheduleTask schedule){
		// For example, with limit 3 a detail at retry count 2 is re-queued as executing, while one
		// at count 3 is marked failed.
		if( detail.getRetry_count() < limit ){// 若尝试次数小于限制，更新流水状态并添加到重试队列
			detail.setResult_code("0");
			detail.setState( ADCInterfaceConstants.BUSINESS_EXECUTEING );
			schedule.addRetryData( detail, 2 );// 添加到重试队列
		}else{//若尝试次数达到限制，更新子订单状态为失败
			detail.setResult_code("1");
			detail.setState(ADCInterfaceConstants.BUSINESS_FAIL );
			// Keeps an earlier result message if there is one; otherwise it stores the default
			// "order not yet completed" text.
			String error = StringUtils.isEmpty(detail.getResult()) ? "订单尚未完成" : detail.getResult();
			detail.setResult( error );
		}
		try {
			// Runs in both branches, so the database receives whichever state was chosen above. A
			// failure here is only logged, and in the first branch the detail stays in the retry
			// queue.
			staticBusinessHandlingDBservice.updateDetail( detail );
		} catch (Exception e) {
			log.error("验证重试次数是否超过限制，未超过则重发异常：", e);
			
		}
	}
	
	/**
	 * 根据eccode获取企业区域编号
	 * @param ecCode
	 * @return
	 */
	public static String getAreasByEc(String ecCode){
		String areaCode = null;		
		try {
			areaCode = staticBusinessHandlingDBservice.getAreasByEcCode( ecCode );
			// The database value is translated through Constants.AREA_MAPPING. If that step
			// throws, the untranslated code from the query is returned.
			areaCode = Constants.AREA_MAPPING.get(areaCode);
		} catch (Exception e) {
			log.error("根据eccode获取企业区域编号异常：", e);
		}
		return areaCode;
	}
	
	/**
	 * 根据终端号码和套餐编码获取终端号码指定套餐的最近开始时间
	 * @param msisdn
	 * @param packageCode
	 * @return
	 */
	public static String findLatestTime(String msisdn,String packageCode){
		// This placeholder is returned only when the query throws. Otherwise the service's value
		// is returned, even if it is null.
		String maxStartDate = "1899-01-01 00:00:00";
		try {
			maxStartDate = staticBusinessHandlingDBservice.findLatestTime( msisdn, packageCode );
		} catch (Exception e) {
			log.error("根据终端号码和套餐编码获取终端号码指定套餐的最近开始时间异常：", e);
		}
		return maxStartDate;
	}
	
	/**
	 * 修改表BUSINESS_ORDER_MASTER的状态字段
	 */
	public static void updateOrderMasterState(BusinessOrder businessOrder){
		try{
			// Failures are logged and swallowed, so callers get no signal that the master state
			// was not saved.
			staticBusinessHandlingDBservice.updateOrderMasterState(businessOrder);
		}catch(Exception e){
			log.error("修改BUSINESS_ORDER_MASTER表的状态字段时出现异常：", e);
		}
	}
	
}
