package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTAmpRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTRsp;

import net.quarania.fstru.FStruct;

/**
 * 远供设备中继器管理任务
 *
 */
public class TEASNRPTMgrTask {
    /**
     * 查询远供设备中继器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181371, detailMsgFlag = 1)
    public int onQueryASNRPT(AsnQueryASNRPTReq req, AsnQueryASNRPTRsp rsp, TaskMgr tm, TETaskInfo info) {
        // The double cast through Object is needed only for the query types; the other requests
        // are passed to handleRequest without it.
        return handleRequest((FStruct) (Object) req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * 创建远供设备中继器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181372, detailMsgFlag = 1)
    public int onCreateASNRPT(AsnCreateASNRPTReq req, AsnCreateASNRPTRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * 修改远供设备中继器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181373, detailMsgFlag = 1)
    public int onModifyASNRPT(AsnModifyASNRPTReq req, AsnModifyASNRPTRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * 删除远供设备中继器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181374, detailMsgFlag = 1)
    public int onDeleteASNRPT(AsnDeleteASNRPTReq req, AsnDeleteASNRPTRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * 查询位于RPT的放大器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181375, detailMsgFlag = 1)
    public int onQueryASNRPTAmp(AsnQueryASNRPTAmpReq req, AsnQueryASNRPTAmpRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest((FStruct) (Object) req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * 在RPT中新建放大器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181376, detailMsgFlag = 1)
    public int onCreateASNRPTAmp(AsnCreateASNRPTAmpReq req, AsnCreateASNRPTAmpRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * 在RPT中修改放大器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181377, detailMsgFlag = 1)
    public int onModifyASNRPTAmp(AsnModifyASNRPTAmpReq req, AsnModifyASNRPTAmpRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * 在RPT中删除放大器
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm 任务管理器
     * @param info 任务信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181378, detailMsgFlag = 1)
    public int onDeleteASNRPTAmp(AsnDeleteASNRPTAmpReq req, AsnDeleteASNRPTAmpRsp rsp, TaskMgr tm, TETaskInfo info) {
        return handleRequest(req, (FStruct) (Object) rsp, tm, info);
    }

    /**
     * Every command entry point funnels here, so the factory alone picks the handler for each
     * request type.
     */
    private int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        // A new factory is created on each call, so no handler state carries over from one request
        // to the next.
        TEASNRPTHandlerFactory handerFactory = new TEASNRPTHandlerFactory();
        return handerFactory.handleRequest(req, rsp, tm, info);
    }
}
