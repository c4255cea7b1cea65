/*
 * Carries the single enable flag of the CU agent for the BRASCUAGENT feature, held by Brascuagent
 * as its resCUAgentNode.
 */
package com.huawei.vmf.adapter.fservice.brascuagent.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ResCUAgentNode extends VmfMO {

    private static final long serialVersionUID = -743231950430282691L;

    public static final String   ENABLE_FLAG             = "enableFlag";

    /**
     * Nullable, so null means the flag was never set, which differs from false.
     */
    private Boolean enableFlag;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUAGENT;
    }

    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }
}
