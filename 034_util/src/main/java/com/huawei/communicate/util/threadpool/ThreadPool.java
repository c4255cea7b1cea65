package com.huawei.communicate.util.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The process's shared pool for short background jobs of the communication layer (daemon threads,
 * created as needed and kept a minute when idle).
 */
public final class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor;

    private ThreadPool() {
        AtomicInteger count = new AtomicInteger();
        // Names run comm-pool-1, comm-pool-2 and so on. The counter only grows, so a name is not
        // reused after an idle thread exits.
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "comm-pool-" + count.incrementAndGet());
            // Daemon threads do not hold off JVM exit, so jobs still running at exit are cut off.
            thread.setDaemon(true);
            return thread;
        };
        // No upper bound on threads: a job that finds no idle thread starts a new one.
        executor = Executors.newCachedThreadPool(factory);
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable job) {
        executor.execute(job);
    }
}
