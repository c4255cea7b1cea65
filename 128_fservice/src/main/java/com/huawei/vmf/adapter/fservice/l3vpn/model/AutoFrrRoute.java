/*
 * Holds one auto FRR route of the L3VPN feature as strings: a destination address with its mask
 * length, a master and a slave interface with their next hops, and the VRF name. Equality and
 * hashing combine the superclass with the VRF name and the four interface and next-hop fields.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AutoFrrRoute extends VmfMO {

    private static final long serialVersionUID = 5395825754508574088L;

    // master/slave interface names and next hops
    private String masterIfName;
    private String slaveIfName;
    private String masterNhp;
    private String slaveNhp;
    private String destAddr;
    /**
     * Kept as a string like the address fields; nothing in this class parses or range-checks it.
     */
    private String maskLen; // 掩码长度

    private String vrfName; // VRF名称

    public FeatureName getFeatureName() {

        return FeatureName.L3VPN;

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Mixes in the same five fields that equals compares, each step multiplying by 31 and
        // adding 0 for a null field.
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((masterIfName == null) ? 0 : masterIfName.hashCode());
        result = prime * result + ((slaveIfName == null) ? 0 : slaveIfName.hashCode());
        result = prime * result + ((masterNhp == null) ? 0 : masterNhp.hashCode());
        result = prime * result + ((slaveNhp == null) ? 0 : slaveNhp.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass fields decide first; after that getClass stops a subclass instance from
        // matching.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AutoFrrRoute other = (AutoFrrRoute) obj;

        // Objects.equals lets two nulls match, in step with hashCode mapping null to 0, so routes
        // equal here also hash alike.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(masterIfName, other.masterIfName)
                && Objects.equals(slaveIfName, other.slaveIfName) && Objects.equals(masterNhp, other.masterNhp)
                && Objects.equals(slaveNhp, other.slaveNhp);
    }

    public String getMasterIfName() {
        return masterIfName;
    }

    public String getSlaveIfName() {
        return slaveIfName;
    }

    public String getMasterNhp() {
        return masterNhp;
    }

    public String getSlaveNhp() {
        return slaveNhp;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public String getMaskLen() {
        return maskLen;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setMasterIfName(String masterIfName) {
        this.masterIfName = masterIfName;
    }

    public void setSlaveIfName(String slaveIfName) {
        this.slaveIfName = slaveIfName;
    }

    public void setMasterNhp(String masterNhp) {
        this.masterNhp = masterNhp;
    }

    public void setSlaveNhp(String slaveNhp) {
        this.slaveNhp = slaveNhp;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public void setMaskLen(String maskLen) {
        this.maskLen = maskLen;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

}
