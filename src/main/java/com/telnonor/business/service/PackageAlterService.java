/*
 * Declares package changes for a number: submit the change, check it, cancel the old package and
 * add the new one, test member package ownership, and look up a package's product.
 */
package com.telnonor.business.service;

import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.service.vo.ADCResultVO;

public interface PackageAlterService {
	ADCResultVO submitPackageAlter(BusinessOrderDetail businessOrderDetail) throws Exception;

	void checkPackOrder(BusinessOrderDetail detail) throws Exception;

	void cancleOldAndAddNewPack(BusinessOrderDetail detail);

	boolean isMemberPkg(String siAppID, String msisdn, String packageCode) throws Exception;

	String getProductByPkg(String msisdn, String packageCode) throws Exception;

}
