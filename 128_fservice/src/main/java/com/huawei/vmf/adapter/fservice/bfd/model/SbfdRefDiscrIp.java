/*
 * Wraps one String discrIp as a VmfMO under FeatureName.BFD, built through the Builder or set
 * after the no-argument constructor; equality and hashing add discrIp to the base-class result.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SbfdRefDiscrIp extends VmfMO {
    public static final String DISCR_IP = "discrIp";
    private static final long serialVersionUID = -9103616052650966536L;
    private String discrIp;

    public SbfdRefDiscrIp() {

    }

    private SbfdRefDiscrIp(Builder builder) {
        this.discrIp = builder.discrIp;
    }

    /**
     * Each builder() call creates a separate instance from the currently staged discrIp, which
     * stays null if discrIp(...) was never called.
     */
    public static final class Builder {
        private String discrIp;

        public Builder discrIp(String myDiscrIp) {
            discrIp = myDiscrIp;
            return this;
        }

        public SbfdRefDiscrIp builder() {
            return new SbfdRefDiscrIp(this);
        }
    }

    public String getDiscrIp() {
        return discrIp;
    }

    public void setDiscrIp(String discrIp) {
        this.discrIp = discrIp;
    }

    public FeatureName getFeatureName() {
        return FeatureName.BFD;
    }

    /**
     * After the base and class checks, discrIp is compared as exact text with Objects.equals, so
     * two different spellings of the same address are not equal.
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
        return Objects.equals(discrIp, ((SbfdRefDiscrIp) object).discrIp);
    }

    @Override
    public int hashCode() {
        // Parses to 31; the next lines compute 31 times the base hash plus the string's hash, with
        // null adding 0.
        final int prime = Integer.parseInt("31");
        int result = super.hashCode();
        result = prime * result + (discrIp == null ? 0 : discrIp.hashCode());
        return result;
    }
}
