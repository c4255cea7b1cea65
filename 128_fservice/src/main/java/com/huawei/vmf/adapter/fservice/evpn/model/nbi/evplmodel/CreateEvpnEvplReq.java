/*
 * Carries the JSON body for creating EVPLs: a list of EvpnEvplInfo records plus the task flag
 * string. Jackson binds both under their annotated names and skips unknown properties instead of
 * failing.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnEvplReq {
    
    /**
     * Starts as an empty list, so a body without this key gives an empty list rather than null.
     */
    @JsonProperty("lstEvpnEvpl")
    public List<EvpnEvplInfo> lstEvpnEvpl = new ArrayList<>();

    /**
     * 操作的任务标识
     */
    @JsonProperty("strTaskFlag")
    public String strTaskFlag = null;
    
    @JsonProperty("lstEvpnEvpl")
    public List<EvpnEvplInfo> getLstEvpnEvpl() {
        return lstEvpnEvpl;
    }

    @JsonProperty("strTaskFlag")
    public String getStrTaskFlag() {
        return strTaskFlag;
    }

    @JsonProperty("lstEvpnEvpl")
    public void setLstEvpnEvpl(List<EvpnEvplInfo> value) {
        this.lstEvpnEvpl = value;
    }

    @JsonProperty("strTaskFlag")
    public void setStrTaskFlag(String sTaskFlag) {
        this.strTaskFlag = sTaskFlag;
    }
}
