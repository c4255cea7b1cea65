/*
 * Turns a tunnel APS state-change trap into a protection-group switch report. handleEvent accepts
 * only one event ID and a passing parameter check, then handleApsState builds a single
 * QAsnTunnelPGStatus from the trap parameters. The group key comes from the NE ID and the working
 * tunnel name through the FDN parser, and switchNeStateToNmState translates the APS state from NE
 * codes to management enum values. The status is wrapped in QAsnSwitchProtectionGroupRpt and sent
 * as a non-reliable event under a fixed report ID. Exceptions are logged and swallowed.
 */
package com.huawei.nglct.nemgr.otn.notice.pub;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatus;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupRpt;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 *
 * ClassName： TETunnelApsChangeTrapHandler<br>
 * ClassDescription：处理TUNNEL APS状态变化的TRAP<br>
 *
 */
public class TETunnelApsChangeTrapHandler implements IEventHandler {
    /**
     * Only traps with this ID are handled; all others are ignored.
     */
    private static final int TUNNEL_APS_STATECHANGE = 0x09061040;

    /**
     * Event ID under which the switch report is sent on.
     */
    private static final int QEVENT_SWITCH_PROTECTION_GROUP = 0x000100A7;

    /**
     * Passed to event.isParamInvalid; handling goes on only when that call returns true.
     */
    private static final int PARAM_MIN_SIZE = 7;

    /**
     * Parameter positions in the trap: APS state at 2, working tunnel state at 3, working and
     * protection path states at 4 and 5, working tunnel name at 6.
     */
    private static final int APS_STATE = 2;

    private static final int WORKING_TUNNEL_STATE = 3;

    private static final int WORK_PATH_STATE = 4;

    private static final int PROT_PATH_STATE = 5;

    private static final int WORK_TUNNEL_NAME = 6;

    /**
     * Returned by switchNeStateToNmState for any NE code outside 0 through 15.
     */
    private static final Integer NE_MPLS_FAULT_DEFAULT = -1;

    // 以下常量用于Tunnel APS以及Tunnel PG 协议状态值NE-NM转换
    private static final int NE_APS_STATE_LO = 0x0; // 0: Lockout of Protection

    private static final int NE_APS_STATE_SF_P = 0x1; // 1: Signal Fail for Protection

    private static final int NE_APS_STATE_FS = 0x2; // 2: Forced Switch

    private static final int NE_APS_STATE_SF = 0x3; // 3: Signal Fail for Working

    private static final int NE_APS_STATE_SD_P = 0x4; // 4: Signal. Degrade for Protection

    private static final int NE_APS_STATE_SD = 0x5; // 5: Signal. Degrade for Working

    private static final int NE_APS_STATE_MS_W = 0x6; // 6: Manual Switch on Working

    private static final int NE_APS_STATE = 0x7; // 07: Wait to Restore

    private static final int NE_APS_STATE_EXER_W = 0x8; // 08: Exercise on Working

    private static final int NE_APS_STATE_RR = 0x9; // 09: Reverse Request

    private static final int NE_APS_STATE_DNR = 0xA; // 10: Do Not Revert

    private static final int NE_APS_STATE_NR_W = 0xB; // 11: No Request on Working

    private static final int NE_APS_STATE_NR_P = 0xC; // 12: No Request on Protection

    private static final int NE_APS_STATE_MS_P = 0xD; // 13: Manual Switch on Protection

    private static final int NE_APS_STATE_EXER_P = 0xE; // 14: Exercise on Protection

    private static final int NE_APS_STATE_RR_P = 0xF; // 15: Reverse Request

    private final Logger logger = LoggerFactory.getLogger(TETunnelApsChangeTrapHandler.class);

    @Override
    public void handleEvent(EventData event) {
        if (event.getAEID() == TUNNEL_APS_STATECHANGE) {
            logger.info("TETunnelApsChangeTrapHandler-> otn_service recieve trap eventID=" + event.getAEID()
                + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            try {
                handleApsState(event);
            } catch (Exception e) {
                logger.error("TUNNEL_APS_STATECHANGE have exception", e);
            }
        }
    }

    private void handleApsState(EventData event) {
        List<QAsnTunnelPGStatus> tunnelPGStatuses = new ArrayList<QAsnTunnelPGStatus>();
        String workTunnelName = event.getParamString(WORK_TUNNEL_NAME);
        QAsnTunnelPGStatus qAsnPGStatus = new QAsnTunnelPGStatus();
        qAsnPGStatus.oProtectionGroupKey = getProtectionGroupKey(event.getNeID(), workTunnelName);
        qAsnPGStatus.iSwitchStatus = switchNeStateToNmState(event.getParamInt(APS_STATE));
        qAsnPGStatus.iworkTnlStatus = event.getParamInt(WORK_PATH_STATE);
        qAsnPGStatus.iProtectTnlStatus = event.getParamInt(PROT_PATH_STATE);
        // The value at position WORKING_TUNNEL_STATE (3) goes into iSwitchResult, while positions
        // 4 and 5 above are copied unchanged into the work and protect tunnel statuses; only the
        // APS state is translated.
        qAsnPGStatus.iSwitchResult = event.getParamInt(WORKING_TUNNEL_STATE);
        tunnelPGStatuses.add(qAsnPGStatus);
        // The list holds the one status built above, so the report is built and sent on each call
        // that reaches here.
        if (!CollectionUtils.isEmpty(tunnelPGStatuses)) {
            logger.info("Start notify QAsnSwitchProtectionGroupRpt");
            QAsnSwitchProtectionGroupRpt asnRpt = new QAsnSwitchProtectionGroupRpt();
            asnRpt.lstProtectGroupStatus.addAll(tunnelPGStatuses);
            // Sent through FaultUtil as a non-reliable event; the completion log prints the whole
            // report.
            FaultUtil.sendNoReliableEvent(QEVENT_SWITCH_PROTECTION_GROUP, asnRpt);
            logger.info("End notify QAsnSwitchProtectionGroupRpt" + asnRpt);
        }
    }

    /**
     * Maps each NE APS code from 0 to 15 one-to-one onto the matching
     * PtnTunnelGroup.APS_STATE_ENUM constant. For example, code 7 (wait to restore) returns WTR,
     * code 5 returns SD_W and code 9 returns RR_W. An unknown code such as 16 returns
     * NE_MPLS_FAULT_DEFAULT, -1.
     */
    private Integer switchNeStateToNmState(int value) {
        switch (value) {
            case NE_APS_STATE_LO:
                return PtnTunnelGroup.APS_STATE_ENUM.LO;
            case NE_APS_STATE_SF_P:
                return PtnTunnelGroup.APS_STATE_ENUM.SF_P;
            case NE_APS_STATE_FS:
                return PtnTunnelGroup.APS_STATE_ENUM.FS;
            case NE_APS_STATE_SF:
                return PtnTunnelGroup.APS_STATE_ENUM.SF;
            case NE_APS_STATE_SD_P:
                return PtnTunnelGroup.APS_STATE_ENUM.SD_P;
            case NE_APS_STATE_SD:
                return PtnTunnelGroup.APS_STATE_ENUM.SD_W;
            case NE_APS_STATE_MS_W:
                return PtnTunnelGroup.APS_STATE_ENUM.MS_W;
            case NE_APS_STATE:
                return PtnTunnelGroup.APS_STATE_ENUM.WTR;
            case NE_APS_STATE_EXER_W:
                return PtnTunnelGroup.APS_STATE_ENUM.EXER_W;
            case NE_APS_STATE_RR:
                return PtnTunnelGroup.APS_STATE_ENUM.RR_W;
            case NE_APS_STATE_DNR:
                return PtnTunnelGroup.APS_STATE_ENUM.DNR;
            case NE_APS_STATE_NR_W:
                return PtnTunnelGroup.APS_STATE_ENUM.NR_W;
            case NE_APS_STATE_NR_P:
                return PtnTunnelGroup.APS_STATE_ENUM.NR_P;
            case NE_APS_STATE_MS_P:
                return PtnTunnelGroup.APS_STATE_ENUM.MS_P;
            case NE_APS_STATE_EXER_P:
                return PtnTunnelGroup.APS_STATE_ENUM.EXER_P;
            case NE_APS_STATE_RR_P:
                return PtnTunnelGroup.APS_STATE_ENUM.RR_P;
            default:
                return NE_MPLS_FAULT_DEFAULT;
        }
    }

    /**
     * Builds a temporary PtnTunnelGroup with only the device ID and working tunnel name set; no
     * other group fields are set before PtnTunnelGroupFdnParser derives the resource ID from it.
     */
    private QAsnUniResID getProtectionGroupKey(int devID, String workTunnelName) {
        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();
        PtnTunnelGroup ptnTunnelGroup = new PtnTunnelGroup();
        ptnTunnelGroup.setDevID(devID);
        ptnTunnelGroup.setWorkTnlName(workTunnelName);
        return fdnParser.getUniResID(ptnTunnelGroup);
    }
}
