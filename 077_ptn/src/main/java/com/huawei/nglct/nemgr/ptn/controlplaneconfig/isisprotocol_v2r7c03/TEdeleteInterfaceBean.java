/*
 * Builds the operation-log text for removing a port from an IS-IS instance: the IS-IS ID from the
 * row comes first, then the port name that TEPTNUtil spells for neid.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEdeleteInterfaceBean extends TENEExplorerBean {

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

        // The trailing space separates the ID from the port name appended below, the reverse of
        // the order in the interface-creation log.
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
            rowparams.getParam("isisID").getValue()).append(" ");

        // parseInt throws if the port value is not a decimal integer.
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());

        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        ptnUtil.spellPortNameForLog(portid, operDesc, neid, rowparams);
        return operDesc.toString();
    }

}
