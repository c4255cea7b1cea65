package com.huawei.nce.hfs.client.task;

/**
 * Base class for runnable HFS tasks.
 *
 */
public abstract class HFSTask implements Runnable {

    /**
     * Gets the task name.
     * @return the task name
     */
    public abstract String getTaskName();
}
