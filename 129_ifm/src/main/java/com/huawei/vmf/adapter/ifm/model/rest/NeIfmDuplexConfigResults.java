/*
 * Overall outcome of a duplex configuration: an aggregate result code plus one
 * NeIfmDuplexConfigResult entry per port.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NeIfmDuplexConfigResults {
    @Valid
    @JsonProperty("result")
    private int result = 0;
    @Valid
    @JsonProperty("configresults")
    private List<NeIfmDuplexConfigResult> configresults = new ArrayList<>();

    public int getResult() {return result;}

    public List<NeIfmDuplexConfigResult> getConfigresults() {return configresults;}

    @JsonProperty("result")
    public void setResult(int result) {this.result = result;}

    @JsonProperty("configresults")
    public void setConfigresults(List<NeIfmDuplexConfigResult> configresults) {this.configresults = configresults;}
}
