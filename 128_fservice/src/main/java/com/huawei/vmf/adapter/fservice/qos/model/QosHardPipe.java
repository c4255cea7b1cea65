/*
 * Describes the hard pipe setting of one interface: a Long bandwidth and a mode code from
 * QOS_HARD_PIPE_MODE_ENUM, which defines 3 for share and 4 for exclusive. Unlike
 * QosHardPipeAbility, its setters do no null defaulting, so any field can be null. Two instances
 * compare equal when the VmfMO base agrees and ifName matches.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: Qos hard pipe configuration information.
 */
public class QosHardPipe extends VmfMO {
    private static final long serialVersionUID = -3064904710162156244L;

    // keys
    public static final String IF_NAME = "ifName";

    // parameters
    public static final String BAND_WIDTH = "bandwidth";
    public static final String QOS_HARD_PIPE_MODE = "qosHardPipeMode";
    // attributess
    private String ifName;
    private Long bandwidth;
    private Integer qosHardPipeMode;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Only ifName is added to the base hash, so changes to bandwidth or mode never alter the hash.
     * Renaming an instance held in a HashSet leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.ifName ? 0 : this.ifName.hashCode());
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
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosHardPipe other = (QosHardPipe) obj;
        return Objects.equals(this.ifName, other.ifName);
    }

    public String getIfName() {
        return ifName;
    }

    public Long getBandwidth() {
        return bandwidth;
    }

    public Integer getQosHardPipeMode() {
        return qosHardPipeMode;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setBandwidth(Long bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * Stores any Integer, including null and values other than 3 or 4.
     */
    public void setQosHardPipeMode(Integer qosHardPipeMode) {
        this.qosHardPipeMode = qosHardPipeMode;
    }

    /**
     * qos hard pipe mode.
     */
    public static final class QOS_HARD_PIPE_MODE_ENUM {
        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // hard pipe mode
        public static final Integer SHARE_MODE = 3;
        public static final Integer EXCLUSIVE_MODE = 4;
    }
}
