/*
 * Task manager whose short constructor passes addtlThread as the minimum, fixes the maximum at 50
 * threads and turns off automatic thread control. close returns 0, imapCreateTask returns null and
 * initEnv returns false.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

public class TEGnlTaskMgr extends TETaskMgr {
    public TEGnlTaskMgr(TEAppMgr mgr, int xid, int minThread, int maxThread, boolean autoCtrlThread) {
        super(mgr, xid, minThread, maxThread, autoCtrlThread);
    }

    public TEGnlTaskMgr(TEAppMgr mgr, int xid, int addtlThread) {
        this(mgr, xid, addtlThread, 50, false);
    }

    public int close(int flags) {
        return 0;
    }

    public TETask imapCreateTask(MSGPacketExt cmdMsg) {
        return null;
    }

    public boolean initEnv() {
        return false;
    }

}
