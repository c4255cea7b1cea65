/*
 * Jackson-mapped request holding a list of EvpnVniInfo entries and a task-flag string; JSON fields
 * it does not declare are skipped on read instead of raising an error.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnVniReq {
    /**
     * Starts empty, so JSON without this key yields an empty list, though setLstEvpnVni(null)
     * leaves it null.
     */
    @JsonProperty("lstEvpnVni")
    public List<EvpnVniInfo> lstEvpnVni = new ArrayList<EvpnVniInfo>();
    @JsonProperty("strTaskFlag")
    public String strTaskFlag = null;

    @JsonProperty("lstEvpnVni")
    public List<EvpnVniInfo> getLstEvpnVni() {
        return lstEvpnVni;
    }

    @JsonProperty("strTaskFlag")
    public String getStrTaskFlag() {
        return strTaskFlag;
    }

    @JsonProperty("lstEvpnVni")
    public void setLstEvpnVni(List<EvpnVniInfo> lstEvpnVni) {
        this.lstEvpnVni = lstEvpnVni;
    }

    @JsonProperty("strTaskFlag")
    public void setStrTaskFlag(String strTaskFlag) {
        this.strTaskFlag = strTaskFlag;
    }
}
