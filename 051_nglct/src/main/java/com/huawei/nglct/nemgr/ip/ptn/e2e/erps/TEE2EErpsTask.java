/*
 * Routes ERPS management commands to one handler per operation. Each public method carries a
 * TETaskDes annotation binding it to task manager 1 under its own command code. The method builds
 * a fresh handler and forwards the request, the response to fill and the TaskMgr, then returns the
 * handler's int result unchanged. A new handler is made for every call and the class has no
 * fields, so nothing carries over from one request to the next here.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSAddVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSAddVChnlVlansRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBindSubRingReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBindSubRingRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSCreateReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSCreateRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVChnlVlansRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVlanSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVlanSwitchRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSGetPortResReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSGetPortResRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSetVlanSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSetVlanSwitchRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetAllERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetAllERPSInsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSVlanSwitchTableReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSVlanSwitchTableRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetVChnlVlansRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnSetERPSInsSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnSetERPSInsSwitchRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * All eighteen command codes below are distinct. Two methods share the Java name onCreateERPS and
 * differ only by request type, each with its own code and handler.
 */
public class TEE2EErpsTask {
    /**
     * Every annotation in this class uses taskmgrID 1 and detailMsgFlag 0. A new operation needs a
     * cmdCode not already taken by another method here.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B94, detailMsgFlag = 0)
    public int onGetERPSPortRes(QAsnERPSGetPortResReq req, QAsnERPSGetPortResRsp rsp, TaskMgr tm) {
        // The handler exists only for this call; this class keeps no reference to it once
        // handleRequest returns.
        TEE2EErpsGetPortResHandler getPortResHandler = new TEE2EErpsGetPortResHandler();
        return getPortResHandler.handleRequest(req, rsp, tm);
    }

    /**
     * Goes to the entity-create handler, unlike the other onCreateERPS further down, which takes
     * QAsnCreatERPSReq and uses TEE2EErpsCreateHandler.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B96, detailMsgFlag = 0)
    public int onCreateERPS(QAsnERPSCreateReq req, QAsnERPSCreateRsp rsp, TaskMgr tm) {
        TEE2EErpsCreateEntityHandler createEntityHandler = new TEE2EErpsCreateEntityHandler();
        return createEntityHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B98, detailMsgFlag = 0)
    public int onGetERPSVChnlVlans(QAsnGetVChnlVlansReq req, QAsnGetVChnlVlansRsp rsp, TaskMgr tm) {
        TEE2EErpsGetVChnlVlansHandler getVChnlVlansHandler = new TEE2EErpsGetVChnlVlansHandler();
        return getVChnlVlansHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B99, detailMsgFlag = 0)
    public int onSetERPSEnableVChnl(QAsnERPSEnableVChnlReq req, QAsnERPSEnableVChnlRsp rsp, TaskMgr tm) {
        TEE2EErpsEnableVChnlHandler enableVChnlHandler = new TEE2EErpsEnableVChnlHandler();
        return enableVChnlHandler.handleRequest(req, rsp, tm);
    }

    /**
     * Adding and deleting VLANs on a virtual channel use separate handlers and codes. Neither
     * method inspects the request before forwarding, so any checks rest with the handler.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B59, detailMsgFlag = 0)
    public int onAddERPSVChnlVlans(QAsnERPSAddVChnlVlansReq req, QAsnERPSAddVChnlVlansRsp rsp, TaskMgr tm) {
        TEE2EErpsAddVChnlVlansHandler errsAddVChnlVlansHandler = new TEE2EErpsAddVChnlVlansHandler();
        return errsAddVChnlVlansHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B9A, detailMsgFlag = 0)
    public int onDelERPSVChnlVlans(QAsnERPSDelVChnlVlansReq req, QAsnERPSDelVChnlVlansRsp rsp, TaskMgr tm) {
        TEE2EErpsDelVChnlVlansHandler delVChnlVlansHandler = new TEE2EErpsDelVChnlVlansHandler();
        return delVChnlVlansHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B9B, detailMsgFlag = 0)
    public int onBindERPSSubRing(QAsnERPSBindSubRingReq req, QAsnERPSBindSubRingRsp rsp, TaskMgr tm) {
        TEE2EErpsBindSubRingHandler bindSubRingHandler = new TEE2EErpsBindSubRingHandler();
        return bindSubRingHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B9C, detailMsgFlag = 0)
    public int onSetERPSVlanSwitch(QAsnERPSSetVlanSwitchReq req, QAsnERPSSetVlanSwitchRsp rsp, TaskMgr tm) {
        TEE2EErpsSetVlanSwitchHandler vlanSwitchHandler = new TEE2EErpsSetVlanSwitchHandler();
        return vlanSwitchHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B9D, detailMsgFlag = 0)
    public int onDelERPSVlanSwitch(QAsnERPSDelVlanSwitchReq req, QAsnERPSDelVlanSwitchRsp rsp, TaskMgr tm) {
        TEE2EErpsDelVlanSwitchHandler delVlanSwitchHandler = new TEE2EErpsDelVlanSwitchHandler();
        return delVlanSwitchHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00BA9, detailMsgFlag = 0)
    public int onGetERPSVlanSwitchTable(QAsnGetERPSVlanSwitchTableReq req, QAsnGetERPSVlanSwitchTableRsp rsp,
        TaskMgr tm) {
        TEE2EErpsGetVlanSwitchTableHandler getVlanSwitchTableHandler = new TEE2EErpsGetVlanSwitchTableHandler();
        return getVlanSwitchTableHandler.handleRequest(req, rsp, tm);
    }

    /**
     * Same method name as the entity create above, but a different request type, command code and
     * handler class.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB008B9, detailMsgFlag = 0)
    public int onCreateERPS(QAsnCreatERPSReq req, QAsnCreatERPSRsp rsp, TaskMgr tm) {
        TEE2EErpsCreateHandler createHandler = new TEE2EErpsCreateHandler();
        return createHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00AFC, detailMsgFlag = 0)
    public int onGetAllERPSIns1(QAsnGetAllERPSInsReq req, QAsnGetAllERPSInsRsp rsp, TaskMgr tm) {
        TEE2EErpsGetAllInsHandler getAllInsHandler = new TEE2EErpsGetAllInsHandler();
        return getAllInsHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00AFD, detailMsgFlag = 0)
    public int onGetERPSInsDetails(QAsnGetERPSInsDetailsReq req, QAsnGetERPSInsDetailsRsp rsp, TaskMgr tm) {
        TEE2EErpsGetInsDetailsHandler getInsDetailsHandler = new TEE2EErpsGetInsDetailsHandler();
        return getInsDetailsHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00AFF, detailMsgFlag = 0)
    public int onDelERPSIns(QAsnDelERPSInsReq req, QAsnDelERPSInsRsp rsp, TaskMgr tm) {
        TEE2EErpsDelInsHandler delInsHandler = new TEE2EErpsDelInsHandler();
        return delInsHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00B00, detailMsgFlag = 0)
    public int onSetERPSInsSwitch(QAsnSetERPSInsSwitchReq req, QAsnSetERPSInsSwitchRsp rsp, TaskMgr tm) {
        TEE2EErpsSetInsSwitchHandler setInsSwitchHandler = new TEE2EErpsSetInsSwitchHandler();
        return setInsSwitchHandler.handleRequest(req, rsp, tm);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0xB02C4B, detailMsgFlag = 0)
    public int onModifyERPS(QAsnERPSModifyReq req, QAsnERPSModifyRsp rsp, TaskMgr tm) {
        TEE2EErpsModifyHandler modifyHandler = new TEE2EErpsModifyHandler(); 
        return modifyHandler.handleRequest(req, rsp, tm);
    }

    /**
     * Reuses the instance-details request and response types under its own code, so this handler
     * fills the same response structure as onGetERPSInsDetails.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB02E71, detailMsgFlag = 0)
    public int onGetERPSHeartDetect(QAsnGetERPSInsDetailsReq req, QAsnGetERPSInsDetailsRsp rsp, TaskMgr tm) {
        TEE2EERPSHeartDetectGetHandler getHeartDetectHandler = new TEE2EERPSHeartDetectGetHandler();
        return getHeartDetectHandler.handleRequest(req, rsp, tm);
    }

    /**
     * Shares the modify request and response types with onModifyERPS. Only the command code and
     * handler class tell the two apart.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB02E72, detailMsgFlag = 0)
    public int onSetERPSHeartDetect(QAsnERPSModifyReq req, QAsnERPSModifyRsp rsp, TaskMgr tm) {
        TEE2EERPSHeartDetectSetHandler setHeartDetectHandler = new TEE2EERPSHeartDetectSetHandler();
        return setHeartDetectHandler.handleRequest(req, rsp, tm);
    }

}
