/*
 * Holds one binding between a named group and a named IP address pool, and reports the
 * disaster-recovery feature through getFeatureName. Identity comes from the superclass state plus
 * both names. equals and hashCode read the same two fields, so a change to one method needs the
 * same change in the other.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BindIpPool extends VmfMO {
    private static final long serialVersionUID = -1715987570264007124L;

    /**
     * 热备组
     */
    public static final String GROUP_NAME = "groupName";
    
    /**
     * IP地址池
     */
    public static final String POOL_NAME = "poolName";
    
    /**
     * 热备组
     */
    private String groupName;
    
    /**
     * IP地址池
     */
    private String poolName;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    @Override
    public int hashCode() {
        // Boxed Integer arithmetic unboxes and wraps silently on overflow, just as int does. For
        // example, with super hash h, groupName "a" and poolName null, the result is
        // 31*(31*h+97)+0 = 961*h+3007.
        final Integer prime = 31;
        Integer result = super.hashCode();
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
        
        BindIpPool other = (BindIpPool) obj;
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
