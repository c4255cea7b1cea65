/*
 * Each method carries a TETaskDes annotation with task manager id 1 and its own command code. Each
 * one serves its request by creating a new handler and calling handleRequest with the request,
 * response and task manager. No state is shared between calls, because every call builds its own
 * handler. Some commands share message types: stop and delete both use the start request and
 * response, and modify and create both use the create types.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnDelY1564TestCaseHistoryRltReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnDelY1564TestCaseHistoryRltRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetHistoryY1564TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetHistoryY1564TestCaseInfoRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseDetailRltReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseDetailRltRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseInfoRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseRltReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseRltRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestFlowInfoReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestFlowInfoRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnY1564CreateTestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnY1564CreateTestCaseRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * Y1564 Task
 * */
public class TEY1564Task {
    /**
     * Get Y1564 Test CaseRlt
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537716, detailMsgFlag = 1)
    public void getY1564TestCaseRltTask(QAsnGetY1564TestCaseRltReq req, QAsnGetY1564TestCaseRltRsp rsp, TaskMgr tm) {
        // Test case result query. The detail query further down uses its own request and response
        // types and its own handler.
        GetY1564TestCaseRltTask dealTask = new GetY1564TestCaseRltTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Modify Y1564 Test Case
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537714, detailMsgFlag = 1)
    public void modifyY1564TestCaseTask(QAsnY1564CreateTestCaseReq req, QAsnY1564CreateTestCaseRsp rsp, TaskMgr tm) {
        // Modify reuses the create request and response types, so only the command code and
        // handler class tell it apart from create.
        ModifyY1564TestCaseTask dealTask = new ModifyY1564TestCaseTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Stop Y1564 Test Case
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537711, detailMsgFlag = 1)
    public void stopY1564TestCaseTask(QAsnStartY1564TestCaseReq req, QAsnStartY1564TestCaseRsp rsp, TaskMgr tm) {
        // A new StopY1564TestCaseTask for each call means its errList starts empty for every
        // request.
        StopY1564TestCaseTask dealTask = new StopY1564TestCaseTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Create Y1564 Test Case
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537708, detailMsgFlag = 1)
    public void createY1564TestCaseTask(QAsnY1564CreateTestCaseReq req, QAsnY1564CreateTestCaseRsp rsp, TaskMgr tm) {
        // Create, like modify, takes QAsnY1564CreateTestCaseReq and QAsnY1564CreateTestCaseRsp.
        CreateY1564TestCaseTask dealTask = new CreateY1564TestCaseTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Start Y1564 Test Case
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537710, detailMsgFlag = 1)
    public void startY1564TestCaseTask(QAsnStartY1564TestCaseReq req, QAsnStartY1564TestCaseRsp rsp, TaskMgr tm) {
        // Start shares its request and response types with stop and delete, so the handler chosen
        // here decides which action is taken.
        StartY1564TestCaseTask dealTask = new StartY1564TestCaseTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Get Y1564 Test Case Detail Rlt
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537717, detailMsgFlag = 1)
    public void getY1564TestCaseDetailRltTask(QAsnGetY1564TestCaseDetailRltReq req, QAsnGetY1564TestCaseDetailRltRsp rsp, TaskMgr tm) {
        GetY1564TestCaseDetailRltTask dealTask = new GetY1564TestCaseDetailRltTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Get Y1564 Test Case Info
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537713, detailMsgFlag = 1)
    public void getY1564TestCaseInfoTask(QAsnGetY1564TestCaseInfoReq req, QAsnGetY1564TestCaseInfoRsp rsp, TaskMgr tm) {
        // Current test case info query. The history query below has separate types and a separate
        // handler.
        GetY1564TestCaseInfoTask dealTask = new GetY1564TestCaseInfoTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Get Y1564 Test Flow Info
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537715, detailMsgFlag = 1)
    public void getY1564TestFlowInfoTask(QAsnGetY1564TestFlowInfoReq req, QAsnGetY1564TestFlowInfoRsp rsp, TaskMgr tm) {
        // Test flow query, served like the others by a new handler created for each call.
        GetY1564TestFlowInfoTask dealTask = new GetY1564TestFlowInfoTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Delete Y1564 Test Case
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537712, detailMsgFlag = 1)
    public void deleteY1564TestCaseTask(QAsnStartY1564TestCaseReq req, QAsnStartY1564TestCaseRsp rsp, TaskMgr tm) {
        // Delete takes the same QAsnStartY1564TestCaseReq as start and stop, so its key list has
        // the same lstCaseKey shape that the stop handler reads.
        DeleteY1564TestCaseTask dealTask = new DeleteY1564TestCaseTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Get Arp
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537731, detailMsgFlag = 1)
    public void getArpTask(QAsnGetArpReq req, QAsnGetArpRsp rsp, TaskMgr tm) {
        // The ARP handler reports result 0 whatever the request holds.
        TEGetY1564ArpTask dealTask = new TEGetY1564ArpTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Get History Y1564 Test Case Info
     * */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537733, detailMsgFlag = 1)
    public void GetHistoryY1564TestCaseInfo(QAsnGetHistoryY1564TestCaseInfoReq req,
            QAsnGetHistoryY1564TestCaseInfoRsp rsp, TaskMgr tm) {
        // History info query with its own request and response types.
        GetHistoryY1564TestCaseInfoTask dealTask = new GetHistoryY1564TestCaseInfoTask();
        dealTask.handleRequest(req, rsp, tm);
    }

    /**
     * Del Y1564 Test Case History Rlt
     **/
    @TETaskDes(taskmgrID = 1, cmdCode = 11537749, detailMsgFlag =
            1)
    public void delY1564TestCaseHistoryRlt(QAsnDelY1564TestCaseHistoryRltReq req,
            QAsnDelY1564TestCaseHistoryRltRsp rsp, TaskMgr tm) {
        // Removes stored history results through its own handler and request and response types.
        DelY1564TestCaseHistoryRltTask dealTask = new DelY1564TestCaseHistoryRltTask();
        dealTask.handleRequest(req, rsp, tm);
    }
}
