/*
 * Holds one slot's multicast settings for the BRASMULTICAST feature: a slot identifier and a
 * nullable CAC-enable flag. For equals and hashCode, identity is the VmfMO part plus slotId alone,
 * so the flag never changes whether two slots match.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BasSlot extends VmfMO {
    private static final long serialVersionUID = 3364526547480586122L;

    public static final String SLOTID = "slotId";

    public static final String MULTICASTPOLICYCACENABLE = "multicastPolicyCACEnable";

    private String slotId;

    private Boolean multicastPolicyCACEnable;

    public FeatureName getFeatureName() {
        return FeatureName.BRASMULTICAST;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class test, so a subclass instance never compares equal to a BasSlot.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BasSlot other = (BasSlot) obj;
        return Objects.equals(slotId, other.slotId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Example: slotId "A" (String hash 65) with superclass hash h gives 31*h + 65. A null
        // slotId adds 0, giving 31*h.
        int result = super.hashCode();
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        return result;
    }

    public String getSlotId() {
        return slotId;
    }

    public Boolean getMulticastPolicyCACEnable() {
        return multicastPolicyCACEnable;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setMulticastPolicyCACEnable(Boolean multicastPolicyCACEnable) {
        this.multicastPolicyCACEnable = multicastPolicyCACEnable;
    }

}
