/*
 * Runs the batch on/off jobs end to end. A test writes members, cards, held packages and Redis
 * lifecycle state, inserts a master order with one detail per number, and publishes the order JSON
 * on the job's routing key. It then waits until the master records its upload and checks the file
 * under data/ftp, each refused number's result and the failed/total/names summary. Order numbers
 * embed System.nanoTime, so each run gets fresh orders, and the part after the last underscore
 * names the files. The package-private static helpers are shared setup, and the attribute-line
 * checks take the routing key, job and package as parameters, so three jobs reuse them.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnonor.base.util.Constants;
import com.telnonor.support.TestContext;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.FileSystemUtils;

/**
 * The batch on/off jobs J6, J7, J8, J13, J14, J15: an order on the broker, through TopicLitener to its
 * scheduler, ends as files on the FTP server, refused numbers with their reason and the order's upload
 * state.
 */
public class BatchOffOnSchedulerTest {

	/**
	 * Group of every order and every card: card() and json() always use it, whatever group a
	 * member was given.
	 */
	static final String EC = "2720000006";
	/**
	 * A second group, for a member that must be refused.
	 */
	static final String OTHER_EC = "2720000009";
	static final String AREA = "571";

	@Test
	public void cardBatchOffOnWritesBothDedicatedLineFiles() throws Exception {
		// Number 13720000601 is apply-off and 13720000602 force-off since 2018; 13720000603
		// belongs to OTHER_EC, and 13720000604 is removed from USER_MEMBER.
		member("13720000601", EC, Constants.APPLY_OFF);
		card("13720000601", "US30", "2020-01-01 00:00:00");
		member("13720000602", EC, Constants.FORCE_OFF);
		card("13720000602", "US30", "2018-06-01 00:00:00");
		member("13720000603", OTHER_EC, Constants.APPLY_OFF);
		card("13720000603", "US30", "2020-01-01 00:00:00");
		db().update("DELETE FROM USER_MEMBER WHERE MSISDN = '13720000604'");
		// Numbers become details in the order given, with child numbers 1 to 4.
		String orderNo = order("CBO", "CARD_ON", "CARD_APPLY_ON", "13720000601", "13720000602", "13720000603", "13720000604");

		TestContext.publish("zhu.card_batch_offon", json(orderNo, "CARD_ON"));

		Map<String, Object> master = awaitFileStatus(orderNo);
		// The second file is named by FILE_DATE from BUSINESS_ORDER_FILE, the first by the tail of
		// the order number.
		String fileDate = db().queryForObject("SELECT FILE_DATE FROM BUSINESS_ORDER_FILE WHERE MASTER_ORDER_NO = ?",
				String.class, orderNo);
		String first = "OPENANDSTOP_" + tail(orderNo) + "." + AREA;
		String second = "OPENANDSTOP_" + fileDate + "." + AREA;
		assertEquals("13720000601|0|\r\n", ftp(Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH, first));
		assertEquals("13720000602|2|\r\n", ftp(Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH, second));
		assertEquals("业务处理失败，号码不属于该集团", result(orderNo, "13720000603"));
		assertEquals("业务处理失败，号码不属于该集团", result(orderNo, "13720000604"));
		// Two files, none failed, each name ending in a pipe.
		assertFileStatus(master, 0, 2, first + "|" + second + "|");

		// an order whose EC code is empty still checks each number's group
		String noEc = order("CBO", "CARD_ON", "CARD_APPLY_ON", "13720000603");
		// replace empties ec_Code in the published JSON, while the master row written by order()
		// still holds EC.
		TestContext.publish("zhu.card_batch_offon", json(noEc, "CARD_ON").replace(EC, ""));
		// No number of this order passes, so the test waits for a failed detail instead of the
		// upload state.
		TestContext.await(20, () -> db().queryForObject("SELECT COUNT(*) FROM BUSINESS_ORDER_DETAIL WHERE PARENT_NO = ? AND STATE = 'BUSINESS_FAIL'",
				Integer.class, noEc) > 0);
		assertEquals("业务处理失败，号码不属于该集团", result(noEc, "13720000603"));

		// an order whose only fleet card is force-off since after the cutoff sends nothing and ends
		member("13720000605", EC, Constants.FORCE_OFF);
		// Unlike 13720000602, this force-off card has a run-code time in 2020, the case the
		// comment above describes.
		card("13720000605", "US30", "2020-01-01 00:00:00");
		String forced = order("CBO", "CARD_ON", "CARD_APPLY_ON", "13720000605");
		TestContext.publish("zhu.card_batch_offon", json(forced, "CARD_ON"));
		// Nothing is sent, so EXECUTED on the master is the only sign that the order has finished.
		TestContext.await(20, () -> "EXECUTED".equals(db().queryForObject("SELECT STATE FROM BUSINESS_OPT_MASTER WHERE MASTER_ORDER_NO = ?",
				String.class, forced)));
		assertEquals("该号码已强制停机，不允许开机操作", result(forced, "13720000605"));
	}

	@Test
	public void cardBatchOffOnReserveWritesThePlannedTime() throws Exception {
		member("13720000701", EC, Constants.APPLY_OFF);
		card("13720000701", "US10", "2020-01-01 00:00:00");
		member("13720000702", EC, Constants.FORCE_OFF);
		card("13720000702", "US30", "2020-01-01 00:00:00");
		member("13720000703", EC, Constants.APPLY_OFF);
		card("13720000703", "US10", "2020-01-01 00:00:00");
		String orderNo = order("CBR", "CARD_ON_RESERVE", "CARD_ON_RESERVE", "13720000701", "13720000702", "13720000703");
		// Only 13720000701 gets a plan, and its time is written in the line as 2030/01/02
		// 03:04:05.
		db().update("REPLACE INTO BUSINESS_RESERVE_PLAN (ORDER_NO, MSISDN, TYPE, PLAN_EXEC_DATE) VALUES (?, ?, '0', '2030-01-02 03:04:05')",
				orderNo, "13720000701");

		TestContext.publish("zhu.card_batch_offon_reserve", json(orderNo, "CARD_ON_RESERVE"));

		Map<String, Object> master = awaitFileStatus(orderNo);
		String name = "OPENANDSTOP_" + tail(orderNo) + "." + AREA;
		assertEquals("13720000701|0|2030/01/02 03:04:05|\r\n", ftp(Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH, name));
		// The force-off card is refused by the reserve job under its lock rule.
		assertEquals("业务处理失败，号码锁机制不满足办理要求", result(orderNo, "13720000702"));
		assertEquals("业务处理失败，预约执行时间有误", result(orderNo, "13720000703")); // no plan
		assertFileStatus(master, 0, 1, name + "|");
		// An order whose numbers are all handled ends EXECUTED after its upload.
		assertEquals("EXECUTED", master.get("STATE"));
	}

	@Test
	public void functionBatchOffOnWritesTheCrmLine() throws Exception {
		String orderNo = gprsOrder("13720000801", "13720000802");

		TestContext.publish("zhu.func_batch_offon", json(orderNo, "GPRS_ON"));

		Map<String, Object> master = awaitFileStatus(orderNo);
		String name = "PRODPKG_" + tail(orderNo) + "." + AREA;
		assertEquals("13720000801||b1:I00010100085#U#0;p:I00010100085#U#0;s:S00010100085;a:M2M_StopOrResume=0#U;&a&s&p&b1|Cash||||0|\r\n",
				ftp(Constants.BATCHHANDLER_PRODPKG_FTP_SRCPATH, name));
		// The stopped number's Redis lifeCycle of STOP is what gets it refused.
		assertEquals("业务处理失败，停机用户禁止执行该操作", result(orderNo, "13720000802"));
		assertFileStatus(master, 0, 1, name + "|");

		// an ESOP package line carries that package's product code, whatever row comes last, in the ten fields of its format
		member("13720000803", EC, null);
		db().update("DELETE FROM MAC_FUNC_PKG WHERE MSISDN = '13720000803'");
		// 13720000803 holds the ESOP package with product P6ESOP and a later CRM row with P6LAST;
		// the expected line must carry P6ESOP.
		db().update("INSERT INTO MAC_FUNC_PKG (MSISDN, PACKAGE_CODE, PRODUCT_CODE, PKG_SRC, APN_NAME) VALUES ('13720000803', "
				+ "'I00010100092', 'P6ESOP', 'esop', 'CMIOT'), ('13720000803', 'PCRF6', 'P6LAST', 'crm', 'CMIOT6')");
		// Both APNs are written with status 1.
		db().update("REPLACE INTO MAC_CONNECT_INFO (MSISDN, APN_NAME, STATUS) VALUES ('13720000803', 'CMIOT', '1'), ('13720000803', 'CMIOT6', '1')");
		String esop = order("FBO", "GPRS_ON", "GPRS_ON", "13720000803");
		TestContext.publish("zhu.func_batch_offon", json(esop, "GPRS_ON"));
		awaitFileStatus(esop);
		// The ESOP line goes to the GRPMEMMGR folder, not to PRODPKG.
		assertEquals("P6ESOP|0|13720000803||||I00010100092:M2M_StopOrResume=0|||\r\n",
				ftp(Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH, "GRPMEMMGR_" + tail(esop) + "." + AREA));
	}

	@Test
	public void aFailedUploadLandsInTheReuploadFolder() throws Exception {
		String orderNo = gprsOrder("13720000811", "13720000812");
		int closedPort;
		// Binding port 0 takes a free port, and closing the socket at once leaves a port with no
		// listener, so the upload connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// Points the AloneBoss FTP port at the closed port; it is cleared in finally, so later
		// tests upload normally.
		System.setProperty("ftp.aloneboss.port", String.valueOf(closedPort));
		try {
			TestContext.publish("zhu.func_batch_offon", json(orderNo, "GPRS_ON"));

			Map<String, Object> master = awaitFileStatus(orderNo);
			String name = "PRODPKG_" + tail(orderNo) + "." + AREA;
			// One file, one failure, and no uploaded names.
			assertFileStatus(master, 1, 1, "");
			// The file stays in the local reupload folder and is absent from the FTP directory.
			assertTrue(new File(Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH + name).isFile());
			assertFalse(new File("data/ftp" + Constants.BATCHHANDLER_PRODPKG_FTP_SRCPATH + name).exists());
		} finally {
			System.clearProperty("ftp.aloneboss.port");
		}
	}

	@Test
	public void voiceBatchOffOnWritesTheAttributeLine() throws Exception {
		assertAttributeLine("zhu.voice_batch_offon", "VBO", "VOICE_OFF", "I00010100095", "13720001301", "13720001302",
				"13720001301|I00010100095|S00010100095[M2M_StopOrResume:1]|\r\n");
		// Afterwards, an order with a row that has no number must still end.
		assertARowWithoutNumberEndsTheOrder("zhu.voice_batch_offon", "VBO", "VOICE_OFF", "13720001301");
	}

	@Test
	public void smsBatchOffOnWritesTheAttributeLine() throws Exception {
		assertAttributeLine("zhu.sms_batch_offon", "SBO", "SMS_ON", "I00010100008", "13720001401", "13720001402",
				"13720001401|I00010100008|S00010100008[M2M_StopOrResume:0]|\r\n");
		assertARowWithoutNumberEndsTheOrder("zhu.sms_batch_offon", "SBO", "SMS_ON", "13720001401");
	}

	@Test
	public void roamingGprsBatchOffOnWritesTheAttributeLine() throws Exception {
		assertAttributeLine("zhu.roam_batch_offon", "RGB", "ROAM_GPRS_ON", "I00010100421", "13720001501", "13720001502",
				"13720001501|I00010100421|S00010100421[M2M_ROAM_StopOrResume:0]|\r\n");
	}

	/**
	 * Publishes an attribute order of an accepted and a stopped number, with the local AloneBoss folder gone; checks
	 * the line, the refusal and the upload state.
	 */
	static void assertAttributeLine(String routingKey, String job, String type, String pkg, String accepted,
			String stopped, String line) throws Exception {
		String orderNo = packageOrder(job, type, pkg, accepted, stopped);
		// The local AloneBoss folder is removed before publishing, so the job has to recreate it
		// to write the file.
		FileSystemUtils.deleteRecursively(new File(Constants.BATCHHANDLER_LOCAL_PATH + "AloneBoss"));

		TestContext.publish(routingKey, json(orderNo, type));

		Map<String, Object> master = awaitFileStatus(orderNo);
		String name = "ATTRCHANGE_" + tail(orderNo) + "." + AREA;
		assertEquals(line, ftp(Constants.BATCHHANDLER_ATTRCHANGE_FTP_SRCPATH, name));
		assertEquals("业务处理失败，停机用户禁止执行该操作", result(orderNo, stopped));
		assertFileStatus(master, 0, 1, name + "|");
	}

	/** An order of an accepted number and a row without a number ends (EXECUTED) instead of staying open. */
	static void assertARowWithoutNumberEndsTheOrder(String routingKey, String job, String type, String accepted) throws Exception {
		// The null becomes a detail whose MSISDN is null.
		String orderNo = order(job, type, type, accepted, null);
		TestContext.publish(routingKey, json(orderNo, type));
		TestContext.await(20, () -> "EXECUTED".equals(db().queryForObject(
				"SELECT STATE FROM BUSINESS_OPT_MASTER WHERE MASTER_ORDER_NO = ?", String.class, orderNo)));
	}

	// ---- shared data setup of the batch tests ----

	static JdbcTemplate db() {
		return TestContext.jdbc();
	}

	/** A MAC card member of the given group in area AREA, with its stop lock; its Redis state is normal. */
	static void member(String msisdn, String ecCode, String stopLock) {
		// REPLACE keeps reruns working; a null stopLock writes no lock.
		db().update("REPLACE INTO USER_MEMBER (MSISDN, EC_CODE, AREA_CODE, USER_TYPE, STOP_LOCK) VALUES (?, ?, ?, 'MAC', ?)",
				msisdn, ecCode, AREA, stopLock);
		// Every member starts as NORMAL; packageOrder and gprsOrder then set the stopped one to
		// STOP.
		TestContext.cluster().hset("user:runcode:" + msisdn, "lifeCycle", "NORMAL");
	}

	static void card(String msisdn, String runCode, String runCodeTime) {
		// The card is always written under EC, so 13720000603's card lies in EC while its member
		// row is in OTHER_EC.
		db().update("REPLACE INTO MAC_CARD (MSISDN, EC_CODE, LIFE_CYCLE, RUN_CODE, RUN_CODE_TIME) VALUES (?, ?, 'NORMAL', ?, ?)",
				msisdn, EC, runCode, runCodeTime);
	}

	/** The master order and one detail per number; numbers are ordered as given. */
	static String order(String job, String businessType, String optType, String... msisdns) {
		// Job CBO gives OI_CBO_T6 followed by the nanoTime digits, and tail() then returns T6 and
		// those digits.
		String orderNo = "OI_" + job + "_T6" + System.nanoTime();
		db().update("INSERT INTO BUSINESS_OPT_MASTER (MASTER_ORDER_NO, BUSINESS_TYPE, STATE, EC_CODE) VALUES (?, ?, 'INIT', ?)",
				orderNo, businessType, EC);
		for (int i = 0; i < msisdns.length; i++) {
			// Child numbers start at 1 and tran_ids are orderNo-1, orderNo-2 and so on.
			db().update("INSERT INTO BUSINESS_ORDER_DETAIL (PARENT_NO, CHILD_NO, TRAN_ID, MSISDN, TYPE, EC_CODE) VALUES (?, ?, ?, ?, ?, ?)",
					orderNo, i + 1, orderNo + "-" + (i + 1), msisdns[i], optType, EC);
		}
		return orderNo;
	}

	/**
	 * Two members with the package from the CRM, the second one stopped (Redis lifeCycle STOP); the
	 * dispatch switch that bin/hosts.sh sets sends all lines to the dedicated-line BOSS.
	 */
	static String packageOrder(String job, String businessType, String packageCode, String accepted, String stopped) {
		for (String msisdn : new String[] { accepted, stopped }) {
			member(msisdn, EC, null);
			// Clears the number's earlier packages, so exactly one MAC_OTH_PKG row remains.
			db().update("DELETE FROM MAC_OTH_PKG WHERE MSISDN = ?", msisdn);
			db().update("INSERT INTO MAC_OTH_PKG (MSISDN, PACKAGE_CODE, PRODUCT_CODE, PKG_SRC) VALUES (?, ?, 'P6', 'crm')",
					msisdn, packageCode);
		}
		// Set after member(), which resets lifeCycle to NORMAL; done the other way round, the stop
		// would be overwritten.
		TestContext.cluster().hset("user:runcode:" + stopped, "lifeCycle", "STOP");
		return order(job, businessType, businessType, accepted, stopped);
	}

	/**
	 * Two members with GPRS package I00010100085 switched off on its APN (the package is also its own
	 * back package), the second one stopped.
	 */
	static String gprsOrder(String accepted, String stopped) {
		// Registers 00010100085 as back package with product code I00010100085.
		db().update("REPLACE INTO BACK_PACKAGE_CODE (PKG_CODE, PRODUCT_CODE) VALUES ('00010100085', 'I00010100085')");
		for (String msisdn : new String[] { accepted, stopped }) {
			member(msisdn, EC, null);
			db().update("DELETE FROM MAC_FUNC_PKG WHERE MSISDN = ?", msisdn);
			db().update("INSERT INTO MAC_FUNC_PKG (MSISDN, PACKAGE_CODE, PRODUCT_CODE, PKG_SRC, APN_NAME) VALUES (?, 'I00010100085', 'P6', 'crm', 'CMIOT')",
					msisdn);
			db().update("REPLACE INTO MAC_CONNECT_INFO (MSISDN, APN_NAME, STATUS) VALUES (?, 'CMIOT', '1')", msisdn);
		}
		TestContext.cluster().hset("user:runcode:" + stopped, "lifeCycle", "STOP");
		return order("FBO", "GPRS_ON", "GPRS_ON", accepted, stopped);
	}

	static String json(String orderNo, String businessType) {
		// Built by string concatenation without escaping, so the values must contain no quotes;
		// ec_Code is always EC.
		return "{\"master_order_no\":\"" + orderNo + "\",\"business_Type\":\"" + businessType + "\",\"ec_Code\":\"" + EC + "\"}";
	}

	static String tail(String orderNo) {
		// Returns the part after the last underscore, for example T6123 from OI_FBO_T6123; with no
		// underscore, lastIndexOf gives -1 and the whole string comes back.
		return orderNo.substring(orderNo.lastIndexOf('_') + 1);
	}

	static Map<String, Object> awaitFileStatus(String orderNo) throws Exception {
		// A non-null UP_FILE_COUNT is the sign that the upload step has recorded its outcome.
		TestContext.await(30, () -> db().queryForObject(
				"SELECT COUNT(*) FROM BUSINESS_OPT_MASTER WHERE MASTER_ORDER_NO = ? AND UP_FILE_COUNT IS NOT NULL", Integer.class, orderNo) > 0);
		// Read only after that wait, so STATE and the summary belong to the finished run.
		return db().queryForMap("SELECT STATE, UP_FILE_STATUS, UP_FILE_COUNT, UP_FILE_NAMES FROM BUSINESS_OPT_MASTER WHERE MASTER_ORDER_NO = ?",
				orderNo);
	}

	static void assertFileStatus(Map<String, Object> master, int failed, int count, String names) {
		// Cast through Number, so any integral column type compares with the int.
		assertEquals(failed, ((Number) master.get("UP_FILE_STATUS")).intValue());
		assertEquals(count, ((Number) master.get("UP_FILE_COUNT")).intValue());
		assertEquals(names, master.get("UP_FILE_NAMES"));
	}

	static String result(String orderNo, String msisdn) {
		// Only failed details match, so for an accepted number queryForObject finds no row and
		// throws.
		return db().queryForObject("SELECT RESULT FROM BUSINESS_ORDER_DETAIL WHERE PARENT_NO = ? AND MSISDN = ? AND STATE = 'BUSINESS_FAIL'",
				String.class, orderNo, msisdn);
	}

	/** A file on the FTP server (pyftpdlib serves data/ftp). */
	static String ftp(String remoteDir, String name) throws Exception {
		// The path is data/ftp plus the remote directory plus the name; a missing file makes the
		// read throw.
		return new String(Files.readAllBytes(new File("data/ftp" + remoteDir + name).toPath()), StandardCharsets.UTF_8);
	}
}
