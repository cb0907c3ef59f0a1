/*
 * Keeps one process-wide Redis connection source. The setters supply a pool config and a plain
 * pool, then init() registers this object as the static instance and builds a sharded pool from
 * host entries in the "spring_config_redis" resource bundle. The static get and close methods
 * borrow and return connections through whichever instance init last registered, so init must run
 * before any of them. shutdown() destroys both pools.
 */
package com.telnonor.base.redis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

public class JedisDataSource {
    private static Logger log = LoggerFactory.getLogger(JedisDataSource.class);

    /**
     * Set only by init; every static method reads its pools, so none of them work before init has
     * run.
     */
    protected static JedisDataSource instance;

    protected JedisPoolConfig jedisPoolConfig;

    protected JedisPool jedisPool;

    protected ShardedJedisPool shardedJedisPool;

    public JedisPoolConfig getJedisPoolConfig() {
        return this.jedisPoolConfig;
    }

    public void setJedisPoolConfig(JedisPoolConfig jedisPoolConfig) {
        this.jedisPoolConfig = jedisPoolConfig;
    }

    public JedisPool getJedisPool() {
        return this.jedisPool;
    }

    public void setJedisPool(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    public ShardedJedisPool getShardedJedisPool() {
        return this.shardedJedisPool;
    }

    public void setShardedJedisPool(ShardedJedisPool shardedJedisPool) {
        this.shardedJedisPool = shardedJedisPool;
    }

    public static Jedis getConnection() {
        return instance.jedisPool.getResource();
    }

    public static void closeConnection(Jedis jedis) {
        if (jedis != null) {
            try {
                // Any failure while handing the connection back is logged and not rethrown, so
                // callers never see an exception from closing.
                instance.jedisPool.returnResource(jedis);
            } catch (Exception e) {
                log.error("close jedis object", e);
            }
        }
    }

    public static ShardedJedis getShardedConnection() {
        return instance.shardedJedisPool.getResource();
    }

    public static void closeConnection(ShardedJedis jedis) {
        if (jedis != null) {
            try {
                instance.shardedJedisPool.returnResource(jedis);
            } catch (Exception e) {
                log.error("close sharded jedis object", e);
            }
        }
    }

    protected void init() {
        log.info("initing JedisDataSource...");
        instance = this;
        instance.jedisPool = jedisPool;

        // The sharded pool reuses the same pool config as the plain pool, so both get the same
        // pool limits.
        List<JedisShardInfo> shards = getShardeds();
        log.info("redis shards" + shards);
        instance.shardedJedisPool = new ShardedJedisPool(jedisPoolConfig, shards);
    }

    /**
     * Builds the shard list from every bundle key matching "redis.host." plus digits; a missing
     * bundle throws MissingResourceException from ResourceBundle.getBundle.
     */
    private static List<JedisShardInfo> getShardeds() {
        ResourceBundle bundle = ResourceBundle.getBundle("spring_config_redis");

        List<String> list = new ArrayList<String>();

        for (String key : bundle.keySet()) {
            if (key.matches("redis.host.\\d+")) {
                list.add(bundle.getString(key));
            }
        }

        Collections.sort(list);

        List<JedisShardInfo> shards = new ArrayList<JedisShardInfo>();

        for (String value : list) {
            // Each value must hold host:port:name; fewer than three non-empty parts throws
            // ArrayIndexOutOfBoundsException, and a port that is not a number becomes 0 through
            // NumberUtils.toInt.
            String[] tokens = StringUtils.split(value, ":");
            shards.add(new JedisShardInfo(tokens[0], NumberUtils.toInt(tokens[1]), tokens[2]));
        }

        return shards;
    }

    protected void shutdown() {
        log.info("shutdown JedisDataSource...");
        // Both pools are destroyed, the sharded one first; connections borrowed afterwards will
        // fail.
        instance.shardedJedisPool.destroy();
        instance.jedisPool.destroy();
    }
}
