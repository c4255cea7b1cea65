/*
 * Creates one process-wide scheduled thread pool on first use, through a lazily loaded holder
 * class. Its size is the number of available processors, at least 1, unless the system property
 * scheduledPoolSize overrides it. That property is read only once, when the holder initialises.
 */
package com.huawei.u2020.u2020ipcommon.cbb.perf;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 线程池管理类
 * 
 *
 */
public final class ThreadPoolManager {
    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadPoolManager.class);

    /**
     * 构造
     */
    private ThreadPoolManager() {
    }

    /**
     * 通过属性配置定时线程池
     * 
     *
     */
    private static class ScheduledExecutorServiceHolder {
        public static final String SCHEDULED_POOL_SIZE = "scheduledPoolSize";
        private static final ScheduledExecutorService SCHEDULED_EXECUTOR_SERVICE;
        static {
            int poolSize = Math.max(Runtime.getRuntime().availableProcessors(), 1);

            // Setting the property after the first getScheduledExecutorService call has no effect.
            String property = System.getProperty(SCHEDULED_POOL_SIZE);
            if (property != null) {
                try {
                    // A non-numeric value is logged and the processor-based default is kept. A
                    // negative number makes newScheduledThreadPool throw IllegalArgumentException
                    // during class initialisation.
                    poolSize = Integer.parseInt(property);
                } catch (NumberFormatException e) {
                    LOGGER.error("illegal property value for SCHEDULED_POOL_SIZE:{}", property);
                }
            }
            SCHEDULED_EXECUTOR_SERVICE = Executors.newScheduledThreadPool(poolSize);
        }
    }

    /**
     * 获取定时线程池
     * 
     * @return ScheduledExecutorService 定时线程池
     * 
     */
    public static ScheduledExecutorService getScheduledExecutorService() {
        // The first call triggers the holder's static block; every later call returns the same
        // instance, which nothing here shuts down.
        return ScheduledExecutorServiceHolder.SCHEDULED_EXECUTOR_SERVICE;
    }

}
