/*
 * Gives each subclass a single worker thread that runs doData for every addData call in submission
 * order, and a timer thread that counts retry periods. addRetryData records an item together with
 * the tick at which it becomes due. At each tick, onTick collects every due item under the queue
 * lock and submits them as one list to doRetryData on the same worker. Because both kinds of work
 * share that one worker, doData and doRetryData never run at the same time for one instance.
 */
package com.telnonor.bh.schedule.task.retry;

import com.telnonor.base.util.Constants;
import com.telnonor.bh.schedule.interfaces.RetryScheduleTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调度任务基类：addData的数据由每个调度器唯一的工作线程按顺序交给doData；
 * addRetryData的数据在counter个重试周期后，与同时到期的数据一起交给doRetryData。
 * 重试周期（毫秒）取设置项 retry.period.ms。
 */
public abstract class AbstractRetryScheduleTask<T> implements RetryScheduleTask<T> {
	private static Logger log = LoggerFactory.getLogger(AbstractRetryScheduleTask.class);

	/** 工作线程：doData与doRetryData都在此线程上依次执行 */
	private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> thread(r, "-worker"));

	/**
	 * Both threads are daemon threads named after the concrete subclass, e.g. "OrderTask-retry",
	 * so they do not keep the JVM alive.
	 */
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> thread(r, "-retry"));

	/** 重试队列：元素为 {数据, 到期周期} */
	private final List<Object[]> retryQueue = new ArrayList<Object[]>();

	/** 已经过的重试周期数 */
	private long tick;

	protected AbstractRetryScheduleTask() {
		// The period setting is read once per instance; a missing or non-numeric value makes
		// construction fail.
		long period = Long.parseLong(Constants.getSetting("retry.period.ms"));
		// The first tick comes one full period after construction, then once every period.
		timer.scheduleAtFixedRate(this::onTick, period, period, TimeUnit.MILLISECONDS);
	}

	private Thread thread(Runnable r, String suffix) {
		Thread t = new Thread(r, getClass().getSimpleName() + suffix);
		t.setDaemon(true);
		return t;
	}

	@Override
	public void addData(T data) {
		worker.execute(() -> {
			try {
				doData(data);
			} catch (Exception e) {
				log.error(getClass().getSimpleName() + " 处理数据出错：" + data, e);
			}
		});
	}

	@Override
	public boolean addRetryData(T data, int counter) {
		synchronized (retryQueue) {
			// The due tick is absolute: with tick at 5 and counter 3 the item is stored with 8 and
			// is handed over on the third tick from now; a counter of 0 or less makes it due on
			// the very next tick.
			retryQueue.add(new Object[] { data, tick + counter });
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private void onTick() {
		List<T> due = new ArrayList<T>();
		// tick is only read and changed inside this lock, so an item added during a scan gets a
		// due tick consistent with the increment.
		synchronized (retryQueue) {
			tick++;
			for (Iterator<Object[]> it = retryQueue.iterator(); it.hasNext();) {
				Object[] item = it.next();
				if ((Long) item[1] <= tick) {
					due.add((T) item[0]);
					it.remove();
				}
			}
		}
		// doRetryData runs outside the lock, so new retry data can be queued while a batch is
		// being processed.
		if (!due.isEmpty()) {
			worker.execute(() -> {
				try {
					doRetryData(due);
				} catch (Exception e) {
					log.error(getClass().getSimpleName() + " 重试出错", e);
				}
			});
		}
	}

	/**
	 * 处理一条数据
	 */
	protected abstract Integer doData(T data);

	/**
	 * 重试任务具体执行动作, 返回本次处理成功数量
	 */
	protected abstract Integer doRetryData(List<T> data);
}
