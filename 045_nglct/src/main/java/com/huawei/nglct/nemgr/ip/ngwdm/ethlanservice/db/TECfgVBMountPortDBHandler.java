/*
 * Turns a batch of executed configuration operations on a virtual bridge into one modify-bridge
 * notification. handleOperForE2E scans the operation names until it finds one that changes the
 * bridge, reads that operation's slotid, and calls sendModifyVBMessage. sendModifyVBMessage loads
 * the bridge record from the database and publishes it as a change report.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBChgRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EModifyVBMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public final class TECfgVBMountPortDBHandler {

    /**
     * Shared E2E logger, used for the null-input message and the missing-bridge message.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TECfgVBMountPortDBHandler() {

    }

    /**
     * Always returns a freshly created TEErrInfoReturn with no error added, whether or not a
     * notification was sent; a null operList is only logged.
     */
    public static TEErrInfoReturn handleOperForE2E(int neID, int vbID, List<Operation> operList) {
        // 入参检测
        TEErrInfoReturn errReturn = new TEErrInfoReturn();
        if (null == operList) {
            e2eLogger.info("The operList is null!");
            return errReturn;
        }

        String cmdName = null;
        boolean isModifyVB = false;
        int slotID = -1;
        // The loop stops at the first matching operation, so only that operation's slotid is used
        // and at most one message is sent. Integer.parseInt throws NumberFormatException on a
        // non-numeric slotid.
        for (Operation oper:operList) {
            cmdName = oper.getName();
            if (isModifyVBOper(cmdName)) {
                isModifyVB = true;
                slotID = Integer.parseInt(oper.getInput().getPartValue("slotid"));
                break;
            }
        }

        if (isModifyVB) {
            sendModifyVBMessage(neID,slotID,vbID);
        }

        return errReturn;
    }

    /**
     * Returns 0 after sending, or a fixed nonzero code when no bridge record exists for the
     * neID/slotID/vbID triple, in which case nothing is sent.
     */
    public static int sendModifyVBMessage(int neID, int slotID, int vbID) {
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID,slotID,vbID);
        if (null == vbMO) {
            String tipStr = "Get vb mo fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
            e2eLogger.error(tipStr);
            return 1090646019;
        }
        QAsnVBChgRpt vbChgRpt = new QAsnVBChgRpt();
        // The report carries exactly one bridge entry, converted from the database record.
        vbChgRpt.vbInfoList.add(TEE2EVBUtil.convertPOVBToAsnVB(neID,slotID,vbMO));

        TEE2EVBMessage message = new TEE2EModifyVBMsg(vbChgRpt);
        TEE2EVBNoticeMgr.sendAttrChangeNtf(message);

        return 0;
    }

    /**
     * 判断该命令字是否为修改VB信息的命令
     * <p>
     * 命令字为NSCMD_ETHN_ADD_BIDIR_VBLINK、NSCMD_ETHN_DEL_LINK、NSCMD_ETHN_SET_VB_NAME时返回true
     * </p>
     */
    private static boolean isModifyVBOper(String cmdName) {
        // Matching is exact and case-sensitive, and a null cmdName gives false, because
        // HashSet.contains accepts null.
        Set<String> modifyVBCmdNameSet = new HashSet<String>();
        modifyVBCmdNameSet.add("NSCMD_ETHN_ADD_BIDIR_VBLINK");
        modifyVBCmdNameSet.add("NSCMD_ETHN_DEL_LINK");
        modifyVBCmdNameSet.add("NSCMD_ETHN_SET_VB_NAME");
        return modifyVBCmdNameSet.contains(cmdName);
    }

}
