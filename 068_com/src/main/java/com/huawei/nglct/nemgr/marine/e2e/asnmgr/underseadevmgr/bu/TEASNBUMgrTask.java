/*
 * Receives branching-unit commands as annotated task methods and hands each one to a new
 * TEASNBUHandlerFactory. Each of the twelve methods carries a TETaskDes with taskmgrID 1 and its
 * own cmdCode. The codes run from 2181359 to 2181370, and each has a matching case in the
 * factory's getHandlerFromCmdID. Every method does the same thing: it casts its typed request and
 * response to FStruct and calls the private handleRequest. Adding a command therefore means adding
 * an annotated method here and a case with the same code in the factory.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBURsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBURsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBURsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBURsp;

import net.quarania.fstru.FStruct;

/**
 * <p>Description:海缆线路任务管理类，对命令进行分发到具体的处理接口进行处理</p>
 */
public class TEASNBUMgrTask {
    
    /**
     * No state is held, so one instance can serve any number of commands.
     */
    public TEASNBUMgrTask() {
    }
    
    /**
     * 查询分支单元成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181359,
            detailMsgFlag = 1)
    public int onQueryASNBU(AsnQueryASNBUReq req, AsnQueryASNBURsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // The double cast through Object compiles whatever the static types are. The real check
        // that the objects are FStruct happens at run time, and a mismatch would throw
        // ClassCastException.
        return handleRequest((FStruct)(Object)req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 创建分支单元成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181360,
            detailMsgFlag = 1)
    public int onCreateASNBU(AsnCreateASNBUReq req, AsnCreateASNBURsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // The request is passed without a cast, which compiles only because its type is already
        // assignable to FStruct. Only the response goes through the Object cast.
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 修改分支单元成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181361,
            detailMsgFlag = 1)
    public int onModifyASNBU(AsnModifyASNBUReq req, AsnModifyASNBURsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // Code 2181361 resolves in the factory to TEASNBUHandlerModify. That handler uses only the
        // first unit of the request list.
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 删除分支单元成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181362,
            detailMsgFlag = 1)
    public int onDeleteASNBU(AsnDeleteASNBUReq req, AsnDeleteASNBURsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // Code 2181362 resolves to TEASNBUHandlerDelete in the factory's switch.
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 查询分支单元放大器成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181363,
        detailMsgFlag = 1)
    public int onQueryASNBUAmp(AsnQueryASNBUAmpReq req, AsnQueryASNBUAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // This starts the amplifier group, codes 2181363 to 2181366. Like the other query methods,
        // it casts both the request and the response through Object.
        return handleRequest((FStruct)(Object)req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 创建分支单元放大器成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181364,
            detailMsgFlag = 1)
    public int onCreateASNBUAmp(AsnCreateASNBUAmpReq req, AsnCreateASNBUAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // Code 2181364 resolves to TEASNBUAmpHandlerCreate.
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 修改分支单元放大器成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181365,
            detailMsgFlag = 1)
    public int onModifyASNBUAmp(AsnModifyASNBUAmpReq req, AsnModifyASNBUAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 删除分支单元放大器成员信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181366,
            detailMsgFlag = 1)
    public int onDeleteASNBUAmp(AsnDeleteASNBUAmpReq req, AsnDeleteASNBUAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 查询分支单元放大信号设置信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181367,
        detailMsgFlag = 1)
    public int onQueryASNBUAddAmp(AsnQueryASNBUAddAmpReq req, AsnQueryASNBUAddAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // This starts the add-amp group, codes 2181367 to 2181370, which the factory maps to the
        // TEASNBUAddAmp handler classes.
        return handleRequest((FStruct)(Object)req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 创建分支单元放大信号设置信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181368,
            detailMsgFlag = 1)
    public int onCreateASNBUAddAmp(AsnCreateASNBUAddAmpReq req, AsnCreateASNBUAddAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 修改分支单元放大信号设置信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181369,
            detailMsgFlag = 1)
    public int onModifyASNBUAddAmp(AsnModifyASNBUAddAmpReq req, AsnModifyASNBUAddAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * 删除分支单元放大信号设置信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181370,
            detailMsgFlag = 1)
    public int onDeleteASNBUAddAmp(AsnDeleteASNBUAddAmpReq req, AsnDeleteASNBUAddAmpRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // This is the last code the factory recognises. Any code beyond it would produce a null
        // handler.
        return handleRequest(req, (FStruct)(Object)rsp, tm, info);
    }
    
    /**
     * A new factory is created for every request, so nothing is shared between calls through this
     * path. The factory's inherited handleRequest returns the result code.
     */
    private int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info){
        return new TEASNBUHandlerFactory().handleRequest(req, rsp, tm, info);
    }
    
}
