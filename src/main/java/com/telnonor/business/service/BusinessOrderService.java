/*
 * Declares order-level operations: listing a business order's detail lines, updating a line's
 * state from an ADC result and returning the line, and checking a line with a retry task the
 * caller supplies.
 */
package com.telnonor.business.service;

import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.iotpro.service.vo.ADCResultVO;

import java.util.List;

public interface BusinessOrderService {

	List<BusinessOrderDetail> getOrderDetail(BusinessOrder bizOrder);

	BusinessOrderDetail updateDetailState(BusinessOrderDetail orderdetail, ADCResultVO detailResult) throws Exception;

	/**
	 * 跟boss同步订单状态
	 */
	boolean checkOrderAndRetry(BusinessOrderDetail orderDetail, AbstractRetryScheduleTask task);

}
