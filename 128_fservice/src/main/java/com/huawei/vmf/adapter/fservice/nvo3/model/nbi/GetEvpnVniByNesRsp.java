/*
 * Jackson-mapped response with the same shape as CreateEvpnVniRsp: an evpn-package ErrInfoReturn
 * summary plus a list of EvpnVniInfo entries.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnVniByNesRsp {

    /**
     * Starts null, unlike the list, so callers check it before reading the result code or error
     * list.
     */
    @JsonProperty("result")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn result = null;
    @JsonProperty("lstEvpnVni")
    public List<EvpnVniInfo> lstEvpnVni = new ArrayList<EvpnVniInfo>();

    @JsonProperty("result")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn getResult() {
        return result;
    }

    @JsonProperty("lstEvpnVni")
    public List<EvpnVniInfo> getLstEvpnVni() {
        return lstEvpnVni;
    }

    @JsonProperty("result")
    public void setResult(com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn result) {
        this.result = result;
    }

    @JsonProperty("lstEvpnVni")
    public void setLstEvpnVni(List<EvpnVniInfo> lstEvpnVni) {
        this.lstEvpnVni = lstEvpnVni;
    }

}
