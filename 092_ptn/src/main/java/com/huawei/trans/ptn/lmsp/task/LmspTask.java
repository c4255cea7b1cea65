package com.huawei.trans.ptn.lmsp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnActLMSPSwitchReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnDeleteLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPParaReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPProApsReq;

/**
 * LMSP任务类
 */
public class LmspTask {

    // 组件调用
    /**
     * 查询业务状态
     * 
     * @param req 请求实体
     * @param rsp 响应实体
     * @param task 任务体
     */
    @TaskDes(taskmgrID = 5, cmdCode = LmspCmdCode.QCmd_PTN_Lmsp_Query_Status)
    public void queryLmspStatus(QAsnQueryLMSPStatusReq req, QAsnQueryLMSPStatusRsp rsp, Task task) {
        // A new task object per call keeps state from one request out of the next.
        QueryLmspStatusTask qlmspst = new QueryLmspStatusTask();
        qlmspst.execute(req, rsp, task);
    }

    /**
     * 修改LMSP组参数
     * 
     * @param req 请求实体
     * @param rsp 响应实体
     * @param task 任务体
     */
    @TaskDes(taskmgrID = 5, cmdCode = LmspCmdCode.QCmd_PTN_Lmsp_Set_Para)
    public void setLmspPara(QAsnSetLMSPParaReq req, QAsnErrInfoReturn rsp, Task task) {
        ModifyLmspParaTask mlmspst = new ModifyLmspParaTask();
        mlmspst.execute(req, rsp, task);
    }

    /**
     * 修改LMSP的保护走向
     * 
     * @param req 请求实体
     * @param rsp 响应实体
     * @param task 任务体
     */
    @TaskDes(taskmgrID = 5, cmdCode = LmspCmdCode.QCmd_PTN_Lmsp_Set_ProAps)
    public void setLmspProAps(QAsnSetLMSPProApsReq req, QAsnErrInfoReturn rsp, Task task) {
        SetLmspProApsTask slmsppa = new SetLmspProApsTask();
        slmsppa.execute(req, rsp, task);
    }

    // 组件调用
    /**
     * LMSP选路命令
     * 
     * @param req 请求实体
     * @param rsp 响应实体
     * @param task 任务体
     */
    @TaskDes(taskmgrID = 5, cmdCode = LmspCmdCode.QCmd_PTN_Lmsp_Act_Switch)
    public void actLmspSwitch(QAsnActLMSPSwitchReq req, QAsnErrInfoReturn rsp, Task task) {
        SetLmspSwitchTask slmspsw = new SetLmspSwitchTask();
        slmspsw.execute(req, rsp, task);
    }

    // LMSP组删除
    /**
     * @param req 请求实体
     * @param rsp 响应实体
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = LmspCmdCode.QCmd_PTN_Lmsp_Del_Req)
    public void deleteLmsp(QAsnCreateLMSPReq req, QAsnDeleteLMSPRsp rsp, Task task) {
        // Deletion uses the create request type as its input; the request carries the group list
        // to remove.
        DeleteLmspGroupTask deleteLmsp = new DeleteLmspGroupTask();
        deleteLmsp.execute(req, rsp, task);
    }

    // 组件调用
    /**
     * 查询LMSP所有组
     * 
     * @param req 请求实体
     * @param rsp 响应实体
     * @param task 任务体
     */
    @TaskDes(taskmgrID = 5, cmdCode = LmspCmdCode.QCmd_PTN_Lmsp_Query_AllPG)
    public void deleteLmsp(QAsnGetAllLMSPReq req, QAsnGetAllLMSPRsp rsp, Task task) {
        // Although this method is also named deleteLmsp, it overloads by parameter types and
        // handles the query-all command.
        QueryAllLmspTask qAllLmsp = new QueryAllLmspTask();
        qAllLmsp.execute(req, rsp, task);

    }
}
