/*
 * Holds the body of a request to stop an EVPN MAC ping: an Integer neID, a String sessionID and an
 * Integer testCaseID, which has the same type as testCaseID in StartEvpnMacPingRsp. When the JSON
 * leaves them out, the Integer fields default to 0 and sessionID to null.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopEvpnMacPingReq   {

    @JsonProperty("neID")
    public Integer neID = 0;

    @JsonProperty("sessionID")
    public String sessionID = null;

    @JsonProperty("testCaseID")
    public Integer testCaseID = 0;

    @JsonProperty("neID")
    public Integer getNeID() {
        return neID;
    }

    @JsonProperty("sessionID")
    public String getSessionID() {
        return sessionID;
    }

    @JsonProperty("testCaseID")
    public Integer getTestCaseID() {
        return testCaseID;
    }

    @JsonProperty("neID")
    public void setNeID(Integer neID) {
        this.neID = neID;
    }

    @JsonProperty("sessionID")
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    @JsonProperty("testCaseID")
    public void setTestCaseID(Integer testCaseID) {
        this.testCaseID = testCaseID;
    }



}
