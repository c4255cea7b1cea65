/*
 * Provides one shared executor backed by a ThreadPoolExecutor whose queue holds no tasks, so each
 * submitted task goes straight to a thread or is rejected. Callers get it only through getInstance
 * and submit work through execute.
 */
package com.huawei.u2020.u2020ipcommon.cbb.thread;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool implements Executor {
    private static final int CORE_THREAD_COUNT = 8;

    private static final int MAX_THREAD_COUNT = 64;

    private static final long IDLE_ALIVE_TIME = 300L;

    private static final ThreadPool INSTANCE = new ThreadPool();

    private static final Logger LOGGER = OssLogFactory.getLog(ThreadPool.class);

    private final ThreadPoolExecutor executor;

    private ThreadPool() {
        // Rejected tasks are only logged and never run; with a SynchronousQueue this happens once
        // all 64 threads are busy.
        RejectedExecutionHandler handler = (runnable, threadPoolExecutor) -> LOGGER
                .error(String.format(Locale.ENGLISH, "rejected Thread %s : ", runnable));
        // Eight core threads stay alive, and threads above that count end after 300 idle seconds.
        executor = new ThreadPoolExecutor(CORE_THREAD_COUNT, MAX_THREAD_COUNT, IDLE_ALIVE_TIME,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), handler);
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        if (executor.isShutdown()) {
            LOGGER.error("the ThreadPoolExecutor is shutdown!");

            return;
        }
        executor.execute(runnable);
    }
}
