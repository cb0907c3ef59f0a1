/*
 * Adds a package on top of a member's current one through a remote interface, then confirms the
 * order and records it locally. addPackage checks the number and the request and looks up the
 * package's service code. It then picks one of three remote calls by user type, number length and
 * group membership. checkPackAddOrder then reads the remote order list for the new package code.
 * On a match newer than the local record, it fills the detail's begin and end times and marks it
 * BUSINESS_EXECUTED. saveNewPackage acts only on that state, so it must run after
 * checkPackAddOrder has set it.
 */
package com.telnonor.business.service.impl;

import com.telnonor.base.utils.DateTimeUtil;
import com.telnonor.business.base.BusinessBase;
import com.telnonor.business.dao.BusinessOrderDetailDao;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemPkg;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.business.service.PackageAddService;
import com.telnonor.ibatis.dao.IbatisSearchDao;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.service.vo.OperationVO;
import com.telnonor.iotpro.service.vo.ProdChInfo;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.iotpro.siinterface.utils.CreateIDUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/*
 添加月套餐
 */
@Service("packageAddService")
public class PackageAddServiceImpl extends BusinessBase implements PackageAddService{
	
	private static Logger log= LoggerFactory.getLogger(PackageAddServiceImpl.class);
	/**
	 * Runs named statements (queryOptionalPersonPackage, findProducts_85, queryPackageValTime,
	 * insertNewPackage) with map or entity parameters.
	 */
	@Resource
	IbatisSearchDao ibatisSearchDao;
	@Autowired
	BossADCService bossADCService;
	@Autowired
	BusinessOrderDetailDao businessOrderDetailDao;
	
	@Override
	public ADCResultVO addPackage(BusinessOrderDetail detail) throws Exception{
		// A null member means the number is unknown or outside the caller's rights; the request
		// ends with code 1 before any remote call.
		MemberInfo db_userInfo = validateExistsMsisdn(detail);
		if(db_userInfo == null){
			return new ADCResultVO(Integer.parseInt("1"),"号码："+detail.getMsisdn()+" 不存在或无权操作！");
		}
		
		// validate signals success with the literal PASS; any other string goes back as the error
		// text with code 1.
		String result = validate(detail,"PKG_CHANGE_YEAR");	
		if(!"PASS".equals(result)){
			return new ADCResultVO(Integer.parseInt("1"),result);
		}
		
		String newService = "";
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put("packageCode", detail.getNew_package_code());
	    Map<String, Object> rmap = new HashMap<String, Object>();
	    // Only the first row is read; with no row newService stays empty and is still sent to the
	    // remote call.
	    List<Object> list = ibatisSearchDao.queryForList("queryOptionalPersonPackage" , map);
	    if(list.size() > 0){
	    	rmap = (Map<String, Object>)list.get(0);
	    	newService = rmap.get("PACKAGESERVICE") == null? "":rmap.get("PACKAGESERVICE").toString();
	    }
	    // Stays 9105 for the standard path; the special path replaces it before its call.
	    String temSid="9105";
	    ADCResultVO resp = new ADCResultVO();
	    // A PN user type or a 13-character number takes the special path, e.g. a number of length
	    // 13 goes there even if its type is not PN.
	    if("PN".equals(db_userInfo.getUserType()) || detail.getMsisdn().length()==13){
	    	//专网专号套餐叠加接口
	    	temSid="I00010300001";
	    	log.info("开始调用专网专号套餐叠加接口");
	    	// Group members are added with their group product code from findProducts_85; other
	    	// numbers use the standalone special call.
	    	if(isMemberPkg(null,detail.getMsisdn(),"I00010100027")){
		    	 String productCode = getProductByPkg(detail.getMsisdn(),"I00010100027");
	    	    resp = bossADCService.specialMemPkgAdd(detail.getMsisdn(), detail.getEc_code(),
			    		detail.getNew_package_code(), newService,productCode);
	    	}else{
	    		resp = bossADCService.specialAddPackage(temSid, 
			    		detail.getNew_package_code(), newService, detail.getMsisdn());
	    	}
	    }else{
    		log.info("开始调用9105套餐叠加接口");
    		// An empty old package code is sent because nothing is replaced; the last argument is
    		// the literal DiscountNoFee.
    		resp = bossADCService.personPackageUpdate(detail.getTran_id(), 
		    		temSid, "", detail.getMsisdn(), detail.getNew_package_code(), newService, "DiscountNoFee");
	    }
	    
		return resp;
	}
	
	@Override
	public String getProductByPkg(String msisdn,String packageCode){
		String result = "";
		Map<String, Object> dataParam = new HashMap<String, Object>();
		dataParam.put("msisdn", msisdn);
		dataParam.put("packageCode", packageCode);
		// Only the first row's PRODUCTCODE is used; no row gives an empty string, and a row
		// without that column gives null.
		List<Object> list =  ibatisSearchDao.queryForList("findProducts_85", dataParam);
		if(list.size() > 0){
			Map<String, String> map = (Map<String, String>)list.get(0);
			result = map.get("PRODUCTCODE");
		}
		return result;
	}
	
	@Override
	public boolean checkPackAddOrder(BusinessOrderDetail detail) throws Exception{
		
		boolean isOrderDone = false;
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put("newPackageCode", detail.getNew_package_code());
	    map.put("msisdn", detail.getMsisdn());
	    
		List<Object> list = ibatisSearchDao.queryForList("queryPackageValTime" , map);
		// Used when no local record exists, so that any remote order for the package counts as
		// newer.
		String maxStartDate="1899-01-01 00:00:00";
		if(list.size() > 0){
			Map<String, String> lmap = (Map<String, String>)list.get(0);
		    maxStartDate=lmap.get("START_DATE");
		}
		
		OperationVO opo = bossADCService.getEcOrPcOrder(CreateIDUtils.generateTransID(),
				"9105", "0",
				detail.getMsisdn(), null);
		// Long.MAX_VALUE starts the search for the earliest begin time; with no match isOrderDone
		// stays false and these values are never written.
		Date startDate = new Date(Long.MAX_VALUE);
		Date endDate = new Date(Long.MAX_VALUE);
		
		// 取晚于本地最新记录开始时间的订购中最早的一条
		for(ProdChInfo p : opo.getProdChInfoList()){
			if(p.getProdId().equals(detail.getNew_package_code())){
				// Example: with a local start on day 1 and remote entries beginning on day 3 and
				// day 5, both pass this check, and the comparison below keeps day 3 together with
				// its own end time.
				if(DateTimeUtil.getDate(maxStartDate,"yyyy-MM-dd HH:mm:ss").before(DateTimeUtil.getDate(p.getBegiTime(), "yyyy-MM-dd HH:mm:ss"))
						 ){
					isOrderDone = true;
					if(startDate.after(DateTimeUtil.getDate(p.getBegiTime(), "yyyy-MM-dd HH:mm:ss"))){
						startDate = DateTimeUtil.getDate(p.getBegiTime(), "yyyy-MM-dd HH:mm:ss");
						endDate = DateTimeUtil.getDate(p.getEndtime(), "yyyy-MM-dd HH:mm:ss");
					}
				}
			}
		}
		
		// Only on a match are the times, result text, state and result code 0 written; otherwise
		// the detail is left as it was and false is returned.
		if(isOrderDone){
			detail.setPack_begin_time(startDate);
			detail.setPack_end_time(endDate);
		    
			detail.setResult("套餐叠加成功,叠加套餐("+detail.getNew_package_code()+")有效时间为："+DateTimeUtil.format(startDate, "yyyy-MM-dd HH:mm:ss")+"至"+DateTimeUtil.format(endDate, "yyyy-MM-dd HH:mm:ss"));
			detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
			detail.setResult_code("0");
		}
		return isOrderDone;
	} 

	@Override
	public boolean isMemberPkg(String siAppID, String msisdn,String packageCode) throws Exception{
		boolean isMember = true;
		String grpProdCode="";
		OperationVO opo = bossADCService.getEcOrPcOrder(CreateIDUtils.generateTransID(),
				siAppID,
				"0",
				msisdn, null);
		// The last entry whose product id equals packageCode sets grpProdCode; no matching entry,
		// or a null or empty group code, yields false.
		for(ProdChInfo p : opo.getProdChInfoList()){
			if(p.getProdId().equals(packageCode)){
				grpProdCode = p.getGrpProdCode();
			}
		}
		if(grpProdCode == null || "".equals(grpProdCode) ){
			isMember = false;
		}
		return isMember;
	}
	
	/**
	 * Acts only on BUSINESS_EXECUTED. The insert and the detail update share the txmSysmod
	 * transaction; an exception rolls both back and is passed on.
	 */
	@Override
	@Transactional("txmSysmod")
	public void saveNewPackage(BusinessOrderDetail detail) {		
	// Any other state makes the call a no-op.
	if (ADCInterfaceConstants.BUSINESS_EXECUTED.equals(detail.getState()))   {									
        MemPkg memPkg=new MemPkg();
        memPkg.setDataSource("business");				        
        memPkg.setEcCode(detail.getEc_code());
        memPkg.setStartDate(detail.getPack_begin_time());
        memPkg.setEndDate(detail.getPack_end_time());
        memPkg.setMsisdn(detail.getMsisdn());
        memPkg.setPackageCode(detail.getNew_package_code());
        memPkg.setState("ENABLED");
        memPkg.setStateTime(DateTimeUtil.getDate(DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")); 
        try {
            ibatisSearchDao.insertObject("insertNewPackage", memPkg);
			// The detail is flagged as saved only after the insert returns, and its update runs in
			// the same transaction.
			detail.setHas_local_saved("YES");
			businessOrderDetailDao.update(detail);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}				
	 }
	}	
}
