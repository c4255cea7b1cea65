/*
 * Declares the ATEQ and ATEQ filter task entry points. Each method carries a TETaskDes annotation
 * with a command code and passes its typed request and response to handleRequest. handleRequest
 * hands them to a new TEASNATEQHandlerFactory, whose switch maps the same command codes to handler
 * classes. Adding a command therefore needs both a new annotated method here and a matching case
 * in the factory.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQFilterRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQFilterRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQFilterRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQFilterRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQRsp;

import net.quarania.fstru.FStruct;

public class TEASNATEQMgrTask {
    /**
     * The cmdCode must equal the factory's case label for the query handler, 2181379.
     */
    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181379, detailMsgFlag = 1)
    public int onQueryASNATEQ(AsnQueryASNATEQReq req, AsnQueryASNATEQRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * Code 2181380 maps to the create handler, which puts the allocated ID into the response.
     */
    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181380, detailMsgFlag = 1)
    public int onCreateASNATEQ(AsnCreateASNATEQReq req, AsnCreateASNATEQRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * Code 2181381 maps to the modify handler, which updates only name, version, cable and memo.
     */
    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181381, detailMsgFlag = 1)
    public int onModifyASNATEQ(AsnModifyASNATEQReq req, AsnModifyASNATEQRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * Code 2181382 maps to the delete handler, which deletes by the set of requested IDs.
     */
    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181382, detailMsgFlag = 1)
    public int onDeleteASNATEQ(AsnDeleteASNATEQReq req, AsnDeleteASNATEQRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * Filter commands 2181383 to 2181386 follow the same pattern and reach the filter handlers
     * through the same factory.
     */
    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181383, detailMsgFlag = 1)
    public int onQueryASNATEQFilter(AsnQueryASNATEQFilterReq req, AsnQueryASNATEQFilterRsp rsp, TaskMgr tm,
            TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181384, detailMsgFlag = 1)
    public int onCreateASNATEQFilter(AsnCreateASNATEQFilterReq req, AsnCreateASNATEQFilterRsp rsp, TaskMgr tm,
            TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181385, detailMsgFlag = 1)
    public int onModifyASNATEQFilter(AsnModifyASNATEQFilterReq req, AsnModifyASNATEQFilterRsp rsp, TaskMgr tm,
            TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1, //
            cmdCode = 2181386, detailMsgFlag = 1)
    public int onDeleteASNATEQFilter(AsnDeleteASNATEQFilterReq req, AsnDeleteASNATEQFilterRsp rsp, TaskMgr tm,
            TETaskInfo info) {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * A new factory is made for every request, so no factory instance is shared between requests.
     * The typed request and response are passed on unchanged as FStruct.
     */
    private int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        return new TEASNATEQHandlerFactory().handleRequest(req, rsp, tm, info);
    }
}
