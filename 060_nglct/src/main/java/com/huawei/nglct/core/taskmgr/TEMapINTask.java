/*
 * Task subclass whose three overridden callbacks (init command, received command and timer tick)
 * all do nothing.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

public class TEMapINTask extends TETask {

    public TEMapINTask(TETaskMgr taskMgr, String taskName) {
        super(taskMgr, taskName);
    }

    @Override
    public void initTaskCmdReqProcess(MSGPacketExt initCmdReqMsg) {

    }

    @Override
    public void imapTaskCmdRecv(MSGPacketExt cmd) {

    }

    @Override
    public void imapTaskTimeInterval(int timerID) {
    }

}
