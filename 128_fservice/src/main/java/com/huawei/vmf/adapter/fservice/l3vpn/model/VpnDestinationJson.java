/*
 * Holds the JSON shape of a destination entry, with a destination, a mask and a minimum active
 * link count. It has no superclass state and no feature. Jackson binds it through its fields and
 * its annotated setters and ignores unknown properties. Only destination decides equality and
 * hashing.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class VpnDestinationJson {
    @JsonProperty("destination")
    private String destination;

    @JsonProperty("mask")
    private Integer mask;

    @JsonProperty("minActiveLink")
    private Integer minActiveLink;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from 1 with no superclass to draw on, a null destination yields 31 * 1 + 0 =
        // 31, and any other destination yields 31 plus its string hash.
        int result = 1;
        result = prime * result + ((destination == null) ? 0 : destination.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no superclass equals to rely on, null is rejected here before obj.getClass() is
        // called.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpnDestinationJson other = (VpnDestinationJson) obj;
        // Entries with the same destination are equal even when their mask or minActiveLink
        // differ, which matches the hash above.
        return Objects.equals(this.destination, other.destination);
    }

    @Override
    public String toString() {
        // The text form leaves out the mask.
        return "VpnDestinationJson(" + "destination=" + this.getDestination() + ", minActiveLink="
                + this.getMinActiveLink() + ")";
    }

    public String getDestination() {
        return this.destination;
    }

    public Integer getMask() {
        return mask;
    }

    public Integer getMinActiveLink() {
        return minActiveLink;
    }

    @JsonProperty("destination")
    public void setDestination(String destination) {
        this.destination = destination;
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
