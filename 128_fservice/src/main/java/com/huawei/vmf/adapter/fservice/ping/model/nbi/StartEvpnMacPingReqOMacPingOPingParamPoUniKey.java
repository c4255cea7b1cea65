/*
 * Holds the poUniKey object nested in the ping settings: an Integer neID that defaults to 0 and
 * three strings, strMOC, poSerialNum and strFDN, that default to null. Each field, getter and
 * setter shares one JSON name, so Jackson treats them as a single property, and properties it does
 * not know are skipped when reading.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StartEvpnMacPingReqOMacPingOPingParamPoUniKey {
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
