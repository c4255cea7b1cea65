/*
 * Carries the agent name for the BRASCUAGENT feature, and Brascuagent holds one instance. No
 * equals or hashCode is declared, so identity follows VmfMO.
 */
package com.huawei.vmf.adapter.fservice.brascuagent.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ResUPOfAgtNameNode extends VmfMO {

    private static final long serialVersionUID = 5986075349646425360L;

    public static final String   AGENT_NAME              = "agentName";

    /**
     * A plain nullable value that the setter stores without any check.
     */
    private String                agentName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUAGENT;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
