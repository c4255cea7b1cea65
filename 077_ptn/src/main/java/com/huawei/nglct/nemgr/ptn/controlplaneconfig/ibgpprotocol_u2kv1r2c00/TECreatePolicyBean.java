/*
 * Builds the operation-detail text for creating a policy: a "label:value " pair for the policy ID
 * and then one for the policy name, with labels taken from the language-specific ibgpprotocol ini
 * resource.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TECreatePolicyBean extends TENEExplorerBean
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
        String policyID = rowparams.getParam("policyID").getValue();
        // An ID of "0" is shown as the resource's "auto" text instead of the number; every other
        // ID is shown as given.
        if("0".equals(policyID))
        {
             policyID = resourceUtil.getString("auto");
        }
        operDesc.append(resourceUtil.getString("policyID")).append(":").append(policyID).append(" ");
        String policyName = rowparams.getParam("policyName").getValue();
        // The name is appended without trimming or translation.
        operDesc.append(resourceUtil.getString("policyName")).append(":").append(policyName).append(" ");

        return operDesc.toString();
    }

}
