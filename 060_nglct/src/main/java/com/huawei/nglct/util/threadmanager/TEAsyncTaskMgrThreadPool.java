/*
 * Process-wide singleton that wraps one ThreadPoolScheduler sized at 2 resident and 10 maximum
 * threads with a fixed thread-name prefix, and offers both fire-and-forget and blocking
 * submission. The blocking calls register a synchronizer for each runner with the scheduler, then
 * execute the runner, then wait on that synchronizer in the caller's thread. A JVM shutdown hook
 * calls shutdown on the scheduler, while shutDown calls shutdownNow instead.
 */
package com.huawei.nglct.util.threadmanager;

import java.util.List;

/**
 * An encapsulation of the et system thread pool
 *
 */
public final class TEAsyncTaskMgrThreadPool {

    /**
     * Default number of resident threads in the thread pool
     */
    private static final int CORE_THREAD_COUNT = 2;

    /**
     * Maximum number of threads in thread pool
     */
    private static final int MAX_THREAD_COUNT = 10;

    /**
     * The name prefix of the threads in the thread pool
     */
    private static final String THREAD_POOL_NAME = "WebTransWriteScripThreadpool-thread-";

    private static TEAsyncTaskMgrThreadPool instance = new TEAsyncTaskMgrThreadPool();

    private final ThreadPoolScheduler scheduler = new ThreadPoolScheduler(CORE_THREAD_COUNT,
            MAX_THREAD_COUNT, THREAD_POOL_NAME);

    private TEAsyncTaskMgrThreadPool() {
        Runtime.getRuntime().addShutdownHook(new Thread("Thread pool shut down hook") {
            @Override
            public void run() {
                scheduler.shutdown();
            }
        });
    }

    public static TEAsyncTaskMgrThreadPool getInstance() {
        return instance;
    }

    public void executeRunner(Runnable runner) {
        scheduler.execute(runner);
    }

    public void executeRunnerList(List<Runnable> runnerList) {
        for (Runnable runner : runnerList) {
            scheduler.execute(runner);
        }
    }

    public void blockedExecuteRunner(Runnable runner) {
        ThreadSynchronizerInterface syn = new WaitOneThreadFinished();
        // Registered before execute, so the synchronizer is in place before the runner can start.
        scheduler.addThreadSynchronizer(runner, syn);
        scheduler.execute(runner);
        syn.callerSyn();
    }

    public void blockedExecuteRunnerList(List<Runnable> runnerList) {
        // The permit count equals the list size, so with three runners the caller waits for three
        // releases; an empty list lets callerSyn return at once.
        ThreadSynchronizerInterface syn = new WaitThreadListFinished(runnerList.size());
        for (Runnable runner : runnerList) {
            scheduler.addThreadSynchronizer(runner, syn);
            scheduler.execute(runner);
        }
        syn.callerSyn();
    }

    public void shutDown() {
        scheduler.shutdownNow();
    }
}
