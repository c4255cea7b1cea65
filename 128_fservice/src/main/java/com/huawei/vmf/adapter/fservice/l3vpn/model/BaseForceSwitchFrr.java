/*
 * Carries the master and slave interface names and next hops plus the VRF name for a forced FRR
 * switch in the L3VPN feature; the force and clear classes extend it and add only a
 * serialVersionUID. The string constants name each field as a key. Because equals compares exact
 * classes, a force object and a clear object holding the same values are never equal, even though
 * hashCode here adds nothing that tells them apart.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BaseForceSwitchFrr extends VmfMO {

    private static final long serialVersionUID = 8961146643139255851L;

    /**
     * One key per field below, spelled exactly as the field name.
     */
    public static final String IF_NAME_MASTER = "ifNameMaster";

    public static final String IF_NAME_SLAVE = "ifNameSlave";

    public static final String NEXT_HOP_MASTER = "nextHopMaster";

    public static final String NEXT_HOP_SLAVE = "nextHopSlave";

    public static final String VRF_NAME = "vrfName";

    private String ifNameMaster; // master端口名

    private String ifNameSlave; // slave端口名

    private String nextHopMaster; // master下一跳地址

    private String nextHopSlave; // slave下一跳地址

    private String vrfName; // VRF名称

    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class check: ForceSwitchFrr, ClearForceSwitchFrr and the base class never match
        // one another, even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BaseForceSwitchFrr other = (BaseForceSwitchFrr) obj;
        // The same five fields that hashCode mixes in; two nulls count as equal.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(ifNameMaster, other.ifNameMaster)
                && Objects.equals(ifNameSlave, other.ifNameSlave) && Objects.equals(nextHopMaster, other.nextHopMaster)
                && Objects.equals(nextHopSlave, other.nextHopSlave);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Superclass hash first, then each field times 31 with null adding 0; with a superclass
        // hash of 0 and only vrfName set, the result is 31^4 times its hash, wrapping on int
        // overflow.
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((ifNameMaster == null) ? 0 : ifNameMaster.hashCode());
        result = prime * result + ((ifNameSlave == null) ? 0 : ifNameSlave.hashCode());
        result = prime * result + ((nextHopMaster == null) ? 0 : nextHopMaster.hashCode());
        result = prime * result + ((nextHopSlave == null) ? 0 : nextHopSlave.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Uses the runtime class's simple name, so each subclass labels itself, then devID and
        // vrID from the superclass; a null field prints as the text null.
        builder.append(this.getClass().getSimpleName()).append(" [devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", vrfName=").append(vrfName).append(", ifNameMaster=").append(ifNameMaster)
                .append(", ifNameSlave=").append(ifNameSlave).append(", nextHopMaster=").append(nextHopMaster)
                .append(", nextHopSlave=").append(nextHopSlave).append("]");
        return builder.toString();
    }

    public String getIfNameMaster() {
        return ifNameMaster;
    }

    public String getIfNameSlave() {
        return ifNameSlave;
    }

    public String getNextHopMaster() {
        return nextHopMaster;
    }

    public String getNextHopSlave() {
        return nextHopSlave;
    }

    public String getVrfName() {
        return vrfName;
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

}
