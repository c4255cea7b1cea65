/*
 * Pairs an ErrInfoReturn result with a list of EvpnBdInfo records in one JSON response body;
 * unknown JSON fields are ignored on read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

/**
 *Modify evpni bass rsp
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifyEvpnBdRsp {
    @JsonProperty("result")
    public ErrInfoReturn result;
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> lstEvpnBd;

    public ModifyEvpnBdRsp()
    {
        // result stays null until it is set while the list starts empty, so an input with only
        // lstEvpnBd leaves result null.
        this.result = null;
        this.lstEvpnBd = new ArrayList<EvpnBdInfo>();
    }

    @JsonProperty("result")
    public ErrInfoReturn getResult()
    {
        return this.result;
    }

    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> getLstEvpnBd() { return lstEvpnBd; }

    @JsonProperty("result")
    public void setResult(ErrInfoReturn result) {
        this.result = result;
    }

    @JsonProperty("lstEvpnBd")
    public void setLstEvpnBd(List<EvpnBdInfo> lstEvpnBd) {
        this.lstEvpnBd = lstEvpnBd;
    }

}
