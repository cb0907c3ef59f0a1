/*
 * Calls BossADCService, taken from the program's context, against the BOSS and checks the parsed
 * answers. The query tests check that fields come back filled. The provisioning tests change a
 * number's status, GPRS flag and packages and then read them back through the query methods, so
 * their calls must run in the order written. Each test uses its own number, and EC is shared.
 */
package com.telnonor.iotpro.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.service.vo.OperationVO;
import com.telnonor.iotpro.service.vo.OrderInfo;
import com.telnonor.iotpro.service.vo.ProdChInfo;
import com.telnonor.iotpro.siinterface.utils.CreateIDUtils;
import com.telnonor.support.TestContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

/**
 * BossADCService through the program's context against the BOSS stand-in (bin/hosts.sh, port 18080).
 */
public class BossADCServiceImplTest {

	private static final String EC = "2740000351";

	/** J17: each query reaches the BOSS and returns its parsed answer. */
	@Test
	public void queriesReturnTheParsedAnswer() throws Exception {
		BossADCService s = TestContext.bean(BossADCService.class);
		String n = "13740003501";
		assertNotNull(s.SI102("T3token").getBody().getCorpaCcount());
		assertNotNull(s.SI4115("I00010100027").getBody().getReCharge());
		assertNotNull(s.SI4126_personBalance(n).getBody().getCustaccbalance());
		assertNotNull(s.flowSerach(n, "1", null).getAllInLeftValues());
		assertEquals(n, s.SI4131_queyPersonInfo(null, n, null).getSubInfo().getServNumber());
		assertNotNull(s.getEcInfo(EC, null).getCustID());
		// With no package code the list must be non-empty; with I00010100027 it must hold exactly
		// one entry.
		assertFalse(s.getEcOrPcOrder(null, "0", n, null).getProdChInfoList().isEmpty());
		assertEquals(1, s.getEcOrPcOrder(null, "0", n, "I00010100027").getProdChInfoList().size());
		assertFalse(s.getOptPackages("9105", "I00010100027").getResponseBody().getProductInfoList().isEmpty());
		assertFalse(s.SI4133_serchUseFlowInfo(null, n, "1").getList().isEmpty());
		// The status is compared with the dictionary's value for US10, not with the raw code.
		assertEquals(DictionaryConstants.ALLSTATUS_CODE_MAP.get("US10"), s.SI4136_getMsisdnStatus(null, null, n));
	}

	/** J17: transaction ids taken at the same time from two threads are all distinct. */
	@Test
	public void transactionIdsStayDistinctAcrossThreads() throws Exception {
		// Called only so the context exists; the result is unused.
		TestContext.get();
		Set<String> ids = ConcurrentHashMap.newKeySet();
		Runnable take = () -> {
			for (int i = 0; i < 200; i++) {
				ids.add(String.valueOf(CreateIDUtils.generateTransID()));
			}
		};
		Thread other = new Thread(take);
		other.start();
		take.run();
		other.join();
		// Two threads each add 200 ids to a set, so any duplicate would leave fewer than 400.
		assertEquals(400, ids.size());
	}

	/** J18: what the provisioning calls tell the BOSS is what its queries then report. */
	@Test
	public void provisioningCallsReachTheBoss() throws Exception {
		BossADCService s = TestContext.bean(BossADCService.class);
		String n = "13740003502";
		// The status is read between the "11" and "12" calls, so reordering them would change what
		// SI4136 reports.
		assertEquals(0, s.openOrCancelService(n, "11", "2", "9105", EC).getResultCode());
		assertEquals(DictionaryConstants.ALLSTATUS_CODE_MAP.get("US30"), s.SI4136_getMsisdnStatus(null, null, n));
		assertEquals(0, s.openOrCancelService(n, "12", "7", "9105", EC).getResultCode());

		// The order number returned here is queried at once; its status must be "4" and the
		// number's GPRS flag "1" before the "6" call.
		ADCResultVO gprs = s.openOrCancelGPRS(EC, null, "GZ", "5", n, null);
		assertEquals("4", ((OrderInfo) s.SI4122_orderQuery(null, n, gprs.getOrderNo()).getBody().getOrderInfoList().get(0)).getStatus());
		assertEquals("1", s.getEcOrPcOrder(null, "0", n, null).getGprsFlag());
		assertEquals(0, s.openOrCancelGPRS(EC, null, "GZ", "6", n, null).getResultCode());

		assertEquals(0, s.updateMemberAPN(EC, null, "P1", "GZ", n, "APNT3", "0").getResultCode());
		assertEquals(0, s.personPackageUpdate(null, "9105", "", n, "PKGT3J18", "", "DiscountNoFee").getResultCode());
		boolean added = false;
		// Scans the whole product list; true once any product id is PKGT3J18.
		for (ProdChInfo p : s.getEcOrPcOrder(null, "0", n, null).getProdChInfoList()) {
			added |= "PKGT3J18".equals(p.getProdId());
		}
		assertTrue(added);
		assertEquals(0, s.smsAlarmTransfer(null, "9105", n, "20261201", "20271201", "13740003509", "1", "1").getResultCode());
	}

	/** J18: a data package in a number's list keeps the products after it in the list. */
	@Test
	public void aDataPackageKeepsTheProductsAfterIt() throws Exception {
		BossADCService s = TestContext.bean(BossADCService.class);
		String n = "13740003503";
		// PV.LTE.2G3G is added before PKGT3J18, so PKGT3J18 comes after it in the list and must
		// still be reported.
		assertEquals(0, s.personPackageUpdate(null, "9105", "", n, "PV.LTE.2G3G", "", "").getResultCode());
		assertEquals(0, s.personPackageUpdate(null, "9105", "", n, "PKGT3J18", "", "DiscountNoFee").getResultCode());
		OperationVO opo = s.getEcOrPcOrder(null, "0", n, null);
		List<String> held = new ArrayList<String>();
		for (ProdChInfo p : opo.getProdChInfoList()) {
			held.add(p.getProdId());
		}
		assertTrue(held.containsAll(Arrays.asList("PV.LTE.2G3G", "PKGT3J18")));
		// Holding these two packages, the number reports GPRS flag "0".
		assertEquals("0", opo.getGprsFlag());
	}
}
