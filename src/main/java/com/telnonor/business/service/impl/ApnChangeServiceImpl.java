/*
 * Switches a member number from one APN to another and records the switch locally. apnChange
 * resolves the enterprise's area and checks that the number exists and is not a private-network
 * number. It then cancels the old APN and adds the new one only if that succeeds. For lines in the
 * executed state, updateApn updates the member's product row and saves the order line in one
 * transaction.
 */
package com.telnonor.business.service.impl;

import com.telnonor.base.util.Constants;
import com.telnonor.business.base.BusinessBase;
import com.telnonor.business.dao.BusinessOrderDetailDao;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.business.service.ApnChangeService;
import com.telnonor.ibatis.dao.IbatisSearchDao;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ApnChangeService")
public class ApnChangeServiceImpl extends BusinessBase implements
		ApnChangeService {

	/**
	 * Runs the named statements: the area lookup, the APN name lookup and the member product
	 * update.
	 */
	@Autowired
	IbatisSearchDao ibatisDao;

	@Autowired
	BossADCService bossADCService;
	
	@Autowired
	BusinessOrderDetailDao businessOrderDetailDao;

	/**
	 * Returns result code 1 with a message for an unknown number, a private-network number or a
	 * failed cancellation. Otherwise it returns the response of the add call.
	 */
	@Override
	public ADCResultVO apnChange(BusinessOrderDetail detail) throws Exception {
        String areaCode = "";
        Map<String,Object> map = new HashMap<String, Object>();
        Map<String,String> areaRow = new HashMap<String, String>();
        map.put("ecCode",detail.getEc_code());

        // Only the first row is used. An empty list fails here with IndexOutOfBoundsException, and
        // a row without AREA_CODE fails on toString.
        List<Object> mList = ibatisDao.queryForList("getAreasByEc", map);
        areaRow = (Map<String,String>)mList.get(0);

        areaCode = areaRow.get("AREA_CODE").toString();
        areaCode = Constants.AREA_MAPPING.get(areaCode);


	    MemberInfo db_userInfo = validateExistsMsisdn(detail);
	    
	    if (db_userInfo == null) {
		    return new ADCResultVO(1, "号码：" + detail.getMsisdn() + " 不存在或无权操作！");
	    }
		String sUsertype = "";
	    if (db_userInfo.getUserType() != null) {
			sUsertype = db_userInfo.getUserType();
		}
	    // A 13-digit number is rejected just like user type PN, whatever its stored type. A null
	    // type was turned into empty text first, so equals never sees null.
	    if ("PN".equals(sUsertype) || detail.getMsisdn().length() == 13) {
			return new ADCResultVO(1, "手机号码：" + detail.getMsisdn() + "为专网专号号码，不支持此操作");
		} else {
			ADCResultVO resp;
			// 先取消原APN
			resp = bossADCService.updateMemberAPN(detail.getTran_id(), detail.getEc_code(), "9105", detail.getOld_product_code(),
					areaCode, detail.getMsisdn(), detail.getOld_apn_id(), "4");
			if (resp.getResultCode() == 0) { 
				// 成功 再添加新的APN
				resp = bossADCService.updateMemberAPN(detail.getTran_id(), detail.getEc_code(), "9105",detail.getNew_product_code(),
						areaCode, detail.getMsisdn(), detail.getNew_apn_id(), "0");
				// Returned as is, so its code tells whether the new APN was added; the old APN was
				// already cancelled by then.
				return resp;
			} else {
				return new ADCResultVO(1, "手机号码：" + detail.getMsisdn()
						+ "取消原APN:" + detail.getOld_apn_id() + "失败！");
			}
		}
	}

	
	@Override
	public void checkApnOrder(BusinessOrderDetail orderDetail)
			throws Exception {
	}


	/**
	 * Runs under the transaction manager txmSysmod. For any state other than BUSINESS_EXECUTED,
	 * the method does nothing.
	 */
	@Override
	@Transactional("txmSysmod")
	public void updateApn(BusinessOrderDetail orderDetail) {

		if(ADCInterfaceConstants.BUSINESS_EXECUTED.equals(orderDetail.getState())) {
			//保存在本地表
			  Map<String, Object> map = new HashMap<String, Object>();
			  map.put("msisdn", orderDetail.getMsisdn());
			  map.put("oldProduct", orderDetail.getOld_product_code());
			  map.put("newProduct", orderDetail.getNew_product_code());
			  map.put("oldApnId", orderDetail.getOld_apn_id());
			  map.put("newApnId", orderDetail.getNew_apn_id());
			  
			  List list = ibatisDao.queryForList("findApnName", map); 
			  String oldApnName=null;
			  String newApnName=null;
			  // If the name lookup finds no row, the member row is still updated, but the order
			  // line's result text is left unchanged.
			  if(list.size()>0) {
				  Map apnMap=(Map)list.get(0);
				  oldApnName=(String)apnMap.get("OLD_APN_NAME");
				  newApnName=(String)apnMap.get("NEW_APN_NAME");
			  } try {
				  // A failure of either update is passed on, so the transaction rolls both back.
				  ibatisDao.updateObject("update_MEM_PROD",map);
				  orderDetail.setHas_local_saved("YES");
				  if(oldApnName!=null&&newApnName!=null)
				  orderDetail.setResult("原apn"+oldApnName+"切换为"+newApnName);
				  businessOrderDetailDao.update(orderDetail);
			  } catch (Exception e) {
				  throw new RuntimeException(e);
			  }
		}
	}

}
