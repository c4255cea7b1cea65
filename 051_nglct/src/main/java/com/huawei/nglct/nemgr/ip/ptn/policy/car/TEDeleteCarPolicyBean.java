/*
 * Describes a CAR policy deletion for the operation log by reducing a row to its localized policy
 * ID label and value. All other logging comes from TENEBatchSendMessageBean.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.car;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEDeleteCarPolicyBean extends TENEBatchSendMessageBean{
    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams){
        // The resource is looked up again on each call, using the class-level neid.
        resourceUtil = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(this.resourceUtil.getString("policyId")).append(":")
            .append(rowparams.getParam("policyId").getValue()).append(" ");
        return operDesc.toString();      
    }
}
