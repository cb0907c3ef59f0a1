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
import com.telnonor.business.service.PackageAlterService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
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

	/** J19: a special-network number changing to a package with no service code is refused, as for its old package. */
	@Test
	public void aPackageChangeToAPackageWithoutServiceCodeIsRefused() throws Exception {
		ADCResultVO vo = alterPn("OI_PKG_T3NOSVC", "13740003512", "I0001T3NOSVC");
		assertEquals(1, vo.getResultCode());
		assertTrue(vo.getErrorMessage(), vo.getErrorMessage().contains("I0001T3NOSVC"));
	}

	/** A package change whose BOSS call throws (no person info for a number the BOSS does not know) reports the failure. */
	@Test
	public void aPackageChangeWhoseBossCallThrowsFails() throws Exception {
		ADCResultVO vo = alterPn("OI_PKG_T3THROWS", "13999999999", "I0001T3NEW01");
		assertEquals(1, vo.getResultCode());
	}

	/** A special-network (PN) member of EC holding package I0001T3OLD01 changes to newPackageCode. */
	private static ADCResultVO alterPn(String parentNo, String msisdn, String newPackageCode) throws Exception {
		TestContext.jdbc().update("INSERT INTO PACKAGE_INFO (PACKAGE_CODE, FLOWPACKAGETYPE, PACKAGE_SERVICE) VALUES ('I0001T3OLD01', '1', 'S0001T3OLD01'),"
				+ " ('I0001T3NEW01', '1', 'S0001T3NEW01') ON DUPLICATE KEY UPDATE FLOWPACKAGETYPE = '1'");
		TestContext.jdbc().update("DELETE FROM MEM_PKG WHERE MSISDN = ?", msisdn);
		TestContext.jdbc().update("INSERT INTO MEM_PKG (MSISDN, EC_CODE, PACKAGE_CODE, START_DATE) VALUES (?, ?, 'I0001T3OLD01', NOW())", msisdn, EC);
		BusinessOrderDetail detail = detail(parentNo, msisdn, "PACKAGE_ALTER");
		TestContext.jdbc().update("UPDATE USER_MEMBER SET USER_TYPE = 'PN' WHERE MSISDN = ?", msisdn);
		detail.setNew_package_code(newPackageCode);
		return TestContext.bean(PackageAlterService.class).submitPackageAlter(detail);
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
