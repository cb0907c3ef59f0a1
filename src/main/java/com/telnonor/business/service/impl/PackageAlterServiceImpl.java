/*
 * Replaces a member's current monthly package with a new one through a remote interface and then
 * mirrors the change locally. submitPackageAlter finds the number's current package and the
 * service codes of the old and new packages. It uses separate queries and checks for the PN or
 * 13-character special path and for the standard path, then chooses a group or standalone remote
 * update. checkPackOrder reads the remote order list and, when the new package code appears,
 * copies its times onto the detail and sets BUSINESS_EXECUTED. cancleOldAndAddNewPack depends on
 * that state: it ends the old local package record and inserts the new one.
 */
package com.telnonor.business.service.impl;

import com.telnonor.base.utils.DateTimeUtil;
import com.telnonor.business.base.BusinessBase;
import com.telnonor.business.dao.BusinessOrderDetailDao;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemPkg;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.business.service.PackageAlterService;
import com.telnonor.ibatis.dao.IbatisSearchDao;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.service.vo.OperationVO;
import com.telnonor.iotpro.service.vo.ProdChInfo;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.iotpro.siinterface.utils.CreateIDUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("packageAlterService")
public class PackageAlterServiceImpl extends BusinessBase implements PackageAlterService{
	
	private static Logger log= LoggerFactory.getLogger(PackageAlterServiceImpl.class);
	@Resource
	IbatisSearchDao ibatisSearchDao;
	@Autowired
	BossADCService bossADCService;
	@Autowired
	BusinessOrderDetailDao businessOrderDetailDao;
	
	@Override
	public boolean isMemberPkg(String siAppID, String msisdn,String packageCode) throws Exception{
		// The siAppID argument is not read; the query always passes 9105, so callers giving null
		// still get that order list.
		boolean isMember = true;
		String grpProdCode="";
		OperationVO opo = bossADCService.getEcOrPcOrder(CreateIDUtils.generateTransID(),
				"9105",
				"0",
				msisdn, null);
		// The last entry matching packageCode wins; no match or a null or empty group code gives
		// false.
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
	
	@Override
	public String getProductByPkg(String msisdn,String packageCode) throws Exception{
			String result = "";
			Map<String, Object> dataParam = new HashMap<String, Object>();
			dataParam.put("msisdn", msisdn);
			dataParam.put("packageCode", packageCode);
			// Only the first row's PRODUCTCODE is used; no row gives an empty string.
			List<Object> list =  ibatisSearchDao.queryForList("findProducts_85", dataParam);
			if(list.size() > 0){
				Map<String, String> map = (Map<String, String>)list.get(0);
				result = map.get("PRODUCTCODE");
			}
			return result;
	}	
	
	@Override
	public ADCResultVO submitPackageAlter(BusinessOrderDetail detail)  throws Exception{
		String oldPackage = "";
		// A null member ends the request with code 1 before any lookup or remote call.
		MemberInfo db_userInfo = validateExistsMsisdn(detail);
		if(db_userInfo == null){
			return new ADCResultVO(Integer.parseInt("1"),"号码："+detail.getMsisdn()+" 不存在或无权操作！");
		}
		

		String sUsertype=db_userInfo.getUserType();
		//验证
		if(!"PN".equals(sUsertype) && detail.getMsisdn().length()!=13){
			String result = validate(detail,"");
			if(!"PASS".equals(result)){
				return new ADCResultVO(Integer.parseInt("1"),result);
			}
		}
		
		String oldService = "";
		String newService = "";
		if(!"PN".equals(sUsertype) && detail.getMsisdn().length()!=13) {
			Map<String, Object> mapPar = new HashMap<String, Object>();
	        mapPar.put("msisdn", detail.getMsisdn());
	        mapPar.put("packagetype", "1");
	        mapPar.put("businesstype", "1");
	        mapPar.put("flowpackagetype", "1");
	        mapPar.put("useproduct", "2");
		    // Finds the current package with fixed filter values, useproduct 2 here against 1 on
		    // the special path; the first row's PACKAGE_CODE becomes oldPackage.
		    List<Object> rlist = ibatisSearchDao.queryForList("msisdnUserOrderPerPackage" , mapPar);
		    // No current package ends the request with code 1 before any remote call.
		    if(rlist.size() <= 0){
		    		return new ADCResultVO(Integer.parseInt("1"),detail.getMsisdn()+"在系统未找到订购的月套餐");
		    }
		    
		    Map<String, Object> rmap = (Map<String, Object>)rlist.get(0);
		    oldPackage = rmap.get("PACKAGE_CODE").toString();
		     
		    //查出新月套餐服务编码
		    mapPar.put("packageCode", detail.getNew_package_code());
		    rlist = ibatisSearchDao.queryForList("queryOptionalPersonPackage" , mapPar);
		    if(rlist.size() > 0){
		    	rmap = (Map<String, Object>)rlist.get(0);
		    	newService = rmap.get("PACKAGE_SERVICE") == null? "":rmap.get("PACKAGE_SERVICE").toString();
			   }
		    mapPar.put("packageCode", oldPackage);
		    rlist = ibatisSearchDao.queryForList("queryOptionalPersonPackage" , mapPar);
		    if(rlist.size() > 0){
		    	rmap = (Map<String, Object>)rlist.get(0);
		    	oldService = rmap.get("PACKAGE_SERVICE") == null? "":rmap.get("PACKAGE_SERVICE").toString();
			   }
		 }else{
			 //专网专号是否存在当前的套餐
		    Map<String, Object> map = new HashMap<String, Object>();
		    map.put("msisdn", detail.getMsisdn());
		    map.put("packagetype", "1");
		    map.put("businesstype", "1");
		    map.put("flowpackagetype", "1");
		    map.put("useproduct", "1");
		    // The special path uses its own query, msisdnUserOrderPerPackagePN, with the same
		    // filters but useproduct 1.
		    List<Object> list = ibatisSearchDao.queryForList("msisdnUserOrderPerPackagePN" , map);
		    if(list.size()<=0){
		    	return new ADCResultVO(Integer.parseInt("1"),"未查询到："+detail.getMsisdn()+" 订购的专网专号套餐！");
		    }
		    // The returned row map replaces the parameter map, so packageCode is put into that row
		    // and it serves as the next query's parameters.
		    map = (Map<String, Object>)list.get(0);
		    oldPackage = map.get("PACKAGE_CODE").toString();
		    
		    //套餐对应的服务编码
		    map.put("packageCode", oldPackage);
		    list = ibatisSearchDao.queryForList("queryOptionalPersonPackage" , map);
		    // The special path refuses when the old or the new package has no service row.
		    if(list.size()<=0){
		    	return new ADCResultVO(Integer.parseInt("1"),"套餐："+oldPackage+" 未找到对应的服务编码！");
		    }
        	map = (Map<String, Object>)list.get(0);
        	// A row with a null PACKAGESERVICE still gives an empty service code and the request
        	// goes on.
        	oldService = map.get("PACKAGESERVICE") == null? "":map.get("PACKAGESERVICE").toString();
        	
        	//新套餐对应的服务编码
        	map.put("packageCode", detail.getNew_package_code());
		    list = ibatisSearchDao.queryForList("queryOptionalPersonPackage" , map);
		    if(list.size()<=0){
		    	return new ADCResultVO(Integer.parseInt("1"),"套餐："+detail.getNew_package_code()+" 未找到对应的服务编码！");
		    }
        	map = (Map<String, Object>)list.get(0);
        	newService = map.get("PACKAGESERVICE") == null? "":map.get("PACKAGESERVICE").toString();
		 }
		ADCResultVO adcvo = new ADCResultVO();
		// Exceptions from the remote calls are printed, not rethrown. The caller then gets a
		// result with code 1 and the exception's message.
		try{
		    // Same routing as the validation step: a PN type or a 13-character number takes the
		    // special branch.
		    if("PN".equals(sUsertype) || detail.getMsisdn().length()==13){
		    	//专网专号套餐修改接口
		    	log.info("开始调用专网专号套餐修改接口");
		    	 // Both branches ask whether the old package belongs to a group; if so,
		    	 // memPkgUpdate gets the group product code from findProducts_85, with PN as its
		    	 // last argument only on the special path.
		    	 if(isMemberPkg(null,detail.getMsisdn(),oldPackage)){
		    		 String productCode = getProductByPkg(detail.getMsisdn(),oldPackage);
		    		 adcvo = bossADCService.memPkgUpdate(detail.getMsisdn(), detail.getEc_code(), productCode,
				    		detail.getNew_package_code(), newService, oldPackage, oldService, "PN");
		    	 }else{
		    		 adcvo = bossADCService.specialPackageUpdate(detail.getNew_package_code(), newService, 
				    		oldPackage, oldService, detail.getMsisdn());
		    	 }
		    }else{
		    	log.info("开始调用9105套餐修改接口");
		    	if(isMemberPkg(null,detail.getMsisdn(),oldPackage)){
		    		String productCode = getProductByPkg(detail.getMsisdn(),oldPackage);
		    		adcvo = bossADCService.memPkgUpdate(detail.getMsisdn(), detail.getEc_code(), productCode,
				    		detail.getNew_package_code(), newService, oldPackage, oldService, "");
		    	}else{
		    		 // The first call swaps the old package for the new one, and its result is
		    		 // returned. The second call, with package PV.LTE.2G3G and empty old package
		    		 // and services, has its result discarded. If the second call throws, the
		    		 // catch below still turns that into code 1.
		    		 adcvo = bossADCService.personPackageUpdate(detail.getTran_id(), null, 
				    		oldPackage, detail.getMsisdn(), detail.getNew_package_code(), newService, oldService);
		    		 bossADCService.personPackageUpdate(detail.getTran_id(), null, 
				    		"", detail.getMsisdn(), "PV.LTE.2G3G", "", "");
		    	}
		    } 
	    }catch(Exception e){
	    	e.printStackTrace();
	    	return new ADCResultVO(Integer.parseInt("1"),"调用ADC接口出错:"+e.getMessage());
	    }
	    return adcvo;
	}
	
	@Override
	public void checkPackOrder(BusinessOrderDetail detail) throws Exception{
		boolean isOrderDone = false;
		OperationVO opo = bossADCService.getEcOrPcOrder(CreateIDUtils.generateTransID(),
				"9105",
				"0",
				detail.getMsisdn(), null);
		// Each entry with the new package code rewrites the detail, so the last matching entry's
		// times and text remain; with no match the detail is untouched and no error is raised.
		for(ProdChInfo p : opo.getProdChInfoList()){
			if(p.getProdId().equals(detail.getNew_package_code())){
				isOrderDone = true;
				detail.setState(ADCInterfaceConstants.BUSINESS_EXECUTED);
				detail.setResult_code("0");
				detail.setPack_begin_time(DateTimeUtil.getDate(p.getBegiTime(), "yyyy-MM-dd HH:mm:ss"));
				detail.setPack_end_time(DateTimeUtil.getDate(p.getEndtime(), "yyyy-MM-dd HH:mm:ss"));
				// The result text uses the raw remote time strings, while the stored times are the
				// parsed dates.
				detail.setResult("套餐修改成功，原套餐"+detail.getOld_package_code()+"修改为"+detail.getNew_package_code()+"新套餐有效时间为："+p.getBegiTime()+"至"+p.getEndtime());
			}
		}
	}
	
	/**
	 * Acts only on BUSINESS_EXECUTED. Ending the old package and inserting the new one share the
	 * txmSysmod transaction; an exception rolls both back and is passed on.
	 */
	@Override
	@Transactional("txmSysmod")
	public void cancleOldAndAddNewPack(BusinessOrderDetail detail) {	
		// Other states make this a no-op.
		if (ADCInterfaceConstants.BUSINESS_EXECUTED.equals(detail.getState()))   {	
			Map<String, Object> map = new HashMap<String, Object>();
		    map.put("oldPackageCode", detail.getOld_package_code());
		    map.put("msisdn", detail.getMsisdn());
		    // The old record's end comes from getMonthLastDate on the current yyyy-MM value,
		    // formatted as a date with 00:00:00 appended, so it ends at the start of that day.
		    map.put("endDate", DateTimeUtil.format(DateTimeUtil.getMonthLastDate(DateTimeUtil.getCurrentDate("yyyy-MM")),"yyyy-MM-dd")+" 00:00:00");
	        MemPkg memPkg = new MemPkg();
	        memPkg.setDataSource("business");
	        memPkg.setEcCode(detail.getEc_code());
	        memPkg.setStartDate(detail.getPack_begin_time());
	        memPkg.setEndDate(detail.getPack_end_time());
	        memPkg.setMsisdn(detail.getMsisdn());
	        memPkg.setPackageCode(detail.getNew_package_code());
	        memPkg.setState("ENABLED");
	        memPkg.setStateTime(DateTimeUtil.getDate(DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")); 
	        try {
	            // The old package is ended before the new one is inserted; both statements and the
	            // detail update commit together.
	            ibatisSearchDao.updateObject("update_memPkg", map);
	            ibatisSearchDao.insertObject("insertNewPackage", memPkg);
	            
				// Flagged as saved only after both statements have succeeded.
				detail.setHas_local_saved("YES");
				businessOrderDetailDao.update(detail);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}	
		}
	}	
}
