package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Route policy—Tunnel selector: a named selector whose nodes pick the tunnel policy of BGP VPN routes
 */
public class TunnelSelector extends VmfMO {

    private static final long serialVersionUID = -2917410368573921547L;

    /**
     * Name of the name field, for code that refers to attributes by name.
     */
    public static final String NAME = "name";

    /**
     * Tunnel selector name
     */
    private String name;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Compares inherited state through super.equals first, then the exact class. A subclass
        // instance therefore never equals a TunnelSelector, even with the same name.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TunnelSelector other = (TunnelSelector) obj;
        return Objects.equals(name, other.name);
    }

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Must stay consistent with equals, so it mixes the same two parts: the inherited hash and
        // name. With a super hash of 1 and a null name the result is 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints only devID, vrID and name.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }

    /**
     * getter method
     */
    public String getName() {
        return name;
    }

    /**
     * setter method
     */
    public void setName(final String name) {
        this.name = name;
    }

}
