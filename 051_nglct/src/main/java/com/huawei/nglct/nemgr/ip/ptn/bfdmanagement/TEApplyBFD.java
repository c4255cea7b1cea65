/*
 * Builds the localized operation-log text for applying settings to an existing BFD session.
 * getDetailStr loads the same per-language resource file as the add and delete classes and always
 * writes the session index. It adds each optional part only when the rowparams argument carries
 * the matching parameter. The values printed for those parts are read from the first row of
 * inputData, so both sources must hold the named parameters. Fields are separated by spaces.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmanagement;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEApplyBFD extends TENEExplorerBean {
    private TEResourceUtil res = null;

    public TEApplyBFD() {
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // This path uses the "bfdmanagement" folder under the res folder, as the add and delete
        // classes do.
        filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append("res").append(File.separator)
                .append("bfdmanagement").append(File.separator)
                .append("bfdmanagement_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = null;
        // Only row 0 of the input is used, so other rows add nothing to the text.
        params = inputData.getBussinessParams().getRowParams(0).getParam();
        strBuf.append(res.getString("APPLY_BFD")).append(" ");
        strBuf.append(res.getString("SESSIONINDEX")).append(":")
                .append(Datainterface.getParam(params, "sessionIndex").getValue())
                .append(" ");
        // The tunnel text is the one value taken directly from rowparams; it is appended with a
        // fixed English label and no trailing space.
        if (null != rowparams.getParam("tunnelInfo")) {
            strBuf.append("TUNNEL INFO:").append(rowparams.getParam("tunnelInfo").getValue());
        }
        // A bound slot also brings its port. A subslotid of "255" is left out of the text, and any
        // other value is printed as the bound child card.
        if (null != rowparams.getParam("slotid")) {
            strBuf.append(res.getString("BINDSLOTID")).append(":")
                .append(Datainterface.getParam(params, "slotid").getValue())
                .append(" ");
            if (!"255".equals(Datainterface.getParam(params, "subslotid").getValue())) {
                strBuf.append(res.getString("BINDCHILDCARD")).append(":")
                    .append(Datainterface.getParam(params, "subslotid").getValue())
                    .append(" ");
            }
            strBuf.append(res.getString("BINDPORTID")).append(":")
                    .append(Datainterface.getParam(params, "port").getValue())
                    .append(" ");
        }
        // The status text comes from the key SESSIONSTATUS_ plus the raw value, so a status of 1
        // reads SESSIONSTATUS_1.
        if (null != rowparams.getParam("sessionstatus")) {
            strBuf.append(res.getString("SESSIONSTATUS")).append(":")
                .append(res.getString("SESSIONSTATUS_"
                    + Datainterface.getParam(params, "sessionstatus").getValue()))
                .append(" ");
        }
        // The interval and multiplier values are printed as received, with no unit conversion.
        if (null != rowparams.getParam("receiveinterval")) {
            strBuf.append(res.getString("RECEIVEINTERVAL")).append(":")
                    .append(Datainterface.getParam(params, "receiveinterval").getValue())
                    .append(" ");
        }
        if (null != rowparams.getParam("sendinterval")) {
            strBuf.append(res.getString("SENDINTERVAL")).append(":")
                    .append(Datainterface.getParam(params, "sendinterval").getValue())
                    .append(" ");
        }
        if (null != rowparams.getParam("localmultplier")) {
            strBuf.append(res.getString("LOCALMULTPLIER")).append(":")
                    .append(Datainterface.getParam(params, "localmultplier").getValue())
                    .append(" ");
        }
        return strBuf.toString();
    }

}
