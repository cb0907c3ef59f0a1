/*
 * Submits card on and card off operations for a member number through the ADC service, checks
 * their effect by reading the member's card status, and writes the confirmed status to the local
 * member table. submitCardOffOnOrder picks the off or on submission by detail type.
 * BusinessOrderServiceImpl later calls checkOrderStatus, which marks the detail executed only when
 * the status matches the requested direction. saveFinalStatus then acts only on executed details.
 */
package com.telnonor.business.service.impl;

import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.business.base.BusinessBase;
import com.telnonor.business.dao.BusinessOrderDetailDao;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.business.service.CardOffOnService;
import com.telnonor.ibatis.dao.IbatisSearchDao;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("cardOffOnServiceImpl")
public class CardOffOnServiceImpl extends BusinessBase implements CardOffOnService {

	private static Logger log = LoggerFactory.getLogger(CardOffOnServiceImpl.class);

    @Resource
    IbatisSearchDao ibatisSearchDao ;
	
	@Autowired
	BossADCService bossADCService;
	
	@Autowired
	BusinessOrderDetailDao businessOrderDetailDao;

	@Transactional(value = "txmSysmod")
	@Override
	public ADCResultVO submitCardOffOnOrder(BusinessOrderDetail businessOrderDetail) throws Exception{
		// If the type matches neither card off nor card on, this empty result is returned without
		// calling the interface. The type comparison ignores case.
		ADCResultVO res = new ADCResultVO();
		if(ADCInterfaceConstants.BUSINESS_CARD_OFF.equalsIgnoreCase(businessOrderDetail.getType())){
			res = submitOffOpt(businessOrderDetail);
		}	
		if(ADCInterfaceConstants.BUSINESS_CARD_ON.equalsIgnoreCase(businessOrderDetail.getType())){
			res = submitOnOpt(businessOrderDetail);
		}
		return res;
	}
	
	/**
	 * 成员退订的具体操作
	 * 
	 * @param businessOrderDetail  需要操作的业务详情对象
	 * @return Response提交的返回状态
	 * @throws Exception 抛出异常,在上层方法中捕获异常
	 */
	@Override
	public ADCResultVO submitOffOpt(BusinessOrderDetail businessOrderDetail) throws Exception {
		
		// 成员查询，返回成员类型
		MemberInfo vo = validateExistsMsisdn(businessOrderDetail);
		// A member that validateExistsMsisdn does not find yields result code 1, and the interface
		// is not called.
		if (vo == null) {
			return new ADCResultVO(Integer.parseInt("1"),"号码："+businessOrderDetail.getMsisdn()+" 不存在或无权查看！");
		}
		
		String usTy = (vo.getUserType() == null) ? "" : vo.getUserType();		
		ADCResultVO r = null;
		// 调用ADC接口，根据成员类型选择不同的接口供应类代码
		log.info("开始调用停开机接口");
		// Card off uses the NCODE_OFF and STYPE_OFF codes. The supplier code argument takes one
		// value for user type PN and the other for every other type, including a missing one.
		r = bossADCService.openOrCancelService(businessOrderDetail.getMsisdn(), ADCInterfaceConstants.NCODE_OFF, ADCInterfaceConstants.STYPE_OFF,
				"PN".equals(usTy) ? "I00010300001" : "9105", businessOrderDetail.getEc_code());
		log.info("结束调用停开机接口");
				
		// 返回状态
		return r;
	}
	
	/**
	 * 成员订购的具体操作
	 * 
	 * @param businessOrderDetail  需要操作的业务详情对象
	 * @return Response提交的返回状态
	 * @throws Exception 抛出异常,在上层方法中捕获异常
	 */
	@Override
	public ADCResultVO submitOnOpt(BusinessOrderDetail businessOrderDetail) throws Exception {

		// 成员查询，返回成员类型
		MemberInfo vo = validateExistsMsisdn(businessOrderDetail);
		if (vo == null) {
			return new ADCResultVO(Integer.parseInt("1"),"号码："+businessOrderDetail.getMsisdn()+" 不存在或无权查看！");
		}

		String usTy = (vo.getUserType() == null) ? "" : vo.getUserType();		
		ADCResultVO r = null;
		// 调用ADC接口，根据成员类型选择不同的接口供应类代码
		log.info("开始调用停开机接口");
		// This is the same call as in submitOffOpt but with the ON codes, so the two methods
		// differ only in these arguments.
		r = bossADCService.openOrCancelService(businessOrderDetail.getMsisdn(), ADCInterfaceConstants.NCODE_ON, ADCInterfaceConstants.STYPE_ON,
				"PN".equals(usTy) ? "I00010300001" : "9105", businessOrderDetail.getEc_code());
		log.info("结束调用停开机接口");
				
		// 返回状态
		return r;
	}
	
	@Override
	public BusinessOrderDetail checkOrderStatus(BusinessOrderDetail businessOrderDetail) throws Exception {
		// 调用ADC接口：第三方成员状态查询接口
		String status = bossADCService.SI4136_getMsisdnStatus(businessOrderDetail.getTran_id(),
				"9105",businessOrderDetail.getMsisdn());		
		//成员状态：US10正常状态；US30 停机状态
		businessOrderDetail.setResult("号码："+businessOrderDetail.getMsisdn()+"卡状态为："+status);
		//订购
		if(ADCInterfaceConstants.BUSINESS_CARD_ON.equals(businessOrderDetail.getType())){
			// Turning a card on requires the query result to equal the dictionary value for US10
			// (normal). On a mismatch, state and result code stay as they were and the result
			// keeps the card-status message, so the caller retries.
			if (DictionaryConstants.ALLSTATUS_CODE_MAP.get("US10").equals(status)) {
				businessOrderDetail.setResult_code("0");	
				businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
				businessOrderDetail.setResult("成功");
			}
		}
		//退订
		if(ADCInterfaceConstants.BUSINESS_CARD_OFF.equals(businessOrderDetail.getType())){
			// Turning a card off requires the dictionary value for US30 (stopped).
			if (DictionaryConstants.ALLSTATUS_CODE_MAP.get("US30").equals(status)) {
				businessOrderDetail.setResult_code("0");
				businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
				businessOrderDetail.setResult("成功");
			}
		}
		return businessOrderDetail;
	
	}
	
	@Transactional(value = "txmSysmod")
	@Override
	public void saveFinalStatus(BusinessOrderDetail businessOrderDetail) {

		// 更新数据库成员状态
		if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(businessOrderDetail.getState())){
			// runCode is set only for card on or card off; other types reach the update without
			// it.
			Map<String, Object> map = new HashMap<String, Object>();
			// 成员号码
			map.put("msisdn",businessOrderDetail.getMsisdn());
			//成员状态：US10正常状态；US30 停机状态
			if(ADCInterfaceConstants.BUSINESS_CARD_OFF.equals(businessOrderDetail.getType())){
				map.put("runCode", "US30");
			}			
			if(ADCInterfaceConstants.BUSINESS_CARD_ON.equals(businessOrderDetail.getType())){
				map.put("runCode", "US10");
			}
			try {
				log.info("订单（"+businessOrderDetail.getParent_no()+")更新数据库号码："+ businessOrderDetail.getMsisdn()+"成员状态为："+map.get("runCode"));
				ibatisSearchDao.updateObject("updateMemBerRunCode",map);
				// The local-saved flag is set only after the member update succeeds, and it is
				// saved with the detail in the same transaction.
				businessOrderDetail.setHas_local_saved("YES");
				businessOrderDetailDao.update(businessOrderDetail);
				
			} catch (Exception e) {
				// Wrapping the exception in RuntimeException lets the Spring transaction roll
				// back, since checked exceptions do not trigger a rollback by default.
				throw new RuntimeException(e);
			}	
	
		}
		
	}
	
}
