/*
 * Tests AbstractRetryScheduleTask through Recorder, which logs what doData and doRetryData
 * receive. Normal data must come back in the order it was added even when one item throws. Retry
 * data must wait its periods before coming back, and it may be re-added from inside doRetryData.
 * The retry period is set through the retry.period.ms system property before any task exists, and
 * each test waits on the Recorder's latch.
 */
package com.telnonor.bh.schedule.task.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class AbstractRetryScheduleTaskTest {

	static final long PERIOD = 100;

	@BeforeClass
	public static void shortPeriod() {
		System.setProperty("retry.period.ms", String.valueOf(PERIOD));
	}

	static class Recorder extends AbstractRetryScheduleTask<Object> {
		/**
		 * The lists are copy-on-write because the task's threads write them while the test thread
		 * reads them.
		 */
		final List<Object> done = new CopyOnWriteArrayList<Object>();
		final List<Long> retriedAt = new CopyOnWriteArrayList<Long>();
		final List<Object> retried = new CopyOnWriteArrayList<Object>();
		final CountDownLatch latch;
		volatile boolean requeue;

		Recorder(int expected) {
			latch = new CountDownLatch(expected);
		}

		@Override
		protected Integer doData(Object data) {
			if ("boom".equals(data)) {
				throw new IllegalStateException("boom");
			}
			done.add(data);
			latch.countDown();
			return 0;
		}

		@Override
		protected Integer doRetryData(List<Object> data) {
			for (Object o : data) {
				retried.add(o);
				retriedAt.add(System.currentTimeMillis());
				// Only the first retried item re-adds "again", so exactly two retries reach the
				// latch.
				if (requeue && retried.size() == 1) {
					addRetryData("again", 1);
				}
				latch.countDown();
			}
			return 0;
		}
	}

	@Test
	public void dataIsHandledInOrderOneAtATimeAndAFailureDoesNotStopTheWorker() throws Exception {
		Recorder task = new Recorder(50);
		for (int i = 0; i < 25; i++) {
			task.addData(i);
		}
		// "boom" throws before the latch is counted down, so only the 50 numbers count toward the
		// latch.
		task.addData("boom");
		for (int i = 25; i < 50; i++) {
			task.addData(i);
		}
		assertTrue(task.latch.await(5, TimeUnit.SECONDS));
		for (int i = 0; i < 50; i++) {
			assertEquals(i, task.done.get(i));
		}
	}

	@Test
	public void retryComesBackAfterItsPeriodsAndMayBeAddedAgainWhileRetrying() throws Exception {
		Recorder task = new Recorder(2);
		task.requeue = true;
		long start = System.currentTimeMillis();
		task.addRetryData("first", 3);
		assertTrue(task.latch.await(5, TimeUnit.SECONDS));
		assertEquals("first", task.retried.get(0));
		assertEquals("again", task.retried.get(1));
		// Added with 3, the first retry may not come back before 2 × 100 = 200 ms.
		assertTrue(task.retriedAt.get(0) - start >= 2 * PERIOD);
		assertTrue(task.retriedAt.get(1) > task.retriedAt.get(0));
		assertEquals(2, task.retried.size());
	}
}
