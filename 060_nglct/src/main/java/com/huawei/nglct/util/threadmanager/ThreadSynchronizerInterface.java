/*
 * Three hooks: implementations acquire or release semaphores in them, and the shared LOG records
 * interrupted waits.
 */
package com.huawei.nglct.util.threadmanager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface ThreadSynchronizerInterface {
    static final Logger LOG = LoggerFactory.getLogger(ThreadSynchronizerInterface.class);

    public void beforeExecuteSyn();

    public void afterExecuteSyn();

    public void callerSyn();
}
