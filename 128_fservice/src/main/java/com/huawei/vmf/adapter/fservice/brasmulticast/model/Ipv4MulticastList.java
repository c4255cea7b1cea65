/*
 * Holds one IPv4 multicast list entry for the BRASMULTICAST feature. It has a list name and index,
 * source and group addresses each with a mask string and a mask length, and a VPN name. equals and
 * hashCode extend the VmfMO versions with listIndex alone. As a result, two entries with the same
 * index but different names, addresses, masks or VPN are equal and hash alike, which matters when
 * entries go into sets or serve as map keys.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Ipv4MulticastList extends VmfMO {
    private static final long serialVersionUID = 4303993369159253140L;

    /**
     * Each constant holds the exact name of the field it matches.
     */
    public static final String LISTNAME = "listName";

    public static final String LISTINDEX = "listIndex";

    public static final String SOURCEADDRESS = "sourceAddress";

    public static final String SOURCEMASK = "sourceMask";

    public static final String SOURCEMASKLEN = "sourceMaskLen";

    public static final String GROUPADDRESS = "groupAddress";

    public static final String GROUPMASK = "groupMask";

    public static final String GROUPMASKLEN = "groupMaskLen";

    public static final String VPNNAME = "vpnName";

    private String listName;

    private Integer listIndex;

    private String sourceAddress;

    /**
     * The source mask is kept twice, as this string and as the length in the next field, and the
     * group mask is kept the same way. Nothing here keeps each pair in step, so setting one value
     * leaves the other unchanged.
     */
    private String sourceMask;

    private Integer sourceMaskLen;

    private String groupAddress;

    private String groupMask;

    private Integer groupMaskLen;

    /**
     * Stored as given and not part of equality or the hash.
     */
    private String vpnName;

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
        Ipv4MulticastList other = (Ipv4MulticastList) obj;
        // Two null indexes compare equal. An index of 5 on both sides matches whatever the other
        // fields hold.
        return Objects.equals(listIndex, other.listIndex);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: superclass hash h and listIndex 5 give 31*h + 5, since Integer.hashCode is the
        // int value itself. A null index adds 0.
        result = prime * result + ((listIndex == null) ? 0 : listIndex.hashCode());
        return result;
    }

    public String getListName() {
        return listName;
    }

    public Integer getListIndex() {
        return listIndex;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getSourceMask() {
        return sourceMask;
    }

    public Integer getSourceMaskLen() {
        return sourceMaskLen;
    }

    public String getGroupAddress() {
        return groupAddress;
    }

    public String getGroupMask() {
        return groupMask;
    }

    public Integer getGroupMaskLen() {
        return groupMaskLen;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setListIndex(Integer listIndex) {
        this.listIndex = listIndex;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setSourceMask(String sourceMask) {
        this.sourceMask = sourceMask;
    }

    public void setSourceMaskLen(Integer sourceMaskLen) {
        this.sourceMaskLen = sourceMaskLen;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupMask(String groupMask) {
        this.groupMask = groupMask;
    }

    public void setGroupMaskLen(Integer groupMaskLen) {
        this.groupMaskLen = groupMaskLen;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

}
