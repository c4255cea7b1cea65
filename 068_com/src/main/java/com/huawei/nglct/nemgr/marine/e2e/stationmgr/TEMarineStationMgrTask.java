/*
 * Routes task-manager commands for station management, topology positions and signal-stream node
 * positions to their handlers. Each method is bound to a command code by its annotation. It builds
 * a new handler on every call, so no handler state is shared between requests, and returns the
 * handler's result unchanged. Methods annotated with TETaskDes and detailMsgFlag also receive a
 * TETaskInfo and pass it on, while those with TaskDes take only the request, response and task
 * manager.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineStationRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineStationRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineStationRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineGetSignalstreamNodePosReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineGetSignalstreamNodePosRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineSaveSignalstreamNodePosReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineUpdateTopoPositionReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineUpdateTopoPositionRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineStationRsp;

import net.quarania.fstru.FStruct;

public class TEMarineStationMgrTask {

    // station management
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140ef, detailMsgFlag = 0x1)
    public int onCreateMarineStation(AsnCreateMarineStationReq req, AsnCreateMarineStationRsp rsp, TaskMgr tm,
                                     TETaskInfo info) {
        // Create, modify and delete all receive the extra task info and pass it straight through
        // to their handler.
        return new TEMarineCreateStationHandler().handleRequest(req, rsp, tm, info);
    }

    @TaskDes(taskmgrID = 0x1, cmdCode = 0x2140f0)
    public int onGetMarineStation(AsnGetMarineStationReq req, AsnGetMarineStationRsp rsp, TaskMgr tm) {
        // The get handler takes the typed request and response without any cast.
        return new TEMarineGetStationHandler().handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140f1, detailMsgFlag = 0x1)
    public int onModifyMarineStation(AsnModifyMarineStationReq req, AsnModifyMarineStationRsp rsp, TaskMgr tm,
                                     TETaskInfo info) {
        // Modify, delete and topology update hand their messages to handlers whose parameters are
        // FStruct, hence the casts.
        return new TEMarineModifyStationHandler().handleRequest((FStruct) req, (FStruct) rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140f2, detailMsgFlag = 0x1)
    public int onDeleteMarineStation(AsnDelMarineStationReq req, AsnDelMarineStationRsp rsp, TaskMgr tm,
                                     TETaskInfo info) {
        return new TEMarineDelStationHandler().handleRequest((FStruct) req, (FStruct) rsp, tm, info);
    }

    @TaskDes(taskmgrID = 0x1, cmdCode = 0x214115)
    public int onUpdateMarineTopoPos(AsnMarineUpdateTopoPositionReq req, AsnMarineUpdateTopoPositionRsp rsp, TaskMgr tm) {
        // TEMarineUpdateMarineTopoPosHandler casts these back to the update-position request and
        // response types inside handleRequest.
        return new TEMarineUpdateMarineTopoPosHandler().handleRequest((FStruct) req, (FStruct) rsp, tm);
    }

    @TaskDes(taskmgrID = 0x1, cmdCode = 0x2142b4)
    public int onGetMarineSignalStreamNodePos(AsnMarineGetSignalstreamNodePosReq req,
                                              AsnMarineGetSignalstreamNodePosRsp rsp, TaskMgr tm) {
        // The get and save signal-stream handlers take the typed messages directly.
        return new TEMarineGetSignalStreamNodePosHandler().handleRequest(req, rsp, tm);
    }

    @TaskDes(taskmgrID = 0x1, cmdCode = 0x2142b5)
    public int onSaveMarineSignalStreamNodePos(AsnMarineSaveSignalstreamNodePosReq req, AsnSingleReturn rsp, TaskMgr tm) {
        // The save handler always returns 0, so this command's real outcome is carried only in
        // rsp.
        return new TEMarineSaveSignalStreamNodePosHandler().handleRequest(req, rsp, tm);
    }

}
