/*
 * Pairs an ErrInfoReturn result with a list of EvpnBdInfo entries in one JSON response body;
 * Jackson skips unknown fields when reading it.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

/**
 *    create evpni bd rsp
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnBdRsp {
    @JsonProperty("result")
    public ErrInfoReturn result;
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> lstEvpnBd;

    public CreateEvpnBdRsp() {
        // result stays null until it is set, so readers must check it before use; the list starts
        // empty rather than null.
        this.result = null;
        this.lstEvpnBd = new ArrayList<EvpnBdInfo>();
    }


    @JsonProperty("result")
    public ErrInfoReturn getResult()
    {
        return this.result;
    }

    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> getLstEvpnBd() {
        // Returns the live list, not a copy, so adding to it changes this response.
        return lstEvpnBd;
    }


    @JsonProperty("result")
    public void setResult(ErrInfoReturn result) {
        this.result = result;
    }

    @JsonProperty("lstEvpnBd")
    public void setLstEvpnBd(List<EvpnBdInfo> lstEvpnBd) {
        this.lstEvpnBd = lstEvpnBd;
    }

}
