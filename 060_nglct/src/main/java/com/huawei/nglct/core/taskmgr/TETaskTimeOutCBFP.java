package com.huawei.nglct.core.taskmgr;

/**
 * Description: Task timer interface
 */
public interface TETaskTimeOutCBFP
{
    /**
     * Called when a task's timer fires.
     */
    void onTime();
}
