/*
 * Holds one L3VPN record that pairs a VRF with a master and a slave interface, a master and a
 * slave next hop, and a BFD session name, all as plain strings. The getters and setters only read
 * and write these fields. Equality, hashing and the text form each build on the inherited object
 * state and then add the six local fields, so two records match only when the inherited part and
 * every local field agree.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TrackBfd extends VmfMO {

    /**
     * Each constant spells, as text, the name of the matching field declared below, so code that
     * refers to a property by name can use these instead of literals.
     */
    public static final String VRF_NAME = "vrfName";

    public static final String IF_NAME_MASTER = "ifNameMaster";

    public static final String IF_NAME_SLAVE = "ifNameSlave";

    public static final String NEXT_HOP_MASTER = "nextHopMaster";

    public static final String NEXT_HOP_SLAVE = "nextHopSlave";

    public static final String BFD_SESSION_NAME = "bfdSessionName";

    private static final long serialVersionUID = -4913602152854381705L;

    private String vrfName;

    private String ifNameMaster;

    private String ifNameSlave;

    private String nextHopMaster;

    private String nextHopSlave;

    private String bfdSessionName;

    public String getBfdSessionName() {
        return this.bfdSessionName;
    }

    /**
     * The feature is fixed for the class: every instance reports L3VPN whatever its fields hold.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    public String getIfNameMaster() {
        return this.ifNameMaster;
    }

    public String getIfNameSlave() {
        return this.ifNameSlave;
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

    public void setBfdSessionName(String bfdSessionName) {
        this.bfdSessionName = bfdSessionName;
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
        // Classes are compared exactly rather than with instanceof, so an instance of a subclass
        // never equals a TrackBfd even when all fields agree.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TrackBfd other = (TrackBfd) obj;
        // Objects.equals counts two nulls as equal, so a field left unset on both sides still
        // matches.
        return Objects.equals(this.vrfName, other.vrfName)
                && Objects.equals(this.ifNameMaster, other.ifNameMaster)
                && Objects.equals(this.ifNameSlave, other.ifNameSlave)
                && Objects.equals(this.nextHopMaster, other.nextHopMaster)
                && Objects.equals(this.nextHopSlave, other.nextHopSlave)
                && Objects.equals(this.bfdSessionName, other.bfdSessionName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash starts from the inherited hash and folds in each field as result = 31 * result
        // + fieldHash, with a null field adding 0; for example, an inherited hash of 1 with all
        // six fields null gives 31^6 = 887503681. It uses the same six fields as equals, so equal
        // records hash alike.
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((ifNameMaster == null) ? 0 : ifNameMaster.hashCode());
        result = prime * result + ((ifNameSlave == null) ? 0 : ifNameSlave.hashCode());
        result = prime * result + ((nextHopMaster == null) ? 0 : nextHopMaster.hashCode());
        result = prime * result + ((nextHopSlave == null) ? 0 : nextHopSlave.hashCode());
        result = prime * result + ((bfdSessionName == null) ? 0 : bfdSessionName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces text such as TrackBfd[devID=..., vrID=..., vrfName=..., ...], with the first
        // two values from the inherited getters; StringBuilder.append writes an unset field as the
        // text null.
        builder.append(this.getClass().getSimpleName())
                .append("[devID=").append(this.getDevID())
                .append(", vrID=").append(this.getVrID())
                .append(", vrfName=").append(vrfName)
                .append(", ifNameMaster=").append(ifNameMaster)
                .append(", ifNameSlave=").append(ifNameSlave)
                .append(", nextHopMaster=").append(nextHopMaster)
                .append(", nextHopSlave=").append(nextHopSlave)
                .append(", bfdSessionName=").append(bfdSessionName)
                .append("]");
        return builder.toString();
    }
}
