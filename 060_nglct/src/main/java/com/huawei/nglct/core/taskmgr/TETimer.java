package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

/**
 * A timer a task holds: its schedule ID, the task it fires into, its type and, for a time-out
 * timer, the call-back to run.
 */
public class TETimer
{
    /**
     * Left at 0 by the message constructor; equals and hashCode ignore it.
     */
    public int scheduleID;

    /** The owning task; 0 when the timer belongs to no task. */
    public int taskID;

    public TEITaskMgrConts.TIMER_TYPE type;

    /**
     * Null unless set. The message constructor leaves it null, as it does type.
     */
    public TETaskTimeOutCBFP callBackProc;

    /**
     * The timer a timer message tells of; the message carries the owning task's ID in its
     * command handle (see TETaskMgr.handle_timeout).
     */
    public TETimer(MSGPacketExt msg)
    {
        this.taskID = msg.mheader.cmdHandle;
    }

    /**
     * Timers are the same when they fire into the same task.
     */
    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof TETimer && ((TETimer) obj).taskID == taskID;
    }

    @Override
    public int hashCode()
    {
        // Agrees with equals: timers with the same taskID get the same hash.
        return taskID;
    }
}
