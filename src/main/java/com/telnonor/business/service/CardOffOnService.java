/*
 * Declares card off/on handling for one order line. A combined submit and separate off and on
 * submits each return an ADC result, plus a status check that returns the line and a final-status
 * save.
 */
package com.telnonor.business.service;

import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.service.vo.ADCResultVO;

public interface CardOffOnService {
	ADCResultVO submitCardOffOnOrder(BusinessOrderDetail bizOrderDetail) throws Exception;

	ADCResultVO submitOffOpt(BusinessOrderDetail bizOrderDetail) throws Exception;

	ADCResultVO submitOnOpt(BusinessOrderDetail bizOrderDetail) throws Exception;

	BusinessOrderDetail checkOrderStatus(BusinessOrderDetail bizOrderDetail) throws Exception;

	void saveFinalStatus(BusinessOrderDetail bizOrderDetail);

}
