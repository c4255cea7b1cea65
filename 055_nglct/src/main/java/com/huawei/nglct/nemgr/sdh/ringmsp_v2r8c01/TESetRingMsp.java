/*
 * Builds the detail text for setting a ring MSP group. Each value from the first input row is
 * paired with a label from a localized ringmsp resource file, and values that stand for choices
 * are turned into text through keys made of a prefix plus the value. protectchannel and holdtime
 * appear only when present. The fields are joined with commas, with no trailing comma.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetRingMsp extends TENEExplorerBean {
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The path is rebuilt on every call, so it uses the language current at that moment.
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append("res")
                .append(File.separator).append("ringmsp")
                .append(File.separator).append("ringmspres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf_r8 = new StringBuffer();
        // Values come from the first row of inputData, not from the rowparams argument.
        Param[] params = inputData.getBussinessParams().getRowParams(0)
                .getParam();

        strBuf_r8
                .append(res.getString("RING_MSP_ID"))
                .append(Datainterface.getParam(params, "groupID").getValue())
                .append(",");
        // Coded values become text through a composed key, for example protectionType "1" reads
        // "RING_MSP_PROTECTTYPE1". SD_ENABLE, PROTOCOL_TYPE and PROTECT_CHANNEL follow the same
        // pattern.
        strBuf_r8
                .append(res.getString("RING_MSP_PROTECTTYPE"))
                .append(res
                        .getString("RING_MSP_PROTECTTYPE"
                                + Datainterface.getParam(params,
                                        "protectionType").getValue()))
                .append(",");
        strBuf_r8
                .append(res.getString("LOCAL_NODE"))
                .append(Datainterface.getParam(params, "localNode").getValue())
                .append(",");
        strBuf_r8
                .append(res.getString("WEST_NODE")).append(
                        Datainterface.getParam(params, "westNode").getValue())
                .append(",");
        strBuf_r8
                .append(res.getString("EAST_NODE")).append(
                        Datainterface.getParam(params, "eastNode").getValue())
                .append(",");
        // The revertive time and node values are written raw, with no key lookup.
        strBuf_r8.append(res.getString("REVERTIVE_TIME"))
                .append(Datainterface.getParam(params, "waitreverttime")
                        .getValue()).append(",");

        strBuf_r8
                .append(res.getString("SD_ENABLE"))
                .append(res.getString("SD_ENABLE"
                        + Datainterface.getParam(params, "sdEnable").getValue()))
                .append(",");

        strBuf_r8
                .append(res.getString("PROTOCOL_TYPE"))
                .append(res.getString("PROTOCOL_TYPE"
                        + Datainterface.getParam(params, "protocolType").getValue()))
                .append(",");

        // Optional parameter: without it no segment is added.
        if (Datainterface.getParam(params, "protectchannel") != null) {
            strBuf_r8
                    .append(res.getString("PROTECT_CHANNEL"))
                    .append(res.getString("PROTECT_CHANNEL"
                            + Datainterface.getParam(params, "protectchannel").getValue()))
                    .append(",");
        }

        if (Datainterface.getParam(params, "holdtime") != null) {
            strBuf_r8.append(res.getString("HOLD_TIME"))
                    .append(Datainterface.getParam(params, "holdtime").getValue())
                    .append(",");
        }

        // Every segment ends with ",", and the required segments guarantee at least one, so
        // cutting the last character only removes the final comma.
        return strBuf_r8.toString()
                .substring(0, strBuf_r8.toString().length() - 1);

    }

}
