/*
 * Holds the top-level request body for starting an EVPN MAC ping, which Jackson reads and writes
 * as JSON. It holds a nested oMacPing object, an Integer poBestEffort and a String sessionID.
 * Unknown JSON properties are skipped rather than failing the read, and any property missing from
 * the JSON keeps its field default.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StartEvpnMacPingReq   {

    @JsonProperty("oMacPing")
    public StartEvpnMacPingReqOMacPing oMacPing = null;

    /**
     * Starts at 0, so a body without poBestEffort reads back as 0. An explicit JSON null lands
     * here as null, because the type is Integer rather than int.
     */
    @JsonProperty("poBestEffort")
    public Integer poBestEffort = 0;

    @JsonProperty("sessionID")
    public String sessionID = null;

    @JsonProperty("oMacPing")
    public StartEvpnMacPingReqOMacPing getOMacPing() {
        return oMacPing;
    }

    public void setOMacPing(StartEvpnMacPingReqOMacPing oMacPing) {
        this.oMacPing = oMacPing;
    }

    @JsonProperty("poBestEffort")
    public Integer getPoBestEffort() {
        return poBestEffort;
    }

    @JsonProperty("sessionID")
    public String getSessionID() {
        return sessionID;
    }

    @JsonProperty("poBestEffort")
    public void setPoBestEffort(Integer poBestEffort) {
        this.poBestEffort = poBestEffort;
    }

    @JsonProperty("sessionID")
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }



}
