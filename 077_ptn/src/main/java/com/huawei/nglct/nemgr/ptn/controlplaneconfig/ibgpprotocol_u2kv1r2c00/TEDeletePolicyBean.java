/*
 * Builds the operation-detail text for deleting a policy as a single "label:value " pair for the
 * policy ID, with the label from the language-specific ibgpprotocol ini resource.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEDeletePolicyBean extends TENEExplorerBean
{

    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    private static final String RES = "ptn/res/controlplaneconfig/ibgpprotocol_"
            + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    /**
     * 详情字符串拼写
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        resourceUtil = TEGetFilePath.getResource(neid , RES);

        StringBuffer operDesc = new StringBuffer();
        // The ID is shown as given, so "0" appears as "0" here rather than as the "auto" text.
        String policyID = rowparams.getParam("policyID").getValue();
        operDesc.append(resourceUtil.getString("policyID")).append(":").append(policyID).append(" ");

        return operDesc.toString();
    }

}
