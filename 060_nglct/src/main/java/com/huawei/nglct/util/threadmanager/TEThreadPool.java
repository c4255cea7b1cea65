/*
 * Process-wide singleton over a ThreadPoolScheduler built with its no-argument constructor; it
 * logs each submission at debug level before handing runners to the scheduler. The blocking
 * variants pair each runner with a semaphore-based synchronizer registered in the scheduler,
 * submit the runner, and then park the calling thread in callerSyn. A single synchronizer is
 * shared across a whole list, so the caller waits for as many releases as the list has runners. A
 * shutdown hook calls shutdown when the JVM exits; shutDown calls shutdownNow instead.
 */
package com.huawei.nglct.util.threadmanager;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEThreadPool {
    private static final Logger LOG = LoggerFactory.getLogger(TEThreadPool.class);

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns the same
     * object on every call.
     */
    private static TEThreadPool instance = new TEThreadPool();

    private final ThreadPoolScheduler scheduler = new ThreadPoolScheduler();

    private TEThreadPool() {
        // Add a shutdown hook to ensure consuming thread ressources is cleared.
        Runtime.getRuntime().addShutdownHook(new Thread("Thread pool shut down hook") {
            @Override
            public void run() {
                scheduler.shutdown();
            }
        });
    }

    public static TEThreadPool getInstance() {
        return instance;
    }

    public void executeRunner(Runnable runner) {
        LOG.debug("add runner to thread pool. runner: " + runner);
        scheduler.execute(runner);
    }

    public void executeRunnerList(List<Runnable> runnerList) {
        LOG.debug("add runner list to thread pool. runner list : " + runnerList);
        for (Runnable runner : runnerList){
            scheduler.execute(runner);
        }
    }

    public void blockedExecuteRunner(Runnable runner) {
        LOG.debug("block execute ruuner. runner: " + runner);
        // Wait in the calling thread until the runner has finished
        ThreadSynchronizerInterface syn = new WaitOneThreadFinished();
        scheduler.addThreadSynchronizer(runner, syn);
        scheduler.execute(runner);
        syn.callerSyn();
    }

    public void blockedExecuteRunnerList(List<Runnable> runnerList) {
        LOG.debug("block execute ruuner list. runner list: " + runnerList);
        // Wait in the calling thread until all runners have finished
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
