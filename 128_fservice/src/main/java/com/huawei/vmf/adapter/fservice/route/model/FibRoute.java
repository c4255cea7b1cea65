/*
 * Describes one forwarding-table route as a VmfMO subclass: address family, destination and mask
 * length, outgoing interface, next hop, position, tunnel id, VRF name and source IP. The seven
 * fields other than nextHop and sourceIP, together with the inherited state, form the identity
 * used by equals and hashCode. toString prints exactly those seven after devID and vrID. FibUniAf
 * groups these routes by VRF name, address family and position, the first three key fields here.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class FibRoute extends VmfMO {

    private static final long serialVersionUID = -1615436757280299334L;

    public static final String AF_TYPE = "afType";

    public static final String DESTINATION = "destination";

    public static final String IF_NAME = "ifName";

    public static final String MASK_LENGTH = "maskLength";

    public static final String NEXT_HOP = "nextHop";

    public static final String POSITION = "position";

    public static final String TUNNEL_ID = "tunnelID";

    public static final String VRF_NAME = "vrfName";

    public static final String SOURCE_IP = "sourceIP";

    /**
     * Expected to carry a FibUniAf.AF_TYPE_ENUM code; this class stores any Integer.
     */
    private Integer afType;

    private String destination;

    private String ifName;

    /**
     * Boxed Long, so an unset mask length is null, and Objects.equals counts two nulls as a match.
     */
    private Long maskLength;

    /**
     * Not part of identity: two routes differing only in next hop are equal and hash alike.
     */
    private String nextHop;

    private String position;

    private String tunnelID;

    private String vrfName;

    /**
     * Like nextHop, excluded from equals, hashCode and toString.
     */
    private String sourceIP;

    public FibRoute() {
    }

    /**
     * The seven fields compared here must stay the same set that hashCode mixes in. Otherwise
     * equal routes could land in different hash buckets.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Inherited identity is checked first, so routes from different inherited contexts never
        // match even with identical fields.
        if (!super.equals(obj)) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        FibRoute other = (FibRoute) obj;
        return Objects.equals(this.vrfName, other.vrfName)
                && Objects.equals(this.afType, other.afType)
                && Objects.equals(this.position, other.position)
                && Objects.equals(this.destination, other.destination)
                && Objects.equals(this.maskLength, other.maskLength)
                && Objects.equals(this.ifName, other.ifName)
                && Objects.equals(this.tunnelID, other.tunnelID);
    }

    public FeatureName getFeatureName() {
        return FeatureName.FIB;
    }

    /**
     * Folds the seven key fields in the same order as equals, each null counting as 0. For
     * example, with super hash s and every key field null, the result is 31^7*s, computed with int
     * overflow wrapping.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        result = prime * result + ((this.afType == null) ? 0 : this.afType.hashCode());
        result = prime * result + ((this.position == null) ? 0 : this.position.hashCode());
        result = prime * result + ((this.destination == null) ? 0 : this.destination.hashCode());
        result = prime * result + ((this.maskLength == null) ? 0 : this.maskLength.hashCode());
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.tunnelID == null) ? 0 : this.tunnelID.hashCode());
        return result;
    }

    /**
     * Leaves out nextHop and sourceIP, so two routes that differ only there print the same text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(getDevID());
        builder.append(", ");
        builder.append("vrID=");
        builder.append(getVrID());
        builder.append(", ");
        builder.append("vrfName=");
        builder.append(this.vrfName);
        builder.append(", ");
        builder.append("afType=");
        builder.append(this.afType);
        builder.append(", ");
        builder.append("position=");
        builder.append(this.position);
        builder.append(", ");
        builder.append("destination=");
        builder.append(this.destination);
        builder.append(", ");
        builder.append("maskLength=");
        builder.append(this.maskLength);
        builder.append(", ");
        builder.append("ifName=");
        builder.append(this.ifName);
        builder.append(", ");
        builder.append("tunnelID=");
        builder.append(this.tunnelID);
        builder.append("]");
        return builder.toString();
    }

    public Integer getAfType() {
        return afType;
    }

    public String getDestination() {
        return destination;
    }

    public String getIfName() {
        return ifName;
    }

    public Long getMaskLength() {
        return maskLength;
    }

    public String getNextHop() {
        return nextHop;
    }

    public String getPosition() {
        return position;
    }

    public String getTunnelID() {
        return tunnelID;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getSourceIP() {
        return sourceIP;
    }

    public void setAfType(Integer item) {
        this.afType = item;
    }

    public void setDestination(String item) {
        this.destination = item;
    }

    public void setIfName(String item) {
        this.ifName = item;
    }

    /**
     * No range check on the mask length; negative or oversized values are stored as given.
     */
    public void setMaskLength(Long item) {
        this.maskLength = item;
    }

    public void setNextHop(String item) {
        this.nextHop = item;
    }

    public void setPosition(String item) {
        this.position = item;
    }

    public void setTunnelID(String item) {
        this.tunnelID = item;
    }

    public void setVrfName(String item) {
        this.vrfName = item;
    }

    public void setSourceIP(String item) {
        this.sourceIP = item;
    }

}
