package com.huawei.vmf.adapter.diagnose.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The diagnose scheduler's two queues: the set queue sends a test case to its device (and takes
 * stops), the get queue polls its result at the test case's intervals.
 */
public final class DiagSchedulerQueue
{
    private static final int DEFAULT_SET_THREAD_SIZE = 5;

    private static final int DEFAULT_GET_THREAD_SIZE = 5;

    private static final DiagSchedulerQueue INSTANCE = new DiagSchedulerQueue();

    /**
     * Five core threads each. A ScheduledThreadPoolExecutor never grows past its core size, so
     * extra sends and polls wait their turn.
     */
    private final ScheduledThreadPoolExecutor setThreadPool = new ScheduledThreadPoolExecutor(DEFAULT_SET_THREAD_SIZE);

    private final ScheduledThreadPoolExecutor getThreadPool = new ScheduledThreadPoolExecutor(DEFAULT_GET_THREAD_SIZE);

    private DiagSchedulerQueue()
    {
        // The pools' threads are not daemon threads, so they are shut down when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            @Override
            public void run()
            {
                shutdown();
            }
        });
    }

    public static DiagSchedulerQueue getInstance()
    {
        return INSTANCE;
    }

    public ScheduledThreadPoolExecutor getSetQueue()
    {
        return setThreadPool;
    }

    public ScheduledThreadPoolExecutor getGetQueue()
    {
        return getThreadPool;
    }

    /**
     * Takes no new work and does not wait. Periodic polls stop, while delayed tasks already queued
     * still run by default.
     */
    public void shutdown()
    {
        getThreadPool.shutdown();
        setThreadPool.shutdown();
    }
}
