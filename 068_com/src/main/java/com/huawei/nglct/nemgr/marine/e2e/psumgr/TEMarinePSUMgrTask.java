/*
 * Routes the three PSU commands to their handlers, each method keyed by the cmdCode in its
 * TETaskDes annotation. Every call creates a fresh handler, passes the request, response, task
 * manager and task info through as FStruct, and returns the handler's result unchanged, so no
 * state is shared between calls.
 */
package com.huawei.nglct.nemgr.marine.e2e.psumgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarinePSUReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarinePSURsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarinePSUReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarinePSURsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarinePSUReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarinePSURsp;

import net.quarania.fstru.FStruct;

public class TEMarinePSUMgrTask
{

    @TETaskDes(taskmgrID = 1, cmdCode = 2180196, detailMsgFlag = 1)
    public int onCreateMarinePSU(AsnCreateMarinePSUReq req,
            AsnCreateMarinePSURsp rsp, TaskMgr taskMgr, TETaskInfo info)
    {
        return new TEMarineCreatePSUHandler().handleRequest((FStruct)req, (FStruct)rsp, taskMgr,
                info);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 2180194, detailMsgFlag = 1)
    public int onDeleteMarinePSU(AsnDeleteMarinePSUReq req,
            AsnDeleteMarinePSURsp rsp, TaskMgr taskMgr, TETaskInfo info)
    {
        return new TEMarineDeletePSUHandler().handleRequest((FStruct)req, (FStruct)rsp, taskMgr,
                info);
    }

    /**
     * 2180195 matches TECMDCODE_MODIFY_MARINE_PSU in TEMarineModifyPSUHandler, which uses it as
     * the log command ID. The value returned here is that handler's 0 or 2.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180195, detailMsgFlag = 1)
    public int onModifyMarinePSU(AsnModifyMarinePSUReq req,
            AsnModifyMarinePSURsp rsp, TaskMgr taskMgr, TETaskInfo info)
    {
        return new TEMarineModifyPSUHandler().handleRequest((FStruct)req, (FStruct)rsp, taskMgr,
                info);
    }

}
