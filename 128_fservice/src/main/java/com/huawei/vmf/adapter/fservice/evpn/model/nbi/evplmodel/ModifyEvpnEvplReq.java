/*
 * Modify request for EVPLs with the same two properties as the create request, lstEvpnEvpl and
 * strTaskFlag, bound by Jackson with unknown JSON properties ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifyEvpnEvplReq {
    
	/**
	 * Empty by default, so a body without lstEvpnEvpl yields an empty list.
	 */
	@JsonProperty("lstEvpnEvpl")
    public List<EvpnEvplInfo> lstEvpnEvpl = new ArrayList<>();

    /**
     * Stays null when strTaskFlag is absent from the JSON.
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
    public void setStrTaskFlag(String value) {
        this.strTaskFlag = value;
    }
}
