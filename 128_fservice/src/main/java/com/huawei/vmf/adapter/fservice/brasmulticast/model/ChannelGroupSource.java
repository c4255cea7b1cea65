/*
 * Describes one group and source entry of a multicast channel for the BRASMULTICAST feature. It
 * holds the owning policy and channel names, group and source addresses each with a mask length,
 * and a bandwidth with a bandwidth level. Channel gathers these entries in its channelGroupSources
 * collection. equals and hashCode extend the VmfMO versions with policy name, channel name and
 * group address only, so two entries with the same group but a different source, masks or
 * bandwidth are equal.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ChannelGroupSource extends VmfMO {

    private static final long serialVersionUID = 2050632269035416576L;

    public static final String POLICYNAME = "policyName";

    public static final String CHANNELNAME = "channelName";

    public static final String GROUPADDRESS = "groupAddress";

    public static final String GROUPMASKLENGTH = "groupMaskLength";

    public static final String SOURCEADDRESS = "sourceAddress";

    public static final String SOURCEMASKLENGTH = "sourceMaskLength";

    public static final String BANDWIDTH = "bandwidth";

    public static final String BANDWIDTHLEVEL = "bandwidthLevel";

    private String policyName;

    private String channelName;

    private String groupAddress;

    /**
     * Mask lengths and bandwidth values are boxed Integers with no range checks here, and null
     * means unset.
     */
    private Integer groupMaskLength;

    private String sourceAddress;

    private Integer sourceMaskLength;

    private Integer bandwidth;

    /**
     * The level values 1 and 2 exist as constants in BANDWIDTH_LEVEL_ENUM below. The setter stores
     * any Integer, null included, without checking it against them.
     */
    private Integer bandwidthLevel;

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
        if (getClass() != obj.getClass()) {
            return false;
        }
        ChannelGroupSource other = (ChannelGroupSource) obj;
        // Null equals null for each field, and comparison stops at the first mismatch.
        return Objects.equals(policyName, other.policyName) && Objects.equals(channelName, other.channelName)
                && Objects.equals(groupAddress, other.groupAddress);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With superclass hash h and all three fields null, the hash is 29791*h. The fields hashed
        // are the ones equals compares, so equal entries hash the same.
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((channelName == null) ? 0 : channelName.hashCode());
        result = prime * result + ((groupAddress == null) ? 0 : groupAddress.hashCode());
        return result;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getGroupAddress() {
        return groupAddress;
    }

    public Integer getGroupMaskLength() {
        return groupMaskLength;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public Integer getSourceMaskLength() {
        return sourceMaskLength;
    }

    public Integer getBandwidth() {
        return bandwidth;
    }

    public Integer getBandwidthLevel() {
        return bandwidthLevel;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupMaskLength(Integer groupMaskLength) {
        this.groupMaskLength = groupMaskLength;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setSourceMaskLength(Integer sourceMaskLength) {
        this.sourceMaskLength = sourceMaskLength;
    }

    public void setBandwidth(Integer bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setBandwidthLevel(Integer bandwidthLevel) {
        this.bandwidthLevel = bandwidthLevel;
    }

    /**
     * A holder of Integer constants rather than a Java enum, so bandwidthLevel stays a plain
     * Integer. Compare against these constants with equals, since == on boxed Integers tests
     * identity.
     */
    public static final class BANDWIDTH_LEVEL_ENUM {
        public static final Integer LEVEL_1 = 1;

        public static final Integer LEVEL_2 = 2;
    }

}
