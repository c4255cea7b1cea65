/*
 * Singleton that owns two scheduled executors with 20 threads each, one for Get polling and one
 * for Set commands. A JVM shutdown hook registered in the constructor shuts both down.
 * NqaSchedulerMsg and NqaSchedulerCache schedule only on the Get executor.
 */
package com.huawei.nglct.nemgr.ptn.y1564.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 用来测试前、测试中和测试后操作的队列
 */
public final class NqaSchedulerQueue {
    private NqaSchedulerQueue() {
    	Runtime.getRuntime().addShutdownHook(new Thread() {    
            @Override
            public void run() { 
            	shutdown();  
            }  
        });     
    }
    
    /**
     * The pools are instance fields, so they exist before the constructor body runs. The
     * thread-size constants are compile-time constants, so declaring them after INSTANCE is
     * harmless.
     */
    private static final NqaSchedulerQueue INSTANCE = new NqaSchedulerQueue();

    // 设置命令队列线程数
    private static final int DEFAULT_SET_THREAD_SIZE = 20;

    // 获取命令队列线程数
    private static final int DEFAULT_GET_THREAD_SIZE = 20;

    // Set命令队列
    private final ScheduledThreadPoolExecutor SET_THREADPOOL = new ScheduledThreadPoolExecutor(DEFAULT_SET_THREAD_SIZE);

    // Get命令队列
    private final ScheduledThreadPoolExecutor GET_THREADPOOL = new ScheduledThreadPoolExecutor(DEFAULT_GET_THREAD_SIZE);
    
    /**
     * 快速获取单例的实例
     *
     * @return NqaSchedulerQueue
     */
    public static NqaSchedulerQueue getInstance() {
        return INSTANCE;
    }
    
    /**
     * 提供队列暴露方法接口
     *
     * @return ScheduledThreadPoolExecutor
     */
    public ScheduledThreadPoolExecutor getGetQueue() {
        return GET_THREADPOOL;
    }

    public ScheduledThreadPoolExecutor getSetQueue() {
        return SET_THREADPOOL;
    }
    
    /**
     * 关闭激活线程，类似于dispose方法
     * 
     */
    public void shutdown() {
    	// By default shutdown still runs delayed tasks that are already queued but rejects new
    	// schedule calls. A message that reschedules itself after shutdown gets a
    	// RejectedExecutionException.
    	if(GET_THREADPOOL != null) {
    		GET_THREADPOOL.shutdown();
    	}
    	
    	if(SET_THREADPOOL != null) {
    		SET_THREADPOOL.shutdown();
    	}
    }
}
