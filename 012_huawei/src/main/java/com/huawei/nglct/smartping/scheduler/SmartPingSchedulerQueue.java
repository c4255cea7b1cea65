/*
 * Holds the two scheduled thread pools that ping test messages move through: one for configuring
 * devices and one for polling results, each with five core threads. The single instance is built
 * when the class loads, and its constructor registers a JVM shutdown hook that shuts both pools
 * down.
 */
package com.huawei.nglct.smartping.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 *smartping拨测调度队列
 */
public final class SmartPingSchedulerQueue {
    private SmartPingSchedulerQueue () {
        // 注册停止方法
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                shutdown();
            }
        });
    }

    private static final SmartPingSchedulerQueue INSTANCE = new SmartPingSchedulerQueue();

    /**
     *缺省的set线程池数量
     */
    private static final int DEFAULT_SET_THREAD_SIZE = 5;

    /**
     * 缺省的get线程池数量
     */
    private static final int DEFAULT_GET_THREAD_SIZE = 5;

    /**
     * 配置信息队列，通过时间调度配置信息，配置初始化结束后，会转移到等待队列中
     */
    private final ScheduledThreadPoolExecutor SET_THREADPOOL = new ScheduledThreadPoolExecutor(SmartPingSchedulerQueue.DEFAULT_SET_THREAD_SIZE);

    /**
     * 获取队列，获取结果信息，通过指定的时间循环获取
     */
    private final ScheduledThreadPoolExecutor GET_THREADPOOL = new ScheduledThreadPoolExecutor(SmartPingSchedulerQueue.DEFAULT_GET_THREAD_SIZE);

    public static SmartPingSchedulerQueue getInstance() {
        return INSTANCE;
    }

    /**
     * 获取调度的get对象
     * @return ScheduledThreadPoolExecutor get线程队列
     */
    public ScheduledThreadPoolExecutor getGetQueue() {
        return GET_THREADPOOL;
    }

    /**
     * 获取调度的set对象
     * @return ScheduledThreadPoolExecutor set线程队列
     */
    public ScheduledThreadPoolExecutor getSetQueue() {
        return SET_THREADPOOL;
    }

    /**
     * 线程池停止方法
     */
    public void shutdown() {
        // shutdown refuses new submissions, so a message that tries to reschedule itself
        // afterwards gets a RejectedExecutionException; under the executor's default policy, tasks
        // already delayed in the queue still run.
        if (GET_THREADPOOL != null) {
            GET_THREADPOOL.shutdown();
        }
        if (SET_THREADPOOL != null) {
            SET_THREADPOOL.shutdown();
        }
    }
}
