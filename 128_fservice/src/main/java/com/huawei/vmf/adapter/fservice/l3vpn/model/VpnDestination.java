/*
 * Holds one L3VPN destination entry: an address family type, a destination, a VRF name, a mask and
 * a minimum active link count. Jackson binds it through its fields, whatever their visibility,
 * plus the setters that carry an explicit property annotation, and it skips unknown JSON
 * properties. Only afType, destination and vrfName, together with the inherited state, decide
 * equality and hashing, so entries that differ only in mask or minActiveLink count as the same.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class VpnDestination extends VmfMO {

    public static final String AF_TYPE = "afType";

    public static final String DESTINATION = "destination";

    public static final String VRF_NAME = "vrfName";

    public static final String MIN_ACTIVE_LINK = "minActiveLink";

    /**
     * 版本号
     */
    private static final long serialVersionUID = 5446364380664789695L;

    /**
     * This field has no annotation, but field detection at any visibility still lets Jackson bind
     * it under its field name, afType; the same holds for vrfName.
     */
    private Integer afType;

    @JsonProperty("destination")
    private String destination;

    private String vrfName;

    @JsonProperty("mask")
    private Integer mask;

    @JsonProperty("minActiveLink")
    private Integer minActiveLink;

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash uses the same three local fields as equals, in a different order, which does
        // not matter. Two objects that differ only in mask or minActiveLink therefore hash alike
        // and compare equal.
        int result = super.hashCode();
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((destination == null) ? 0 : destination.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpnDestination other = (VpnDestination) obj;
        return Objects.equals(this.afType, other.afType)
                && Objects.equals(this.vrfName, other.vrfName)
                && Objects.equals(this.destination, other.destination);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    @Override
    public String toString() {
        // Uses a parenthesised form, and unlike the track classes it prints neither the inherited
        // devID and vrID nor the mask.
        return "VpnDestination(" + "afType=" + this.getAfType() + ", destination=" + this.getDestination()
                + ", vrfName=" + this.getVrfName() + ", minActiveLink=" + this.getMinActiveLink() + ")";
    }

    public Integer getAfType() {
        return this.afType;
    }

    public String getDestination() {
        return this.destination;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    public Integer getMask() {
        return mask;
    }

    public Integer getMinActiveLink() {
        return minActiveLink;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    @JsonProperty("destination")
    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    @JsonProperty("mask")
    public void setMask(Integer mask) {
        this.mask = mask;
    }

    @JsonProperty("minActiveLink")
    public void setMinActiveLink(Integer minActiveLink) {
        this.minActiveLink = minActiveLink;
    }
}
