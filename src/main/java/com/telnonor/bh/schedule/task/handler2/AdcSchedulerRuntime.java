/*
 * Makes the Spring-injected IbatisSearchDao reachable from static code. afterPropertiesSet copies
 * the injected instance into a static field, and getIbaticSearchDao returns null until that has
 * run.
 */
package com.telnonor.bh.schedule.task.handler2;

import com.telnonor.ibatis.dao.IbatisSearchDao;

import javax.annotation.Resource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class AdcSchedulerRuntime implements InitializingBean{
	
	/**静态IbatisDao*/
	private static IbatisSearchDao staticIbaticDao;
	
	@Resource
	private IbatisSearchDao ibatisSearchDao;

	public static IbatisSearchDao getIbaticSearchDao(){
		return AdcSchedulerRuntime.staticIbaticDao;
	}
	
	@Override
	public void afterPropertiesSet() throws Exception {
		AdcSchedulerRuntime.staticIbaticDao = ibatisSearchDao;
	}

}
