/*
 * Gives each created thread the pool name and a counter kept per factory; two factories made with
 * the same pool name would repeat the numbers.
 */
package com.huawei.trans.util.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂：线程以线程池名称加序号命名，如 task-a-1、task-a-2。
 */
public class CustomThreadFactory implements ThreadFactory {
    /** 线程序号，从1开始 */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    /** 线程池名称 */
    private final String poolName;

    /**
     * 构造函数
     * 
     * @param poolName 线程池名称
     */
    public CustomThreadFactory(String poolName) {
        this.poolName = poolName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The atomic getAndIncrement keeps concurrent calls from ever sharing a number.
        return new Thread(runnable, poolName + "-" + threadNumber.getAndIncrement());
    }
}
