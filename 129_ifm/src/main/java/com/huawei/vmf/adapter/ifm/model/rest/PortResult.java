/*
 * Reports the outcome for one main port as JSON with hyphenated keys: its UUID, an error code and
 * message, and the channel ports under it. Unlike the Lombok models nearby, its accessors are
 * hand-written, and each is tagged with the same property name as its field so Jackson sees one
 * property per key.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortResult {
    @Valid
    @JsonProperty("main-port-uuid")
    private String mainPortUuid = null;
    @Valid
    @JsonProperty("err-code")
    private Integer errCode = null;
    @Valid
    @JsonProperty("err-msg")
    private String errMsg = null;
    /**
     * Starts as an empty list, so a result built without channels serializes as [] instead of null
     * unless the setter stores null.
     */
    @Valid
    @JsonProperty("channel-port-list")
    private List<ChannelPortResult> channelPortList = new ArrayList<>();

    @JsonProperty("main-port-uuid")
    public String getMainPortUuid() {
        return mainPortUuid;
    }

    @JsonProperty("err-code")
    public Integer getErrCode() {
        return errCode;
    }

    @JsonProperty("err-msg")
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this result.
     */
    @JsonProperty("channel-port-list")
    public List<ChannelPortResult> getChannelPortList() {
        return channelPortList;
    }

    /**
     * The primitive int is boxed into errCode, so this constructor always leaves an error code
     * set.
     */
    public PortResult(String mainPortUuid, int errCode, String errMsg) {
        this.mainPortUuid = mainPortUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @JsonProperty("main-port-uuid")
    public void setMainPortUuid(String mainPortUuid) {
        this.mainPortUuid = mainPortUuid;
    }

    @JsonProperty("err-code")
    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    @JsonProperty("err-msg")
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @JsonProperty("channel-port-list")
    public void setChannelPortList(List<ChannelPortResult> channelPortList) {
        this.channelPortList = channelPortList;
    }
}
