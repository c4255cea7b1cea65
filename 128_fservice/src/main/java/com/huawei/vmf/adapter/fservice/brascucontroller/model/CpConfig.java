/*
 * Models a per-UP configuration node for the BRASCUCONTROLLER feature, holding an integer upId, a
 * Boolean switch and two nested child nodes, an UpCuspAgentCfgNode and a CpCuAgent. Equality and
 * hashing combine the inherited VmfMO result with upId only, so the switch and the children are
 * carried as data but ignored when comparing.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: cpCuControl节点
 */
public class CpConfig extends VmfMO {
    private static final long serialVersionUID = -2163257662356101770L;

    /**
     * Each constant holds the name of the matching field.
     */
    public static final String UP_ID = "upId";

    public static final String CONFIG_ENABLE = "configEnable";

    public static final String UP_CUSP_AGENT_CFG_NODE = "upCuspAgentCfgNode";

    public static final String CP_CU_AGENT = "cpCuAgent";

    /**
     * 设备标识
     */
    private Integer upId;

    /**
     * UP配置开关
     */
    private Boolean configEnable;

    private UpCuspAgentCfgNode upCuspAgentCfgNode;

    private CpCuAgent cpCuAgent;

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
        // Only upId is folded into the inherited hash, matching equals; a null upId contributes 0.
        result = prime * result + (upId == null ? 0 : upId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Here the inherited comparison runs before the exact class check, and the cast below
        // relies on both passing.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CpConfig other = (CpConfig) obj;
        // Two configs with equal inherited state and the same upId are equal even when
        // configEnable or the child nodes differ; two null upIds also match.
        return Objects.equals(upId, other.upId);
    }

    public Integer getUpId() {
        return upId;
    }

    public Boolean getConfigEnable() {
        return configEnable;
    }

    public UpCuspAgentCfgNode getUpCuspAgentCfgNode() {
        return upCuspAgentCfgNode;
    }

    public CpCuAgent getCpCuAgent() {
        return cpCuAgent;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setConfigEnable(Boolean configEnable) {
        this.configEnable = configEnable;
    }

    public void setUpCuspAgentCfgNode(UpCuspAgentCfgNode upCuspAgentCfgNode) {
        this.upCuspAgentCfgNode = upCuspAgentCfgNode;
    }

    public void setCpCuAgent(CpCuAgent cpCuAgent) {
        this.cpCuAgent = cpCuAgent;
    }
}
