/*
 * Keeps named thread pools in a map held by a lazily created singleton and builds each pool with
 * settings from TaskConfigMgr or from given defaults. initPool and initSharedPool build a pool
 * through newFixedThreadPool and register it under its name, so a pool must be initialised before
 * getPool or getSharedPool can return it. Setting keys are the pool name, a dot, then the setting
 * name.
 */
package com.huawei.trans.util.threadpool;

import com.huawei.trans.util.cfg.TaskConfigMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 线程池管理类。
 * 
 */
public class TaskPoolsMgr {
    /** 日志 */
    private static final Logger LOGGER = LoggerFactory.getLogger(TaskPoolsMgr.class);

    /** 线程池的缺省最大值 */
    private static final int DEFAULT_MAX_POOL_SIZE = 5;

    /** 线程池的缺省线程存活时间 */
    private static final long DEFAULT_KEEP_ALIVE_TIME = 60L;

    /** 常量：点 */
    public static final String CFG_DOT = ".";

    /** 常量：共享线程池名称 */
    public static final String SHARED_POOL_NAME = "share";

    /** 常量：线程池最大值 */
    public static final String POOL_CFG_MAX_POOL_SIZE = "PoolMaxSize";

    /** 常量：线程存活时间 */
    public static final String POOL_CFG_KEEP_ALIVE_TIME = "KeepAliveTime";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile TaskPoolsMgr uniqueInstance = null;

    /** 线程池集合 */
    private Map<String, ExecutorService> pools = new HashMap<>();

    /**
     * 私有构造函数
     * 
     */
    private TaskPoolsMgr() {
    }

    /**
     * 取得单例
     * 
     * @return 单例
     */
    public static TaskPoolsMgr getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (null == uniqueInstance) {
            synchronized (TaskPoolsMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TaskPoolsMgr();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * 获取线程池
     * 
     * @param poolName 线程池名称
     * @return 线程池
     */
    public ExecutorService getPool(String poolName) {
        // Gives null when nothing was registered under this name; shared pools are stored under
        // their full "share." prefixed name.
        return pools.get(poolName);
    }

    /**
     * 初始化线程池
     * 
     * @param poolName 线程池名称
     * @return 线程池
     */
    public ExecutorService initPool(String poolName) {
        return initPool(poolName, DEFAULT_MAX_POOL_SIZE, DEFAULT_KEEP_ALIVE_TIME);
    }

    /**
     * 初始化线程池
     * 
     * @param poolName 线程池名称
     * @param defaultMaxPoolSize 缺省的最大线程数
     * @param defaultKeepAliveTime 缺省的存活时间
     * @return 线程池
     */
    public ExecutorService initPool(String poolName, int defaultMaxPoolSize, long defaultKeepAliveTime) {
        // Configured values under poolName override the defaults, and with no suffix the thread
        // factory uses poolName alone; put replaces any pool already under that name without
        // shutting it down.
        ThreadPoolExecutor executor = newFixedThreadPool(poolName, null, defaultMaxPoolSize, defaultKeepAliveTime);
        pools.put(poolName, executor);
        LOGGER.info("initPool:{}, maxPoolSize:{}, keepAliveTime:{}s.", poolName, executor.getMaximumPoolSize(),
                executor.getKeepAliveTime(TimeUnit.SECONDS));
        return executor;
    }

    /**
     * 初始化共享线程池。配置项未配置时不创建，返回null。
     * 
     * @param poolName 子分区线程池名称。配置项以{@link #CFG_DOT}为分隔符，分3段，依次是：
     *            [共享线程池名称][子分区线程池名称][具体含义]。如：
     *            share.equipment.PoolMaxSize，共享线程池，equipment分区，线程池最大值配置项。
     * @return 线程池
     */
    public ExecutorService initSharedPool(String poolName) {
        // For "equipment" this gives "share.equipment", so the keys read are
        // "share.equipment.PoolMaxSize" and "share.equipment.KeepAliveTime".
        String fullPoolName = SHARED_POOL_NAME + CFG_DOT + poolName;
        Optional<Integer> maxPoolSize = TaskConfigMgr.getInt(fullPoolName + CFG_DOT + POOL_CFG_MAX_POOL_SIZE);
        // Both settings must be configured; if either is missing, nothing is created or
        // registered.
        if (!maxPoolSize.isPresent()) {
            return null;
        }
        Optional<Long> keepAliveTime = TaskConfigMgr.getLong(fullPoolName + CFG_DOT + POOL_CFG_KEEP_ALIVE_TIME);
        if (!keepAliveTime.isPresent()) {
            return null;
        }
        // newFixedThreadPool reads the same keys again and finds them, so the configured values
        // win over these arguments.
        return initPool(fullPoolName, maxPoolSize.get(), keepAliveTime.get());
    }

    /**
     * 获取共享线程池
     * 
     * @param poolName 子分区线程池名称，见{@link #initSharedPool(String)}
     * @return 线程池
     */
    public Optional<ExecutorService> getSharedPool(String poolName) {
        // Empty when initSharedPool was never called for this name or returned null.
        return Optional.ofNullable(pools.get(SHARED_POOL_NAME + CFG_DOT + poolName));
    }

    /**
     * 生成定长的线程池。最大线程数和空闲线程的存活时间优先取配置项，未配置时使用传入的缺省值。
     * 
     * @param poolName 线程池名称
     * @param poolNameSuffix 线程池名称的后缀
     * @param defaultMaxPoolSize 缺省的最大线程数
     * @param defaultKeepAliveTime 缺省的存活时间
     * @return 生成的线程池
     */
    public ThreadPoolExecutor newFixedThreadPool(String poolName, String poolNameSuffix, int defaultMaxPoolSize,
            long defaultKeepAliveTime) {
        // Core and maximum sizes are both maxPoolSize and the queue is unbounded, so the thread
        // count stays fixed and extra tasks wait in the queue.
        int maxPoolSize = TaskConfigMgr.getInt(poolName + CFG_DOT + POOL_CFG_MAX_POOL_SIZE)
                .orElse(defaultMaxPoolSize);
        long keepAliveTime = TaskConfigMgr.getLong(poolName + CFG_DOT + POOL_CFG_KEEP_ALIVE_TIME)
                .orElse(defaultKeepAliveTime);
        // For example "share.equipment" with suffix "1" becomes "share.equipment-1".
        String fullPoolName = poolNameSuffix == null ? poolName : poolName + "-" + poolNameSuffix;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, keepAliveTime,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new CustomThreadFactory(fullPoolName));
        // 空闲的核心线程也按存活时间回收
        if (keepAliveTime > 0) {
            // Since core equals max, idle threads would otherwise never end; a non-positive
            // keep-alive is skipped because allowCoreThreadTimeOut(true) throws
            // IllegalArgumentException then.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        return threadPoolExecutor;
    }

    /**
     * 取得线程池的线程最大值配置项名称
     * 
     * @param poolName 线程池名称
     * @return 配置项名称
     */
    public static String getPoolMaxSizeCfgName(String poolName) {
        // Gives the key newFixedThreadPool reads, e.g. "pool" becomes "pool.PoolMaxSize".
        return poolName + CFG_DOT + POOL_CFG_MAX_POOL_SIZE;
    }

    /**
     * 取得线程池的线程存活时间配置项名称
     * 
     * @param poolName 线程池名称
     * @return 配置项名称
     */
    public static String getKeepAliveTimeCfgName(String poolName) {
        // Gives the key newFixedThreadPool reads, e.g. "pool" becomes "pool.KeepAliveTime".
        return poolName + CFG_DOT + POOL_CFG_KEEP_ALIVE_TIME;
    }
}
