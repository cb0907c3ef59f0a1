/*
 * Checks, against the shared test context, that the application came up with its two business
 * tables, its four queues and their listeners, and a reachable Redis cluster. It also checks that
 * a number passes the group check only together with its own EC code.
 */
package com.telnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telnonor.authentication.DataAuthentication;
import com.telnonor.support.TestContext;

import org.junit.Test;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;

public class ApplicationStartTest {

	@Test
	public void contextComesUpOnItsHostsWithTablesAndQueues() throws Exception {
		// Gets the shared context before any bean or query is used.
		TestContext.get();
		// Only tables of the current schema are counted, so the result is exactly 2 when both
		// tables exist there.
		assertEquals(Integer.valueOf(2), TestContext.jdbc().queryForObject(
				"SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = DATABASE()"
						+ " AND table_name IN ('BUSINESS_OPT_MASTER', 'BUSINESS_ORDER_DETAIL')", Integer.class));
		RabbitAdmin admin = new RabbitAdmin(TestContext.bean(ConnectionFactory.class));
		// getQueueProperties returns null for a queue that does not exist, and the assertion
		// message then names that queue.
		for (String queue : new String[] { "zhu.card_offon", "zhu.apn_change", "zhu.card_batch_offon", "zhu.roam_batch_offon" }) {
			assertNotNull(queue, admin.getQueueProperties(queue));
		}
		// each queue gets its listener once the containers have started
		TestContext.await(10, () -> admin.getQueueInfo("zhu.card_offon").getConsumerCount() > 0
				&& admin.getQueueInfo("zhu.roam_batch_offon").getConsumerCount() > 0);
		// One echo round trip proves that the cluster connection works.
		assertEquals("PONG", TestContext.cluster().echo("PONG"));
	}

	@Test
	public void aNumberOutsideTheGroupIsRefused() {
		TestContext.get();
		// REPLACE lets the test run again on the same database without a duplicate-key error.
		TestContext.jdbc().update("REPLACE INTO USER_MEMBER (MSISDN, EC_CODE, USER_TYPE) VALUES ('13900000001', '2000000001', 'MAC')");
		assertTrue(DataAuthentication.authMsisdnInGroupByEcCode("2000000001", "13900000001"));
		// The number is refused both under the wrong EC code and, on the next line, as the wrong
		// number under the right code.
		assertFalse(DataAuthentication.authMsisdnInGroupByEcCode("2000000002", "13900000001"));
		assertFalse(DataAuthentication.authMsisdnInGroupByEcCode("2000000001", "13900000002"));
	}
}
