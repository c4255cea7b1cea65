package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelStnEleCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelStnEleCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetStnEleCableOnTOPOReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetStnEleCableOnTOPORsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryStnEleCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnQueryStnEleCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetStnEleCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetStnEleCableRsp;

/**
 * 站点电缆入口函数类
 *
 * 
 */
public class TEMarineStnEleCableMgrTask
{
    /**
     * 实现创建电缆的方法
     *
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm TaskMgr
     * @param info 请求信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180443, detailMsgFlag = 1)
    public int onCreateStnEleCable(AsnSetStnEleCableReq req,
                AsnSetStnEleCableRsp rsp,
                TaskMgr tm,
                TETaskInfo info)
    {
        // A new handler is made on every request, so instance state is never shared between
        // requests.
        return new TEMarineCreateStnEleCableHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 查询站点电缆
     *
     *  
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm TaskMgr
     * @param info 请求信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180471, detailMsgFlag = 1)
    public int onQueryStnEleCable(AsnQueryStnEleCableReq req,
                AsnQueryStnEleCableRsp rsp,
                TaskMgr tm,
                TETaskInfo info)
    {
        return new TEMarineQueryStnEleCableHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 根据拓扑管理器上选中的站点查询站点电缆。
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm TaskMgr
     * @param info 请求信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180489, detailMsgFlag = 1)
    public int onGetStnEleCableList(AsnGetStnEleCableOnTOPOReq req,
                AsnGetStnEleCableOnTOPORsp rsp,
                TaskMgr tm,
                TETaskInfo info)
    {
        // Returns the cables of the station selected in the topology view.
        return new TEMarineGetStnECablesByStationHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改站点电缆<br>
     *
     *  
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm TaskMgr
     * @param info 请求信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180475, detailMsgFlag = 1)
    public int onSetStnEleCable(AsnSetStnEleCableReq req,
                AsnSetStnEleCableRsp rsp,
                TaskMgr tm,
                TETaskInfo info)
    {
        return new TEMarineModifyStnEleCableHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 删除站点电缆<br>
     *
     *  
     * @param req 请求参数
     * @param rsp 响应参数
     * @param tm TaskMgr
     * @param info 请求信息
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180480, detailMsgFlag = 1)
    public int onDelStnEleCable(AsnDelStnEleCableReq req,
                AsnDelStnEleCableRsp rsp,
                TaskMgr tm,
                TETaskInfo info)
    {
        return new TEMarineDelStnECableHandler().handleRequest(req, rsp, tm, info);
    }

}
