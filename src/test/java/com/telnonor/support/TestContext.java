package com.telnonor.support;

import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.JedisCluster;

/**
 * The program's own Spring context, started once for all tests on the hosts of bin/hosts.sh, with
 * short retry and re-upload periods.
 */
public final class TestContext {

	private static ClassPathXmlApplicationContext context;

	private TestContext() {
	}

	public static synchronized ClassPathXmlApplicationContext get() {
		if (context == null) {
			System.setProperty("retry.period.ms", System.getProperty("retry.period.ms", "300"));
			System.setProperty("ftp.reupload.period.seconds", System.getProperty("ftp.reupload.period.seconds", "1"));
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
			context.registerShutdownHook();
		}
		return context;
	}

	public static <T> T bean(Class<T> type) {
		return get().getBean(type);
	}

	public static JdbcTemplate jdbc() {
		return new JdbcTemplate(get().getBean("dataSource", javax.sql.DataSource.class));
	}

	public static JedisCluster cluster() {
		return get().getBean("jedisClusterByPkg", JedisCluster.class);
	}

	/** Publishes a text message on the program's exchange, as an order system would. */
	public static void publish(String routingKey, String body) {
		RabbitTemplate template = new RabbitTemplate(get().getBean(ConnectionFactory.class));
		template.convertAndSend(com.telnonor.base.util.Constants.getSetting("rabbit.exchange"), routingKey, body);
	}

	/** Waits until the condition holds, at most the given seconds. */
	public static void await(int seconds, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(200);
		}
		fail("condition not met within " + seconds + "s");
	}
}
