/*
 * Entry points for OTN control-plane and path queries, current service, latency time, supported
 * functions, PRBS tests, cross-connect capacity and monitoring parameters. Each method carries a
 * @TaskDes annotation with task manager 5 and a command code, then builds a fresh handler with a
 * command code and passes the request, response and task to its execute. Because a new handler is
 * made on every call, no state is held between calls or in this class. onGetCPLatencyTime is the
 * only method here that reads the handler's Result; the others leave the response entirely to the
 * handler.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportFuncReq;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportFuncRsp;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnGetPRBSResultReq;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnGetPRBSResultRsp;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnStartPRBSTestReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetCPLatencyTimeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetCPLatencyTimeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCPModeInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCPModeInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCurrServiceReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCurrServiceRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNStartPathInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNStartPathInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNCPModeInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNEXCCapacityReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNEXCCapacityRsp;
import com.huawei.nglct.nemgr.otn.handler.cpinfo.TECPLatencyTimeHandler;
import com.huawei.nglct.nemgr.otn.handler.cpinfo.TEGetCPModeInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.cpinfo.TEGetOtnCPModeInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.cpinfo.TEGetSupportFuncHandler;
import com.huawei.nglct.nemgr.otn.handler.cpinfo.TEOTNPathInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.cpinfo.TESetOtnCPModeInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.cpinfo.TESetOtnCPModeInfoNbiHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGetXCCapacityHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEOtnCurrServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEGetIPAPortInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.prbs.TEGetPRBSResultHandler;
import com.huawei.nglct.nemgr.otn.handler.prbs.TEStartPRBSHandler;
import com.huawei.nglct.nemgr.otn.handler.prbs.TEStopPRBSHandler;
import com.huawei.nglct.nemgr.q_interface.prbs.QAsnStartPRBSTestRsp;
import com.huawei.nglct.nemgr.q_interface.prbs.QAsnStopPRBSTestReq;
import com.huawei.nglct.nemgr.q_interface.prbs.QAsnStopPRBSTestRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa.AsnGetMonParaReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa.AsnGetMonParaRsp;

public class TEOtnCPInfoTask {
    /**
     * Decimal command codes, each used both in an annotation and in the matching handler's
     * constructor, so one constant keeps the two in step.
     */
    private static final int QCmd_GetCurrService = 11536335;
    private static final int QCMD_QUERY_CP_PORT_MODE_FOR_ASON = 11538317;
    private static final int QCMD_GET_CP_PORT_MODE = 11546272;
    private static final int TEQCMD_SET_PORT_MODE_NBI = 11546186;
    // PRBS测试相关Task
    public static final int TE_Q_CMD_START_PRBTEST = 2621529;
    public static final int TE_Q_CMD_STOP_PRBTEST = 2621530;
    public static final int TE_Q_CMD_GET_PRBTEST_RESULT = 2621531;
    /**
     * Although it sits with the PRBS codes, this one is used for the cross-connect capacity query.
     */
    public static final int TE_Q_CMD_GET_XCCAPACITY_RESULT = 11537846;

    @TaskDes(taskmgrID = 5, cmdCode = 0x280265)
    public void onGetOTNStartPathInfo(QAsnGetOTNStartPathInfoReq req, QAsnGetOTNStartPathInfoRsp rsp, Task task) {
        // The handler gets the same code the annotation uses, 0x280265.
        new TEOTNPathInfoHandler(0x280265).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb007f7)
    public void onGetOTNCPModeInfo(QAsnGetOTNCPModeInfoReq req, QAsnGetOTNCPModeInfoRsp rsp, Task task) {
        // Same request and response types as the two methods below, but a different handler class.
        new TEGetOtnCPModeInfoHandler(0xb007f7).execute(req, rsp, task);
    }

    /**
     * This method and the next share the handler class and the request and response types; only
     * the code given to the handler differs, so it knows which command arrived.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_QUERY_CP_PORT_MODE_FOR_ASON)
    public void onGetCPModeInfo(QAsnGetOTNCPModeInfoReq req, QAsnGetOTNCPModeInfoRsp rsp, Task task) {
        new TEGetCPModeInfoHandler(QCMD_QUERY_CP_PORT_MODE_FOR_ASON).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_GET_CP_PORT_MODE)
    public void onGetCPModeInfoNew(QAsnGetOTNCPModeInfoReq req, QAsnGetOTNCPModeInfoRsp rsp, Task task) {
        new TEGetCPModeInfoHandler(QCMD_GET_CP_PORT_MODE).execute(req, rsp, task);
    }

    /**
     * A set operation whose reply is only an error-info structure, not data.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb007f8)
    public void onSetOTNCPModeInfo(QAsnSetOTNCPModeInfoReq req, QAsnErrInfoReturn rsp, Task task) {
        new TESetOtnCPModeInfoHandler(0xb007f7).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = TEQCMD_SET_PORT_MODE_NBI)
    public void onSetOTNCPModeInfoNbi(QAsnSetOTNCPModeInfoReq req, QAsnErrInfoReturn rsp, Task task) {
        // Same request type as onSetOTNCPModeInfo, served by a separate handler under its own
        // command code.
        new TESetOtnCPModeInfoNbiHandler(TEQCMD_SET_PORT_MODE_NBI).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCmd_GetCurrService)
    public void onGetOTNCurrService(QAsnGetOTNCurrServiceReq req, QAsnGetOTNCurrServiceRsp rsp, Task task) {
        new TEOtnCurrServiceHandler(QCmd_GetCurrService).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb00d54)
    public void onGetCPLatencyTime(QAsnGetCPLatencyTimeReq req, QAsnGetCPLatencyTimeRsp rsp, Task task) {
        // On failure the error code is copied into rsp.result and isSuccess is cleared, so this
        // relies on rsp.result being non-null; on success the response stays as the handler filled
        // it.
        Result<?> ret = new TECPLatencyTimeHandler(0xb00d54).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = ret.getErrcode();
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x2802a4)
    public void OnGetSupportFunc(QAsnGetSupportFuncReq req, QAsnGetSupportFuncRsp rsp, Task task) {
        // Query of supported functions.
        new TEGetSupportFuncHandler(0x2802a4).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = TE_Q_CMD_GET_PRBTEST_RESULT)
    public void OnGetPRBSResult(QAsnGetPRBSResultReq req, QAsnGetPRBSResultRsp rsp, Task task) {
        // Reads the result of a PRBS test, which the start and stop commands below control.
        new TEGetPRBSResultHandler(TE_Q_CMD_GET_PRBTEST_RESULT).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = TE_Q_CMD_START_PRBTEST)
    public void OnStartPRBS(QAsnStartPRBSTestReq req, QAsnStartPRBSTestRsp rsp, Task task) {
        // Starts a PRBS test; the start response type comes from the nemgr q_interface package,
        // not the network qasn one.
        new TEStartPRBSHandler(TE_Q_CMD_START_PRBTEST).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = TE_Q_CMD_STOP_PRBTEST)
    public void OnStopPRBS(QAsnStopPRBSTestReq req, QAsnStopPRBSTestRsp rsp, Task task) {
        // Stop request and response types both come from the nemgr q_interface package.
        new TEStopPRBSHandler(TE_Q_CMD_STOP_PRBTEST).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = TE_Q_CMD_GET_XCCAPACITY_RESULT)
    public void OnGetXCCapacity(QAsnGetNEXCCapacityReq req, QAsnGetNEXCCapacityRsp rsp, Task task) {
        // Cross-connect capacity query, under the public code defined above.
        new TEGetXCCapacityHandler(TE_Q_CMD_GET_XCCAPACITY_RESULT).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x202076)
    public void getMonParaReq(AsnGetMonParaReq req,AsnGetMonParaRsp rsp, Task task){
        // Unlike the others, this method uses the trans fasn IPA request and response types, and
        // its name lacks the on prefix.
        new TEGetIPAPortInfoHandler(0x202076).execute(req, rsp, task);
    }
}
