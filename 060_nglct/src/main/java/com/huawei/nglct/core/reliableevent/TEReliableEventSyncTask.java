/*
 * TEGnlTask subclass that adds no behavior; the one-argument constructor names the task
 * "TEReliableEventSyncTask", and the other passes a name chosen by the caller to TEGnlTask.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.core.taskmgr.TEGnlTask;
import com.huawei.nglct.core.taskmgr.TETaskMgr;

public class TEReliableEventSyncTask extends TEGnlTask
{

    public TEReliableEventSyncTask(TETaskMgr mgr)
    {
        this(mgr, "TEReliableEventSyncTask");
    }

    public TEReliableEventSyncTask(TETaskMgr mgr, String taskName)
    {
        super(mgr, taskName);
    }
    
}
