/*
 * JSON body of a free-resource request, holding a list of entries that each name a device and a
 * parent resource key. Unlike the configuration requests, it has no validation constraints, so a
 * null or empty ctpList is accepted as it is.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FreeResourceReq {
    /**
     * CTP列表
     */
    @JsonProperty("ctpList")
    private List<FreeResourceReqCtpList> ctpList = new ArrayList<FreeResourceReqCtpList>();

    @JsonProperty("ctpList")
    public List<FreeResourceReqCtpList> getCtpList() {
        return ctpList;
    }

    @JsonProperty("ctpList")
    public void setCtpList(List<FreeResourceReqCtpList> ctpList) {
        this.ctpList = ctpList;
    }
}
