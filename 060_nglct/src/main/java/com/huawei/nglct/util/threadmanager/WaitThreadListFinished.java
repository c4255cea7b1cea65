/*
 * Works as a counting latch. The semaphore starts with zero permits, each afterExecuteSyn adds
 * one, and callerSyn blocks until nAcquire of them are available.
 */
package com.huawei.nglct.util.threadmanager;

import java.util.concurrent.Semaphore;

public class WaitThreadListFinished implements ThreadSynchronizerInterface {

    private Semaphore semaphore = new Semaphore(0, false);

    private int nAcquire = 1;

    WaitThreadListFinished(int nThreadCount) {
        this.nAcquire = nThreadCount;
    }

    @Override
    public void beforeExecuteSyn() {

    }

    @Override
    public void afterExecuteSyn() {
        this.semaphore.release();
    }

    @Override
    public void callerSyn() {
        try {
            // A count of 0 returns at once; an interrupt is logged and ends the wait early.
            this.semaphore.acquire(nAcquire);
        } catch (InterruptedException e) {
            LOG.error("syn error.", e);
        }
    }
}
