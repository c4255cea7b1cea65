/*
 * Adjusts the operation list built by the parent set bean before it is sent, rewriting the
 * "reptype" input of each threshold command. Plain NSCMD_CFG_SET_ALM_TH commands take the report
 * type from the first input row, while the OOP and CFP variants always get their own fixed type
 * codes, whatever the input says.
 */
package com.huawei.nglct.nemgr.marine.opticalpower_v2r7c02;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class OpticalPowerSetBean extends TEGenCfgSetBean {
    // 控件上对应OOP report的类型值
    private static final String OOP_REPTYPE = "145";
    private static final String OOP_CFP_REPTYPE = "154";

    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        String reptype = null;
        // Only row 0 is read. If it has no reptype parameter, reptype stays null and plain
        // threshold commands keep whatever value the parent put there.
        if (inputData.getBussinessParams().getRowParams(0).getParam("reptype") != null) {
            reptype = inputData.getBussinessParams().getRowParams(0).getParam("reptype").getValue();
        }
        // The parent must build the list first. The loop changes those Operation objects in place
        // and returns the same list.
        ArrayList operList = super.getSetOperationList(funCmd, inputData);
        Operation oper = null;
        int len = operList.size();
        for (int i = 0; i < len; i++) {
            oper = (Operation) operList.get(i);
            // 普通阈值命令使用输入参数中的report类型
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH") && reptype != null) {
                oper.getInput().getPart("reptype").setValue(reptype);
            }

            // 针对OOP单独处理report 类型
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_OOP")) {
                // The name tests use exact equals, so an OOP or CFP command never matches the
                // plain-threshold branch. It relies on that operation having a "reptype" input
                // part.
                oper.getInput().getPart("reptype").setValue(OOP_REPTYPE);
            }

            // 针对OOP_CFP单独处理report 类型
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_CFP")) {
                oper.getInput().getPart("reptype").setValue(OOP_CFP_REPTYPE);
            }
        }
        return operList;
    }
}
