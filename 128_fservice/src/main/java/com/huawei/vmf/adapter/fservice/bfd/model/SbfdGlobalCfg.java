/*
 * Holds a single Boolean sbfdEnable as a VmfMO under FeatureName.BFD, built either through the
 * nested Builder or through the no-argument constructor and setter. Unlike the sibling models, its
 * equals and hashCode ignore the base class and look only at sbfdEnable.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SbfdGlobalCfg extends VmfMO {
    public static final String SBFD_ENABLE = "sbfdEnable";
    private static final long serialVersionUID = -9103616052650964536L;
    private Boolean sbfdEnable;

    public SbfdGlobalCfg() {

    }

    private SbfdGlobalCfg(Builder builder) {
        this.sbfdEnable = builder.sbfdEnable;
    }

    public void setSbfdEnable(Boolean mySbfdEnable) {
        sbfdEnable = mySbfdEnable;
    }

    public Boolean getSbfdEnable() {
        return sbfdEnable;
    }

    public static final class Builder {
        private Boolean sbfdEnable;

        public Builder sbfdEnable(Boolean mySbfdEnable) {
            sbfdEnable = mySbfdEnable;
            return this;
        }

        public SbfdGlobalCfg builder() {
            return new SbfdGlobalCfg(this);
        }
    }

    public FeatureName getFeatureName() {
        return FeatureName.BFD;
    }

    @Override
    public String toString() {
        // Renders only the flag, for example "sbfdEnable= true", or "sbfdEnable= null" when unset.
        return "sbfdEnable= " + sbfdEnable;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The explicit null test is needed because the base equals is not consulted; a null
        // argument returns false.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return Objects.equals(sbfdEnable, ((SbfdGlobalCfg) object).sbfdEnable);
    }

    /**
     * Objects.hash over one value gives 31 plus that value's hash: 1262 for true, 1268 for false
     * and 31 for null.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sbfdEnable);
    }
}
