/*
 * Holds four key fields, vrfName, afType, networkAddress and maskLength, plus an Integer named
 * flaps, on top of VmfMO, and is reported under the BGP feature. equals and hashCode both use
 * exactly those four key fields together with VmfMO's own checks. flaps is carried as data only,
 * so two objects that differ only in flaps are equal. toString prints the four key fields but
 * leaves out flaps.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RoutingFlappingInfo extends VmfMO {
    private static final long serialVersionUID = 8291738259616942484L;

    public static final String VRF_NAME = "vrfName";

    public static final String AF_TYPE = "afType";

    public static final String NETWORK_ADDRESS = "networkAddress";

    public static final String MASK_LENGTH = "maskLength";

    public static final String FLAPS = "flaps";

    private String vrfName;

    private Integer afType;

    private String networkAddress;

    private Integer maskLength;

    /**
     * Not read by equals, hashCode or toString.
     */
    private Integer flaps;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        // An exact class match, so an instance of a subclass never equals a plain
        // RoutingFlappingInfo.
        if (getClass() != obj.getClass())
            return false;

        RoutingFlappingInfo other = (RoutingFlappingInfo) obj;
        // For example, objects that match in VmfMO and the first three fields but have maskLength
        // 24 and 25 are unequal, while objects that match in all four keys but have flaps 3 and 7
        // are equal.
        return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType)
                && Objects.equals(this.networkAddress, other.networkAddress)
                && Objects.equals(this.maskLength, other.maskLength);
    }

    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;

        // With all four key fields null and super.hashCode() equal to 1, the result is 923521,
        // which is 31 to the fourth power; a null field adds 0 at its step.
        int result = super.hashCode();

        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((networkAddress == null) ? 0 : networkAddress.hashCode());
        result = prime * result + ((maskLength == null) ? 0 : maskLength.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // For example, with networkAddress null and maskLength 24, the output ends with ",
        // networkAddress=null, maskLength=24]"; the value of flaps never appears.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(getClass().getSimpleName());
        strBuilder.append("[");
        strBuilder.append("devID=");
        strBuilder.append(getDevID());
        strBuilder.append(", vrID=");
        strBuilder.append(getVrID());
        strBuilder.append(", vrfName=");
        strBuilder.append(vrfName);
        strBuilder.append(", afType=");
        strBuilder.append(afType);
        strBuilder.append(", networkAddress=");
        strBuilder.append(networkAddress);
        strBuilder.append(", maskLength=");
        strBuilder.append(maskLength);
        strBuilder.append("]");

        return strBuilder.toString();
    }

    /**
     * @return the afType
     */
    public Integer getAfType() {
        return afType;
    }

    /**
     * @return the flaps
     */
    public Integer getFlaps() {
        return flaps;
    }

    /**
     * @return the maskLength
     */
    public Integer getMaskLength() {
        return maskLength;
    }

    /**
     * @return the networkAddress
     */
    public String getNetworkAddress() {
        return networkAddress;
    }

    /**
     * @return the vrfName
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * @param afType
     *            the afType to set
     */
    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    /**
     * @param flaps
     *            the flaps to set
     */
    public void setFlaps(Integer flaps) {
        // flaps is not part of hashCode, so changing it on an element already in a HashSet leaves
        // lookups working.
        this.flaps = flaps;
    }

    /**
     * @param maskLength
     *            the maskLength to set
     */
    public void setMaskLength(Integer maskLength) {
        // maskLength is a key field with no range check; changing it alters equals and hashCode.
        this.maskLength = maskLength;
    }

    /**
     * @param networkAddress
     *            the networkAddress to set
     */
    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    /**
     * @param vrfName
     *            the vrfName to set
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
}
