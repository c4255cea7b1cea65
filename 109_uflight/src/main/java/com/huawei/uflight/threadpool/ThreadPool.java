package com.huawei.uflight.threadpool;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The process-wide pool that runs background tasks handed to it with execute.
 * Idle threads end after a minute; tasks are never queued behind busy ones, so a task that
 * waits for others it submitted (as ConcurrentInvoker does) cannot starve them.
 * Threads are daemons, so the pool never keeps the process alive.
 */
public final class ThreadPool implements Executor
{
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ThreadPoolExecutor executor;

    private ThreadPool()
    {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, "uflight-pool-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), factory);
    }

    /**
     * @return the shared pool
     */
    public static ThreadPool getInstance()
    {
        return INSTANCE;
    }

    /**
     * Runs the task on a pool thread.
     *
     * @param task 任务
     */
    @Override
    public void execute(Runnable task)
    {
        executor.execute(task);
    }
}
