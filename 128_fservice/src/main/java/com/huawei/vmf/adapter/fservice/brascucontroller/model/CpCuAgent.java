/*
 * Models the agent node under a per-UP configuration for the BRASCUCONTROLLER feature: an upId, a
 * Boolean enable switch, one CuOfAgentName child and a collection of CuVxlanChannel children.
 * Channels can be replaced wholesale through the setter or appended through addCuVxlanChannels,
 * which creates the list on first use. Equality and hashing use the inherited result plus upId
 * only.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Description: cpCuAgent节点
 */
public class CpCuAgent extends VmfMO {
    private static final long serialVersionUID = 7211295290610198585L;

    public static final String UP_ID = "upId";

    public static final String CU_AGENT_ENABLE = "cuAgentEnable";

    public static final String CU_OF_AGENT_NAME = "cuOfAgentName";

    public static final String CU_VXLAN_CHANNELS = "cuVxlanChannels";

    /**
     * 设备标识
     */
    private Integer upId;

    /**
     * 配置开关
     */
    private Boolean cuAgentEnable;

    private CuOfAgentName cuOfAgentName;

    /**
     * Stays null until a non-empty batch is added or the setter assigns it; the getter hands out
     * this same reference, so callers can change it directly.
     */
    private Collection<CuVxlanChannel> cuVxlanChannels;

    public void addCuVxlanChannels(Collection<CuVxlanChannel> cuVxlanChannels) {
        // Spring's CollectionUtils.isEmpty is true for both null and empty input, so either leaves
        // the current collection untouched, even when it is still null.
        if (CollectionUtils.isEmpty(cuVxlanChannels)) {
            return;
        }
        // The list is created lazily; e.g. a first call with [a, b] gives [a, b], and a second
        // call with [b] gives [a, b, b], since duplicates are not filtered.
        if (null == this.cuVxlanChannels) {
            this.cuVxlanChannels = new ArrayList<>();
        }
        // If the setter stored a collection that rejects additions, this call throws instead of
        // appending.
        this.cuVxlanChannels.addAll(cuVxlanChannels);
    }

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
        result = prime * result + (upId == null ? 0 : upId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CpCuAgent other = (CpCuAgent) obj;
        // Channel contents, agent name and enable switch are ignored; beyond the inherited state,
        // only upId decides equality.
        return Objects.equals(upId, other.upId);
    }

    public Integer getUpId() {
        return upId;
    }

    public Boolean getCuAgentEnable() {
        return cuAgentEnable;
    }

    public CuOfAgentName getCuOfAgentName() {
        return cuOfAgentName;
    }

    public Collection<CuVxlanChannel> getCuVxlanChannels() {
        return cuVxlanChannels;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setCuAgentEnable(Boolean cuAgentEnable) {
        this.cuAgentEnable = cuAgentEnable;
    }

    public void setCuOfAgentName(CuOfAgentName cuOfAgentName) {
        this.cuOfAgentName = cuOfAgentName;
    }

    public void setCuVxlanChannels(Collection<CuVxlanChannel> cuVxlanChannels) {
        this.cuVxlanChannels = cuVxlanChannels;
    }
}
