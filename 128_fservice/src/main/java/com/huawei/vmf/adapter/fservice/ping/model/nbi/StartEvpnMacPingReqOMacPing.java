/*
 * Carries the ping target inside StartEvpnMacPingReq: a key object, an oPingParam object, a
 * destination MAC string and two Integer values, each bound to JSON by the name in its annotation.
 * The nested objects start as null and stay null unless their JSON property is present, so callers
 * must check key and oPingParam before reading into them.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StartEvpnMacPingReqOMacPing   {

    /**
     * Integer fields here default to 0, so an omitted poBdID or iAccessType reads as 0 and cannot
     * be told apart from a 0 that was actually sent.
     */
    @JsonProperty("poBdID")
    public Integer poBdID = 0;

    @JsonProperty("oPingParam")
    public StartEvpnMacPingReqOMacPingOPingParam oPingParam = null;

    @JsonProperty("iAccessType")
    public Integer iAccessType = 0;

    @JsonProperty("strDestinationMac")
    public String strDestinationMac = null;

    @JsonProperty("key")
    public StartEvpnMacPingReqOMacPingKey key = null;

    @JsonProperty("poBdID")
    public Integer getPoBdID() {
        return poBdID;
    }

    @JsonProperty("oPingParam")
    public StartEvpnMacPingReqOMacPingOPingParam getOPingParam() {
        return oPingParam;
    }

    public void setOPingParam(StartEvpnMacPingReqOMacPingOPingParam oPingParam) {
        this.oPingParam = oPingParam;
    }

    @JsonProperty("iAccessType")
    public Integer getIAccessType() {
        return iAccessType;
    }

    public void setIAccessType(Integer iAccessType) {
        this.iAccessType = iAccessType;
    }

    @JsonProperty("strDestinationMac")
    public String getStrDestinationMac() {
        return strDestinationMac;
    }

    @JsonProperty("key")
    public StartEvpnMacPingReqOMacPingKey getKey() {
        return key;
    }

    @JsonProperty("poBdID")
    public void setPoBdID(Integer poBdID) {
        this.poBdID = poBdID;
    }

    @JsonProperty("strDestinationMac")
    public void setStrDestinationMac(String strDestinationMac) {
        this.strDestinationMac = strDestinationMac;
    }

    @JsonProperty("key")
    public void setKey(StartEvpnMacPingReqOMacPingKey key) {
        this.key = key;
    }



}
