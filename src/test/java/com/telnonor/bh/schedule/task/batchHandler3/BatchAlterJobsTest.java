/*
 * Drives the batch package-change, alarm-rule, package-add and lifecycle jobs end to end. Each
 * test writes members, held packages, catalogue rows, Redis state and a master order with its
 * details, then publishes the order JSON on the job's routing key. It then waits until the master
 * records its upload and checks the line written under data/ftp, each refused number's result text
 * and the upload summary. The package dependency and exclusion rules are checked by calling
 * DbBaseUtil directly. The helpers at the end share one JdbcTemplate from TestContext and area
 * 371, which also ends each expected file name.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.base.util.DbBaseUtil;
import com.telnonor.support.TestContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

/**
 * Batch package change (J9), alarm-rule change (J10), package add (J11) and lifecycle change (J12) through
 * TopicLitener, and the package rules J9 rests on.
 */
public class BatchAlterJobsTest {

	/**
	 * Area code of every member written here; the expected upload file names end in it.
	 */
	private static final String AREA = "371";

	@BeforeClass
	public static void start() {
		// Brings up the shared context once, before any test of the class touches the database or
		// the broker.
		TestContext.get();
	}

	@Test
	public void packageBatchAlterUploadsTheChangeAndRefusesANumberOutsideThePlatform() throws Exception {
		// The number up changes package normally, unknown is not a member, and machine and
		// wearable get create details further down.
		String ec = "2730000001", order = "PKGALT_T7001", up = "13730000001", unknown = "13730000002", machine = "13730000003";
		String wearable = "13730000004";
		member(up, ec, null);
		member(machine, ec, null);
		member(wearable, ec, "1");
		// ACTIVATE_DATE set to now puts the wearable card at the start of its life, which is the
		// case the later wearable assertion covers.
		jdbc().update("REPLACE INTO MAC_CARD (MSISDN, EC_CODE, ACTIVATE_DATE) VALUES (?, ?, NOW())", wearable, ec);
		// The machine card holds I00010100601, the first code of ConstantsUtils.MACHINECARD,
		// ending on the first day of next month (last day of this month plus one).
		jdbc().update("INSERT INTO MAC_PRI_PKG (MSISDN, PACKAGE_CODE, PRODUCT_CODE, PKG_SRC, END_DATE) VALUES (?, 'I00010100601', 'T7P3', 'crm', "
				+ "LAST_DAY(NOW()) + INTERVAL 1 DAY)", machine);
		pkg("prod.10086000003772", "T7G2", 30);
		// Removes unknown from USER_MEMBER so that its detail must fail with the group refusal.
		jdbc().update("DELETE FROM USER_MEMBER WHERE MSISDN = ?", unknown);
		// Both packages sit under parent group T7G1 with sums 10 and 20; the expected line shows
		// the move between them, prefixed by T7G1.
		pkg("prod.T7O10", "T7G1", 10);
		pkg("prod.T7N20", "T7G1", 20);
		for (String code : new String[] { "prod.T7O10", "prod.T7N20" }) {
			jdbc().update("REPLACE INTO ATOMIC_PRODUCTS_INFO (PACKAGE_CODE, `RELEASE`, CAN_HANDLE) VALUES (?, '2020', 1)", code);
		}
		// Stores prod.T7N20 as inside prod.T7O10 in PACKAGE_RELATION.
		relation("prod.T7N20", "prod.T7O10", "inside");
		held(up, "prod.T7O10", "T7P1");
		TestContext.cluster().hset("user:runcode:" + up, "lifeCycle", "NORMAL");
		TestContext.cluster().hset("user:runcode:" + machine, "lifeCycle", "NORMAL");
		TestContext.cluster().hset("user:runcode:" + wearable, "lifeCycle", "NORMAL");
		// Writes two details through order(): up and unknown, each moving from prod.T7O10 to
		// prod.T7N20, with tran_ids PKGALT_T70010 and PKGALT_T70013.
		order(order, ec, "PACKAGE_ALTER", up, "prod.T7O10", "prod.T7N20", unknown, "prod.T7O10", "prod.T7N20");
		// Child numbers 3 and 4 follow the two details that order() wrote, and the tran_id
		// suffixes 6 and 9 continue its orderNo + i pattern so no tran_id repeats.
		jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, tran_id, msisdn, type, ec_code, new_package_code) VALUES (?, 3, ?, ?, "
				+ "'PACKAGE_CREATE', ?, 'prod.10086000003772')", order, order + 6, machine, ec);
		jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, tran_id, msisdn, type, ec_code, new_package_code) VALUES (?, 4, ?, ?, "
				+ "'PACKAGE_CREATE', ?, 'prod.10086000003772')", order, order + 9, wearable, ec);
		// Deletes any file left by an earlier run, so the read below sees only this run's output;
		// T7001 is the part of the order number after the underscore.
		File ftp = ftpFile("aloneboss/grpmemmgr/GRPMEMMGR_T7001." + AREA);

		JSONObject msg = new JSONObject();
		// This listener takes the order nested under an order key, unlike cycle_batch_modify,
		// which takes the bare order JSON.
		msg.put("order", orderJson(order, ec, "PACKAGE_ALTER"));
		TestContext.publish("zhu.package_batch_alter", msg.toJSONString());

		// The file and the results are checked only after the master has recorded its upload.
		awaitFileStatus(order);
		// Only up reaches the file: one line ending in CRLF with its product code T7P1, the
		// number, and the new and old packages, each prefixed by group T7G1.
		assertEquals("T7P1|0|" + up + "|T7G1:prod.T7N20|T7G1:prod.T7O10|||T7G1:prod.T7N20=1||\r\n", read(ftp));
		assertEquals("业务处理失败，号码不属于该集团", result(order, unknown));
		assertEquals("BUSINESS_FAIL", jdbc().queryForObject("SELECT state FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ? AND msisdn = ?",
				String.class, order, unknown));
		// a machine card's create, which has no old package, is judged without the upward-only comparison
		assertEquals("该卡没有订购机器卡智能穿戴2元月套餐(prod.10086000013095)，不能执行变更操作", result(order, machine));
		// a wearable card in its first three months with no current package is not judged a downgrade
		assertEquals("业务处理失败，查询全量订购信息失败", result(order, wearable));
		// Zero failed uploads out of one, followed by the uploaded names, each ending in a pipe.
		assertEquals("0/1/GRPMEMMGR_T7001." + AREA + "|", fileStatus(order));
	}

	@Test
	public void aPackageNeedsItsDependenciesAndNoConflictingPackage() {
		String msisdn = "13730000011";
		member(msisdn, "2730000011", null);
		held(msisdn, "prod.T7B1", "T7P1");
		// prod.T7D1 depends on prod.T7X1, which the number does not hold, so the dependency
		// refusal comes back.
		relation("prod.T7D1", "prod.T7X1", "depend");
		relation("prod.T7D2", "prod.T7B1", "depend");
		relation("prod.T7E1", "prod.T7B1", "exclusion");
		assertEquals("业务处理失败,该号码缺少产品依赖", DbBaseUtil.getPackageConflictAuth(msisdn, "prod.T7D1", "MAC", "2"));
		// The dependency of prod.T7D2 on the held prod.T7B1 is met, and an empty string means the
		// package is allowed.
		assertEquals("", DbBaseUtil.getPackageConflictAuth(msisdn, "prod.T7D2", "MAC", "2"));
		// The message names the held package that prod.T7E1 excludes.
		assertEquals("业务处理失败,该号码存在prod.T7B1产品，与办理产品互斥",
				DbBaseUtil.getPackageConflictAuth(msisdn, "prod.T7E1", "MAC", "2"));
		// a number of no card type holds nothing: no dependency is missing, nothing conflicts
		assertEquals("", DbBaseUtil.getPackageConflictAuth(msisdn, "prod.T7E1", null, "2"));
	}

	@Test
	public void ruleBatchAlterOrdersTheRulePackageAndRefusesModeC() throws Exception {
		String ec = "2730000002", order = "RULE_T7002", ok = "13730000021", modeC = "13730000022";
		member(ok, ec, null);
		// ok has no mode flag; modeC carries flag 2 and is refused with the operator C-mode text.
		member(modeC, ec, "2");
		held(ok, "prod.T7R1", "T7P2");
		held(modeC, "prod.T7R1", "T7P2");
		// The rule package sits under parent T7RG; both appear in the expected line.
		pkg("iotprod.10086000018633", "T7RG", 0);
		// Alarm rule T7W1, whose UNIT_VLAUE of 80 turns up in the line as Percent=80.
		jdbc().update("REPLACE INTO PRE_API_ALARM_RULE (WARNING_NO, WARNING_FUNC_TYPE, WARNING_TYPE, WARNING_RULE, UNIT_VLAUE)"
				+ " VALUES ('T7W1', 'VOICE', '2', '1', '80')");
		// Each detail has no old package and the rule number T7W1 in the new-package column.
		order(order, ec, "WARNING_RULE_NEW", ok, null, "T7W1", modeC, null, "T7W1");
		File ftp = ftpFile("aloneboss/prodpkg/PRODPKG_T7002." + AREA);

		JSONObject msg = new JSONObject();
		msg.put("order", orderJson(order, ec, "WARNING_RULE_NEW"));
		TestContext.publish("zhu.rule_batch_alter", msg.toJSONString());

		awaitFileStatus(order);
		// Only ok is written, with group T7RG, the rule package and the percent attribute taken
		// from the rule row.
		assertEquals(ok + "||b1:T7RG#N#0;p:iotprod.10086000018633#N#2;a:Percent=80;&a&p&b1|Cash||||0||\r\n", read(ftp));
		assertEquals("该号码是移动运营C模式，不能执行此操作", result(order, modeC));
		assertEquals("0/1/PRODPKG_T7002." + AREA + "|", fileStatus(order));

		// a rule number the platform no longer holds fails each number and ends the order
		jdbc().update("DELETE FROM PRE_API_ALARM_RULE WHERE WARNING_NO = 'T7W0'");
		order("RULE_T7005", ec, "WARNING_RULE_NEW", ok, null, "T7W0");
		msg.put("order", orderJson("RULE_T7005", ec, "WARNING_RULE_NEW"));
		TestContext.publish("zhu.rule_batch_alter", msg.toJSONString());
		// No file is expected here, so the test waits for the master to reach EXECUTED instead of
		// waiting for the upload state.
		TestContext.await(20, () -> "EXECUTED".equals(jdbc().queryForObject(
				"SELECT state FROM BUSINESS_OPT_MASTER WHERE master_order_no = 'RULE_T7005'", String.class)));
		assertEquals("业务处理失败，输入参数平台不存在", result("RULE_T7005", ok));
	}

	@Test
	public void packageBatchAddOnlyLogsTheMessage() throws Exception {
		// A logback ListAppender on the scheduler's logger collects every event it logs, so the
		// test can look for the message.
		Logger logger = (Logger) LoggerFactory.getLogger(PackageBatchAddScheduler.class);
		ListAppender<ILoggingEvent> appender = new ListAppender<ILoggingEvent>();
		appender.start();
		logger.addAppender(appender);
		try {
			// The body is built once and reused, so the match below compares the exact text that
			// was published.
			String body = "{\"order\":" + JSONObject.toJSONString(orderJson("PKGADD_T7004", "2730000004", "PACKAGE_ADD")) + "}";
			TestContext.publish("zhu.package_batch_add", body);
			// Passes as soon as any logged message contains the whole body.
			TestContext.await(10, () -> appender.list.stream().anyMatch(e -> e.getFormattedMessage().contains(body)));
		} finally {
			// Detached in finally, so the appender never stays on the shared logger for later
			// tests.
			logger.detachAppender(appender);
		}
	}

	@Test
	public void cycleBatchModifyDropsTheTestPackageOfAStockNumberOnly() throws Exception {
		String ec = "2730000003", order = "CYCLE_T7003", stock = "13730000031", noStock = "13730000032";
		for (String msisdn : new String[] { stock, noStock }) {
			member(msisdn, ec, null);
			// Both cards start in the TEST lifecycle and hold the test package prod.T7TEST1.
			jdbc().update("REPLACE INTO MAC_CARD (MSISDN, EC_CODE, LIFE_CYCLE) VALUES (?, ?, 'TEST')", msisdn, ec);
			held(msisdn, "prod.T7TEST1", "T7P3");
			// Clears each number's Redis package hash, so only the entry written below counts.
			TestContext.cluster().del("user:package:" + msisdn);
		}
		// Only the stock number gets the store-period package in Redis; noStock is refused because
		// it lacks it.
		TestContext.cluster().hset("user:package:" + stock, "1", "pv.periodofstore|0|0|20200101000000|20991231000000");
		// Registering prod.T7TEST1 as a test package leads to the line that drops it (D) and
		// updates group T7TG (U).
		jdbc().update("REPLACE INTO TEST_PACKAGE_CODE (PACKAGE_CODE) VALUES ('prod.T7TEST1')");
		pkg("prod.T7TEST1", "T7TG", 0);
		order(order, ec, "CYCLE_TEST_STOCK", stock, null, null, noStock, null, null);
		File ftp = ftpFile("aloneboss/prodpkg/PRODPKG_T7003." + AREA);

		// This routing key takes the bare order JSON, without the order wrapper.
		TestContext.publish("zhu.cycle_batch_modify", orderJson(order, ec, "CYCLE_TEST_STOCK").toJSONString());

		awaitFileStatus(order);
		assertEquals(stock + "||b1:T7TG#U#0;p:prod.T7TEST1#D#2;&p&b1|Cash||||0||\r\n", read(ftp));
		assertEquals("用户未订购库存期产品，不允许状态变更为库存期", result(order, noStock));
		assertEquals("0/1/PRODPKG_T7003." + AREA + "|", fileStatus(order));
	}

	// ---- data of the tests ----

	private static JdbcTemplate jdbc() {
		return TestContext.jdbc();
	}

	/** A MAC card of the group; autonym is the operation-mode flag (null: none). */
	private static void member(String msisdn, String ec, String autonym) {
		// REPLACE keeps reruns working, and the delete below clears held packages, so each test
		// sets exactly the packages it needs.
		jdbc().update("REPLACE INTO USER_MEMBER (MSISDN, EC_CODE, AREA_CODE, USER_TYPE, AUTONYM_FLAG) VALUES (?, ?, ?, 'MAC', ?)",
				msisdn, ec, AREA, autonym);
		jdbc().update("DELETE FROM MAC_PRI_PKG WHERE MSISDN = ?", msisdn);
	}

	private static void held(String msisdn, String packageCode, String productCode) {
		// A plain INSERT; it relies on member() having cleared the number's earlier rows.
		jdbc().update("INSERT INTO MAC_PRI_PKG (MSISDN, PACKAGE_CODE, PRODUCT_CODE, PKG_SRC) VALUES (?, ?, ?, 'crm')",
				msisdn, packageCode, productCode);
	}

	/** A monthly package (flow package type 1) of the catalogue. */
	private static void pkg(String code, String parent, int sum) {
		// The name equals the code, and the sum goes to PACKAGESUM, for example 10 and 20 for the
		// two T7G1 packages.
		jdbc().update("REPLACE INTO PACKAGE_INFO (PACKAGE_CODE, PACKAGE_NAME, PARENT_CODE, FLOWPACKAGETYPE, PKG_TYPE, BUS_CATEGORY, PACKAGESUM)"
				+ " VALUES (?, ?, ?, '1', 'PKG_TYPE_MONTH', 'OTHER', ?)", code, code, parent, sum);
	}

	private static void relation(String code, String related, String relation) {
		jdbc().update("REPLACE INTO PACKAGE_RELATION (PACKAGE_CODE, REL_PACKAGE_CODE, RELATION) VALUES (?, ?, ?)", code, related, relation);
	}

	/** The master order and one detail per number: msisdn, old package, new package (or rule number), ... */
	private static void order(String orderNo, String ec, String type, String... details) {
		// REPLACE resets a rerun order to INIT, and old details are deleted so only the ones given
		// here remain.
		jdbc().update("REPLACE INTO BUSINESS_OPT_MASTER (master_order_no, business_Type, state, ec_Code) VALUES (?, ?, 'INIT', ?)",
				orderNo, type, ec);
		jdbc().update("DELETE FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ?", orderNo);
		// Details come in threes (number, old package, new package), so i steps by 3. For example,
		// i=3 gives child_no 2 and tran_id RULE_T70023. A length that is not a multiple of 3 runs
		// past the array end.
		for (int i = 0; i < details.length; i += 3) {
			jdbc().update("INSERT INTO BUSINESS_ORDER_DETAIL (parent_no, child_no, tran_id, msisdn, type, ec_code, old_package_code,"
					+ " new_package_code) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", orderNo, i / 3 + 1, orderNo + i, details[i], type, ec,
					details[i + 1], details[i + 2]);
		}
	}

	private static JSONObject orderJson(String orderNo, String ec, String type) {
		// Keys keep the mixed-case spelling business_Type and ec_Code.
		JSONObject order = new JSONObject();
		order.put("master_order_no", orderNo);
		order.put("business_Type", type);
		order.put("ec_Code", ec);
		return order;
	}

	private static File ftpFile(String path) {
		// The path is relative to the working directory, under data/ftp.
		File file = new File("data/ftp/" + path);
		// Deleted up front, so the later read throws if the job wrote no file.
		file.delete();
		return file;
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static void awaitFileStatus(String orderNo) throws Exception {
		TestContext.await(20, () -> fileStatus(orderNo) != null);
	}

	/** failed/total/names of the order's uploaded files, null until recorded */
	private static String fileStatus(String orderNo) {
		// queryForMap throws if the order row is missing; null is returned only while
		// UP_FILE_COUNT is unset.
		Map<String, Object> row = jdbc().queryForMap(
				"SELECT UP_FILE_STATUS, UP_FILE_COUNT, UP_FILE_NAMES FROM BUSINESS_OPT_MASTER WHERE master_order_no = ?", orderNo);
		// For example, status 0, count 1 and names GRPMEMMGR_T7001.371| give
		// 0/1/GRPMEMMGR_T7001.371|.
		return row.get("UP_FILE_COUNT") == null ? null
				: row.get("UP_FILE_STATUS") + "/" + row.get("UP_FILE_COUNT") + "/" + row.get("UP_FILE_NAMES");
	}

	private static String result(String orderNo, String msisdn) {
		// queryForObject needs exactly one detail of that number in the order and throws on none
		// or several.
		return jdbc().queryForObject("SELECT result FROM BUSINESS_ORDER_DETAIL WHERE parent_no = ? AND msisdn = ?", String.class,
				orderNo, msisdn);
	}
}
