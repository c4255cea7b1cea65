/*
 * Models a loopback entry of an L3VPN on top of VmfMO. vrfName, afType and loopbackKey identify
 * the entry, while loopbackAddress and maskLen carry its address. equals and hashCode build on the
 * superclass's and add only the three identifying fields. Two entries that differ only in address
 * or mask length therefore compare equal, and toString leaves out address and mask too.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L3VPN Loopback接口MO
 * 
 */
public class L3vpnLoopback extends VmfMO {

    /**
     * 类ID
     */
    private static final long serialVersionUID = -1432669620307922421L;

    /**
     * vrfName字段名称
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * afType字段名称
     */
    public static final String AF_TYPE = "afType";

    /**
     * loopbackKey字段名称
     */
    public static final String LOOPBACK_KEY = "loopbackKey";

    /**
     * loopbackAddress字段名称
     */
    public static final String LOOPBACK_ADDRESS = "loopbackAddress";

    /**
     * maskLen字段名称
     */
    public static final String MASK_LEN = "maskLen";

    /**
     * Vrf名称
     */
    private String vrfName;

    /**
     * 类型
     */
    private Integer afType;

    /**
     * loopbackKey
     */
    private Long loopbackKey;

    /**
     * loopbackAddress
     */
    private String loopbackAddress;

    /**
     * maskLen
     */
    private Integer maskLen;

    /**
     * Reports the L3VPN feature tag whatever the field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    /**
     * Folds vrfName, afType and loopbackKey into the superclass hash in that order, with null
     * counting as 0, matching the three fields that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        result = prime * result + ((this.afType == null) ? 0 : this.afType.hashCode());
        result = prime * result + ((this.loopbackKey == null) ? 0 : this.loopbackKey.hashCode());
        return result;
    }

    /**
     * Requires super.equals, an identical runtime class and pairwise-equal vrfName, afType and
     * loopbackKey; loopbackAddress and maskLen play no part.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return isEqual;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final L3vpnLoopback other = (L3vpnLoopback) obj;
        isEqual = Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType)
                && Objects.equals(this.loopbackKey, other.loopbackKey);
        return isEqual;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The device and router ids come from inherited getters, and the address and mask length
        // are not printed.
        builder.append("L3vpnLoopback [devID=").append(getDevID());
        builder.append(", vrID=").append(getVrID());
        builder.append(", vrfName=").append(this.vrfName);
        builder.append(", afType=").append(this.afType);
        builder.append(", loopbackKey=").append(this.loopbackKey);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return vrfName
     */
    public String getVrfName() {
        return this.vrfName;
    }

    /**
     * @return afType
     */
    public Integer getAfType() {
        return this.afType;
    }

    /**
     * @return loopbackKey
     */
    public Long getLoopbackKey() {
        return this.loopbackKey;
    }

    /**
     * @return loopbackAddress
     */
    public String getLoopbackAddress() {
        return this.loopbackAddress;
    }

    /**
     * @return maskLen
     */
    public Integer getMaskLen() {
        return this.maskLen;
    }

    /**
     * @param vrfName 参数
     */
    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * @param afType 参数
     */
    public void setAfType(final Integer afType) {
        this.afType = afType;
    }

    /**
     * @param loopbackKey 参数
     */
    public void setLoopbackKey(final Long loopbackKey) {
        // loopbackKey is part of equals and hashCode. Changing it, like changing vrfName or
        // afType, on an object already in a hashed collection makes the object unreachable there.
        this.loopbackKey = loopbackKey;
    }

    /**
     * @param loopbackAddress 参数
     */
    public void setLoopbackAddress(final String loopbackAddress) {
        // Not part of identity, so it can change without affecting equals or hashCode.
        this.loopbackAddress = loopbackAddress;
    }

    /**
     * @param maskLen 参数
     */
    public void setMaskLen(final Integer maskLen) {
        this.maskLen = maskLen;
    }
}
