/*
 * Query answer carrying an ErrInfoReturn result and the returned EvpnEvplInfo records. It has the
 * same shape as the create and modify responses and is bound by Jackson with unknown properties
 * ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEvplRsp {
    
	@JsonProperty("result")
    public ErrInfoReturn result = null;

    @JsonProperty("lstEvpnEvpl")
    public List<EvpnEvplInfo> lstEvpnEvpl = new ArrayList<>();

    @JsonProperty("result")
    public ErrInfoReturn getResult() {
        return result;
    }

    @JsonProperty("lstEvpnEvpl")
    public List<EvpnEvplInfo> getLstEvpnEvpl() {
        return lstEvpnEvpl;
    }

    @JsonProperty("result")
    public void setResult(ErrInfoReturn value) {
        this.result = value;
    }

    /**
     * Keeps the given list reference, so a null argument makes getLstEvpnEvpl return null rather
     * than an empty list.
     */
    @JsonProperty("lstEvpnEvpl")
    public void setLstEvpnEvpl(List<EvpnEvplInfo> value) {
        this.lstEvpnEvpl = value;
    }
}
