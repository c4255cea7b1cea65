/*
 * Binds one named interface to a named disaster-recovery group and is one element of a group's
 * RADIUS binding collection. Identity is the superclass state plus groupName and interfaceName,
 * compared null-safely.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RadiusServerBindSource extends VmfMO {
    private static final long serialVersionUID = -5985676857875855140L;

    /**
     * 热备组
     */
    public static final String GROUP_NAME = "groupName";
    
    /**
     * 接口名称
     */
    public static final String INTERFACE_NAME = "interfaceName";
    
    /**
     * 热备组
     */
    private String groupName;
    
    /**
     * 接口名称
     */
    private String interfaceName;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    @Override
    public int hashCode() {
        final Integer prime = 31;
        Integer result = super.hashCode();
        // For example, with super hash h, groupName "g" and interfaceName null, the result is
        // 31*(31*h+103)+0 = 961*h+3193.
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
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
        // Requires an exact class match, so a subclass with the same names never equals an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        RadiusServerBindSource other = (RadiusServerBindSource) obj;
        return Objects.equals(groupName, other.groupName) && Objects.equals(interfaceName, other.interfaceName);
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}
