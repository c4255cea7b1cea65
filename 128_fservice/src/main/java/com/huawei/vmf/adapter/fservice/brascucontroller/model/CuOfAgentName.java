/*
 * Holds the agent name for one UP in the BRASCUCONTROLLER feature, keyed by an integer upId.
 * Equality and hashing combine the inherited result with upId only, so two instances with the same
 * upId but different agentName values compare equal.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: cuOfAgentName节点
 */
public class CuOfAgentName extends VmfMO {
    private static final long serialVersionUID = -2645336368148743305L;

    /**
     * Both constants hold the name of the matching field.
     */
    public static final String UP_ID = "upId";

    public static final String AGENT_NAME = "agentName";

    /**
     * 设备标识
     */
    private Integer upId;

    /**
     * agent名称
     */
    private String agentName;

    /**
     * 设置所属网元
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null upId adds 0 to the inherited hash.
        result = prime * result + (upId == null ? 0 : upId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Inherited state is compared first; the class check follows before the cast.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CuOfAgentName other = (CuOfAgentName) obj;
        return Objects.equals(upId, other.upId);
    }

    public Integer getUpId() {
        return upId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
