/*
 * Merges the two replies of a tunnel query before the standard handling turns them into output.
 * For each of the two command names, the last matching operation in the list is cloned. If the
 * base reply carries no non-zero fault code, the extended reply's outputs are appended to it and
 * only the base reply is passed on; otherwise only the extended reply is passed on.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryTunelBean extends TENEExplorerBean {

    public TEQueryTunelBean() {
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation oper0 = null;
        Operation oper1 = null;
        Output[] out0 = null;
        Output[] out1 = null;
        Boolean errFlag = false;

        for (int i = 0; i < operationList.size(); i++) {
            Operation oper = (Operation) operationList.get(i);
            if (oper.getName().equalsIgnoreCase("NSCMD_ION_MPLS_GET_OTN_MLSP_USPV1R6")) {
                oper0 = (Operation) oper.clone();
            }
            else if (oper.getName().equalsIgnoreCase("NSCMD_ION_MPLS_GET_OTN_MLSP_USPV1R6_EX")) {
                oper1 = (Operation) oper.clone();
            }
        }

        if (oper0 != null) {
            out0 = oper0.getOutput();

            for (int i = 0; i < out0.length; i++) {

                for (int j = 0; j < out0[i].getFaultCount(); j++) {

                    // Any fault code other than "0" in any output marks the base reply as failed;
                    // the break leaves only the inner fault loop, and the outer loop keeps
                    // scanning.
                    if (!out0[i].getFault(j).getCode().equals("0")) {
                        errFlag = true;
                        break;
                    }
                }
            }
        }

        // When either reply is missing, the list is handed to the parent unchanged.
        if (oper1 != null) {
            out1 = oper1.getOutput();

            if (oper0 != null && !errFlag) {

                for (int i = 0; i < out1.length; i++) {
                    oper0.addOutput(out1[i]);
                }

                operationList.clear();
                operationList.add(oper0);
            }
            else if (oper0 != null && errFlag) {
                operationList.clear();
                operationList.add(oper1);
            }
        }
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
}
