/*
 * Runs one Lua script on Redis through Jedis, either by sending the full text each time or by the
 * SHA1 digest that SCRIPT LOAD returns. The script comes from a string or from a UTF-8 file of at
 * most 16 KiB; an unreadable file yields an empty script, which each run then rejects with
 * ServiceException. execute loads the script on first use, keeps its digest in a volatile field
 * and reuses it. When the server answers NOSCRIPT, the digest is dropped, the script is reloaded
 * and the call is retried once.
 */
package com.huawei.bsp.biz.common.redis;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisDataException;
import redis.clients.jedis.exceptions.JedisException;

/**
 * LuaExecutor
 */
public class LuaExecutor {
    private static final OssLog LOGGER = OssLogFactory.getLogger(LuaExecutor.class);
    /**
     * 16 * 1024 = 16384 bytes; any longer file is refused rather than read.
     */
    private static final int FILE_LENGTH_LIMIT = 16 * 1024;

    private String luaScript;
    /**
     * Volatile so a digest stored by one thread is seen by others; two threads loading at once
     * only repeat SCRIPT LOAD for the same script and get the same digest.
     */
    private volatile String loadedScriptSha;

    /**
     * Constructor
     * @param luaScript luaScript
     */
    public LuaExecutor(String luaScript) {
        this.luaScript = luaScript;
    }

    /**
     * Constructor
     * @param luaFile luaFile
     */
    public LuaExecutor(File luaFile) {
        this.luaScript = loadLuaFile(luaFile);
    }

    private String loadLuaFile(File file) {
        try {
            // A failed check is logged and turned into an empty script, so the File constructor
            // never throws for a bad file.
            if (!file.exists() || !file.isFile() || !file.canRead() || file.length() > FILE_LENGTH_LIMIT) {
                String msgFormat = "can not read lua file, exist:{}, isFile:{}, readable:{}, length:{}";
                LOGGER.error(msgFormat, file.exists(), file.isFile(), file.canRead(), file.length());
                return "";
            }
            Path path = file.toPath();
            byte[] fileData = Files.readAllBytes(path);
            return new String(fileData, StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            LOGGER.error("load lua file failed", ioe);
            return "";
        }
    }

    /**
     * execute the lua script represented by the instance, without caching its sha1 hash
     * @param conn redis connection
     * @param keyCount count of redis keys in params
     * @param keyAndParams params
     * @return result
     * @throws ServiceException ServiceException
     */
    public Object executeOnce(Jedis conn, int keyCount, String... keyAndParams) throws ServiceException {
        if (StringUtils.isEmpty(luaScript)) {
            throw new ServiceException("lua script is null");
        }
        try {
            // Sends the whole script text on every call, so this path does not use the cached
            // digest.
            return conn.eval(luaScript, keyCount, keyAndParams);
        } catch (Exception ex) {
            LOGGER.error("Lua script execute failed.", ex);
            throw new ServiceException("Lua script execute failed");
        }
    }

    /**
     * execute the lua script represented by the instance
     * @param conn redis connection
     * @param keyCount count of rediskeys
     * @param keyAndParams params
     * @return result
     * @throws ServiceException ServiceException
     */
    public Object execute(Jedis conn, int keyCount, String... keyAndParams) throws ServiceException {
        try {
            // keyCount says how many leading entries of keyAndParams are keys; keyCount 2 with (a,
            // b, 5) gives KEYS a, b and ARGV 5.
            return conn.evalsha(getScriptSha(conn), keyCount, keyAndParams);
        } catch (JedisDataException ex) {
            String msg = ex.getMessage();
            // NOSCRIPT means the server has no script under this digest, for example after SCRIPT
            // FLUSH; only this error is retried.
            if (msg != null && msg.toUpperCase(Locale.ROOT).contains("NOSCRIPT")) {
                LOGGER.error("NO SCRIPT error for execute lua script");
                return this.reExecute(conn, keyCount, keyAndParams);
            } else {
                LOGGER.error("Lua script execute failed", ex);
                throw new ServiceException("Lua script execute failed");
            }
        } catch (Exception ex) {
            // Other failures, including the ServiceException raised for an empty script during
            // loading, are wrapped in a new ServiceException.
            LOGGER.error("Lua script execute failed.", ex);
            throw new ServiceException("Lua script execute failed");
        }
    }

    private Object reExecute(Jedis conn, int keyCount, String[] keyAndParams) throws ServiceException {
        // Clearing the digest forces getScriptSha to run SCRIPT LOAD again; an error on this
        // second attempt is not retried.
        this.loadedScriptSha = null;
        String scriptSha = getScriptSha(conn);
        try {
            return conn.evalsha(scriptSha, keyCount, keyAndParams);
        } catch (JedisException jex) {
            LOGGER.error("Lua script re-execute failed", jex);
            throw new ServiceException("Lua script re-execute failed");
        }
    }

    private String getScriptSha(Jedis conn) throws ServiceException {
        String scriptSHA = this.loadedScriptSha;
        // Fast path with no server round trip; reading the field once into a local means the check
        // and the return use the same value.
        if (scriptSHA != null) {
            return scriptSHA;
        }

        scriptSHA = loadScriptSha(conn);
        this.loadedScriptSha = scriptSHA;
        return scriptSHA;
    }

    private String loadScriptSha(Jedis conn) throws ServiceException {
        if (StringUtils.isEmpty(luaScript)) {
            throw new ServiceException("lua script is null");
        }
        try {
            // SCRIPT LOAD returns the SHA1 hex digest that EVALSHA takes.
            return conn.scriptLoad(luaScript);
        } catch (JedisException jex) {
            LOGGER.error("Lua script load failed", jex);
            throw new ServiceException("Lua script load failed");
        }
    }
}
