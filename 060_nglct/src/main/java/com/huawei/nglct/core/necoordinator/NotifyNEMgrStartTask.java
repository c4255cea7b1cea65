/*
 * A one-shot task: the constructor sets a timer interval of 1, and the first timer callback
 * removes that timer, sends the NE manager startup notice, and then sets the task state to
 * want-exit.
 */
package com.huawei.nglct.core.necoordinator;

import com.huawei.nglct.core.taskmgr.TEGnlTask;
import com.huawei.nglct.core.taskmgr.TEITaskMgrConts;
import com.huawei.nglct.core.taskmgr.TETaskMgr;

public class NotifyNEMgrStartTask extends TEGnlTask {
   
	public NotifyNEMgrStartTask(TETaskMgr taskMgrInst) {
        super(taskMgrInst, "NotifyNEMgrStartTask");
        this.setTaskTimeInterval(1);
        return;
    }

    @Override
	public void imapTaskTimeInterval(int timerId) {
    	delTaskTimeInterval(timerId);
    	TENotifyMgr_NEMgr.NotifyNEMgrSvrStartupImpl();
    	imapSetTaskState(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_WANTEXIT);
        return;
    }
   
   
}
