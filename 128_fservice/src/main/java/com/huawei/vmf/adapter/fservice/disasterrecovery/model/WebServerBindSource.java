/*
 * Disaster-recovery model object that pairs a group name with an interface name and is tagged with
 * the DISASTERRECOVERY feature. Its equality and hash code extend those of VmfMO with both names,
 * so two instances match only when the inherited state and both names agree.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class WebServerBindSource extends VmfMO {

    private static final long serialVersionUID = -1787584914047288859L;

    /**
     * GROUP_NAME and INTERFACE_NAME hold the same text as the fields they name.
     */
    public static final String GROUP_NAME = "groupName";

    public static final String INTERFACE_NAME = "interfaceName";

    private String groupName;

    private String interfaceName;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    @Override
    public int hashCode() {
        final Integer prime = 31;
        Integer result = super.hashCode();
        // Each step multiplies the running value by 31 and adds one field's hash, or 0 for null:
        // an inherited hash of 1, a groupName hash of 5 and no interfaceName give (31*1+5)*31 =
        // 1116.
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Requires the exact same class, so a subclass instance never equals this one even when
        // every field matches.
        if (getClass() != obj.getClass())
            return false;
        WebServerBindSource other = (WebServerBindSource) obj;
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
