package com.telnonor.bh.schedule.interfaces;

/**
 * Takes one data item per call; implementations decide how it is scheduled.
 */
public interface ScheduleTask<T> {

	
	/**
	 * 根据数据类型，添加数据；
	 * 若成功，根据表达式调度
	 * @param data 数据对象
	 */
	public void addData(T data);
}
