/*
 * Runs submitted tasks on a thread pool while a semaphore caps how many are in flight, so execute
 * blocks the caller once that many tasks are running. Each task is wrapped in a RetriableTask
 * whose run releases the permit that execute took. If the pool still rejects the wrapper,
 * rejectedExecution sleeps and resubmits it, up to RETRY_LIMIT times.
 */
package com.huawei.u2020.u2020ipcommon.mq;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.Semaphore;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * It is used to create a thread pool of number which is params as indicated.<br>
 * It will block the caller to wait for enough thread when the input number of thread is less than the number of tasks. <br>
 *
 */
public class BlockingExecutor implements RejectedExecutionHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(BlockingExecutor.class);

    private static final int RETRY_LIMIT = 10;

    private final Semaphore semaphore;
    private final ThreadPoolExecutor adaptee;

    public BlockingExecutor(int concurrent) {
        semaphore = new Semaphore(concurrent);
        // A SynchronousQueue holds nothing, so each task goes to an idle worker or to a new
        // thread, up to concurrent threads; workers beyond the single core thread end after 60
        // seconds idle.
        adaptee = new ThreadPoolExecutor(1, concurrent, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>());

        adaptee.setRejectedExecutionHandler(this);
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (!(runnable instanceof RetriableTask)) {
            LOGGER.error("input runnable is not instance of RetriableTask");
            return;
        }

        RetriableTask rt = (RetriableTask) runnable;
        // Rejection can still happen because a task releases its permit in run's finally before
        // its worker is idle again, so a new task can hold a permit while all threads are busy;
        // each retry waits 10 ms and calls execute again from inside this handler.
        if (rt.retryCount < RETRY_LIMIT) {
            ++rt.retryCount;
            LOGGER.warn("{} rejected, retry. {}", runnable, rt.retryCount);

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                LOGGER.warn("task interrupted, give up.", e);
                // The permit taken in execute is returned here because this task will never run.
                semaphore.release();
                Thread.currentThread().interrupt();
                return;
            }

            executor.execute(rt);
        } else {
            // This exception propagates out of adaptee.execute into the catch in execute, which
            // frees the permit and rethrows.
            throw new RejectedExecutionException("Already retry execute task " + rt.retryCount + " times, give up.");
        }
    }

    public void execute(final Runnable runnable) {
        try {
            // Blocks until fewer than concurrent tasks hold permits.
            semaphore.acquire();
        } catch (InterruptedException e) {
            LOGGER.warn("task interrupted, give up.", e);
            Thread.currentThread().interrupt();
            return;
        }

        try {
            adaptee.execute(new RetriableTask(runnable) {
                @Override
                public void run() {
                    try {
                        realRun.run();
                    } catch (Exception e) {
                        LOGGER.error("task run failed.", e);
                    } finally {
                        // Released whether the wrapped runnable returns or throws.
                        semaphore.release();
                    }
                }
            });
        } catch (Exception e) {
            semaphore.release();
            throw e;
        }
    }

    public void shutdown() {
        adaptee.shutdown();
    }

    private static abstract class RetriableTask implements Runnable {
        /**
         * Counts handler resubmissions of this wrapper; the enclosing handler reads and increments
         * it directly.
         */
        private int retryCount = 0;
        protected Runnable realRun;

        RetriableTask(Runnable runnable) {
            this.realRun = runnable;
        }

        @Override
        public String toString() {
            return realRun.toString();
        }
    }
}
