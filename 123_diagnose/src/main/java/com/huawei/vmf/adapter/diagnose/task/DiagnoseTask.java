/*
 * Binds each diagnose command code to a handler method through its TaskDes annotation, and every
 * handler carries taskmgrID 5 and cmdForServer 1. The task manager calls a handler with the
 * decoded request, a response to fill and the running Task. Every handler except the L3VPN ping
 * stop builds a fresh task object and passes all three arguments to its execute method. The L3VPN
 * ping stop works inline through the scheduler cache. No handler keeps state in this class between
 * commands, so one command's data never carries over into another's.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnDisableTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnAddContinuePingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnAddContinuePingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetCurPingResultReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetCurPingResultRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartEvpnMacPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartEvpnMacPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnTracertRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspTracertRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwTracertRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingTracertRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSmartPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSmartPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartVrfFrrPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartVrfFrrPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL3vpnPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopVrfFrrPingReq;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;

import java.util.Collections;

/**
 * The diagnose commands: each command code hands its request to the task of that test, whose
 * response is the reply. The test runs on afterwards in the diagnose scheduler, which reports its
 * result as an event.
 * <p>
 * Command codes: start/stop L3VPN ping (11537616/11537617) and start/disable the PWE3 auto test
 * (11536939/11536938) are the codes other parts give these requests; no file names the codes of
 * the other diagnose commands, so they take the unused block 11537631 to 11537645.
 */
public class DiagnoseTask
{
    /**
     * This start code and the stop code one above it form a fixed pair, and the handlers below are
     * bound to them by value.
     */
    public static final int QCMD_START_L3VPN_PING = 11537616;

    public static final int QCMD_STOP_L3VPN_PING = 11537617;

    /**
     * The start and disable codes for the auto test run downward: start is 11536939 and disable is
     * one below it.
     */
    public static final int QCMD_START_TM = 11536939;

    public static final int QCMD_DISABLE_TM = 11536938;

    /**
     * This begins a run of consecutive codes, each one higher than the last, from 11537631 to the
     * current-ping-result code 11537645. Every code in the class is distinct, so each command
     * reaches exactly one handler.
     */
    public static final int QCMD_START_L3VPN_TRACERT = 11537631;

    public static final int QCMD_START_LSP_PING = 11537632;

    public static final int QCMD_START_LSP_TRACERT = 11537633;

    public static final int QCMD_START_PWE3_PW_PING = 11537634;

    public static final int QCMD_START_PWE3_PW_TRACERT = 11537635;

    public static final int QCMD_START_SPRING_PING = 11537636;

    public static final int QCMD_START_SPRING_TRACERT = 11537637;

    public static final int QCMD_START_SMART_PING = 11537638;

    public static final int QCMD_START_VRF_FRR_PING = 11537639;

    public static final int QCMD_STOP_VRF_FRR_PING = 11537640;

    public static final int QCMD_START_EVPN_MAC_PING = 11537641;

    public static final int QCMD_START_EVPN_VPWS_PING = 11537642;

    public static final int QCMD_START_EVPN_VPWS_TRACERT = 11537643;

    public static final int QCMD_ADD_CONTINUE_PING = 11537644;

    public static final int QCMD_GET_CUR_PING_RESULT = 11537645;

    /**
     * Builds a new task object for each call, so the state of one start command is kept apart from
     * any other. That task writes its outcome into rsp before this method returns.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_L3VPN_PING, cmdForServer = 1)
    public void startL3vpnPing(QAsnStartL3vpnPingReq req, QAsnStartL3vpnPingRsp rsp, Task task)
    {
        new StartL3vpnPingTask().execute(req, rsp, task);
    }

    /**
     * Stops the test case the request names; one that is not running is answered as stopped.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_STOP_L3VPN_PING, cmdForServer = 1)
    public void stopL3vpnPing(QAsnStopL3vpnPingReq req, QAsnSingleReturn rsp, Task task)
    {
        // singletonList wraps the single test case ID in the list form that the scheduler's stop
        // takes. The list is immutable, so any attempt by stop to change it would throw.
        DiagSchedulerCache.getInstance().stop(Collections.singletonList(req.testCaseID));
        // These lines run only after stop returns normally. If stop throws, they are skipped and
        // rsp keeps whatever values it already had.
        rsp.isSuccess = true;
        rsp.retCode = 0;
    }

    /**
     * Like the other start handlers, it delegates the whole request and response to a task created
     * for this call.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_L3VPN_TRACERT, cmdForServer = 1)
    public void startL3vpnTracert(QAsnStartL3vpnTracertReq req, QAsnStartL3vpnTracertRsp rsp, Task task)
    {
        new StartL3vpnTracertTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_LSP_PING, cmdForServer = 1)
    public void startLspPing(QAsnStartLspPingReq req, QAsnStartLspPingRsp rsp, Task task)
    {
        new StartLspPingTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_LSP_TRACERT, cmdForServer = 1)
    public void startLspTracert(QAsnStartLspTracertReq req, QAsnStartLspTracertRsp rsp, Task task)
    {
        new StartLspTracertTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_PWE3_PW_PING, cmdForServer = 1)
    public void startPwe3PwPing(QAsnStartPwe3PwPingReq req, QAsnStartPwe3PwPingRsp rsp, Task task)
    {
        new StartPwe3PwPingTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_PWE3_PW_TRACERT, cmdForServer = 1)
    public void startPwe3PwTracert(QAsnStartPwe3PwTracertReq req, QAsnStartPwe3PwTracertRsp rsp, Task task)
    {
        new StartPwe3PwTracertTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_SPRING_PING, cmdForServer = 1)
    public void startSPRingPing(QAsnStartSPRingPingReq req, QAsnStartSPRingPingRsp rsp, Task task)
    {
        new StartSPRingPingTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_SPRING_TRACERT, cmdForServer = 1)
    public void startSPRingTracert(QAsnStartSPRingTracertReq req, QAsnStartSPRingTracertRsp rsp, Task task)
    {
        new StartSPRingTracertTask().execute(req, rsp, task);
    }

    /**
     * A smart ping goes through its own task type and command code (11537638), separate from the
     * plain L3VPN ping.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_SMART_PING, cmdForServer = 1)
    public void startSmartPing(QAsnStartSmartPingReq req, QAsnStartSmartPingRsp rsp, Task task)
    {
        new StartSmartPingTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_VRF_FRR_PING, cmdForServer = 1)
    public void startVrfFrrPing(QAsnStartVrfFrrPingReq req, QAsnStartVrfFrrPingRsp rsp, Task task)
    {
        new StartVrfFrrPingTask().execute(req, rsp, task);
    }

    /**
     * Unlike the L3VPN ping stop, this stop goes through a task object. It fills the same
     * single-return response type.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_STOP_VRF_FRR_PING, cmdForServer = 1)
    public void stopVrfFrrPing(QAsnStopVrfFrrPingReq req, QAsnSingleReturn rsp, Task task)
    {
        new StopVrfFrrPingTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_EVPN_MAC_PING, cmdForServer = 1)
    public void startEvpnMacPing(QAsnStartEvpnMacPingReq req, QAsnStartEvpnMacPingRsp rsp, Task task)
    {
        new StartEvpnMacPingTask().execute(req, rsp, task);
    }

    /**
     * Takes the PWE3 PW ping request and response types. An EVPN VPWS ping therefore arrives in
     * the PWE3 PW ping message, and only its command code, 11537642, tells the two apart.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_EVPN_VPWS_PING, cmdForServer = 1)
    public void startEvpnVpwsPing(QAsnStartPwe3PwPingReq req, QAsnStartPwe3PwPingRsp rsp, Task task)
    {
        new StartEvpnVpwsPingTask().execute(req, rsp, task);
    }

    /**
     * Reuses the PWE3 PW tracert message types in the same way, so only code 11537643 separates
     * this command from a PWE3 PW tracert.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_EVPN_VPWS_TRACERT, cmdForServer = 1)
    public void startEvpnVpwsTracert(QAsnStartPwe3PwTracertReq req, QAsnStartPwe3PwTracertRsp rsp, Task task)
    {
        new StartEvpnVpwsTracertTask().execute(req, rsp, task);
    }

    /**
     * Handles its own request and response types under code 11537644, through a task created for
     * this call.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_ADD_CONTINUE_PING, cmdForServer = 1)
    public void addContinuePing(QAsnAddContinuePingReq req, QAsnAddContinuePingRsp rsp, Task task)
    {
        new AddContinuePingTask().execute(req, rsp, task);
    }

    /**
     * Fills the current-ping-result response through its own task under code 11537645.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_GET_CUR_PING_RESULT, cmdForServer = 1)
    public void getCurPingResult(QAsnGetCurPingResultReq req, QAsnGetCurPingResultRsp rsp, Task task)
    {
        new GetCurPingResultTask().execute(req, rsp, task);
    }

    /**
     * Bound to the fixed code 11536939. Its request and response types come from the 802.1ag
     * operation messages, not from the diagnose operation messages.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_START_TM, cmdForServer = 1)
    public void startPwe3AutoTest(QAsnStartTMReq req, QAsnStartTMRsp rsp, Task task)
    {
        new StartPwe3AutoTestTask().execute(req, rsp, task);
    }

    /**
     * Answers with the start-TM response type, so a disable reply has the same shape as a start
     * reply.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_DISABLE_TM, cmdForServer = 1)
    public void disableTM(QAsnDisableTMReq req, QAsnStartTMRsp rsp, Task task)
    {
        new DisableTMTask().execute(req, rsp, task);
    }
}
