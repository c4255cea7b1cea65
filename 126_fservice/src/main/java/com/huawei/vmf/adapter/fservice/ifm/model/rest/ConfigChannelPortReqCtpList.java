/*
 * Flat JSON form of one channel-port configuration entry, carrying device, slice and mask IDs, the
 * physical and channel port keys, bandwidth, VLAN ID and a list of overhead attributes. Fields are
 * detected at any visibility, getters and setters count only where annotated, and unknown JSON
 * properties are ignored. Every scalar field starts as null and is @NotNull, so a body that omits
 * any of them fails bean validation. Only poExtendAttrs may be left out, in which case it stays an
 * empty list.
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
public class ConfigChannelPortReqCtpList {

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
     * 物理Port的key
     */
    @NotNull
    @Valid
    @JsonProperty("phyPortKey")
    private String phyPortKey = null;

    /**
     * 通道端口的key
     */
    @NotNull
    @Valid
    @JsonProperty("channelPortKey")
    private String channelPortKey = null;

    /**
     * 配置通道端口的速率
     */
    @NotNull
    @Valid
    @JsonProperty("bandwidth")
    private Long bandwidth = null;

    /**
     * 通道端口VlanId的值
     */
    @NotNull
    @Valid
    @JsonProperty("vlanId")
    private Integer vlanId = null;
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

    @JsonProperty("phyPortKey")
    public String getPhyPortKey() {
        return phyPortKey;
    }

    @JsonProperty("channelPortKey")
    public String getChannelPortKey() {
        return channelPortKey;
    }

    /**
     * The getter is spelled getBandWidth, but its annotation gives it the JSON name bandwidth, so
     * serialized output uses the same key as the field.
     */
    @JsonProperty("bandwidth")
    public Long getBandWidth() {
        return bandwidth;
    }

    public void setBandWidth(Long bandwidth) {
        this.bandwidth = bandwidth;
    }

    @JsonProperty("vlanId")
    public Integer getVlanId() {
        return vlanId;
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

    @JsonProperty("phyPortKey")
    public void setPhyPortKey(String phyPortKey) {
        this.phyPortKey = phyPortKey;
    }

    @JsonProperty("channelPortKey")
    public void setChannelPortKey(String channelPortKey) {
        this.channelPortKey = channelPortKey;
    }

    @JsonProperty("vlanId")
    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    @JsonProperty("poExtendAttrs")
    public void setPoExtendAttrs(List<ConfigPhyPortReqPoExtendAttrs> poExtendAttrs) {
        this.poExtendAttrs = poExtendAttrs;
    }

}
