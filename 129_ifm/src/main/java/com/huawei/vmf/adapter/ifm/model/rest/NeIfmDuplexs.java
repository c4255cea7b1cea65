/*
 * Groups the port duplex settings of one network element under its neid.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NeIfmDuplexs {
    /**
     * A primitive long, so an absent neid key leaves the default 0, which passes the 0..4294967295
     * range check.
     */
    @Min(0)
    @Max(4294967295L)
    @NotNull
    @Valid
    @JsonProperty("neid")
    private long neid = 0;
    /**
     * Cascaded validation reaches each NeIfmDuplex. The list defaults to empty, so a missing port
     * key leaves the element with no ports.
     */
    @Valid
    @JsonProperty("port")
    private List<NeIfmDuplex> port = new ArrayList<>();

    public long getNeid() {return neid;}

    public List<NeIfmDuplex> getPort() {return port;}

    @JsonProperty("neid")
    public void setNeid(long neid) {this.neid = neid;}

    @JsonProperty("port")
    public void setPort(List<NeIfmDuplex> port) {this.port = port;}
}
