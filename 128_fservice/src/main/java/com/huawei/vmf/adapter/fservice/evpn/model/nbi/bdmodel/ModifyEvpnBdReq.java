/*
 * Has the same shape as CreateEvpnBdReq: a list of EvpnBdInfo records under lstEvpnBd and a task
 * flag under strTaskFlag, both bound by Jackson with unknown fields ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 *modify evpn bd req
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifyEvpnBdReq {
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> lstEvpnBd;

    @JsonProperty("strTaskFlag")
    public String strTaskFlag;

    public ModifyEvpnBdReq()
    {
        // The list starts empty and the flag starts null, and an input that omits either property
        // keeps these values.
        this.lstEvpnBd = new ArrayList<EvpnBdInfo>();
        this.strTaskFlag = null;
    }
    /**
     *
     * @return
     * The lstEvpnBd
     */
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> getLstEvpnBd() {
        return lstEvpnBd;
    }

    /**
     *
     * @return
     * The strTaskFlag
     */
    @JsonProperty("strTaskFlag")
    public String getStrTaskFlag() {
        return strTaskFlag;
    }

    /**
     *
     * @param lstEvpnBd
     * The lstEvpnBd
     */
    @JsonProperty("lstEvpnBd")
    public void setLstEvpnBd(List<EvpnBdInfo> lstEvpnBd) {
        // Stores the caller's list itself, so later edits to it show here; a null argument
        // replaces the empty default.
        this.lstEvpnBd = lstEvpnBd;
    }

    /**
     *
     * @param strTaskFlag
     * The strTaskFlag
     */
    @JsonProperty("strTaskFlag")
    public void setStrTaskFlag(String strTaskFlag) {
        this.strTaskFlag = strTaskFlag;
    }

}
