/*
 * Builds the operation-log text for adding a port to an IS-IS instance. getDetailStr loads the
 * per-language resource file for neid and writes the port name first, then the IS-IS ID. It adds
 * link level and retransmission timing only when the row carries them.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEcreateInterfaceBean extends TENEExplorerBean {

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES =
        "ptn" + File.separator + "res" + File.separator + "controlplaneconfig"
            + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    /**
    * 资源管理工具
    */
    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        // The port value must parse as a decimal integer, or parseInt throws.
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());

        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // The port name is appended straight into operDesc, so it comes before the IS-IS ID.
        ptnUtil.spellPortNameForLog(portid, operDesc, neid, rowparams);

        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
            rowparams.getParam("isisID").getValue()).append(" ");

        Param param = rowparams.getParam("linkLevel");
        if (null != param) {
            // A linkLevel value of 2 is shown through the resource key nodeLevel2.
            operDesc.append(resourceUtil.getString("linkLevel")).append(":").append(
                resourceUtil.getString("nodeLevel" + param.getValue())).append(" ");
        }

        param = rowparams.getParam("retransmitTime");
        // Only the presence of retransmitTime decides whether both timing fields are written, so
        // minTransmitTime must exist whenever retransmitTime does.
        if (null != param) {
            operDesc.append(resourceUtil.getString("retransmitTime")).append(":").append(
                rowparams.getParam("retransmitTime").getValue()).append(" ");
            operDesc.append(resourceUtil.getString("minTransmitTime")).append(":").append(
                rowparams.getParam("minTransmitTime").getValue());
        }
        return operDesc.toString();
    }
}
