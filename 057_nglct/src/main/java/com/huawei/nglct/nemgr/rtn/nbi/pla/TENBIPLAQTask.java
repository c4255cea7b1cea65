/*
 * Maps each PLA northbound command code to its handler, using TaskDes annotations that share
 * taskmgrID 1 and take their codes from TENBIPlaUtil, 11546026 through 11546032. Every method
 * creates a fresh handler and passes the request, response and task through unchanged, so this
 * class holds no state of its own.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;

/**
 * TENBIPlaTaskInterface
 *
 */
public class TENBIPLAQTask {

    /**
     * @param req
     *            QAsnGetPortDetailInfoReq
     * @param rsp
     *            QAsnGetPortDetailInfoRsp
     * @param task
     *            Task
     */
    @TaskDes(taskmgrID = 1, cmdCode = TENBIPlaUtil.QCMD_GET_PLA_PORT_INFO)
    public void onGetPla(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, Task task) {

        // A new handler instance is created for every request rather than reused across calls.
        new TENBIGetPlaHandler().execute(req, rsp, task);
    }

    /**
     * @param req
     *            QAsnCreatePortReq
     * @param rsp
     *            QAsnPortResultRsp
     * @param task
     *            Task
     */
    @TaskDes(taskmgrID = 1, cmdCode = TENBIPlaUtil.QCMD_CREAT_PLA_PORT)
    public void onCreatePla(QAsnCreatePortReq req, QAsnPortResultRsp rsp, Task task) {

        new TENBICreatePlaHandler().execute(req, rsp, task);
    }

    /**
     * @param req
     *            QAsnDeletePortReq
     * @param rsp
     *            QAsnDeletePortRsp
     * @param task
     *            Task
     */
    @TaskDes(taskmgrID = 1, cmdCode = TENBIPlaUtil.QCMD_DELETE_PLA_PORT)
    public void onDeletePla(QAsnDeletePortReq req, QAsnDeletePortRsp rsp, Task task) {

        // Unlike the other PLA port commands, delete fills a QAsnDeletePortRsp rather than a
        // QAsnPortResultRsp.
        new TENBIDeletePlaHandler().execute(req, rsp, task);
    }

    /**
     * @param req
     *            QAsnGetAggrPortMemberReq
     * @param rsp
     *            QAsnGetAggrPortMemberRsp
     * @param task
     *            Task
     */
    @TaskDes(taskmgrID = 1, cmdCode = TENBIPlaUtil.QCMD_GET_PLA_PORT_MEMBER)
    public void onGetPlaMembers(QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp rsp, Task task) {

        new TENBIGetPlaMembersHandler().execute(req, rsp, task);
    }

    /**
     * @param req
     *            QAsnAddAggrPortMemberReq
     * @param rsp
     *            QAsnPortResultRsp
     * @param task
     *            Task
     */
    @TaskDes(taskmgrID = 1, cmdCode = TENBIPlaUtil.QCMD_ADD_PLA_PORT_MEMBER)
    public void onAddPlaMembers(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp, Task task) {

        // Add, delete and modify of members all take QAsnAddAggrPortMemberReq and
        // QAsnPortResultRsp, so only the command code selects which handler runs.
        new TENBIAddPlaMembersHandler().execute(req, rsp, task);
    }

    /**
     * @param req
     *            QAsnAddAggrPortMemberReq
     * @param rsp
     *            QAsnPortResultRsp
     * @param task
     *            Task
     */
    @TaskDes(taskmgrID = 1, cmdCode = TENBIPlaUtil.QCMD_DELETE_PLA_PORT_MEMBER)
    public void onDeletePlaMembers(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp, Task task) {

        new TENBIDeletePlaMembersHandler().execute(req, rsp, task);
    }

    /**
     * @param req
     *            QAsnAddAggrPortMemberReq
     * @param rsp
     *            QAsnPortResultRsp
     * @param task
     *            Task
     */
    @TaskDes(taskmgrID = 1, cmdCode = TENBIPlaUtil.QCMD_MODIFY_PLA_PORT_MEMBER)
    public void onModifyPlaMembers(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp, Task task) {

        // The modify handler fills rsp.result itself on every path, including requests it rejects
        // before reaching the NE.
        new TENBIModifyPlaMembersHandler().execute(req, rsp, task);
    }

}
