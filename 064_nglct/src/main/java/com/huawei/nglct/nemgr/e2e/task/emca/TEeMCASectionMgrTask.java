package com.huawei.nglct.nemgr.e2e.task.emca;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.asnotndynportres.QAsnGetCPTypeBySupportTypeReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetCPTypeBySupportTypeRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnGeteMCASectionInfoReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGeteMCASectionInfoRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnSeteMCASectionInfoReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSeteMCASectionInfoRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * <p>
 * TEeMCASectionMgrTask
 * </p>
 * <p>
 * EMCA功能管理类
 * </p>
 */
public class TEeMCASectionMgrTask {
    /**
     * <p>
     * Func: onGeteMCASectionInfo
     * </p>
     * <p>
     * Description: onGeteMCASectionInfo
     * </p>
     *
     * @param req 批量查询请求的EMCA段信息内容
     * @param rsp 应响应码和失败网元Id列表响应内容
     * @param tm TaskMgr
     * @return 0表示查询成功，非0表示查询失败
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11536776, detailMsgFlag = 1)
    public int onGeteMCASectionInfo(QAsnGeteMCASectionInfoReq req,
            QAsnGeteMCASectionInfoRsp rsp, TaskMgr tm) {
        // Each call creates a new handler, so there is no handler state shared between requests.
        return new TEeMCAGetSectionInfoHandler().handleRequest(req, rsp, tm);
    }
    
    /**
     * <p>
     * Func: onSeteMCASectionInfo
     * </p>
     * <p>
     * Description: onSeteMCASectionInfo
     * </p>
     *
     * @param req 应批量配置EMCA段信息请求
     * @param rsp 应响应码和失败网元Id列表响应内容
     * @param tm TaskMgr
     * @return 0表示配置成功，非0表示配置失败
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11536775, detailMsgFlag = 1)
    public int onSeteMCASectionInfo(QAsnSeteMCASectionInfoReq req,
            QAsnSeteMCASectionInfoRsp rsp, TaskMgr tm) {
        // TETaskDes binds this method to its command code under task manager 1.
        return new TEeMCASetSectionInfoHandler().handleRequest(req, rsp, tm);
    }
    
    /**
     * <p>
     * Func: onGetEMCASupportBoard
     * </p>
     * <p>
     * Description: onGetEMCASupportBoard
     * </p>
     *
     * @param req 批量查询支持eMCA特性网元请求
     * @param rsp 应响应码和支持board列表
     * @param tm TaskMgr
     * @return 0表示查询成功，非0表示查询失败
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11536774, detailMsgFlag = 1)
    public int onGetEMCASupportBoard(QAsnGetCPTypeBySupportTypeReq req,
            QAsnGetCPTypeBySupportTypeRsp rsp, TaskMgr tm) {
        // Support type 1 is the only value that returns boards.
        return new TEeMCAGetSupportBoardHandler().handleRequest(req, rsp, tm);
    }

	
}
