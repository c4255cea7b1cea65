package com.huawei.nglct.util.threadmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool of the NE manager: runs runners on up to the core number of threads (the queue is
 * unbounded) and tells a runner's ThreadSynchronizerInterface before and after it runs.
 */
public class ThreadPoolScheduler extends ThreadPoolExecutor {
    /**
     * The pool grows past the core count only when the queue refuses a task. The unbounded queue
     * never refuses one, so with this queue the maximum and the keep-alive have no effect.
     */
    private static final int DEFAULT_CORE_THREAD_COUNT = 5;

    private static final int DEFAULT_MAX_THREAD_COUNT = 20;

    private static final long KEEP_ALIVE_SECONDS = 60L;

    /**
     * This map is concurrent because runners are registered on the caller's thread and looked up
     * on worker threads. Only runners passed to execute match here; submit wraps them in a
     * FutureTask, which is a different key.
     */
    private final Map<Runnable, ThreadSynchronizerInterface> synchronizers =
        new ConcurrentHashMap<Runnable, ThreadSynchronizerInterface>();

    public ThreadPoolScheduler() {
        this(DEFAULT_CORE_THREAD_COUNT, DEFAULT_MAX_THREAD_COUNT, "TEThreadPool");
    }

    /**
     * @param coreThreadCount threads kept
     * @param maxThreadCount threads at most
     * @param threadNamePrefix prefix of the threads' names
     */
    public ThreadPoolScheduler(int coreThreadCount, int maxThreadCount, final String threadNamePrefix) {
        super(coreThreadCount, maxThreadCount, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger number = new AtomicInteger();

                @Override
                public Thread newThread(Runnable runnable) {
                    // Threads are numbered from 1, e.g. "TEThreadPool-1".
                    Thread thread = new Thread(runnable, threadNamePrefix + "-" + number.incrementAndGet());
                    // Daemon threads do not keep the JVM alive, so runners still queued are
                    // dropped at exit.
                    thread.setDaemon(true);
                    return thread;
                }
            });
    }

    /**
     * The synchronizer is told before and after runner runs (once; call before execute).
     */
    public void addThreadSynchronizer(Runnable runner, ThreadSynchronizerInterface synchronizer) {
        synchronizers.put(runner, synchronizer);
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable runner) {
        super.beforeExecute(thread, runner);
        // This uses get, not remove, because afterExecute still needs the entry.
        ThreadSynchronizerInterface synchronizer = synchronizers.get(runner);
        if (null != synchronizer) {
            synchronizer.beforeExecuteSyn();
        }
    }

    @Override
    protected void afterExecute(Runnable runner, Throwable throwable) {
        super.afterExecute(runner, throwable);
        // The entry is removed so each registration fires once. This also runs when the runner
        // threw.
        ThreadSynchronizerInterface synchronizer = synchronizers.remove(runner);
        if (null != synchronizer) {
            synchronizer.afterExecuteSyn();
        }
    }
}
