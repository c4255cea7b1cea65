/*
 * JSON body of a channel-port configuration request, holding a single ctpList of
 * ChannelPortCtpModel entries. Jackson binds it through the annotated field and accessors and
 * drops unknown properties.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ConfigChannelPortReq {

    @NotNull
    @Valid
    @JsonProperty("ctpList")
    private List<ChannelPortCtpModel> ctpList = new ArrayList<ChannelPortCtpModel>();

    @JsonProperty("ctpList")
    public List<ChannelPortCtpModel> getCtpList() {
        return ctpList;
    }

    @JsonProperty("ctpList")
    public void setCtpList(List<ChannelPortCtpModel> ctpList) {
        this.ctpList = ctpList;
    }

}
