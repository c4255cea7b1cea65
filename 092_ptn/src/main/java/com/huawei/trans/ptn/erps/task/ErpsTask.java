/*
 * Serves as the ASN command entry point for the ERPS module. Each method is bound by @TaskDes to
 * task manager 5 and one command code, which fixes the request and response types it receives.
 * Each method creates a new task object per call and delegates to its execute, so no state is
 * carried between requests. Most codes come from ErpsCmdCode; the last method uses a literal and
 * takes request types from the native ethernet service package instead of m_q_nml_erps.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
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

/*
 *  说明:  ERPS模块Asn命令入口
 */
public class ErpsTask {
    /**
     * Bound to the ErpsCmdCode code for querying ERPS port resources.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_GET_ERPS_PORT_RES)
    public void onGetERPSPortRes(QAsnERPSGetPortResReq req, QAsnERPSGetPortResRsp rsp, Task taskInfo) {
        new QAsnERPSGetPortResTask().execute(req, rsp, taskInfo);
    }

    /**
     * Returns all ERPS instances; paired with the get-all-instances command code.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_GET_ALL_ERPS_INS_REQ)
    public void onGetAllERPSIns(QAsnGetAllERPSInsReq req, QAsnGetAllERPSInsRsp rsp, Task taskInfo) {
        new QAsnGetAllERPSInsTask().execute(req, rsp, taskInfo);
    }

    /**
     * Delete requests go to QAsnDelERPSInsTask, which records each indexed instance as a delete
     * and reports a result per index.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_DELETE_ERPS_INS_REQ)
    public void onDelERPSIns(QAsnDelERPSInsReq req, QAsnDelERPSInsRsp rsp, Task taskInfo) {
        new QAsnDelERPSInsTask().execute(req, rsp, taskInfo);
    }

    /**
     * Answers the detail query for ERPS instances under the detail-info command code.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_GET_ERPS_DETAIL_INFO_REQ)
    public void onGetERPSInsDetails(QAsnGetERPSInsDetailsReq req, QAsnGetERPSInsDetailsRsp rsp, Task taskInfo) {
        new QAsnGetERPSInsDetailsTask().execute(req, rsp, taskInfo);
    }

    /* create ERPS instance */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_CREATE_ERPS_REING_INSTANCE)
    public void onCreateERPS(QAsnERPSCreateReq req, QAsnERPSCreateRsp rsp, Task taskInfo) {
        // One of two create entry points; this one takes m_q_nml_erps request types under
        // QCMD_CREATE_ERPS_REING_INSTANCE.
        new QAsnERPSCreateTask().execute(req, rsp, taskInfo);
    }

    /**
     * Handles the enable-switch request for ERPS instances.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_SWITCH_ERPS_INS_REQ)
    public void onSetERPSInsSwitch(QAsnSetERPSInsSwitchReq req, QAsnSetERPSInsSwitchRsp rsp, Task taskInfo) {
        new QAsnSetERPSInsSwitchTask().execute(req, rsp, taskInfo);
    }

    /**
     * Bound to QCMD_GET_ERPS_VCHANNEL_VLAN, querying the VLANs of the ERPS virtual channel.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_GET_ERPS_VCHANNEL_VLAN)
    public void onGetERPSVChnlVlans(QAsnGetVChnlVlansReq req, QAsnGetVChnlVlansRsp rsp, Task taskInfo) {
        new QAsnGetVChnlVlansTask().execute(req, rsp, taskInfo);
    }

    /**
     * Bound to QCMD_ENABLE_ERPS_VCHANNEL, setting virtual channel enable.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_ENABLE_ERPS_VCHANNEL)
    public void onSetERPSEnableVChnl(QAsnERPSEnableVChnlReq req, QAsnERPSEnableVChnlRsp rsp, Task taskInfo) {
        new QAsnERPSEnableVChnlTask().execute(req, rsp, taskInfo);
    }

    /**
     * Adds VLANs to the ERPS virtual channel under QCMD_ADD_ERPS_VCHANNEL_VLAN.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_ADD_ERPS_VCHANNEL_VLAN)
    public void onAddERPSVChnlVlans(QAsnERPSAddVChnlVlansReq req, QAsnERPSAddVChnlVlansRsp rsp, Task taskInfo) {
        new QAsnERPSAddVChnlVlansTask().execute(req, rsp, taskInfo);
    }

    /**
     * Removes VLANs from the ERPS virtual channel under QCMD_DEL_ERPS_VCHANNEL_VLAN.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_DEL_ERPS_VCHANNEL_VLAN)
    public void onDelERPSVChnlVlans(QAsnERPSDelVChnlVlansReq req, QAsnERPSDelVChnlVlansRsp rsp, Task taskInfo) {
        new QAsnERPSDelVChnlVlansTask().execute(req, rsp, taskInfo);
    }

    /**
     * Binds a sub-ring into the main ring table under QCMD_BIND_ERPS_SUB_RING.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_BIND_ERPS_SUB_RING)
    public void onBindERPSSubRing(QAsnERPSBindSubRingReq req, QAsnERPSBindSubRingRsp rsp, Task taskInfo) {
        new QAsnERPSBindSubRingTask().execute(req, rsp, taskInfo);
    }

    /**
     * Despite the method name, the bound code is the one for adding VLANs to the main ring VLAN
     * table.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_ADD_ERPS_MAIN_RING_VLAN_TABLE)
    public void onSetERPSVlanSwitch(QAsnERPSSetVlanSwitchReq req, QAsnERPSSetVlanSwitchRsp rsp, Task taskInfo) {
        new QAsnERPSSetVlanSwitchTask().execute(req, rsp, taskInfo);
    }

    /**
     * Paired with the main ring VLAN table delete code.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_DEL_ERPS_MAIN_RING_VLAN_TABLE)
    public void onDelERPSVlanSwitch(QAsnERPSDelVlanSwitchReq req, QAsnERPSDelVlanSwitchRsp rsp, Task taskInfo) {
        new QAsnERPSDelVlanSwitchTask().execute(req, rsp, taskInfo);
    }

    /**
     * Queries the ERPS VLAN switch table; the constant name keeps its VALN spelling.
     */
    @TaskDes(taskmgrID = 5, cmdCode = ErpsCmdCode.QCMD_GET_ERPS_VALN_SWITCH_TABLE)
    public void onGetERPSVlanSwitchTable(QAsnGetERPSVlanSwitchTableReq req, QAsnGetERPSVlanSwitchTableRsp rsp,
            Task taskInfo) {
        new QAsnGetERPSVlanSwitchTableTask().execute(req, rsp, taskInfo);
    }

    /**
     * Second create entry point; its code is a literal rather than an ErpsCmdCode constant, and
     * its request and response come from m_q_ip_nativeethsrv_op.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008B9)
    public void onNativeCreateERPS(QAsnCreatERPSReq req, QAsnCreatERPSRsp rsp, Task taskInfo) {
        new QAsnCreatERPSTask().execute(req, rsp, taskInfo);
    }
}
