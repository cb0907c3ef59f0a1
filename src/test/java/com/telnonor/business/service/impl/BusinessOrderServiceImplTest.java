package com.telnonor.business.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.service.BusinessOrderService;
import com.telnonor.business.service.CardOffOnService;
import com.telnonor.business.service.FunctionOffOnService;
import com.telnonor.support.TestContext;

import java.util.Map;

import org.junit.Test;

/**
 * The order services of business/service through the program's context against the BOSS stand-in.
 */
public class BusinessOrderServiceImplTest {

	private static final String EC = "2740000352";

	/** J19: a GPRS order is submitted, its order number checked with the BOSS, and the detail stored. */
	@Test
	public void anOrderIsSubmittedCheckedAndStored() throws Exception {
		BusinessOrderDetail detail = detail("OI_GPRS_T3J19", "13740003511", "GPRS_OFF");
		BusinessOrderService orders = TestContext.bean(BusinessOrderService.class);
		orders.updateDetailState(detail, TestContext.bean(FunctionOffOnService.class).submitFuncOffOnOrder(detail));
		orders.checkOrderAndRetry(detail, (AbstractRetryScheduleTask<?>) TestContext.get().getBean("functionOffOnScheduler"));

		Map<String, Object> row = row("OI_GPRS_T3J19");
		assertEquals("EXECUTED", row.get("state"));
		assertEquals("msg:" + DictionaryConstants.ORDER_CODE_MAP.get("4"), row.get("result"));
		assertTrue(((String) row.get("order_no")).length() > 0);
	}

	/** The BOSS refuses a number it does not know: the detail keeps the failure and the BOSS's message. */
	@Test
	public void aRefusalOfTheBossIsStoredOnTheDetail() throws Exception {
		BusinessOrderDetail detail = detail("OI_CARD_T3REFUSED", "13999999999", "CARD_OFF");
		TestContext.bean(BusinessOrderService.class).updateDetailState(detail,
				((CardOffOnService) TestContext.get().getBean("cardOffOnServiceImpl")).submitCardOffOnOrder(detail));

		Map<String, Object> row = row("OI_CARD_T3REFUSED");
		assertEquals("COMMITTED_FAIL", row.get("state"));
		assertEquals("1", row.get("result_code"));
		assertTrue((String) row.get("result"), ((String) row.get("result")).contains("13999999999"));
	}

	/** A member of EC and a detail of the order, stored; returns the detail as the program loads it. */
	private static BusinessOrderDetail detail(String parentNo, String msisdn, String type) {
		TestContext.jdbc().update("REPLACE INTO USER_MEMBER (MSISDN, EC_CODE, AREA_CODE, USER_TYPE) VALUES (?, ?, '200', 'MAC')", msisdn, EC);
		TestContext.jdbc().update("DELETE FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ?", parentNo);
		TestContext.jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, msisdn, type, ec_code, state, retry_count)"
				+ " VALUES (?, 1, ?, ?, ?, 'UNCOMMITTED', 0)", parentNo, msisdn, type, EC);
		BusinessOrder order = new BusinessOrder();
		order.setMaster_order_no(parentNo);
		return TestContext.bean(BusinessOrderService.class).getOrderDetail(order).get(0);
	}

	private static Map<String, Object> row(String parentNo) {
		return TestContext.jdbc().queryForMap("SELECT order_no, state, result, result_code FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ?", parentNo);
	}
}
