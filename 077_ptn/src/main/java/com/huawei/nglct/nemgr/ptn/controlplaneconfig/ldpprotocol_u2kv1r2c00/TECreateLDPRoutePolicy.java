/*
 * Builds the operation-log detail text for creating an LDP route policy. The IP index is printed
 * raw and the policy mode is shown through a localized key, each as "label:value " and only when
 * present in the row. Labels come from the same language-specific ldpprotocol ini resource used by
 * the other beans here.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateLDPRoutePolicy extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 资源文本文件 */
    private static final String RESOURCEFILE = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + LANGUAGE
            + ".ini";

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);

        StringBuffer operDesc = new StringBuffer();
        
        Param param = rowparams.getParam("ipindex");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("ipindex")).append(":").append(param.getValue()).append(" ");
        }
        
        param = rowparams.getParam("policymode");
        if (null != param)
        {
            // The mode value selects the display text via key policymode_<value>, e.g. mode 1
            // reads policymode_1.
            operDesc.append(resourceUtil.getString("policymode"))
                    .append(":").append(resourceUtil.getString("policymode_" + param.getValue())).append(" ");
        }

        // Returns an empty string when neither parameter is present.
        return operDesc.toString();
    }
}
