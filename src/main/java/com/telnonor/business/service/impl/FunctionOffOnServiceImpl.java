/*
 * Submits GPRS suspend and restore operations for a member number through the ADC service, checks
 * whether the member's GPRS flag reflects them, and records the confirmed state locally.
 * submitFuncOffOnOrder picks suspend or restore by detail type, and both look up the member first.
 * Members with user type PN or a 13-character number use a special interface, which needs a
 * product code read from the database first; all other members go through the area-code interface.
 * checkFuncOffOnOrder, called from BusinessOrderServiceImpl, marks the detail executed when the
 * flag matches, and saveFinalStatus then writes ENABLED or DISABLED for executed details.
 */
package com.telnonor.business.service.impl;

import com.telnonor.base.utils.Constants;
import com.telnonor.business.base.BusinessBase;
import com.telnonor.business.dao.BusinessOrderDetailDao;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.business.service.FunctionOffOnService;
import com.telnonor.ibatis.dao.IbatisSearchDao;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.service.vo.OperationVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("functionOffOnService")
public class FunctionOffOnServiceImpl extends BusinessBase implements FunctionOffOnService {

	private static Logger log = LoggerFactory.getLogger(FunctionOffOnServiceImpl.class);

    @Resource
    IbatisSearchDao ibatisSearchDao ;
	
	@Autowired
	BossADCService bossADCService;
	
	@Autowired
	BusinessOrderDetailDao businessOrderDetailDao;
	
	@Override
	public ADCResultVO submitFuncOffOnOrder(BusinessOrderDetail businessOrderDetail) throws Exception{
		// Types other than GPRS off or on, compared ignoring case, return this empty result.
		ADCResultVO res = new ADCResultVO();
		if(ADCInterfaceConstants.BUSINESS_GPRS_OFF.equalsIgnoreCase(businessOrderDetail.getType())){
			res = submitSuspendOpt(businessOrderDetail);
		}	
		if(ADCInterfaceConstants.BUSINESS_GPRS_ON.equalsIgnoreCase(businessOrderDetail.getType())){
			res = submitRestoreOpt(businessOrderDetail);
		}
		return res;
	}

	/**
	 * 成员GPRS功能停机的具体操作
	 * 
	 * @param businessOrderDetail  需要操作的业务详情对象
	 * @return Response提交的返回状态
	 */
	@Override
	public ADCResultVO submitSuspendOpt(BusinessOrderDetail businessOrderDetail){
		
		// 成员查询，返回成员类型
		MemberInfo vo = validateExistsMsisdn(businessOrderDetail);
		// A missing member returns result code 1 before any database lookup or interface call.
		if (vo == null) {
			return new ADCResultVO(Integer.parseInt("1"),"号码："+businessOrderDetail.getMsisdn()+" 不存在或无权操作！");
		}

		String sUserType = "";
		if (vo.getUserType() != null) {
			sUserType = vo.getUserType();
		}
		String productCode = "";
		Map<String, Object> map = new HashMap();
		map.put("msisdn", businessOrderDetail.getMsisdn());// 成员号码
		// This is the Second IMSI test: user type PN or a 13-character number. The same test is
		// repeated below to choose the interface, so the two must stay in step.
		if (sUserType.equals("PN") || businessOrderDetail.getMsisdn().length() == 13) {
			// 如果是Second IMSI成员需要先查询主物联网号的productCode后将停GPRS
			// 根据号码及套餐I00010100085查询产品编码
			map.put("packageCode", "I00010100085");
			// The lookup uses the msisdn together with package code I00010100085. If no row is
			// found, the special interface cannot be called, so result code 1 is returned.
			List<Object> arr = ibatisSearchDao.queryForList("getProductCodeByMsisdn", map);
			if (arr.size() == 0) {
				return new ADCResultVO(Integer.parseInt("1"),"手机号码："+businessOrderDetail.getMsisdn()+" 未查询到产品编码");
			}
			// Only the first row is used, and its PRODUCTCODE column supplies the product code.
			Map<String, String> mappro = (Map<String, String>)arr.get(0);
			productCode = mappro.get("PRODUCTCODE");

		}
		ADCResultVO resp = new ADCResultVO();
		// 调用ADC接口
		try {
			if (sUserType.equals("PN") || businessOrderDetail.getMsisdn().length() == 13) {
				//usTy 为PN 或手机号码位数为13	的成员（Second IMSI）操作  
				resp = bossADCService.specialOpenOrCancelGprs("9105", ADCInterfaceConstants.SPECIAL_GPRS_OFF, businessOrderDetail.getMsisdn(),
						businessOrderDetail.getEc_code(), productCode);
			} else {
				//正常成员操作
				String sAreaCode = Constants.AREA_MAPPING.get(vo.getAreaCode());
				resp = bossADCService.openOrCancelGPRS(businessOrderDetail.getTran_id(), businessOrderDetail.getEc_code(), null,
						sAreaCode, ADCInterfaceConstants.GPRS_OFF, businessOrderDetail.getMsisdn(), "9105");
			}
			return resp;
		} catch (Exception e) {
			e.printStackTrace();
			return new ADCResultVO(Integer.parseInt("1"),"调用ADC接口出错:"+e.getMessage());
		}
	}


	/**
	 * 成员GPRS功能复机的具体操作
	 * 
	 * @param businessOrderDetail  需要操作业务详情对象
	 * @return Response提交的返回状态
	 */
	@Override
	public ADCResultVO submitRestoreOpt(BusinessOrderDetail businessOrderDetail) {
		// 成员查询，返回成员类型
		MemberInfo vo = validateExistsMsisdn(businessOrderDetail);
		if (vo == null) {
			return new ADCResultVO(Integer.parseInt("1"),"号码："+businessOrderDetail.getMsisdn()+" 不存在或无权查看！");
		}

		String sUserType = "";
		if (vo.getUserType() != null) {
			sUserType = vo.getUserType();
		}
		String productCode = "";
		Map<String, Object> map = new HashMap();
		map.put("msisdn", businessOrderDetail.getMsisdn());// 成员号码
		if (sUserType.equals("PN") || businessOrderDetail.getMsisdn().length() == 13) {
			// 如果是Second IMSI成员需要先查询主物联网号的productCode后将开GPRS
			// 根据号码及套餐I00010100085查询产品编码
			map.put("packageCode", "I00010100085");
			List<Object> arr = ibatisSearchDao.queryForList("getProductCodeByMsisdn", map);
			if (arr.size() == 0) {
				return new ADCResultVO(Integer.parseInt("1"),"手机号码："+businessOrderDetail.getMsisdn()+" 未查询到产品编码");
			}
			Map<String, String> mappro = (Map<String, String>)arr.get(0);
			productCode = mappro.get("PRODUCTCODE");
		}

		ADCResultVO resp = new ADCResultVO();

		//调用第三方接口
		try {
			if (sUserType.equals("PN") || businessOrderDetail.getMsisdn().length() == 13) {
				//usTy 为PN 或手机号码位数为13	的成员（Second IMSI）操作
				resp = bossADCService.specialOpenOrCancelGprs("9105", ADCInterfaceConstants.SPECIAL_GPRS_ON, businessOrderDetail.getMsisdn(),
						businessOrderDetail.getEc_code(), productCode);
			} else {
				// Restore passes the EC code from the member record and uses GPRS_ON.
				resp = bossADCService.openOrCancelGPRS(businessOrderDetail.getTran_id(), vo.getEcCode(), null,
						Constants.AREA_MAPPING.get(vo.getAreaCode()), ADCInterfaceConstants.GPRS_ON, businessOrderDetail.getMsisdn(),
						"PN".equals(sUserType) ? "I00010300001" : "9105");
			}
			return resp;
		} catch (Exception e) {
			e.printStackTrace();
			return new ADCResultVO(Integer.parseInt("1"),"调用ADC接口出错:"+e.getMessage());
		}
	
	}
	
	@Override
	@Transactional(value = "txmSysmod")
	public void saveFinalStatus(BusinessOrderDetail businessOrderDetail) {
		if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(businessOrderDetail.getState())){
			// 更新数据库:gprs状态表
			Map<String, Object> map = new HashMap<String, Object>();
			// Only GPRS off and GPRS on set gprsState; other types reach the merge without it.
			if(ADCInterfaceConstants.BUSINESS_GPRS_OFF.equals(businessOrderDetail.getType())){
				map.put("gprsState", "DISABLED");
			}			
			if(ADCInterfaceConstants.BUSINESS_GPRS_ON.equals(businessOrderDetail.getType())){
				map.put("gprsState", "ENABLED");
			}
			try {
				map.put("msisdn", businessOrderDetail.getMsisdn());
				// The merge statement receives msisdn and gprsState. The local-saved flag is set
				// only after the merge succeeds.
				ibatisSearchDao.updateObject("mergeMemGprs", map);
				businessOrderDetail.setHas_local_saved("YES");
				businessOrderDetailDao.update(businessOrderDetail);
			} catch (Exception e) {
				// The exception is rethrown unchecked so the Spring transaction rolls back both
				// updates.
				throw new RuntimeException(e);
			}
		}	
	}

	@Override
	public void checkFuncOffOnOrder(BusinessOrderDetail businessOrderDetail) throws Exception{
			
		// The query uses the msisdn with "0" as the third argument, and only the returned GPRS
		// flag is used.
		OperationVO vo = bossADCService.getEcOrPcOrder(null, null, "0", businessOrderDetail.getMsisdn(), null);
		// A suspend counts as executed once the flag reads stopped, and a restore once it reads
		// started. Otherwise the detail is left untouched, and the caller's checkRetry either
		// requeues it or, at the limit, marks it failed.
		if(ADCInterfaceConstants.BUSINESS_GPRS_OFF.equals(businessOrderDetail.getType())
				&&
		   "1".equals(vo.getGprsFlag())){
			//cep开关机状态： 1 为stop  0为start
			businessOrderDetail.setResult_code("0");
			businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
			businessOrderDetail.setResult("成功");
		}	
		if(ADCInterfaceConstants.BUSINESS_GPRS_ON.equals(businessOrderDetail.getType())
				&&
		   "0".equals(vo.getGprsFlag())){
			//cep开关机状态： 1 为stop  0为start
			businessOrderDetail.setResult_code("0");
			businessOrderDetail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
			businessOrderDetail.setResult("成功");
		}	
	}

		
}
