/*
 * Wraps one Long discrInt as a VmfMO under FeatureName.BFD, created either through the Builder or
 * through the no-argument constructor and setter; equals and hashCode combine the base-class
 * result with discrInt.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SbfdRefDiscrInt extends VmfMO {
    public static final String DISCR_INT = "discrInt";
    private static final long serialVersionUID = -9103616052650965536L;
    private Long discrInt;

    public SbfdRefDiscrInt() {

    }

    private SbfdRefDiscrInt(Builder builder) {
        this.discrInt = builder.discrInt;
    }

    /**
     * Stages discrInt; each builder() call copies the current value into a new instance through
     * the private constructor.
     */
    public static final class Builder {
        private Long discrInt;

        public Builder discrInt(Long myDiscrInt) {
            discrInt = myDiscrInt;
            return this;
        }

        public SbfdRefDiscrInt builder() {
            return new SbfdRefDiscrInt(this);
        }
    }

    public Long getDiscrInt() {
        return discrInt;
    }

    public void setDiscrInt(Long discrInt) {
        this.discrInt = discrInt;
    }

    public FeatureName getFeatureName() {
        return FeatureName.BFD;
    }

    /**
     * The base equals and an exact class match come first; then discrInt is compared null-safely.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!super.equals(object)) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        return Objects.equals(discrInt, ((SbfdRefDiscrInt) object).discrInt);
    }

    @Override
    public int hashCode() {
        // Parses to the int 31, the same multiplier the sibling classes write as a literal.
        final int prime = Integer.parseInt("31");
        int result = super.hashCode();
        // Long.hashCode XORs the high and low 32 bits, so discrInt 5 adds 5, while 4294967296,
        // whose low half is zero, adds 1.
        result = prime * result + (discrInt == null ? 0 : discrInt.hashCode());
        return result;
    }
}
