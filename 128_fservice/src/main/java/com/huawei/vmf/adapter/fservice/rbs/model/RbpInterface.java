/*
 * Holds one interface entry of the RBS feature: an interface name paired with an RBP name, on top
 * of the state inherited from DeployableMO. getFeatureName always reports FeatureName.RBS.
 * Equality and hashing start from the base class versions and add both names, so two entries match
 * only when the inherited state, ifName and rbpName all agree.
 */
package com.huawei.vmf.adapter.fservice.rbs.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * RbpInterface
 *
 */
public class RbpInterface extends DeployableMO {

    private static final long serialVersionUID = -8428690264157619997L;

    /**
     * ifName
     */
    public static final String IF_NAME = "ifName";

    private String ifName;

    private String rbpName;

    /**
     * getFeatureName
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RBS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null name adds 0, so an unset name still hashes without error.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((rbpName == null) ? 0 : rbpName.hashCode());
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
        // Reached only after super.equals has passed; the exact class check stops subclasses from
        // matching.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RbpInterface other = (RbpInterface) obj;
        return Objects.equals(ifName, other.ifName) &&
                Objects.equals(rbpName, other.rbpName);
    }

    public String getIfName() {
        return ifName;
    }

    public String getRbpName() {
        return rbpName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setRbpName(String rbpName) {
        this.rbpName = rbpName;
    }
}
