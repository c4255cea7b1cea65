/*
 * Builds a Lettuce RedisClient and a bounded asynchronous connection pool, which subclasses use
 * through connectPool. The constructor resolves the resource type either to a Unix domain socket
 * or, when TCP transfer is enabled, to a TLS host and port. It then retries setup until setup
 * succeeds or the attempts run out. A UDS pool takes its sizes and socket timeout from
 * redispool.cfg under APP_ROOT when that file exists, and otherwise from maxConnect; a TCP pool
 * always uses maxConnect. Any setup failure tears down the partial client and pool before the next
 * attempt.
 */
package com.huawei.bsp.commonlib.resp.redis;

import com.huawei.bsp.commonlib.resp.exception.RespException;
import com.huawei.bsp.commonlib.resp.util.Constants;
import com.huawei.bsp.commonlib.resp.util.EnvUtil;
import com.huawei.bsp.commonlib.resp.util.ResourceType;
import com.huawei.bsp.commonlib.resp.util.SSLUtil;
import com.huawei.bsp.deploy.model.ResourceMeta;
import com.huawei.bsp.deploy.util.AppVersionUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.FileUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.deploy.util.serverconf.ICertificateConf;
import com.huawei.bsp.deploy.util.serverconf.NotSupportType;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.util.HostUtil;

import io.lettuce.core.ClientOptions;
import io.lettuce.core.RedisClient;
import io.lettuce.core.RedisURI;
import io.lettuce.core.SslOptions;
import io.lettuce.core.api.StatefulRedisConnection;
import io.lettuce.core.codec.StringCodec;
import io.lettuce.core.support.AsyncConnectionPoolSupport;
import io.lettuce.core.support.AsyncPool;
import io.lettuce.core.support.BoundedPoolConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.util.Strings;

public class RespClient {
    private static final OssLog LOGGER = OssLogFactory.getLogger(RespClient.class);
    /**
     * Setup runs at most 100 attempts with a 500 ms pause after each failure, so a service that
     * never answers fails the constructor after about 50 seconds.
     */
    private static final int TRY_CONNECT_REDIS_TIME = 100;
    private static final int TRY_CONNECT_REDIS_SLEEP = 500;
    /**
     * Used by the one-argument constructors: maxTotal 16 and maxIdle 8 unless redispool.cfg
     * applies.
     */
    private static final int DEFAULT_CONNECT = 16;
    /**
     * Static and shared by every instance; each load merges the file's keys into it, so values
     * loaded by one client stay visible to later ones.
     */
    private static final Properties LOCAL_PROPERTIES = new Properties();
    private RedisClient client;
    /**
     * uds, ip and port are compared with the requested target in the connect methods; a client is
     * built only when none exists or the target differs.
     */
    private String uds = "";
    private String ip = "";
    private int port;
    private int maxConnect;
    private BoundedPoolConfig poolConfig;
    /**
     * Null until setup succeeds and set back to null by connectFailAction; RespCliSync and
     * RespCliAsync read it after the constructor returns.
     */
    protected AsyncPool<StatefulRedisConnection<String, String>> connectPool;

    static {
        // Runs once at class load, before any client exists; an existing io.netty.native.workdir
        // value is kept, and an empty share directory only logs an error.
        if (Strings.isEmpty(System.getProperty("io.netty.native.workdir"))) {
            if (Strings.isEmpty(DefaultEnvUtil.getAppShareDir())) {
                LOGGER.error("set netty workDir failed: env _APP_SHARE_DIR is null");
            } else {
                System.setProperty("io.netty.native.workdir", DefaultEnvUtil.getAppShareDir());
            }
        }
    }

    public RespClient(ResourceType resourceType, int maxConnect) throws RespException {
        initRespClient(resourceType, maxConnect);
    }

    public RespClient(ResourceType resourceType) throws RespException {
        initRespClient(resourceType, DEFAULT_CONNECT);
    }

    private void initRespClient(ResourceType resourceType, int maxConnect) throws RespException {
        // Stored first because the pool builders read maxConnect during the connect attempts.
        this.maxConnect = maxConnect;
        // The order matters. HOFS always uses its fixed socket with no config lookup, and WATCH
        // falls back to its fixed socket only when the appVersion file has no entry for it. Any
        // other missing entry throws, and a present entry is then routed to TCP or UDS by
        // EnvUtil.isTcpTransfer.
        if (ResourceType.HOFS.equals(resourceType)) {
            respCliSyncUds(ResourceMeta.builder().uds(Constants.HOFS_UDS_SOCK).build());
            return;
        }
        ResourceMeta resourceMeta = AppVersionUtil.getInstance().getResourceMeta(resourceType.getType());
        if (null == resourceMeta && ResourceType.WATCH.getType().equals(resourceType.getType())) {
            respCliSyncUds(ResourceMeta.builder().uds(Constants.WATCH_UDS_SOCK).build());
            return;
        }

        if (null == resourceMeta) {
            throw new RespException(
                    "{} config is invalid in appVersion file".replace("{}", resourceType.getType()));
        }
        if (EnvUtil.isTcpTransfer()) {
            respCliSyncTcp(resourceMeta);
            return;
        }
        respCliSyncUds(resourceMeta);
    }

    /**
     * redis tcp mode connection
     */
    private void respCliSyncTcp(ResourceMeta resourceMeta) throws RespException {
        String ip = resourceMeta.getIp();
        int port = resourceMeta.getPort();
        boolean validIp = HostUtil.isIPV4(ip) || HostUtil.isIPV6(ip);
        if (!(validIp && HostUtil.isValidPort(String.valueOf(port)))) {
            throw new RespException("ip or port is invalid");
        }
        // An IPv6 literal is wrapped in brackets before the URI is built, so ::1 becomes [::1].
        if (HostUtil.isIPV6(ip)) {
            ip = "[" + ip + "]";
        }
        getTcpConnect(ip, port);
    }

    /**
     * redis uds mode connection
     */
    private void respCliSyncUds(ResourceMeta resourceMeta) throws RespException {
        String udsPath = resourceMeta.getUds();
        // A bad path throws at once, without entering the retry loop.
        if (!checkUds(udsPath)) {
            throw new RespException("uds is null or not a file");
        }
        getUdsConnect(udsPath);
    }

    private void getUdsConnect(String uds) throws RespException {
        this.uds = uds;
        int tryTime = 0;
        // The loop stops at the first successful attempt; tryTime counts failures, so it reaches
        // 100 only when every attempt failed.
        while (tryTime < TRY_CONNECT_REDIS_TIME && !connectUDSRedis(uds)) {
            tryTime++;
            sleep(TRY_CONNECT_REDIS_SLEEP);
        }
        if (tryTime == TRY_CONNECT_REDIS_TIME) {
            throw new RespException("connect redis service failed");
        }
    }

    private void getTcpConnect(String ip, int port) throws RespException {
        int tryTime = 0;
        while (tryTime < TRY_CONNECT_REDIS_TIME && !connectTcpRedis(ip, port)) {
            tryTime++;
            sleep(TRY_CONNECT_REDIS_SLEEP);
        }
        if (tryTime == TRY_CONNECT_REDIS_TIME) {
            throw new RespException("connect redis service failed");
        }
    }

    private void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            LOGGER.info("sleep exception:{}", e.getMessage());
        }
    }

    /**
     * use the factory to initialize the UDS
     */
    private boolean connectUDSRedis(String uds) {
        try {
            // When a client already exists for this path, the existing client and pool are kept
            // and the attempt counts as a success.
            if (client == null || !this.uds.equals(uds)) {
                String redisPollCfg = "/etc/datasource/redispool.cfg";
                File redisPoolCfg = new File(SystemUtil.getenv("APP_ROOT") + redisPollCfg);
                // When redispool.cfg is present, the pool sizes and the socket timeout in seconds
                // come from its hofs.* keys; without it the pool is sized from maxConnect and the
                // URI keeps Lettuce's default timeout.
                if (redisPoolCfg.exists()) {
                    Map<String, Integer> redisPollParam = getRedisPollCfgParam(redisPoolCfg);
                    this.uds = uds;
                    RedisURI redisUri = RedisURI.Builder.socket(uds)
                            .withTimeout(Duration.ofSeconds(redisPollParam.get("socketTimeout"))).build();
                    client = RedisClient.create();
                    // testOnAcquire makes the pool validate a connection before handing it out.
                    poolConfig = BoundedPoolConfig.builder().maxTotal(redisPollParam.get("maxTotal"))
                            .maxIdle(redisPollParam.get("maxIdle")).minIdle(redisPollParam.get("minIdle"))
                            .testOnAcquire(true).build();
                    connectPool = AsyncConnectionPoolSupport.createBoundedObjectPool(
                            () -> client.connectAsync(StringCodec.UTF8, redisUri),
                            poolConfig);
                } else {
                    this.uds = uds;
                    RedisURI redisUri = RedisURI.Builder.socket(uds).build();
                    client = RedisClient.create();
                    // For example, maxConnect 16 gives maxTotal 16 and maxIdle 8, and integer
                    // division makes maxIdle 0 when maxConnect is 1.
                    poolConfig = BoundedPoolConfig.builder().maxTotal(maxConnect).maxIdle(maxConnect / 2)
                            .testOnAcquire(true).build();
                    connectPool = AsyncConnectionPoolSupport.createBoundedObjectPool(
                            () -> client.connectAsync(StringCodec.UTF8, redisUri),
                            poolConfig);
                }
            }
            return true;
        } catch (Exception e) {
            return connectFailAction(e);
        }
    }

    /**
     * Returns the four pool settings as integers, using a 60 s timeout, maxTotal 16, maxIdle 8 and
     * minIdle 0 for missing keys. A value that is not an integer makes parseInt throw, and the
     * caller counts that as a failed attempt.
     */
    private static Map<String, Integer> getRedisPollCfgParam(File redisPoolCfg) {
        if (redisPoolCfg.exists()) {
            try (InputStream is = FileUtil.getFileInputStream(redisPoolCfg)) {
                // A failed read is only logged, so the defaults or values from an earlier load are
                // used.
                LOCAL_PROPERTIES.load(is);
            } catch (IOException e) {
                LOGGER.error("load redispool cfg fail,{}", e.getMessage());
            }
        }
        Map<String, Integer> resultMap = new HashMap<>();
        resultMap.put("socketTimeout", Integer.parseInt(LOCAL_PROPERTIES.getProperty("hofs.socketTimeout", "60")));
        resultMap.put("maxTotal", Integer.parseInt(LOCAL_PROPERTIES.getProperty("hofs.maxTotal", "16")));
        resultMap.put("maxIdle", Integer.parseInt(LOCAL_PROPERTIES.getProperty("hofs.maxIdle", "8")));
        resultMap.put("minIdle", Integer.parseInt(LOCAL_PROPERTIES.getProperty("hofs.minIdle", "0")));
        LOGGER.info("redisTimeout,maxTotal,maxIdle,minIdle{},{},{},{}",
                resultMap.get("socketTimeout"), resultMap.get("maxTotal"),
                resultMap.get("maxIdle"), resultMap.get("minIdle"));
        return resultMap;
    }

    /**
     * use the factory to initialize the TCP
     */
    private boolean connectTcpRedis(String ip, int port) {
        try {
            // A new TLS client is created when none exists or when the ip or port changed since
            // the last attempt.
            if (null == client || !ip.equals(this.ip) || port != this.port) {
                this.ip = ip;
                this.port = port;
                createTcpClient(ip, port);
            }

            return true;
        } catch (Exception e) {
            return connectFailAction(e);
        }
    }

    /**
     * Any failure closes the pool and shuts down the client so the next retry starts from fresh
     * resources; the fields are cleared so the next attempt rebuilds them.
     */
    private boolean connectFailAction(Exception e) {
        LOGGER.error("init client error.", e);
        if (connectPool != null) {
            connectPool.close();
            connectPool = null;
        }
        if (client != null) {
            client.shutdown();
            client = null;
        }
        return false;
    }

    private void createTcpClient(String ip, int port) throws RespException {
        ICertificateConf conf;
        try {
            // A NotSupportType from the certificate configuration becomes a RespException, which
            // connectTcpRedis treats as one failed attempt.
            conf = SSLUtil.getCertificateConf();
        } catch (NotSupportType e) {
            throw new RespException(e);
        }
        String keyStorePass = conf.getProperty("server.p12", "storePass");
        String trustStorePass = conf.getProperty("trust.jks", "storePass");
        try {
            CipherManager cm = CipherManager.getInstance();
            // Both store passwords are decrypted with the local common key just before use. The
            // truststore password is passed as a String and the keystore password as the decrypted
            // char array.
            ClientOptions option = ClientOptions.builder().sslOptions(
                            SslOptions.builder()
                                    .truststore(new File(EnvUtil.getTrustKeystorePath()),
                                            new String(cm.decryptV2(trustStorePass.toCharArray(), KeyType.LOCAL, "common_local")))
                                    .keystore(new File(EnvUtil.getKeystorePath()),
                                            cm.decryptV2(keyStorePass.toCharArray(), KeyType.LOCAL, "common_local"))
                                    .build())
                    .build();
            // TLS with peer verification, so the server certificate must be trusted by the
            // configured truststore.
            RedisURI redisUri = RedisURI.Builder.redis(ip, port).withSsl(true).withVerifyPeer(true).build();
            client = RedisClient.create();
            client.setOptions(option);
            // Same sizing as the UDS path without a config file, with maxConnect in total and half
            // of it idle; the TCP path never reads redispool.cfg.
            poolConfig = BoundedPoolConfig.builder()
                    .maxTotal(maxConnect)
                    .maxIdle(maxConnect / 2)
                    .testOnAcquire(true)
                    .build();
            connectPool = AsyncConnectionPoolSupport.createBoundedObjectPool(
                    () -> client.connectAsync(StringCodec.UTF8, redisUri),
                    poolConfig);
        } catch (Exception e) {
            // Any error while building the options, client or pool is wrapped here;
            // connectTcpRedis catches it, tears down the partial state and reports a failed
            // attempt.
            LOGGER.error("asyncCommands.dispatch failed:{}", e.getClass().toString());
            throw new RespException(e);
        }
    }

    private boolean checkUds(String udsPath) {
        if (Strings.isEmpty(udsPath)) {
            LOGGER.error("udsPath is null");
            return false;
        }
        // Returns true for any non-empty path that is not a directory, including a path that does
        // not exist.
        return !(new File(udsPath).isDirectory());
    }
}
