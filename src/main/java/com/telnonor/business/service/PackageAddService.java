/*
 * Declares adding a package to a number: submit it, check the order, save the new package, test
 * whether a package belongs to a member, and find the product for a package.
 */
package com.telnonor.business.service;

import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.service.vo.ADCResultVO;

public interface PackageAddService {
	ADCResultVO addPackage(BusinessOrderDetail orderDetail) throws Exception;

	boolean checkPackAddOrder(BusinessOrderDetail bizOrderDetail) throws Exception;

	void saveNewPackage(BusinessOrderDetail orderDetail);

	boolean isMemberPkg(String siAppID, String msisdn, String packageCode) throws Exception;

	String getProductByPkg(String msisdn, String packageCode);

}
