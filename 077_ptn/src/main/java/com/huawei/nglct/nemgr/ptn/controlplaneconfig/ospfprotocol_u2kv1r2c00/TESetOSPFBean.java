/*
 * Builds the operation-log text for an OSPF setting change. getDetailStr loads the
 * language-specific resource file for the current element, then writes one "label:value " pair for
 * each row parameter from index 2 onward. For teEnable and restarterEnable, the value is replaced
 * by a resource string whose key is the parameter name joined to its value.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESetOSPFBean extends TENEExplorerBean {
    /**
     * Read once when the class loads, so a later language change does not affect the resource
     * path.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    private static final String OSPF_PROTOCOL_RES = "ptn/res/controlplaneconfig/ospfprotocol_"
        + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;

    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, OSPF_PROTOCOL_RES);
        Param param = null;
        String value = null;
        StringBuffer operDesc = new StringBuffer();
        String name = null;
        String teEnable = null;

        int len = rowparams.getParamCount();
        // Parameters at index 0 and 1 never appear in the description.
        for (int i = 2; i < len; i++) {
            param = rowparams.getParam(i);
            value = param.getValue();
            name = param.getName();

            if (("teEnable".equals(name)) || ("restarterEnable".equals(name))) {
                // For example, teEnable "1" looks up the key "teEnable1", so each possible value
                // needs its own resource entry.
                teEnable = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    resourceUtil.getString(teEnable)).append(" ");
            }
            else {
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    value).append(" ");
            }
        }

        return operDesc.toString();
    }
}
