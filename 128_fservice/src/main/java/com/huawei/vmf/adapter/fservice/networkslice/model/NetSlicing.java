/*
 * Represents a network slicing instance for the NETSLICING feature: a Long id and a description.
 * Identity is the superclass equality plus instanceId, so the description can change without
 * changing equality.
 */
package com.huawei.vmf.adapter.fservice.networkslice.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * NetSlicing
 *
 */
@Getter
@Setter
public class NetSlicing extends VmfMO{
    public static final String INSTANCE_ID = "instanceId";

    public static final String INSTANCE_DESCR = "instanceDescr";
    /**
     * serialVersionUID. 
     */
    private static final long serialVersionUID = -6196912870913350071L;

    /**
     * A Long here, while NetworkSliceInstance uses Integer, so ids from the two classes cannot be
     * compared with equals directly.
     */
    private Long instanceId;
    
    private String instanceDescr;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // For base hash h and instanceId 5L the result is 31*h + 5, because Long.hashCode of 5 is
        // 5; a null id adds 0.
        result = prime * result + (instanceId == null ? 0 : instanceId.hashCode());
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
        NetSlicing other = (NetSlicing) obj;
        return Objects.equals(instanceId, other.instanceId);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NETSLICING;
    }
}
