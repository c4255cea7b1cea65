/*
 * Reports the hard pipe ability of one interface as an Integer code, with ABILITY_ENUM listing the
 * five codes 1 to 5. Besides the VmfMO base, the interface name is the only field used by equals
 * and hashCode.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description:Qos hard pipe ability query.
 */
public class QosHardPipeAbility extends VmfMO {
    private static final long serialVersionUID = 3349947757341170818L;

    // keys
    public static final String IF_NAME = "ifName";

    // parameters
    public static final String ABILITY = "ability";

    // parameters
    private String ifName;
    private Integer ability;

    /**
     * Null becomes "--", so an instance set through this method has a non-null key, and its hash
     * term comes from that placeholder rather than 0.
     */
    public void setIfName(String ifName) {
        if (null == ifName) {
            this.ifName = "--";
        } else {
            this.ifName = ifName;
        }
    }

    /**
     * ability.
     */
    public static final class ABILITY_ENUM {
        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // ability
        public static final Integer S = 3;
        public static final Integer N = 1;
        public static final Integer U = 2;
        public static final Integer M = 5;
        public static final Integer E = 4;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.ifName ? 0 : this.ifName.hashCode());
        return result;
    }

    /**
     * The class test runs only after the base comparison passes, and it rejects subclasses.
     */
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
        QosHardPipeAbility other = (QosHardPipeAbility) obj;
        return Objects.equals(this.ifName, other.ifName);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getAbility() {
        return ability;
    }

    /**
     * No null or range handling: a null ability is stored and later returned as null.
     */
    public void setAbility(Integer ability) {
        this.ability = ability;
    }
}
