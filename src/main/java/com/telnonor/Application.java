/*
 * Starts the application by loading the Spring context from applicationContext.xml, then blocks
 * the main thread so the process keeps running until it is stopped.
 */
package com.telnonor;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 启动入口：加载Spring上下文，运行到进程被停止
 */
public class Application {

	public static void main(String[] args) throws InterruptedException {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		context.registerShutdownHook();
		// A thread that joins itself never returns, so main waits here until the JVM exits; the
		// shutdown hook registered above then closes the context.
		Thread.currentThread().join();
	}
}
