/*
 * Names a group of IPv4 pools by poolGroupName, its only field. That name, together with the
 * superclass, is its whole identity for equals and hashCode. toString prints the inherited device
 * and vr identifiers followed by the name.
 */
package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Ipv4PoolGroup extends VmfMO {
    private static final long serialVersionUID = 1L;

    public static final String POOL_GROUP_NAME = "poolGroupName";

    private String poolGroupName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * With super hash h and poolGroupName null the result is 31*h. A non-null name adds its String
     * hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((poolGroupName == null) ? 0 : poolGroupName.hashCode());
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
        // The exact class comparison means a subclass instance never equals a plain Ipv4PoolGroup.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv4PoolGroup other = (Ipv4PoolGroup) obj;
        return Objects.equals(poolGroupName, other.poolGroupName);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Ipv4PoolGroup [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", poolGroupName=");
        builder.append(poolGroupName);
        builder.append(']');
        return builder.toString();
    }

    public String getPoolGroupName() {
        return poolGroupName;
    }

    public void setPoolGroupName(String poolGroupName) {
        this.poolGroupName = poolGroupName;
    }

}
