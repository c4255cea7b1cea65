/*
 * Response body of an EVPL delete: an Integer result and a list of ErrInfo entries, bound by
 * Jackson with unknown properties ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfo;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnEvplRsp {
    
	/**
	 * Defaults to 0 when the JSON omits result; an explicit JSON null sets it to null instead, so
	 * readers can get either value.
	 */
	@JsonProperty("result")
    public Integer result = 0;

    @JsonProperty("errList")
    public List<ErrInfo> errList = new ArrayList<>();

    @JsonProperty("result")
    public Integer getResult() {
        return result;
    }

    @JsonProperty("errList")
    public List<ErrInfo> getErrList() {
        return errList;
    }

    @JsonProperty("result")
    public void setResult(Integer value) {
        this.result = value;
    }

    @JsonProperty("errList")
    public void setErrList(List<ErrInfo> value) {
        this.errList = value;
    }
}
