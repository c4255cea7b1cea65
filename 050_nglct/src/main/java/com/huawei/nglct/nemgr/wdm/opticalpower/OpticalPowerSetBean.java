/*
 * Builds the alarm-threshold set commands through the superclass, then rewrites the reptype part
 * of three command names. The generic threshold command takes the request's reptype when one is
 * given, while the OOP and CFP variants always get fixed codes.
 */
package com.huawei.nglct.nemgr.wdm.opticalpower;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class OpticalPowerSetBean extends TEGenCfgSetBean {
    /**
     * Fixed reptype codes for the OOP and CFP threshold commands; a reptype in the input never
     * overrides them.
     */
    private static final String OOP_REPTYPE = "145";
    private static final String OOP_CFP_REPTYPE = "154";

    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        // 获取输入中的告警namecode
        String reptype = null;
        // reptype stays null when the param is absent, so NSCMD_CFG_SET_ALM_TH keeps the value the
        // superclass filled in.
        if (inputData.getBussinessParams().getRowParams(0).getParam("reptype") != null) {
            reptype = inputData.getBussinessParams().getRowParams(0).getParam("reptype")
                    .getValue();
        }

        ArrayList operList = super.getSetOperationList(funCmd, inputData);
        // 保证OOP命令对应告警namecode
        Operation oper = null;
        int len = operList.size();
        for (int i = 0; i < len; ++i) {
            // Each list entry must be a qxprotocol Operation with a non-null name, and each
            // matching command must have a reptype part.
            oper = (Operation) operList.get(i);
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH") && reptype != null) {
                oper.getInput().getPart("reptype").setValue(reptype); // 设置告警namecode
            }

            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_OOP")) {
                oper.getInput().getPart("reptype").setValue(OOP_REPTYPE); // 设置告警namecode
            }

            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_CFP")) {
                oper.getInput().getPart("reptype").setValue(OOP_CFP_REPTYPE); // 设置告警namecode
            }
        }

        return operList;
    }

}
