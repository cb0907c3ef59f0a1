/*
 * Declares three operations on one order line: submitting an APN change that returns an ADC
 * result, checking the order, and updating the stored APN.
 */
package com.telnonor.business.service;

import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.service.vo.ADCResultVO;

public interface ApnChangeService {

	ADCResultVO apnChange(BusinessOrderDetail bizOrderDetail) throws Exception;

	void checkApnOrder(BusinessOrderDetail bizOrderDetail) throws Exception;

	void updateApn(BusinessOrderDetail bizOrderDetail);

}
