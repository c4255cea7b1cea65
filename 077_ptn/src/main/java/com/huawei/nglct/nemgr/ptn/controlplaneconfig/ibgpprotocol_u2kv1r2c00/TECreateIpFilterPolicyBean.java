/*
 * Builds the operation-detail text for creating an IP filter policy entry. The text is a fixed
 * sequence of "label:value " pairs, with labels read from the language-specific ibgpprotocol ini
 * resource. The order of the appends fixes the order shown. Most values are copied raw, except the
 * match type, which is translated, and the address, which is converted.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TECreateIpFilterPolicyBean extends TENEExplorerBean
{

    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /**
     * Built once at class load from the language read at that time.
     */
    private static final String RES = "ptn/res/controlplaneconfig/ibgpprotocol_"
            + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    /**
     * 详情字符串拼写
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Reloaded on every call, so the labels follow the resource resolved for the current neid.
        resourceUtil = TEGetFilePath.getResource(neid , RES);

        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("policyID")).append(":");
        operDesc.append(rowparams.getParam("policyID").getValue()).append(" ");
        operDesc.append(resourceUtil.getString("policyItemID")).append(":");
        operDesc.append(rowparams.getParam("policyItemID").getValue()).append(" ");
        String matchtypeValue = rowparams.getParam("matchIpType").getValue();
        operDesc.append(resourceUtil.getString("matchIpType")).append(":");
        // The match type is shown as a translated label keyed by "matchIpType" plus its value,
        // e.g. value "2" looks up "matchIpType2".
        operDesc.append(resourceUtil.getString("matchIpType"+matchtypeValue)).append(" ");
        operDesc.append(resourceUtil.getString("ipFilterPolicyID")).append(":");
        operDesc.append(rowparams.getParam("ipFilterPolicyID").getValue()).append(
                " ");
        String filteredIpAddr  = rowparams.getParam("filteredIpAddr").getValue();
        operDesc.append(resourceUtil.getString("filteredIpAddr")).append(":");
        // The filtered address is passed through TEConvertUtil.convertHexIptoTen before display;
        // the mask lengths that follow are shown raw.
        operDesc.append(TEConvertUtil.convertHexIptoTen(filteredIpAddr)).append(" ");
        operDesc.append(resourceUtil.getString("maskLen")).append(":");
        operDesc.append(rowparams.getParam("maskLen").getValue()).append(" ");
        operDesc.append(resourceUtil.getString("minMaskLen")).append(":");
        operDesc.append(rowparams.getParam("minMaskLen").getValue()).append(" ");
        operDesc.append(resourceUtil.getString("maxMaskLen")).append(":");
        operDesc.append(rowparams.getParam("maxMaskLen").getValue()).append(" ");

        return operDesc.toString();
    }

}
