/*
 * Holds the local and remote OAM state of one PW, read from query outputs, and copies it onto
 * matching result rows. The constructor sorts each output into local or remote fields by its
 * "lspstat" value. setOutputParam then writes both sets into every row whose "tunnelindex" equals
 * pwIndex, ignoring case.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.uflight.qxprotocol.definitions.Output;

class PwOamState {
    public String pwIndex;
    /**
     * Fields that no output fills keep these defaults, so a row gets "-" or "4294967295" for any
     * side that never reported.
     */
    public String localRunState = "-";
    public String localTroubleType = "-";
    public String localDisableTime = "-";
    public String localTroublePosition = "4294967295";
    public String remoteRunState = "-";
    public String remoteTroubleType = "-";
    public String remoteDisableTime = "-";
    public String remoteTroublePosition = "4294967295";
    /**
     * Set to 1 when the last output with a tunnel index filled the local side, and to 2 when it
     * filled the remote side.
     */
    public int thisType = 1;

    public PwOamState(Output[] outputs) {
        // Outputs without "tunnelindex" are skipped. When several outputs qualify, later ones
        // overwrite the earlier values and pwIndex.
        for (int j = 0; j < outputs.length; j++) {
            String tunnelIndex = outputs[j].getPartValue("tunnelindex");
            if (null != tunnelIndex) {
                pwIndex = tunnelIndex;
                // 状态值0~4视为本端状态，其余视为远端状态
                String localRemoteState = outputs[j].getPartValue("lspstat");
                // E.g. lspstat "3" goes to the local fields and "5" to the remote ones.
                if (localRemoteState.equalsIgnoreCase("0")
                        || localRemoteState.equalsIgnoreCase("1")
                        || localRemoteState.equalsIgnoreCase("2")
                        || localRemoteState.equalsIgnoreCase("3")
                        || localRemoteState.equalsIgnoreCase("4")) {
                    localRunState = outputs[j].getPartValue("lspstat");
                    localTroubleType = outputs[j].getPartValue("lspdefecttype");
                    localDisableTime = outputs[j]
                            .getPartValue("disablelspduration");
                    localTroublePosition = outputs[j]
                            .getPartValue("lspdefectloc");
                    thisType = 1;
                } else {
                    remoteRunState = outputs[j].getPartValue("lspstat");
                    remoteTroubleType = outputs[j]
                            .getPartValue("lspdefecttype");
                    remoteDisableTime = outputs[j].getPartValue("disablelspduration");
                    remoteTroublePosition = outputs[j].getPartValue("lspdefectloc");
                    thisType = 2;
                }
            }
        }
    }

    public void setOutputParam(BussinessParams bp) {
        String pwIndexParam;
        int size = bp.getRowParamsCount();
        // Rows without a tunnelindex param are skipped. If no output set pwIndex, no row matches
        // and bp stays unchanged.
        for (int i = 0; i < size; i++) {
            Param tunnelindexParam = bp.getRowParams(i).getParam("tunnelindex");
            if (tunnelindexParam == null) {
                continue;
            }
            pwIndexParam = tunnelindexParam.getValue();
            if (null != pwIndex && null != pwIndexParam
                    && pwIndex.equalsIgnoreCase(pwIndexParam)) {
                // 设置本端PW OAM的状态信息
                bp.getRowParams(i).getParam("lspstat").setValue(localRunState);
                bp.getRowParams(i).getParam("lspdefecttype")
                        .setValue(localTroubleType);
                bp.getRowParams(i).getParam("disablelspduration")
                        .setValue(localDisableTime);
                bp.getRowParams(i).getParam("lspdefectloc")
                        .setValue(localTroublePosition);
                // 设置远端PW OAM的状态信息
                bp.getRowParams(i).getParam("lspstat_far")
                        .setValue(remoteRunState);
                bp.getRowParams(i).getParam("lspdefecttype_far")
                        .setValue(remoteTroubleType);
                bp.getRowParams(i).getParam("disablelspduration_far")
                        .setValue(remoteDisableTime);
                bp.getRowParams(i).getParam("lspdefectloc_far")
                        .setValue(remoteTroublePosition);
            }
        }
    }
}
