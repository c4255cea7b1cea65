/*
 * Jackson-mapped query request listing string IDs in neIDList; the list starts empty, so JSON
 * without neIDList yields an empty list rather than null.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnVniByNesReq {

    @JsonProperty("neIDList")
    public List<String> neIDList = new ArrayList<String>();

    @JsonProperty("neIDList")
    public List<String> getNeIDList() {
        return neIDList;
    }

    @JsonProperty("neIDList")
    public void setNeIDList(List<String> neIDList) {
        this.neIDList = neIDList;
    }

}
