/*
 * Combines a concurrency cap with a completion wait. semaphoreMaxCount starts with nMaxCount
 * permits, which beforeExecuteSyn takes and afterExecuteSyn returns, so at most nMaxCount holders
 * sit between the two hooks. Each afterExecuteSyn also adds one permit to semaphoreWait, and
 * callerSyn waits until nThreadCount of those permits are available.
 */
package com.huawei.nglct.util.threadmanager;

import java.util.concurrent.Semaphore;

public class ThreadExecuteCountAndWaitFinished implements ThreadSynchronizerInterface {

    private Semaphore semaphoreMaxCount;
    private Semaphore semaphoreWait = new Semaphore(0, false);
    private int nWaitAcquire = 1;

    ThreadExecuteCountAndWaitFinished(int nThreadCount, int nMaxCount) {
        this.semaphoreMaxCount = new Semaphore(nMaxCount, false);
        this.nWaitAcquire = nThreadCount;
    }

    @Override
    public void beforeExecuteSyn() {
        try {
            semaphoreMaxCount.acquire();
        } catch (InterruptedException e) {
            LOG.error("syn error.", e);
        }
    }

    @Override
    public void afterExecuteSyn() {
        semaphoreMaxCount.release();
        semaphoreWait.release();
    }

    @Override
    public void callerSyn() {
        try {
            semaphoreWait.acquire(nWaitAcquire);
        } catch (InterruptedException e) {
            LOG.error("syn error.", e);
        }
    }
}
