/*
 * Keeps the Spring application context in a static field once Spring hands it over, so code
 * outside managed beans can look up beans by name through static methods. Lookups work only after
 * this class is registered as a bean and its callback has run.
 */
package com.telnonor.base.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 通过静态变量applicationContext来保持住applicationContext的引用
 * 
 */
public class SpringContextUtil implements ApplicationContextAware{
    private static final Logger logger = LoggerFactory.getLogger(SpringContextUtil.class);

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        logger.info("开始初始化：{}", this.getClass().getName());
        // Spring calls this while it initialises the bean, and any later call replaces the stored
        // context for every caller.
        SpringContextUtil.applicationContext = applicationContext;
        logger.info("{}初始化完成={}",ApplicationContext.class.getName(), SpringContextUtil.applicationContext);
    }

    /**
     * 获取ApplicationContext
     * return {@link ApplicationContext}
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * 根据beanName返回实例
     * return Object
     */
    public static Object getBean(String name) throws BeansException {
        // Before initialisation, getBean logs and returns null instead of throwing, so callers
        // must handle null, and getApplicationContext also returns null until then.
        if(null == applicationContext) {
            logger.info("applicationContext未初始化：{}", applicationContext);
            return null;
        }
        return applicationContext.getBean(name);
    }

}
