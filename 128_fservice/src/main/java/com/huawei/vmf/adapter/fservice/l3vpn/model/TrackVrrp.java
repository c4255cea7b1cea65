/*
 * Holds one L3VPN record that pairs a VRF with a master and a slave interface, a master and a
 * slave next hop, and a VRRP interface name with a numeric VRRP id. The accessors only read and
 * write these fields. Equality, hashing and the text form each start from the inherited object
 * state and then cover all seven local fields in the same order, so the three methods agree on
 * which values make two records the same.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TrackVrrp extends VmfMO {

    /**
     * Each constant spells, as text, the name of the matching field declared below, so callers can
     * refer to a property by name without repeating the literal.
     */
    public static final String VRF_NAME = "vrfName";

    public static final String IF_NAME_MASTER = "ifNameMaster";

    public static final String IF_NAME_SLAVE = "ifNameSlave";

    public static final String NEXT_HOP_MASTER = "nextHopMaster";

    public static final String NEXT_HOP_SLAVE = "nextHopSlave";

    public static final String VRRP_IF_NAME = "vrrpIfName";

    public static final String VRRP_ID = "vrrpId";

    private static final long serialVersionUID = 2575675481819350203L;

    private String vrfName;

    private String ifNameMaster;

    private String ifNameSlave;

    private String nextHopMaster;

    private String nextHopSlave;

    private String vrrpIfName;

    /**
     * Kept as a boxed Integer, so it may be null. Both equals and hashCode handle that case, and
     * equals compares it by value, not by reference.
     */
    private Integer vrrpId;

    public String getIfNameMaster() {
        return this.ifNameMaster;
    }

    public String getIfNameSlave() {
        return this.ifNameSlave;
    }

    /**
     * The feature is fixed for the class: every instance reports L3VPN whatever its fields hold.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    public String getNextHopMaster() {
        return this.nextHopMaster;
    }

    public String getNextHopSlave() {
        return this.nextHopSlave;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    public Integer getVrrpId() {
        return this.vrrpId;
    }

    public String getVrrpIfName() {
        return this.vrrpIfName;
    }

    public void setIfNameMaster(String ifNameMaster) {
        this.ifNameMaster = ifNameMaster;
    }

    public void setIfNameSlave(String ifNameSlave) {
        this.ifNameSlave = ifNameSlave;
    }

    public void setNextHopMaster(String nextHopMaster) {
        this.nextHopMaster = nextHopMaster;
    }

    public void setNextHopSlave(String nextHopSlave) {
        this.nextHopSlave = nextHopSlave;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVrrpId(Integer vrrpId) {
        this.vrrpId = vrrpId;
    }

    public void setVrrpIfName(String vrrpIfName) {
        this.vrrpIfName = vrrpIfName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The later obj.getClass() call is reached only after the superclass check returns true,
        // so a null argument depends on that check returning false.
        if (!super.equals(obj)) {
            return false;
        }
        // Classes are compared exactly, so a subclass instance never equals a TrackVrrp even with
        // identical field values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TrackVrrp other = (TrackVrrp) obj;
        return Objects.equals(this.vrfName, other.vrfName)
                && Objects.equals(this.ifNameMaster, other.ifNameMaster)
                && Objects.equals(this.ifNameSlave, other.ifNameSlave)
                && Objects.equals(this.nextHopMaster, other.nextHopMaster)
                && Objects.equals(this.nextHopSlave, other.nextHopSlave)
                && Objects.equals(this.vrrpIfName, other.vrrpIfName)
                && Objects.equals(this.vrrpId, other.vrrpId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Each field is folded in as result = 31 * result + fieldHash, with null adding 0. An
        // Integer hashes to its own value, so a vrrpId of 5 adds exactly 5 in the last step, after
        // the earlier total has been multiplied by 31.
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((ifNameMaster == null) ? 0 : ifNameMaster.hashCode());
        result = prime * result + ((ifNameSlave == null) ? 0 : ifNameSlave.hashCode());
        result = prime * result + ((nextHopMaster == null) ? 0 : nextHopMaster.hashCode());
        result = prime * result + ((nextHopSlave == null) ? 0 : nextHopSlave.hashCode());
        result = prime * result + ((vrrpIfName == null) ? 0 : vrrpIfName.hashCode());
        result = prime * result + ((vrrpId == null) ? 0 : vrrpId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output starts with the simple class name and the inherited devID and vrID, then
        // lists every local field; an unset field prints as null.
        builder.append(this.getClass().getSimpleName())
                .append("[devID=").append(this.getDevID())
                .append(", vrID=").append(this.getVrID())
                .append(", vrfName=").append(vrfName)
                .append(", ifNameMaster=").append(ifNameMaster)
                .append(", ifNameSlave=").append(ifNameSlave)
                .append(", nextHopMaster=").append(nextHopMaster)
                .append(", nextHopSlave=").append(nextHopSlave)
                .append(", vrrpIfName=").append(vrrpIfName)
                .append(", vrrpId=").append(vrrpId)
                .append("]");
        return builder.toString();
    }
}
