/*
 * Holds one network route entry for a device: vrfName, afType, networkAddress, maskLen and a
 * networkPolicy name. getFeatureName reports FeatureName.BGP. equals and hashCode add vrfName,
 * afType, networkAddress and maskLen to the parent's check, so networkPolicy never changes
 * equality. toString prints those four fields after devID and vrID.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * BGP Network Route
 * 
 */
public class NetworkRoute extends VmfMO {

    private static final long serialVersionUID = 8231249877549516657L;

    public static final String VRF_NAME = "vrfName";

    public static final String AF_TYPE = "afType";

    public static final String NETWORK_ADDRESS = "networkAddress";

    public static final String MASK_LEN = "maskLen";

    public static final String NETWORK_POLICY = "networkPolicy";

    private String vrfName;

    private Integer afType;

    /**
     * Kept as plain text with no parsing, so two spellings of the same address compare unequal.
     */
    private String networkAddress;

    private Integer maskLen;

    /**
     * Data only. It is left out of equals, hashCode and toString.
     */
    private String networkPolicy;

    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    /**
     * Folds vrfName, afType, networkAddress and maskLen in the order equals checks them, each step
     * multiplying by 31 and adding the hash, or 0 for null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((networkAddress == null) ? 0 : networkAddress.hashCode());
        result = prime * result + ((maskLen == null) ? 0 : maskLen.hashCode());
        return result;
    }

    /**
     * Prints the four key fields, e.g. NetworkRoute[devID=..., vrID=..., vrfName=..., afType=1,
     * networkAddress=..., maskLen=24].
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[").append("devID").append("=").append(this.getDevID())
                .append(", ").append("vrID").append("=").append(this.getVrID()).append(", ").append(VRF_NAME)
                .append("=").append(this.vrfName).append(", ").append(AF_TYPE).append("=").append(this.afType)
                .append(", ").append(NETWORK_ADDRESS).append("=").append(this.networkAddress).append(", ")
                .append(MASK_LEN).append("=").append(this.maskLen);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match, so subclass instances never equal a NetworkRoute.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NetworkRoute other = (NetworkRoute) obj;
        // Address and mask length must both match, so the same address with masks 16 and 24 gives
        // two distinct entries.
        return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType) && Objects.equals(this.networkAddress, other.networkAddress) && Objects.equals(this.maskLen, other.maskLen);
    }

    public Integer getAfType() {
        return this.afType;
    }

    public Integer getMaskLen() {
        return this.maskLen;
    }

    public String getNetworkAddress() {
        return this.networkAddress;
    }

    public String getNetworkPolicy() {
        return this.networkPolicy;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    /**
     * Stored as given, with no range check against the address.
     */
    public void setMaskLen(Integer maskLen) {
        this.maskLen = maskLen;
    }

    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    /**
     * networkPolicy is outside hashCode, so changing it never strands the object in a hash-based
     * collection.
     */
    public void setNetworkPolicy(String networkPolicy) {
        this.networkPolicy = networkPolicy;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

}
