/*
 * Holds an interface name and a loopbackTimeout under FeatureName.EFM. Equality and hashing are
 * keyed on ifName, on top of VmfMO's own comparison.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EfmLoopbackStart extends VmfMO {
    private static final long serialVersionUID = 7505458318927869123L;

    private String ifName;

    /**
     * An Integer, unlike the Long timeouts of the Y1731 request beans.
     */
    private Integer loopbackTimeout;

    public EfmLoopbackStart() {
        super();
    }

    /**
     * 31 times the inherited hash plus ifName's hash, with null counting as 0. loopbackTimeout is
     * excluded here, just as it is in equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * Two requests for the same ifName compare equal whatever their loopbackTimeout, provided
     * VmfMO.equals agrees and the classes match exactly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        EfmLoopbackStart other = (EfmLoopbackStart) obj;
        return Objects.equals(ifName, other.ifName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.EFM;
    }

    public static final String IF_NAME = "ifName";

    public static final String LOOPBACK_TIMEOUT = "loopbackTimeout";

    public String getIfName() {
        return ifName;
    }

    public Integer getLoopbackTimeout() {
        return loopbackTimeout;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setLoopbackTimeout(Integer loopbackTimeout) {
        this.loopbackTimeout = loopbackTimeout;
    }
}
