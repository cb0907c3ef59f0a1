/*
 * Runs single orders end to end. Each test seeds the member, its run code in the Redis cluster,
 * the master order and its details through order() and pnRow(). It then publishes the order on a
 * broker routing key with publish() and polls the database until the schedulers settle the details
 * and the master. finished() waits on the details and masterState() on the master, so both must
 * come after publish(). shows() then asks the package query service what a number holds. The tests
 * share tables and Redis, so order() clears the EC's members and the order's details before
 * inserting, and a rerun starts from the same rows.
 */
package com.telnonor.bh.schedule.task.handler2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telnonor.adci.biz.service3.AIMsisdnPkgQueryService;
import com.telnonor.adci.biz.service3.AIMsisdnPkgQueryService.AIMsisdnPackage;
import com.telnonor.authentication.RedisKeys;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.support.TestContext;

import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

/**
 * The single-order jobs J1..J5: an order published on the broker, its detail checked, submitted to the BOSS
 * stand-in, and the status check that follows. Numbers 1371000xxxx (PN members 1371001xxxx), EC codes 2710000xxx,
 * orders T4-*.
 */
public class SingleOrderJobsTest {

	/** A fresh number per run, so the stand-in's memory of earlier runs does not matter. */
	static String number() {
		// Appends four random digits, zero-padded by %04d, to the seven-digit prefix to make an
		// 11-digit number. For example, nextInt returning 42 gives 13710000042. Two runs can still
		// draw the same number, with one chance in 10000.
		return "1371000" + String.format("%04d", new Random().nextInt(10000));
	}

	/** Member of the EC group (area 200), run code in the Redis cluster, the order and its one detail. */
	static void order(String orderNo, String type, String ecCode, String msisdn, String runCode, String... cols) {
		// Removing every member of the EC first leaves this number as the group's only member
		// until pnRow() adds one, so numbers from earlier runs on the same EC code are not seen.
		TestContext.jdbc().update("DELETE FROM USER_MEMBER WHERE EC_CODE = ?", ecCode);
		TestContext.jdbc().update("REPLACE INTO USER_MEMBER (MSISDN, EC_CODE, AREA_CODE, USER_TYPE) VALUES (?, ?, '200', 'MAC')",
				msisdn, ecCode);
		// Deleting the hash before hset means no field left from an earlier run survives beside
		// the new runCode.
		TestContext.cluster().del(RedisKeys.getUserRunCode(msisdn));
		TestContext.cluster().hset(RedisKeys.getUserRunCode(msisdn), "runCode", runCode);
		// REPLACE resets the master to state NEW when a test is rerun with the same order number.
		TestContext.jdbc().update("REPLACE INTO BUSINESS_OPT_MASTER (master_order_no, business_Type, state, ec_Code) VALUES (?, ?, 'NEW', ?)",
				orderNo, type, ecCode);
		// The insert below always uses child_no 1, so old details of the order are removed first
		// to keep child 1 unique.
		TestContext.jdbc().update("DELETE FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ?", orderNo);
		// cols fills new_package_code, old_apn_id, new_apn_id, old_product_code and
		// new_product_code in that order, and any position past cols.length is stored as null. So
		// order(..., "I0001T4ADD01") sets only the package code, while j5 passes null first to
		// skip it.
		TestContext.jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, msisdn, type, ec_code, state, create_date, "
				+ "new_package_code, old_apn_id, new_apn_id, old_product_code, new_product_code) VALUES (?, 1, ?, ?, ?, 'NEW', NOW(), ?, ?, ?, ?, ?)",
				orderNo, msisdn, type, ecCode, cols.length > 0 ? cols[0] : null, cols.length > 1 ? cols[1] : null,
				cols.length > 2 ? cols[2] : null, cols.length > 3 ? cols[3] : null, cols.length > 4 ? cols[4] : null);
	}

	/** A second detail of the order, for a special-network member (USER_TYPE PN) of the same EC group. */
	static void pnRow(String orderNo, String type, String ecCode, String msisdn, String newPackageCode) {
		// Neither clears old rows, so it relies on order() having run first for the same orderNo
		// and EC, which already removed the members and details.
		TestContext.jdbc().update("REPLACE INTO USER_MEMBER (MSISDN, EC_CODE, AREA_CODE, USER_TYPE) VALUES (?, ?, '200', 'PN')",
				msisdn, ecCode);
		// Unlike order(), the hash is not deleted first, and the run code is always US10 for the
		// PN member.
		TestContext.cluster().hset(RedisKeys.getUserRunCode(msisdn), "runCode", "US10");
		TestContext.jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, msisdn, type, ec_code, state, create_date, "
				+ "new_package_code) VALUES (?, 2, ?, ?, ?, 'NEW', NOW(), ?)", orderNo, msisdn, type, ecCode, newPackageCode);
	}

	static void publish(String routingKey, String orderNo, String type, String ecCode) {
		// The body is built by string concatenation from the same three values order() stored on
		// the master row.
		TestContext.publish(routingKey, "{\"master_order_no\":\"" + orderNo + "\",\"business_Type\":\"" + type
				+ "\",\"ec_Code\":\"" + ecCode + "\"}");
	}

	/**
	 * queryForMap expects exactly one row, so the pair (orderNo, childNo) must match a single
	 * detail.
	 */
	static Map<String, Object> detail(String orderNo, int childNo) {
		return TestContext.jdbc().queryForMap("SELECT * FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ? AND child_no = ?", orderNo, childNo);
	}

	/** The order's state once it is final; the schedulers write it just after the detail. */
	static String masterState(String orderNo) throws Exception {
		String sql = "SELECT state FROM BUSINESS_OPT_MASTER WHERE master_order_no = ?";
		// Polls until the master reaches one of the three final states; a master still NEW or in
		// any other state keeps the wait going until its limit of 20.
		TestContext.await(20, () -> Arrays.asList("EXECUTED", "BUSINESS_FAIL", "COMMITTED_FAIL")
				.contains(TestContext.jdbc().queryForObject(sql, String.class, orderNo)));
		// Read again because await only reports whether the condition held, not the value.
		return TestContext.jdbc().queryForObject(sql, String.class, orderNo);
	}

	/** Waits until every detail of the order has left NEW/COMMITTED/EXECUTING, and returns the first. */
	static Map<String, Object> finished(String orderNo) throws Exception {
		// Only EXECUTED and BUSINESS_FAIL count as done, so a COMMITTED_FAIL detail keeps this
		// waiting; the refusal test therefore waits with masterState() instead.
		TestContext.await(20, () -> TestContext.jdbc().queryForObject("SELECT COUNT(*) FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ? "
				+ "AND state NOT IN ('EXECUTED', 'BUSINESS_FAIL')", Integer.class, orderNo) == 0);
		// Only child 1 is returned; tests read child 2 through detail().
		return detail(orderNo, 1);
	}

	/** Whether the BOSS stand-in lists the package on the number. */
	static boolean shows(String ecCode, String msisdn, String packageCode) throws Exception {
		boolean shows = false;
		// The EC code is passed for both of the two middle arguments and null for the first.
		for (AIMsisdnPackage p : AIMsisdnPkgQueryService.query(null, ecCode, ecCode, msisdn).getData()) {
			// The |= keeps looping over all packages, and the result is true once any one matches;
			// calling equals on packageCode means a null code in the list does not throw.
			shows |= packageCode.equals(p.getPackageCode());
		}
		return shows;
	}

	/** Both details and the order end EXECUTED, the first detail with its order number, and the package shows on both numbers. */
	static void assertBothFinishWithThePackage(String orderNo, String ecCode, String msisdn, String pn, String packageCode) throws Exception {
		// finished() runs first so both details have settled before child 2 and the master are
		// read.
		Map<String, Object> d = finished(orderNo);
		assertEquals("EXECUTED", d.get("STATE"));
		assertNotNull(d.get("ORDER_NO"));
		assertEquals("EXECUTED", detail(orderNo, 2).get("STATE"));
		assertEquals("EXECUTED", masterState(orderNo));
		assertTrue(shows(ecCode, msisdn, packageCode));
		assertTrue(shows(ecCode, pn, packageCode));
	}

	@Test
	public void j1CardOffThenOnReadsStoppedThenInUse() throws Exception {
		String msisdn = number();
		// Order and publish use the same number, and run code US10 is written just before the
		// CARD_OFF order.
		order("T4-J1-OFF", "CARD_OFF", "2710000001", msisdn, "US10");
		publish("zhu.card_offon", "T4-J1-OFF", "CARD_OFF", "2710000001");
		Map<String, Object> d = finished("T4-J1-OFF");
		assertEquals("EXECUTED", d.get("STATE"));
		assertEquals("成功", d.get("RESULT"));
		assertEquals("EXECUTED", masterState("T4-J1-OFF"));

		// The same number is reused, and order() overwrites its run code with US30 before the
		// CARD_ON order, so the two orders see different run codes.
		order("T4-J1-ON", "CARD_ON", "2710000001", msisdn, "US30");
		publish("zhu.card_offon", "T4-J1-ON", "CARD_ON", "2710000001");
		d = finished("T4-J1-ON");
		assertEquals("EXECUTED", d.get("STATE"));
		assertEquals("成功", d.get("RESULT"));
		assertEquals("EXECUTED", masterState("T4-J1-ON"));
	}

	@Test
	public void j2GprsOffIsSubmittedWithItsOrderNumberAndFinishes() throws Exception {
		order("T4-J2", "GPRS_OFF", "2710000002", number(), "US10");
		publish("zhu.func_offon", "T4-J2", "GPRS_OFF", "2710000002");
		Map<String, Object> d = finished("T4-J2");
		assertEquals("EXECUTED", d.get("STATE"));
		assertNotNull(d.get("ORDER_NO"));
		// The expected result is "msg:" followed by fixed text that ends in a space.
		assertEquals("msg:" + "已完工 ", d.get("RESULT"));
		assertEquals("EXECUTED", masterState("T4-J2"));
	}

	@Test
	public void j3PackageAddShowsOnTheNumber() throws Exception {
		// The PN number keeps the last four digits: 13710000042 gives substring(7) = "0042" and pn
		// 13710010042.
		String msisdn = number(), pn = "1371001" + msisdn.substring(7);
		order("T4-J3", "PACKAGE_ADD", "2710000003", msisdn, "US10", "I0001T4ADD01");
		pnRow("T4-J3", "PACKAGE_ADD", "2710000003", pn, "I0001T4ADD01");
		publish("zhu.package_add", "T4-J3", "PACKAGE_ADD", "2710000003");
		assertBothFinishWithThePackage("T4-J3", "2710000003", msisdn, pn, "I0001T4ADD01");
		assertTrue(shows("2710000003", pn, "prod.99910100001037")); // ordered only on the special-network path
	}

	@Test
	public void j4PackageAlterFinishes() throws Exception {
		String msisdn = number(), pn = "1371001" + msisdn.substring(7);
		// ON DUPLICATE KEY keeps a rerun from failing and resets FLOWPACKAGETYPE to '1'.
		TestContext.jdbc().update("INSERT INTO PACKAGE_INFO (PACKAGE_CODE, FLOWPACKAGETYPE) VALUES ('I00010100027', '1')"
				+ " ON DUPLICATE KEY UPDATE FLOWPACKAGETYPE = '1'");
		// Both numbers hold I00010100027 before the order asks to change them to I0001T4ALT01.
		TestContext.jdbc().update("DELETE FROM MEM_PKG WHERE EC_CODE = '2710000004'");
		TestContext.jdbc().update("INSERT INTO MEM_PKG (MSISDN, EC_CODE, PACKAGE_CODE, START_DATE) VALUES (?, '2710000004', 'I00010100027', NOW()), "
				+ "(?, '2710000004', 'I00010100027', NOW())", msisdn, pn);
		order("T4-J4", "PACKAGE_ALTER", "2710000004", msisdn, "US10", "I0001T4ALT01");
		pnRow("T4-J4", "PACKAGE_ALTER", "2710000004", pn, "I0001T4ALT01");
		publish("zhu.package_alter", "T4-J4", "PACKAGE_ALTER", "2710000004");
		assertBothFinishWithThePackage("T4-J4", "2710000004", msisdn, pn, "I0001T4ALT01");
	}

	@Test
	public void j5ApnChangeNamesBothApns() throws Exception {
		// The expected result in this test contains both APN names, which are found through the
		// ids T4APN1 and T4APN2 stored on the detail.
		TestContext.jdbc().update("REPLACE INTO APN_INFO (APN_ID, APN_NAME) VALUES ('T4APN1', 't4old.apn'), ('T4APN2', 't4new.apn')");
		// The leading null leaves new_package_code empty, so the remaining values fill the old and
		// new APN ids and product codes.
		order("T4-J5", "APN_CHANGE", "2710000005", number(), "US10", null, "T4APN1", "T4APN2", "T4PRD1", "T4PRD2");
		publish("zhu.apn_change", "T4-J5", "APN_CHANGE", "2710000005");
		Map<String, Object> d = finished("T4-J5");
		assertEquals("EXECUTED", d.get("STATE"));
		assertEquals("原apnt4old.apn切换为t4new.apn", d.get("RESULT"));
		assertEquals("EXECUTED", masterState("T4-J5"));
	}

	@Test
	public void aSubmissionTheBossRefusesLeavesTheOrderFailed() throws Exception {
		TestContext.jdbc().update("REPLACE INTO APN_INFO (APN_ID, APN_NAME) VALUES ('T4APN1', 't4old.apn'), ('T4APN2', 't4new.apn')");
		// Each row holds a routing key, an order number and a business type.
		String[][] orders = { { "zhu.card_offon", "T4-J1-REFUSED", "CARD_OFF" }, { "zhu.apn_change", "T4-J5-REFUSED", "APN_CHANGE" } };
		for (String[] o : orders) {
			// the BOSS stand-in does not know 13999999999
			order(o[1], o[2], "2710000007", "13999999999", "US10", null, "T4APN1", "T4APN2", "T4PRD1", "T4PRD2");
			publish(o[0], o[1], o[2], "2710000007");
			// The order number is the assertion message, so a failure names which of the two
			// orders broke.
			assertEquals(o[1], "COMMITTED_FAIL", masterState(o[1]));
			assertTrue(o[1], ((String) detail(o[1], 1).get("RESULT")).startsWith("订单处理失败"));
		}
	}

	@Test
	public void packageAlterRefusesANumberTwiceInOneOrder() throws Exception {
		String msisdn = number();
		// Child 2 repeats child 1's number inside the same order.
		order("T4-J4-TWICE", "PACKAGE_ALTER", "2710000008", msisdn, "US10", "I0001T4ALT01");
		TestContext.jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, msisdn, type, ec_code, state, new_package_code) "
				+ "VALUES ('T4-J4-TWICE', 2, ?, 'PACKAGE_ALTER', '2710000008', 'NEW', 'I0001T4ALT01')", msisdn);
		publish("zhu.package_alter", "T4-J4-TWICE", "PACKAGE_ALTER", "2710000008");
		// Both details carry the same refusal text, and the master ends BUSINESS_FAIL rather than
		// COMMITTED_FAIL.
		assertEquals("不能重复操作同一个msisdn，请确认", finished("T4-J4-TWICE").get("RESULT"));
		assertEquals("不能重复操作同一个msisdn，请确认", detail("T4-J4-TWICE", 2).get("RESULT"));
		assertEquals("BUSINESS_FAIL", masterState("T4-J4-TWICE"));
	}

	@Test
	public void cardOnIsRefusedOutsideTheGroupAndWhenAlreadyInUse() throws Exception {
		order("T4-REFUSE", "CARD_ON", "2710000006", "13710000006", "US10");
		// 13710000016 is never added to USER_MEMBER for this EC, unlike child 1's number.
		TestContext.jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, msisdn, type, ec_code, state) "
				+ "VALUES ('T4-REFUSE', 2, '13710000016', 'CARD_ON', '2710000006', 'NEW')");
		publish("zhu.card_offon", "T4-REFUSE", "CARD_ON", "2710000006");
		// The test waits on child 2's own state before reading both results.
		TestContext.await(20, () -> "BUSINESS_FAIL".equals(detail("T4-REFUSE", 2).get("STATE")));
		assertEquals("号码不属于该集团", detail("T4-REFUSE", 2).get("RESULT"));
		assertEquals("BUSINESS_FAIL", detail("T4-REFUSE", 1).get("STATE"));
		assertEquals("号码为正使用，无需重复开机", detail("T4-REFUSE", 1).get("RESULT"));
		assertEquals("BUSINESS_FAIL", masterState("T4-REFUSE"));
	}

	@Test
	public void aCheckOfAnOrderTheBossDoesNotKnowFailsAtTheRetryLimit() throws Exception {
		order("T4-LIMIT", "PACKAGE_ADD", "2710000007", number(), "US10", "I0001T4ADD01");
		// The detail is moved straight to COMMITTED with an order number the BOSS has no record
		// of, so nothing is published and only the status check runs.
		TestContext.jdbc().update("UPDATE BUSINESS_ORDER_DETAIL SET ORDER_NO = 'T4NOSUCHORDER', BUSINESS_MODEL = 4, STATE = 'COMMITTED' "
				+ "WHERE parent_no = 'T4-LIMIT'");
		BusinessOrderDetail detail = TestContext.bean(BusinessHandlingDBservice.class).getOrderDetail("T4-LIMIT").get(0);
		// The detail is handed to the scheduler's retry queue directly.
		TestContext.bean(PackageAddScheduler.class).addRetryData(detail, 1);
		Map<String, Object> d = finished("T4-LIMIT");
		assertEquals("BUSINESS_FAIL", d.get("STATE"));
		// The retry count ends at 3 when the detail is failed.
		assertEquals(3, ((Number) d.get("RETRY_COUNT")).intValue());
		assertEquals("订单不存在: T4NOSUCHORDER", d.get("RESULT"));
	}
}
