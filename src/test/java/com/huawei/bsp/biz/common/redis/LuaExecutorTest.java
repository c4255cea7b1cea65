/*
 * Checks the Lua script runner against a live Redis reached through Jedis. Each test opens its own
 * connection, works on one random key and deletes it afterwards. One test runs an INCRBY script
 * several times and empties the server's script cache partway through. The other loads the script
 * from a file and expects ServiceException for a server-side script error, an oversized file and a
 * missing file.
 */
package com.huawei.bsp.biz.common.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import redis.clients.jedis.Jedis;

/**
 * LuaExecutor against the test Redis (REDIS_HOST/REDIS_PORT or redis.host/redis.port, default
 * 127.0.0.1:6379).
 */
class LuaExecutorTest {
    /**
     * Adds ARGV[1] to the number stored at KEYS[1]. Redis treats a missing key as 0, so the first
     * call returns the increment itself.
     */
    private static final String INCR = "return redis.call('INCRBY', KEYS[1], ARGV[1])";

    /**
     * The random suffix keeps concurrent runs on one server from sharing a counter.
     */
    private final String key = "w1b:lua:" + UUID.randomUUID();

    private Jedis jedis;

    @BeforeEach
    void connect() {
        jedis = new Jedis(setting("redis.host", "REDIS_HOST", "127.0.0.1"),
            Integer.parseInt(setting("redis.port", "REDIS_PORT", "6379")));
    }

    @AfterEach
    void close() {
        jedis.del(key);
        jedis.close();
    }

    @Test
    void executeRunsCachedScriptAndReloadsItAfterScriptFlush() throws Exception {
        LuaExecutor executor = new LuaExecutor(INCR);
        // The key count comes before the arguments: 1 makes "key" KEYS[1] and "5" ARGV[1], so the
        // counter goes 0 -> 5, then 5 -> 10.
        assertEquals(5L, executor.execute(jedis, 1, key, "5"));
        assertEquals(10L, executor.execute(jedis, 1, key, "5"));
        // the server forgets the script: NOSCRIPT makes the executor load it again once
        jedis.scriptFlush();
        assertEquals(15L, executor.execute(jedis, 1, key, "5"));
        assertEquals("15", jedis.get(key));
    }

    @Test
    void executeOnceRunsScriptFromFileAndReportsFailures(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("incr.lua"), INCR);
        assertEquals(7L, new LuaExecutor(file.toFile()).executeOnce(jedis, 1, key, "7"));

        // a script error from the server
        assertThrows(ServiceException.class, () -> new LuaExecutor("return redis.call('NOPE')").executeOnce(jedis, 0));
        // files over 16 KiB and missing files give an empty script, refused before reaching Redis
        Path big = Files.writeString(dir.resolve("big.lua"), INCR + "\n--" + "x".repeat(16 * 1024));
        assertThrows(ServiceException.class, () -> new LuaExecutor(big.toFile()).execute(jedis, 1, key, "1"));
        assertThrows(ServiceException.class,
            () -> new LuaExecutor(dir.resolve("none.lua").toFile()).executeOnce(jedis, 1, key, "1"));
        // Still 7 from the first call, so none of the refused scripts reached the key.
        assertEquals("7", jedis.get(key));
    }

    /**
     * The system property wins over the environment variable. An empty value at either level
     * counts as unset, so only then does the default apply.
     */
    private static String setting(String property, String env, String def) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value == null || value.isEmpty() ? def : value;
    }
}
