/*
 * Builds the operation-log text for deleting an IS-IS instance: the resource label for isisID from
 * the language file for neid, a colon, and the row's isisID value with nothing after it.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEdeleteISISBean extends TENEExplorerBean {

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
        // Resources are fetched for the inherited neid on every call, before the label lookup.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();

        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
            rowparams.getParam("isisID").getValue());
        return operDesc.toString();
    }

}
