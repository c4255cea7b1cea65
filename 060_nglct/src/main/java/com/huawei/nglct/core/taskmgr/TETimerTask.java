/*
 * Bridges java.util.Timer to a task manager: each run passes its scheduled execution time and the
 * stored TETimer to that manager's handle_timeout.
 */
package com.huawei.nglct.core.taskmgr;

import java.util.TimerTask;

/**
 * Description: Timer Task Use Java Timer 
 */
public class TETimerTask extends TimerTask
{
    protected TETaskMgr taskMgrInst = null; // Task Manager Instance
    protected TETimer timer = null;
    
    public TETimerTask(TETaskMgr taskMgr, TETimer timer)
    {
        taskMgrInst = taskMgr;
        this.timer = timer;
    }

    @Override
    public void run()
    {
        taskMgrInst.handle_timeout(this.scheduledExecutionTime(),timer);
    }

}
