/*
 * Holds an ErrInfoReturn result and a list of EvpnBdInfo records, laid out like CreateEvpnBdRsp
 * and ModifyEvpnBdRsp; unknown JSON fields are ignored on read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

/**
 * Get evpni bass on key rsp
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnBdRsp {
    @JsonProperty("result")
    public ErrInfoReturn result;
    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> lstEvpnBd;

    public GetEvpnBdRsp()
    {
        // result is null until it is set or read, so check it before use; the record list starts
        // empty.
        this.result = null;
        this.lstEvpnBd = new ArrayList<EvpnBdInfo>();
    }

    /**
     * 
     * @return
     *     The result
     */
    @JsonProperty("result")
    public ErrInfoReturn getResult()
    {
        return this.result;
    }

    @JsonProperty("lstEvpnBd")
    public List<EvpnBdInfo> getLstEvpnBd() {
        return lstEvpnBd;
    }

    @JsonProperty("result")
    public void setResult(ErrInfoReturn result)
    {
        this.result = result;
    }

    /**
     * Stores the given list reference, and a null argument is kept as null.
     */
    @JsonProperty("lstEvpnBd")
    public void setLstEvpnBd(List<EvpnBdInfo> lstEvpnBd) { this.lstEvpnBd = lstEvpnBd; }
}
