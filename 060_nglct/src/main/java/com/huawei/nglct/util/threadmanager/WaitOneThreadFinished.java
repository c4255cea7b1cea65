/*
 * Blocks one caller until a single completion. The semaphore starts with zero permits, so
 * callerSyn waits until afterExecuteSyn has run once, or returns at once if it already has.
 */
package com.huawei.nglct.util.threadmanager;

import java.util.concurrent.Semaphore;

public class WaitOneThreadFinished implements ThreadSynchronizerInterface {

    private Semaphore semaphore = new Semaphore(0, false);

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
            this.semaphore.acquire();
        } catch (InterruptedException e) {
            LOG.error("syn error.", e);
        }
    }
}
