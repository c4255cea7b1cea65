/*
 * Holds one binding between a named group and a named IPv6 address pool, with the same shape as
 * the IPv4 pool binding but as a separate class. The exact getClass comparison in equals means the
 * two classes never compare equal, even with identical names. Identity is the superclass state
 * plus groupName and poolName.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BindIpv6Pool extends VmfMO {
    private static final long serialVersionUID = 5371797163380021630L;
    
    /**
     * 热备组
     */
    public static final String GROUP_NAME = "groupName";
    
    /**
     * IPv6地址池
     */
    public static final String POOL_NAME = "poolName";
    
    /**
     * 热备组
     */
    private String groupName;
    
    /**
     * IPv6地址池
     */
    private String poolName;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    @Override
    public int hashCode() {
        final Integer prime = 31;
        Integer result = super.hashCode();
        // A null name adds 0 instead of throwing. For example, with both names null the result is
        // 31*(31*h) = 961*h for super hash h.
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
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
        
        // The cast cannot fail here because the class check above has already matched exactly.
        BindIpv6Pool other = (BindIpv6Pool) obj;
        return Objects.equals(groupName, other.groupName) && Objects.equals(poolName, other.poolName);
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }
}
