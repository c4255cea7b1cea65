package com.huawei.nglct.core.taskmgr;

/**
 * Description: Save Task And Event.
 */
public class TEThreadToTask
{
    // Task Belong Current Thread.
    public TETask curTask;
    // Current Thread ID.
    public String curThreadID;
}
