/*
 * Hands out and takes back Jedis connections through JedisDataSource; callers pair each getConn
 * with a closeConn of the same connection.
 */
package com.telnonor.redis;

import com.telnonor.base.redis.JedisDataSource;

import redis.clients.jedis.Jedis;

/**
 * 单机Redis连接，取自JedisDataSource的连接池
 */
public class JredisClient {

	public static Jedis getConn() {
		return JedisDataSource.getConnection();
	}

	public static void closeConn(Jedis jedis) {
		JedisDataSource.closeConnection(jedis);
	}
}
