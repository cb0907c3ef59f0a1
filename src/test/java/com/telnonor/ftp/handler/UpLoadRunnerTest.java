package com.telnonor.ftp.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnonor.base.util.Constants;
import com.telnonor.support.TestContext;
import com.telnonor.up.aloneBoss.AttrBossUploadHandler;
import com.telnonor.up.aloneBoss.CycleStatusBossUploadHandler;
import com.telnonor.up.aloneBoss.MemberBossUploadHandler;
import com.telnonor.up.aloneBoss.OffonBossUploadHandler;
import com.telnonor.up.aloneBoss.ProdPkgBossUploadHandler;
import com.telnonor.up.bigBoss.OffonBigBossUploadHandler;
import com.telnonor.up.bigBoss.OtherBigBossUploadHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class UpLoadRunnerTest {

	/**
	 * J16: the runner (1 s period in tests) sends a file left in a re-upload folder to the FTP folder
	 * of its first attempt, moves it to the back folder and records it on its master order; a file
	 * whose name no pattern accepts stays.
	 */
	@Test
	public void aFileLeftForReUploadIsSentMovedAndRecorded() throws Exception {
		TestContext.get();
		String orderNo = "OI_CARDBATCH_2026J16T5001";
		String name = Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + "2026J16T5001.200";
		File remote = new File("data/ftp" + Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH + name);
		File back = new File(Constants.NUMSWITCH_LOCAL_PATH + "AloneBoss/" + name);
		File up = new File(Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH + name);
		// sorts before the good one, so the runner has passed it once the good one is recorded
		File misnamed = new File(Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH + Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + "0_J16T5.200");
		remote.delete();
		back.delete();
		TestContext.jdbc().update("REPLACE INTO BUSINESS_OPT_MASTER (master_order_no, business_Type, UP_FILE_STATUS, UP_FILE_NAMES)"
				+ " VALUES (?, 'CARD_OFF', 1, '')", orderNo);
		Files.write(misnamed.toPath(), "x".getBytes(StandardCharsets.UTF_8));
		Files.write(up.toPath(), "13740005001|11\n".getBytes(StandardCharsets.UTF_8));

		TestContext.await(15, () -> (name + "|").equals(TestContext.jdbc().queryForObject(
				"SELECT UP_FILE_NAMES FROM BUSINESS_OPT_MASTER WHERE master_order_no = ?", String.class, orderNo)));
		assertEquals("13740005001|11\n", new String(Files.readAllBytes(remote.toPath()), StandardCharsets.UTF_8));
		assertTrue(back.isFile());
		assertFalse(up.exists());
		assertEquals(Integer.valueOf(0), TestContext.jdbc().queryForObject(
				"SELECT UP_FILE_STATUS FROM BUSINESS_OPT_MASTER WHERE master_order_no = ?", Integer.class, orderNo));
		assertTrue(misnamed.delete());
	}

	/**
	 * The names the batch schedulers build (prefix + last part of the order number + "." + area code,
	 * or the 14-digit file date of a second card file) pass the handler of the folder each one is
	 * moved to when its upload fails, and fileDate() gives back the part that finds the order.
	 */
	@Test
	public void theSchedulersNamesPassTheirFoldersHandler() {
		String part = "OI_BATCH_2026J16T5002".split("_")[2];
		String area = "200";
		assertTrue(new OffonBossUploadHandler().filter(new File(Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + part + "." + area)));
		assertTrue(new OffonBossUploadHandler().filter(new File(Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + "20261217101530." + area)));
		assertTrue(new ProdPkgBossUploadHandler().filter(new File(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX + part + "." + area)));
		assertTrue(new MemberBossUploadHandler().filter(new File(Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX + part + "." + area)));
		assertTrue(new AttrBossUploadHandler().filter(new File(Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX + part + "." + area)));
		assertTrue(new CycleStatusBossUploadHandler().filter(new File(Constants.BATCHHANDLER_CYCLE_MOD_FILE_PREFIX + part + "." + area)));
		assertTrue(new OffonBigBossUploadHandler().filter(new File(Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + part + "." + area)));
		OtherBigBossUploadHandler other = new OtherBigBossUploadHandler();
		for (String prefix : new String[] { Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX, Constants.BATCHHANDLER_ATTRCHANGE_FILE_PREFIX,
				Constants.BATCHHANDLER_1032_FILE_NAME_PREFIX, Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX,
				Constants.BATCHHANDLER_CYCLE_MOD_FILE_PREFIX }) {
			assertTrue(prefix, other.filter(new File(prefix + part + "." + area)));
		}
		// a dedicated-line handler leaves another folder's kind alone
		assertFalse(new OffonBossUploadHandler().filter(new File(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX + part + "." + area)));
		assertEquals(part, OffonBossUploadHandler.fileDate(Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + part + "." + area));
		assertEquals("20261217101530", OffonBossUploadHandler.fileDate(Constants.BATCHHANDLER_OPENANDSTOP_FILE_PREFIX + "20261217101530." + area));
	}
}
