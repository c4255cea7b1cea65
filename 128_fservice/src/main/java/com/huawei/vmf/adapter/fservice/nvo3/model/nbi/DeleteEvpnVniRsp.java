/*
 * Jackson-mapped delete response with an integer result code and a list of ErrInfo entries from
 * this package.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnVniRsp {
    /**
     * Defaults to 0, and the error list to empty, so a response whose JSON omits either field
     * still has non-null values.
     */
    @JsonProperty("result")
    public Integer result = 0;
    @JsonProperty("errList")
    public List<ErrInfo> errList = new ArrayList<ErrInfo>();

    @JsonProperty("result")
    public Integer getResult() {
        return result;
    }

    @JsonProperty("errList")
    public List<ErrInfo> getErrList() {
        return errList;
    }

    @JsonProperty("result")
    public void setResult(Integer result) {
        this.result = result;
    }

    @JsonProperty("errList")
    public void setErrList(List<ErrInfo> errList) {
        this.errList = errList;
    }

}
