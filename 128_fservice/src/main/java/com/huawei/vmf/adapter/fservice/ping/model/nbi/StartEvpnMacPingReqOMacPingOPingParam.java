/*
 * Holds the ping settings nested in the MAC ping request: fourteen Integer options, three strings,
 * a nested poUniKey object and a list of poExAttrList entries, each bound to JSON under the name
 * in its annotation. Unknown properties in the body are ignored. Properties left out keep the
 * defaults set on the fields, and every Integer option here starts at 0, not null.
 */
package com.huawei.vmf.adapter.fservice.ping.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StartEvpnMacPingReqOMacPingOPingParam   {

    /**
     * destMask, destination and sourceIp start as null, so a body that omits any of them leaves
     * that field null, and code reading them must allow for that.
     */
    @JsonProperty("destMask")
    public String destMask = null;

    /**
     * Every Integer option, this one included, holds an object rather than a primitive, so
     * unboxing it into an int throws NullPointerException when the JSON gave null.
     */
    @JsonProperty("replyType")
    public Integer replyType = 0;

    @JsonProperty("poUniType")
    public Integer poUniType = 0;

    @JsonProperty("poEXP")
    public Integer poEXP = 0;

    @JsonProperty("poPathType")
    public Integer poPathType = 0;

    @JsonProperty("poLossRatioThreshold")
    public Integer poLossRatioThreshold = 0;

    @JsonProperty("poTos")
    public Integer poTos = 0;

    @JsonProperty("destination")
    public String destination = null;

    @JsonProperty("poDSDomain")
    public Integer poDSDomain = 0;

    @JsonProperty("sendDistant")
    public Integer sendDistant = 0;

    /**
     * Starts as null and is filled only when the body has a poUniKey object. It has the same shape
     * as the key in StartEvpnMacPingReqOMacPing, but it is a separate class.
     */
    @JsonProperty("poUniKey")
    public StartEvpnMacPingReqOMacPingOPingParamPoUniKey poUniKey = null;

    /**
     * For example, the JSON {"ttl":5} gives ttl 5 while replyType and the other Integer options
     * stay 0, whereas {"ttl":null} sets ttl to null.
     */
    @JsonProperty("ttl")
    public Integer ttl = 0;

    @JsonProperty("poLspVersion")
    public Integer poLspVersion = 0;

    @JsonProperty("echoRequest")
    public Integer echoRequest = 0;

    @JsonProperty("sourceIp")
    public String sourceIp = null;

    @JsonProperty("poRTDThreshold")
    public Integer poRTDThreshold = 0;

    @JsonProperty("replyTimeOut")
    public Integer replyTimeOut = 0;

    /**
     * Begins as an empty ArrayList, so a body without poExAttrList gives an empty list rather than
     * null. An explicit null in the JSON, or a null passed to setPoExAttrList, replaces it with
     * null.
     */
    @JsonProperty("poExAttrList")
    public List<StartEvpnMacPingReqOMacPingOPingParamPoExAttrList> poExAttrList = new ArrayList<StartEvpnMacPingReqOMacPingOPingParamPoExAttrList>();

    @JsonProperty("sendMessagelen")
    public Integer sendMessagelen = 0;

    @JsonProperty("destMask")
    public String getDestMask() {
        return destMask;
    }

    @JsonProperty("replyType")
    public Integer getReplyType() {
        return replyType;
    }

    @JsonProperty("poUniType")
    public Integer getPoUniType() {
        return poUniType;
    }

    @JsonProperty("poEXP")
    public Integer getPoEXP() {
        return poEXP;
    }

    @JsonProperty("poPathType")
    public Integer getPoPathType() {
        return poPathType;
    }

    @JsonProperty("poLossRatioThreshold")
    public Integer getPoLossRatioThreshold() {
        return poLossRatioThreshold;
    }

    @JsonProperty("poTos")
    public Integer getPoTos() {
        return poTos;
    }

    @JsonProperty("destination")
    public String getDestination() {
        return destination;
    }

    @JsonProperty("poDSDomain")
    public Integer getPoDSDomain() {
        return poDSDomain;
    }

    @JsonProperty("sendDistant")
    public Integer getSendDistant() {
        return sendDistant;
    }

    @JsonProperty("poUniKey")
    public StartEvpnMacPingReqOMacPingOPingParamPoUniKey getPoUniKey() {
        return poUniKey;
    }

    @JsonProperty("ttl")
    public Integer getTtl() {
        return ttl;
    }

    @JsonProperty("poLspVersion")
    public Integer getPoLspVersion() {
        return poLspVersion;
    }

    @JsonProperty("echoRequest")
    public Integer getEchoRequest() {
        return echoRequest;
    }

    @JsonProperty("sourceIp")
    public String getSourceIp() {
        return sourceIp;
    }

    @JsonProperty("poRTDThreshold")
    public Integer getPoRTDThreshold() {
        return poRTDThreshold;
    }

    @JsonProperty("replyTimeOut")
    public Integer getReplyTimeOut() {
        return replyTimeOut;
    }

    /**
     * Returns the field itself, not a copy, so any change the caller makes to the list shows up in
     * this object and in what it serializes.
     */
    @JsonProperty("poExAttrList")
    public List<StartEvpnMacPingReqOMacPingOPingParamPoExAttrList> getPoExAttrList() {
        return poExAttrList;
    }

    @JsonProperty("sendMessagelen")
    public Integer getSendMessagelen() {
        return sendMessagelen;
    }

    @JsonProperty("destMask")
    public void setDestMask(String destMask) {
        this.destMask = destMask;
    }

    @JsonProperty("replyType")
    public void setReplyType(Integer replyType) {
        this.replyType = replyType;
    }

    @JsonProperty("poUniType")
    public void setPoUniType(Integer poUniType) {
        this.poUniType = poUniType;
    }

    @JsonProperty("poEXP")
    public void setPoEXP(Integer poEXP) {
        this.poEXP = poEXP;
    }

    @JsonProperty("poPathType")
    public void setPoPathType(Integer poPathType) {
        this.poPathType = poPathType;
    }

    @JsonProperty("poLossRatioThreshold")
    public void setPoLossRatioThreshold(Integer poLossRatioThreshold) {
        this.poLossRatioThreshold = poLossRatioThreshold;
    }

    @JsonProperty("poTos")
    public void setPoTos(Integer poTos) {
        this.poTos = poTos;
    }

    @JsonProperty("destination")
    public void setDestination(String destination) {
        this.destination = destination;
    }

    @JsonProperty("poDSDomain")
    public void setPoDSDomain(Integer poDSDomain) {
        this.poDSDomain = poDSDomain;
    }

    @JsonProperty("sendDistant")
    public void setSendDistant(Integer sendDistant) {
        this.sendDistant = sendDistant;
    }

    @JsonProperty("poUniKey")
    public void setPoUniKey(StartEvpnMacPingReqOMacPingOPingParamPoUniKey poUniKey) {
        this.poUniKey = poUniKey;
    }

    @JsonProperty("ttl")
    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    @JsonProperty("poLspVersion")
    public void setPoLspVersion(Integer poLspVersion) {
        this.poLspVersion = poLspVersion;
    }

    @JsonProperty("echoRequest")
    public void setEchoRequest(Integer echoRequest) {
        this.echoRequest = echoRequest;
    }

    @JsonProperty("sourceIp")
    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    @JsonProperty("poRTDThreshold")
    public void setPoRTDThreshold(Integer poRTDThreshold) {
        this.poRTDThreshold = poRTDThreshold;
    }

    @JsonProperty("replyTimeOut")
    public void setReplyTimeOut(Integer replyTimeOut) {
        this.replyTimeOut = replyTimeOut;
    }

    /**
     * Replaces the whole list reference, so the default empty list is dropped rather than merged
     * with the new one.
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<StartEvpnMacPingReqOMacPingOPingParamPoExAttrList> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    @JsonProperty("sendMessagelen")
    public void setSendMessagelen(Integer sendMessagelen) {
        this.sendMessagelen = sendMessagelen;
    }



}
