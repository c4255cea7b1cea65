/*
 * Represents a network slice instance for the NETWORK_SLICE feature: an Integer id and a
 * description. Equality and hashCode use the superclass state plus instanceId only.
 */
package com.huawei.vmf.adapter.fservice.networkslice.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * NetworkSliceInstance
 *
 */
@Getter
@Setter
public class NetworkSliceInstance extends VmfMO{
    private static final long serialVersionUID = -6196912870913350070L;

    public static final String INSTANCE_ID = "instanceId";
    public static final String INSTANCE_DESCR = "instanceDescr";

    /**
     * instanceId is the only field of this class that takes part in identity; instanceDescr is
     * ignored by equals and hashCode.
     */
    private Integer instanceId;
    private String instanceDescr;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // For base hash h and instanceId 7 the result is 31*h + 7; a null id contributes 0, so
        // null and 0 ids hash the same but are still unequal.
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
        NetworkSliceInstance other = (NetworkSliceInstance) obj;
        return Objects.equals(instanceId, other.instanceId);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NETWORK_SLICE;
    }
}
