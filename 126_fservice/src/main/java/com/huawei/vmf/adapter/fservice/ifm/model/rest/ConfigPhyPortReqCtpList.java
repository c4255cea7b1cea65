/*
 * Flat JSON form of one physical-port configuration entry: device, slice and mask IDs, the port's
 * first-level CTP key and optional overhead attributes. Binding follows the same rules as the
 * channel-port entry: fields are detected at any visibility, accessors count only where annotated,
 * and unknown properties are skipped.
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
public class ConfigPhyPortReqCtpList {

    @NotNull
    @Valid
    @JsonProperty("devId")
    private Integer devId = null;

    @NotNull
    @Valid
    @JsonProperty("sliceId")
    private Integer sliceId = null;

    @NotNull
    @Valid
    @JsonProperty("poMask")
    private Integer poMask = null;

    /**
     * 物理Port一级的key
     */
    @NotNull
    @Valid
    @JsonProperty("ctpKey")
    private String ctpKey = null;
    /**
     * 开销属性
     */
    @Valid
    @JsonProperty("poExtendAttrs")
    private List<ConfigPhyPortReqPoExtendAttrs> poExtendAttrs = new ArrayList<ConfigPhyPortReqPoExtendAttrs>();

    @JsonProperty("devId")
    public Integer getDevId() {
        return devId;
    }

    @JsonProperty("sliceId")
    public Integer getSliceId() {
        return sliceId;
    }

    @JsonProperty("poMask")
    public Integer getPoMask() {
        return poMask;
    }

    @JsonProperty("ctpKey")
    public String getCtpKey() {
        return ctpKey;
    }

    @JsonProperty("poExtendAttrs")
    public List<ConfigPhyPortReqPoExtendAttrs> getPoExtendAttrs() {
        return poExtendAttrs;
    }

    @JsonProperty("devId")
    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    @JsonProperty("sliceId")
    public void setSliceId(Integer sliceId) {
        this.sliceId = sliceId;
    }

    @JsonProperty("poMask")
    public void setPoMask(Integer poMask) {
        this.poMask = poMask;
    }

    @JsonProperty("ctpKey")
    public void setCtpKey(String ctpKey) {
        this.ctpKey = ctpKey;
    }

    @JsonProperty("poExtendAttrs")
    public void setPoExtendAttrs(List<ConfigPhyPortReqPoExtendAttrs> poExtendAttrs) {
        this.poExtendAttrs = poExtendAttrs;
    }

}
