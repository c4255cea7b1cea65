/*
 * Maps linear MSP protection-group commands to handler calls. Each public method carries a
 * TETaskDes annotation giving task manager 1, its own command code and detailed-message flag 1.
 * Each forwards its request, response and task manager to the matching TELineMspHandler method and
 * returns the handler's int result unchanged as the task result. A new handler instance is created
 * on every call, so no handler instance is shared between commands, and the TETaskInfo argument
 * that six of the seven methods accept is not passed on.
 */
package com.huawei.nglct.nemgr.e2e.task.linemsp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnActLMSPSwitchReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnDeleteLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetLMSPBaseInfoReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetLMSPBaseInfoRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPParaReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPProApsReq;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;

/**
 * 线性复用段保护（LMSP）接口任务处理类
 */
public class TELineMspMgrTask {
    /**
     * 获取所有保护组信息
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00856, detailMsgFlag = 1)
    public int onGetAllPGInfo(QAsnGetAllLMSPReq req, QAsnGetAllLMSPRsp rsp, TaskMgr tm) {
        // Unlike the other commands, this one takes no TETaskInfo parameter, so its signature has
        // only request, response and task manager.
        int ret = new TELineMspHandler().handleGetAllPGInfo(req, rsp, tm);
        return ret;
    }
    
    /**
     * 设置保护组保护配置
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00859, detailMsgFlag = 1)
    public int onSetPSNProAps(QAsnSetLMSPProApsReq req, QAsnErrInfoReturn rsp, TaskMgr tm, TETaskInfo info) {
        return new TELineMspHandler().handleSetPSNProAps(req, rsp, tm);
    }
    
    /**
     * 执行保护组倒换操作
     * @return 操作结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00850, detailMsgFlag = 1)
    public int onSetActPSNSwitch(QAsnActLMSPSwitchReq req, QAsnErrInfoReturn rsp, TaskMgr tm, TETaskInfo info) {
        // Switching, protection-APS setting and parameter setting all report their outcome through
        // a QAsnErrInfoReturn response rather than a command-specific reply type.
        return new TELineMspHandler().handleSetActPSNSwitch(req, rsp, tm);
    }
    
    /**
     * 删除保护组
     * @return 操作结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00854, detailMsgFlag = 1)
    public int onSetDeletePG(QAsnCreateLMSPReq req, QAsnDeleteLMSPRsp rsp, TaskMgr tm, TETaskInfo info) {
        return new TELineMspHandler().handleDeletePG(req, rsp, tm);
    }
    
    /**
     * 查询保护组状态
     * @return 操作结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00857, detailMsgFlag = 1)
    public int onQueryPGStatus(QAsnQueryLMSPStatusReq req, QAsnQueryLMSPStatusRsp rsp, TaskMgr tm,
        TETaskInfo info) {
        return new TELineMspHandler().handleQueryPGStatus(req, rsp, tm);
    }
    
    /**
     * 设置保护组参数
     * @return 操作结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00858, detailMsgFlag = 1)
    public int onSetPGPara(QAsnSetLMSPParaReq req, QAsnErrInfoReturn rsp, TaskMgr tm, TETaskInfo info) {
        return new TELineMspHandler().handleSetPGPara(req, rsp, tm);
    }
    
    /**
     * 获取保护组基础信息
     * @return 操作结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00AA9, detailMsgFlag = 1)
    public int onGetLMSPBaseInfo(QAsnGetLMSPBaseInfoReq req, QAsnGetLMSPBaseInfoRsp rsp, TaskMgr tm,
        TETaskInfo info) {
        // Base-info query uses a command code outside the 0xB008xx range shared by the other six
        // commands.
        return new TELineMspHandler().handleGetLMSPBaseInfo(req, rsp, tm);
    }
}
