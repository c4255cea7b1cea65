package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCreateEndCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCreateEndCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineDeleteEndCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineDeleteEndCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryEndCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryEndCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryNEFiberPortReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryNEFiberPortRsp;

/**
 * <海洋局站视图注册类>
 */
public class TEMarineStnViewTask
{
    /**
     * <查询CTB端口列表>
     * @param req - 请求消息
     * @param rsp -  返回消息
     * @param tm -  任务管理器
     * @return  int - 处理结果
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2179409)
    public int onQueryCTBPort(AsnMarineQueryNEFiberPortReq req,
        AsnMarineQueryNEFiberPortRsp rsp, TaskMgr tm)
    {
        // A new handler is made per request, so handlers keep no state between calls.
        return new TEMarineQueryCTBPortHandler().handleRequest(req, rsp, tm);
    }
    
    /**
     * <查询末端线缆>
     * @param req - 请求消息
     * @param rsp -  返回消息
     * @param tm -  任务管理器
     * @return  int - 处理结果
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2179373)
    public int onQueryEndCable(AsnMarineQueryEndCableReq req, AsnMarineQueryEndCableRsp rsp,
        TaskMgr tm)
    {
        return new TEMarineQueryEndCableHandler().handleRequest(req, rsp, tm);
    }
    
    /**
     * <创建末端线缆>
     * @param req - 请求消息
     * @param rsp -  返回消息
     * @param tm -  任务管理器
     * @param taskInfo -  任务上下文信息
     * @return  int - 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179371, detailMsgFlag = 1)
    public int onCreateEndCable(AsnMarineCreateEndCableReq req, AsnMarineCreateEndCableRsp rsp,
        TaskMgr tm, TETaskInfo taskInfo)
    {
        return new TEMarineCreateEndCableHandler().handleRequest(req, rsp, tm, taskInfo);
    }
    
    /**
     * <删除末端线缆>
     * @param req - 请求消息
     * @param rsp -  返回消息
     * @param tm -  任务管理器
     * @param taskInfo -  任务上下文信息
     * @return  int - 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179372, detailMsgFlag = 1)
    public int onDeleteEndCable(AsnMarineDeleteEndCableReq req, AsnMarineDeleteEndCableRsp rsp,
        TaskMgr tm, TETaskInfo taskInfo)
    {
        return new TEMarineDeleteEndCableHandler().handleRequest(req, rsp, tm, taskInfo);
    }
}
