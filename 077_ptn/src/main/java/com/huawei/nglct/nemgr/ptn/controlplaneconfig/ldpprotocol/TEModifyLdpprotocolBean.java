/*
 * Builds the operation-log detail for modifying LDP settings. The decimal ddtID is always shown as
 * address text through IPAddressUtil. hellotime and kasendtime are added only when present. Each
 * entry has the form "label:value " with a trailing space.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 修改LDP协议模块
 */
public class TEModifyLdpprotocolBean extends TENEExplorerBean {
    private String SERVICE_OAM_RES = "ptn" + File.separator + "res" + File.separator + "controlplaneconfig"
            + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Resolved once at construction, with the neid the inherited field holds at that moment.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);

    public String getDetailStr(RowParams rowParams) {
        StringBuffer operDesc = new StringBuffer();
        String ddtID = "";
        String hellotime = "";
        String kasendtime = "";
        if (null != rowParams.getParam("ddtID")) {
            ddtID = rowParams.getParam("ddtID").getValue();
        }
        // ddtID is required: if the parameter is missing, the empty string reaches new Long and
        // throws NumberFormatException.
        ddtID = IPAddressUtil.convertIPLongToStr(new Long(ddtID));
        operDesc.append(res.getString("ldpddt")).append(":").append(ddtID).append(" ");

        // Optional values appear in the log only when the row carries them; missing ones are left
        // out entirely.
        if (null != rowParams.getParam("hellotime")) {
            hellotime = rowParams.getParam("hellotime").getValue();
            operDesc.append(res.getString("hellotime")).append(":").append(hellotime).append(" ");
        }

        if (null != rowParams.getParam("kasendtime")) {
            kasendtime = rowParams.getParam("kasendtime").getValue();
            operDesc.append(res.getString("kasendtime")).append(":").append(kasendtime).append(" ");
        }

        return operDesc.toString();
    }
}
