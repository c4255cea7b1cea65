/*
 * Runs a single one-shot countdown that calls TEHbStartTestHandler.handleOutTimeException when it
 * finishes uninterrupted. startTimer stops any running countdown by calling shutdownNow on the
 * current pool, which interrupts its sleeping thread, then installs a fresh executor and starts
 * the new countdown. clearTimer cancels in the same way. The pool is held in one shared static
 * field, so only the most recently started countdown can fire.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e.TEHbStartTestHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * timer
 */
public final class TEMarineTimers {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    private static ExecutorService timerThreadPool = Executors.newFixedThreadPool(1);

    private static final int THOUSAND_MS = 1000;

    private TEMarineTimers() {
    }

    /**
     * start count down timer
     *
     * @param time timer value : millisecond
     */
    public static void startTimer(int time) {
        Runnable timerRunnable = () -> startCountDown(time);
        if (!timerThreadPool.isShutdown()) {
            timerThreadPool.shutdownNow();
        }
        timerThreadPool = Executors.newSingleThreadScheduledExecutor();
        timerThreadPool.execute(timerRunnable);
    }

    /**
     * start count down
     *
     * @param totalTime total time:millisecond
     */
    private static void startCountDown(int totalTime) {
        // Count down
        try {
            // The sleep length comes from integer division into whole seconds: 2500 ms becomes 2
            // seconds, and any value under 1000 ms fires the timeout almost at once.
            TimeUnit.SECONDS.sleep(totalTime/THOUSAND_MS);
            TEHbStartTestHandler.getInstance().handleOutTimeException();
        } catch (InterruptedException e) {
            // An interruption means the countdown was replaced or cleared, so the timeout handler
            // is not called.
            NORMAL_LOGGER.info("countDown InterruptedException");
        }
    }

    /**
     * clear count down timer
     */
    public static void clearTimer() {
        if (!timerThreadPool.isShutdown()) {
            timerThreadPool.shutdownNow();
        }
    }
}
