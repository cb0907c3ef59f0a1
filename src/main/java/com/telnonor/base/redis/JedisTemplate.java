package com.telnonor.base.redis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.Transaction;

/**
 * Static shortcuts over JedisDataSource. Each connection taken here should be handed back through
 * close.
 */
public class JedisTemplate {
    private static Logger log = LoggerFactory.getLogger(JedisTemplate.class);

    public static Jedis jedis() {
        return JedisDataSource.getConnection();
    }

    public static ShardedJedis shardedJedis() {
        return JedisDataSource.getShardedConnection();
    }

    /**
     * Failures are swallowed and replies dropped, so callers cannot tell whether the transaction
     * ran.
     */
    public static void exec(Transaction tran) {
        try {
            tran.exec();
        } catch (Exception e) {
        }
    }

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
