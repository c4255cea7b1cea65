/*
 * Serves the manual clock switch command by logging entry and exit through TEE2EClockLog and
 * returning 0. It neither reads the request nor writes the response, so the response keeps the
 * values it was created with.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.handler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;

import net.quarania.fstru.FStruct;

public class TEE2EManualSwitchClockHandler extends TEWNEMgrHandler{

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl(net.quarania.fstru.FStruct, net.quarania.fstru.FStruct, com.huawei.commextend.taskmgr.TaskMgr)
     */
    @Override
    protected int handleRequestImpl(final FStruct aReq, final FStruct aRsp, final TaskMgr aTaskMgr) {
        final String FUNC_NAME = "TEE2EManualSwitchClockHandler.handleRequestImpl";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return 0;
    }
}
