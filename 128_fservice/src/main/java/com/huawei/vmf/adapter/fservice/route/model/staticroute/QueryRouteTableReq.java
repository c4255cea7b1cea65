/*
 * Carries the parameters of a route-table query: device id, VRF name, address family, prefix, next
 * hop and mask length, all as optional boxed values. Jackson binds JSON keys straight to the
 * private fields because getter and setter detection is turned off, and it skips keys that have no
 * matching field.
 */
package com.huawei.vmf.adapter.fservice.route.model.staticroute;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Because getters and setters are invisible to Jackson, code placed in them does not run when this
 * object is read from or written to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class QueryRouteTableReq {
    public QueryRouteTableReq() {
    }

    private Integer neId;
    private String vrfName;
    private Integer afType;
    private String prefix;
    private String nextHop;
    private Integer maskLength;

    public Integer getNeId() {
        return neId;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getAfType() {
        return afType;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNextHop() {
        return nextHop;
    }

    public Integer getMaskLength() {
        return maskLength;
    }

    public void setNeId(Integer neId) {
        this.neId = neId;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public void setMaskLength(Integer maskLength) {
        this.maskLength = maskLength;
    }
}
