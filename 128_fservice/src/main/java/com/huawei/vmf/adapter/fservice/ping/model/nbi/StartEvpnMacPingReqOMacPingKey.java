/*
 * Identifies a target inside the MAC ping request with an Integer neID and three strings: strMOC,
 * poSerialNum and strFDN. Each field, getter and setter shares one JSON name. It has the same
 * fields and defaults as StartEvpnMacPingReqOMacPingOPingParamPoUniKey, but the two are separate
 * types, so a value of one cannot be passed where the other is expected.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StartEvpnMacPingReqOMacPingKey   {

    @JsonProperty("neID")
    public Integer neID = 0;

    @JsonProperty("strMOC")
    public String strMOC = null;

    @JsonProperty("poSerialNum")
    public String poSerialNum = null;

    @JsonProperty("strFDN")
    public String strFDN = null;

    @JsonProperty("neID")
    public Integer getNeID() {
        return neID;
    }

    @JsonProperty("strMOC")
    public String getStrMOC() {
        return strMOC;
    }

    @JsonProperty("poSerialNum")
    public String getPoSerialNum() {
        return poSerialNum;
    }

    @JsonProperty("strFDN")
    public String getStrFDN() {
        return strFDN;
    }

    @JsonProperty("neID")
    public void setNeID(Integer neID) {
        this.neID = neID;
    }

    @JsonProperty("strMOC")
    public void setStrMOC(String strMOC) {
        this.strMOC = strMOC;
    }

    @JsonProperty("poSerialNum")
    public void setPoSerialNum(String poSerialNum) {
        this.poSerialNum = poSerialNum;
    }

    @JsonProperty("strFDN")
    public void setStrFDN(String strFDN) {
        this.strFDN = strFDN;
    }



}
