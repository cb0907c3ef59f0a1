package com.telnonor.bh.schedule.interfaces;

/**
 * Adds retry submission to ScheduleTask; each implementation decides what counter means.
 */
public interface RetryScheduleTask<T> extends ScheduleTask<T> {

	
	/**
	 * 根据数据类型，添加重试数据；
	 * 若成功，根据表达式调度
	 * @param data 数据对象
	 * @param counter 重试次数，由实现类自定义
	 * @return 返回true/false
	 */
	public boolean addRetryData(T data, int counter);
}
