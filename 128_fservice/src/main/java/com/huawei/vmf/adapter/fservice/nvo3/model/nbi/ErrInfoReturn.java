/*
 * Jackson-mapped result summary: an integer result plus a list of ErrInfo objects from the evpn
 * model package, not this package's ErrInfo.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrInfoReturn {
    @JsonProperty("result")
    public Integer result;
    @JsonProperty("errList")
    public List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfo> errList;

    /**
     * The field declarations have no initializers, so this no-argument constructor, which Jackson
     * uses to build the object, sets the result to 0 and the list to empty; values present in the
     * JSON then overwrite these.
     */
    public ErrInfoReturn(){
        result =0;
        errList = new ArrayList<com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfo>();
    }

    @JsonProperty("result")
    public Integer getResult() {
        return result;
    }

    @JsonProperty("errList")
    public List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfo> getErrList() {
        return errList;
    }

    @JsonProperty("result")
    public void setResult(Integer result) {
        this.result = result;
    }

    @JsonProperty("errList")
    public void setErrList(List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfo> errList) {
        this.errList = errList;
    }

}
