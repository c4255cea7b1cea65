/*
 * Top-level wrapper holding the NeIfmDuplexs entries under the JSON key nes-ifm-duplex, giving the
 * nesting nes-ifm-duplex, then neid and port, then fdn, duplex, speed and work-mode.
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
public class NesIfmDuplexs{
    @Valid
    @JsonProperty("nes-ifm-duplex")
    private List<NeIfmDuplexs> nesIfmDuplex = new ArrayList<>();

    public List<NeIfmDuplexs> getNesIfmDuplex() {return nesIfmDuplex;}

    @JsonProperty("nes-ifm-duplex")
    public void setNesIfmDuplex(List<NeIfmDuplexs> nesIfmDuplex) {this.nesIfmDuplex = nesIfmDuplex;}
}
