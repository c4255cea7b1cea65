/*
 * One row of a route-table reply: the route's device, VRF, prefix and mask, outgoing interface,
 * preference, next hop, protocol id, flags, FRR type and tunnel interface. Like the query types,
 * it maps JSON keys directly onto its fields and ignores keys it does not know.
 */
package com.huawei.vmf.adapter.fservice.route.model.staticroute;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class RouteTableModel {
    public RouteTableModel() {
    }

    /**
     * Fields are boxed so that a key missing from the JSON stays null instead of becoming zero,
     * which lets readers tell an absent value from 0.
     */
    private Integer neId;
    private String vrfName;
    private String prefix;
    private Integer maskLength;
    private String ifName;
    private Long preference;
    private String nextHop;
    private Integer protocolId;
    private Integer flags;
    /**
     * Defaults to 0 rather than null. Jackson builds the object with the no-argument constructor
     * and overwrites only the fields whose keys appear, so a row without frrType reads 0, while an
     * explicit JSON null still sets it to null.
     */
    private Integer frrType = 0;
    private String tnlIfName;

    public Integer getNeId() {
        return neId;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getPrefix() {
        return prefix;
    }

    public Integer getMaskLength() {
        return maskLength;
    }

    public String getIfName() {
        return ifName;
    }

    public Long getPreference() {
        return preference;
    }

    public String getNextHop() {
        return nextHop;
    }

    public Integer getProtocolId() {
        return protocolId;
    }

    public Integer getFlags() {
        return flags;
    }

    public Integer getFrrType() {
        return frrType;
    }

    public String getTnlIfName() {
        return tnlIfName;
    }

    public void setNeId(Integer neId) {
        this.neId = neId;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setMaskLength(Integer maskLength) {
        this.maskLength = maskLength;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public void setFrrType(Integer frrType) {
        this.frrType = frrType;
    }

    public void setTnlIfName(String tnlIfName) {
        this.tnlIfName = tnlIfName;
    }
}
