/*
 * Turns the outputs of one PW OAM state query into one PW's local and remote state, then copies
 * that state into the matching row of a BussinessParams table. The constructor sorts each output
 * to the local or remote side by its localRemoteState value. setOutputParam later writes the eight
 * collected values into the row with the same pwIndex. A side that gets no output keeps its
 * defaults.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.pwoam;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 *PW OAM track
 */
class PwOamState {
    /**
     * Holds the pwIndex of the last output that had one; setOutputParam matches rows against it.
     */
    private String pwIndex;
    
    /**
     * Every local and remote field starts as "-", so a side that gets no output still has a
     * displayable value.
     */
    private String localRunState = "-";
    
    private String localTroubleType = "-";
    
    private String localDisableTime = "-";
    
    /**
     * Both trouble positions default to what concatStringWithDot builds from four "255" parts, the
     * same default that TENEQueryPWOAMBean.setOrAddParamValue writes.
     */
    private String localTroublePosition = StringUtil.concatStringWithDot("255", "255", "255", "255");
    
    private String remoteRunState = "-";
    
    private String remoteTroubleType = "-";
    
    private String remoteDisableTime = "-";
    
    private String remoteTroublePosition = StringUtil.concatStringWithDot("255", "255", "255", "255");

    /**
     * PW OAM track
     *
     * @param outputs
     *            outputs
     */
    public PwOamState(Output[] outputs) {
        // Outputs without a pwIndex are skipped; a later output on the same side overwrites what
        // an earlier one set.
        for (int j = 0; j < outputs.length; j++) {
            String outputPwIndex = outputs[j].getPartValue("pwIndex");
            if (outputPwIndex == null) {
                continue;
            }
            this.pwIndex = outputPwIndex;
            String localRemoteState = outputs[j].getPartValue("localRemoteState");
            // States "0" to "4" count as local and any other value counts as remote. For example,
            // localRemoteState "2" fills the local fields and "7" fills the remote fields.
            if (localRemoteState.equalsIgnoreCase("0") || localRemoteState.equalsIgnoreCase("1")
                    || localRemoteState.equalsIgnoreCase("2") || localRemoteState.equalsIgnoreCase("3")
                    || localRemoteState.equalsIgnoreCase("4")) {
                localRunState = outputs[j].getPartValue("localRemoteState");
                localTroubleType = outputs[j].getPartValue("defectType");
                localDisableTime = outputs[j].getPartValue("unalvailableTime");
                // defectPosition is a decimal number, parsed as a long and turned into an address
                // string by IPAddressUtil; a non-numeric value throws NumberFormatException.
                localTroublePosition = IPAddressUtil.convertIPLongToStr(Long.parseLong(outputs[j]
                        .getPartValue("defectPosition")));
            } else {
                remoteRunState = outputs[j].getPartValue("localRemoteState");
                remoteTroubleType = outputs[j].getPartValue("defectType");
                remoteDisableTime = outputs[j].getPartValue("unalvailableTime");
                remoteTroublePosition = IPAddressUtil.convertIPLongToStr(Long.parseLong(outputs[j]
                        .getPartValue("defectPosition")));
            }
        }
    }

    /**
     * OutputParam set
     *
     * @param bp
     *            Parameters
     */
    public void setOutputParam(BussinessParams bp) {
        int i = 0;
        int rowCount = bp.getRowParamsCount();

        // Only the first row whose pwIndex matches, ignoring case, is written before the loop
        // stops; with no match, bp is left unchanged.
        for (; i < rowCount; i++) {
            String pwIndexParam = bp.getRowParams(i).getParam("pwIndex").getValue();
            if (pwIndexParam != null && pwIndex.equalsIgnoreCase(pwIndexParam)) {
                // set param
                bp.getRowParams(i).getParam("localRunState").setValue(this.localRunState);
                bp.getRowParams(i).getParam("localTroubleType").setValue(this.localTroubleType);
                bp.getRowParams(i).getParam("localDisableTime").setValue(this.localDisableTime);
                bp.getRowParams(i).getParam("localTroublePosition").setValue(this.localTroublePosition);
                bp.getRowParams(i).getParam("remoteRunState").setValue(this.remoteRunState);
                bp.getRowParams(i).getParam("remoteTroubleType").setValue(this.remoteTroubleType);
                bp.getRowParams(i).getParam("remoteDisableTime").setValue(this.remoteDisableTime);
                bp.getRowParams(i).getParam("remoteTroublePosition").setValue(this.remoteTroublePosition);
                break;
            }
        }
    }
}
