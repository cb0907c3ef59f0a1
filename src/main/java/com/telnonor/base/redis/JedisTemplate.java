/*
 * Static shortcuts over JedisDataSource for borrowing a plain or sharded connection, running a
 * transaction on it and giving it back. Callers pair each jedis() or shardedJedis() with the
 * matching close overload.
 */
package com.telnonor.base.redis;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.Transaction;

public class JedisTemplate {
    private static Logger log = LoggerFactory.getLogger(JedisTemplate.class);

    public static Jedis jedis() {
        return JedisDataSource.getConnection();
    }

    public static ShardedJedis shardedJedis() {
        return JedisDataSource.getShardedConnection();
    }

    /**
     * The replies of the transaction, or null when it did not run (a failure is logged).
     */
    public static List<Object> exec(Transaction tran) {
        try {
            return tran.exec();
        } catch (Exception e) {
            log.error("exec redis transaction", e);
            return null;
        }
    }

    /**
     * Swallows anything closeConnection throws, so a failed return is only ever seen in the data
     * source's error log.
     */
    public static void close(Jedis jedis) {
        try {
            JedisDataSource.closeConnection(jedis);
        } catch (Exception e) {
        }
    }

    public static void close(ShardedJedis shardedJedis) {
        try {
            JedisDataSource.closeConnection(shardedJedis);
        } catch (Exception e) {
        }
    }
}
