/*
 * Answer to a key query: an ErrInfoReturn result and the returned UniResID keys, both bound by
 * Jackson with unknown JSON properties skipped.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEvplKeyRsp {
    
	/**
	 * Null when the JSON lacks result, whereas the key list below defaults to empty.
	 */
	@JsonProperty("result")
    public ErrInfoReturn result = null;

    @JsonProperty("lstEvpnEvplKey")
    public List<UniResID> lstEvpnEvplKey = new ArrayList<>();

    @JsonProperty("result")
    public ErrInfoReturn getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(ErrInfoReturn value) {
        this.result = value;
    }

    @JsonProperty("lstEvpnEvplKey")
    public void setLstEvpnEvplKey(List<UniResID> value) {
        this.lstEvpnEvplKey = value;
    }

    /**
     * Unannotated, yet bound to the same lstEvpnEvplKey property through its bean name.
     */
    public List<UniResID> getLstEvpnEvplKey() {
        return lstEvpnEvplKey;
    }
}
