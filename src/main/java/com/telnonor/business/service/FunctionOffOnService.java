/*
 * Declares function suspend and restore for one order line: a combined submit, separate suspend
 * and restore submits without checked exceptions, a final-status save and an order check.
 */
package com.telnonor.business.service;

import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.service.vo.ADCResultVO;

public interface FunctionOffOnService {

	ADCResultVO submitFuncOffOnOrder(BusinessOrderDetail bizOrderDetail) throws Exception;

	ADCResultVO submitSuspendOpt(BusinessOrderDetail oneBizOrderDetail);

	ADCResultVO submitRestoreOpt(BusinessOrderDetail oneBizOrderDetail);

	void saveFinalStatus(BusinessOrderDetail oneBizOrderDetail);

	void checkFuncOffOnOrder(BusinessOrderDetail orderDetail) throws Exception;
}
