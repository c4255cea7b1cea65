/*
 * Builds the operation-detail text for creating a policy item. It writes four "label:value " pairs
 * in fixed order: policy ID, item ID, priority and type. Labels come from the language-specific
 * ibgpprotocol ini resource, which is reloaded for the current neid on each call.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TECreatePolicyItemBean extends TENEExplorerBean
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
        operDesc.append(resourceUtil.getString("policyID")).append(":").append(policyID).append(" ");
        String policyItemID = rowparams.getParam("policyItemID").getValue();
        operDesc.append(resourceUtil.getString("policyItemID")).append(":").append(policyItemID).append(" ");
        // The priority is shown as the raw string from the row, with no range check.
        String policyItemPriority = rowparams.getParam("policyItemPriority").getValue();
        operDesc.append(resourceUtil.getString("policyItemPriority")).append(":").append(policyItemPriority).append(" ");
        String policyType = rowparams.getParam("policyType").getValue();
        // The type is translated through key "policyType" plus its value, e.g. value "1" looks up
        // "policyType1"; the three earlier values are shown raw.
        operDesc.append(resourceUtil.getString("policyType")).append(":").append(resourceUtil.getString("policyType"+policyType)).append(" ");
        return operDesc.toString();
    }

}
