/*
 * Decides whether an incoming reliable event gets state 1 or 0. Only the port-creation report code
 * can reach state 1, and only when the "isI2Version" user setting equals "1", the report holds at
 * least one port, that port's NE is among the IDs given at construction, and that NE reports
 * import-script status. Any failed check returns 0 at once.
 */
package com.huawei.trans.scriptservice.util;

import com.huawei.commextend.reliableevent.EventStateReg;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortInfoRpt;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class TEScriptEventStateReg implements EventStateReg {
    
    public static final int RPT_PORT_CREATE_CMD = 0x00010083;
    private final List<Integer> neIdList = new ArrayList<Integer>();
    private final List<Integer> eventList = Arrays.asList(
            RPT_PORT_CREATE_CMD);
    
    public TEScriptEventStateReg(List<Integer> neIds) {
        // The IDs are copied into this object's own list, so later changes to the caller's list do
        // not change which NEs pass; a null argument throws from addAll.
        neIdList.addAll(neIds);
    }

    @Override
    public int getEventState(int eventCode, FStruct fStruct) {
        int retState = 0;
        if (!eventList.contains(eventCode)) {
            return retState;
        }
        String i2Version = UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
        if (i2Version == null || !i2Version.equals(TEScriptEventStateReg.I2_SWITCH_OPEN_STATES)) {
            return retState;
        }
        QAsnCreatePortInfoRpt rptNBI = (QAsnCreatePortInfoRpt) fStruct;
        if (null == rptNBI || CollectionUtils.isEmpty(rptNBI.portInfoList)) {
            return retState;
        }

        // Only the first port decides for the whole report, so a report whose first port is on an
        // unregistered NE yields 0 even if later ports match.
        QAsnUniResID portInfo = (QAsnUniResID) rptNBI.portInfoList.get(0);
        if (!neIdList.contains(portInfo.neID)) {
            return retState;
        }
        TETransNE neObj = new TETransNE(portInfo.neID);
        if (neObj.isImportScriptStatus()) {
            retState = 1;
        }
        return retState;
    }
    private static final String I2_SWITCH_OPEN_STATES = "1";
}
