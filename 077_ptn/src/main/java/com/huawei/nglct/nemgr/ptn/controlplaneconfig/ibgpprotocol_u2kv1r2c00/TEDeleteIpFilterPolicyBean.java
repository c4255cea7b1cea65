/*
 * Builds the operation-detail text for deleting an IP filter policy entry. It writes "label:value
 * " pairs for the policy ID, item ID, match type and filter policy ID. These are the first four
 * pairs of the create text, without the address and mask lengths.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEDeleteIpFilterPolicyBean extends TENEExplorerBean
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
        // Reloaded on each call so that the labels match the resource resolved for the current
        // neid.
        resourceUtil = TEGetFilePath.getResource(neid , RES);

        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("policyID")).append(":");
        operDesc.append(rowparams.getParam("policyID").getValue()).append(" ");
        operDesc.append(resourceUtil.getString("policyItemID")).append(":");
        operDesc.append(rowparams.getParam("policyItemID").getValue()).append(" ");
        String matchtypeValue = rowparams.getParam("matchIpType").getValue();
        operDesc.append(resourceUtil.getString("matchIpType")).append(":");
        // The match type is translated through key "matchIpType" plus its value; the other three
        // values are shown raw.
        operDesc.append(resourceUtil.getString("matchIpType"+matchtypeValue)).append(" ");
        operDesc.append(resourceUtil.getString("ipFilterPolicyID")).append(":");
        operDesc.append(rowparams.getParam("ipFilterPolicyID").getValue()).append(
                " ");
        return operDesc.toString();
    }

}
