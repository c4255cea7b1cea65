/*
 * Describes a JSON object made of integer settings, one source-address string, two lists of
 * DhcpAddress entries, a list of Option82Conf entries and a list of name/value string pairs.
 * Jackson binds them through annotated fields and same-named accessors. Unrecognised keys are
 * skipped on read, and any key left out keeps its initializer: integers read back as zero, lists
 * as empty and the string as null. Nested lists are stored and returned by reference, so callers
 * can fill serverAddrList, ipRelayGiaddrList or lstOption82Conf in place after construction.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DhcpRelay extends VmfJsonObject {
    @JsonProperty("enableState")
    public Integer enableState = 0;

    @JsonProperty("poOption82Mode")
    public Integer poOption82Mode = 0;

    @JsonProperty("poEnableVlanBroadcast")
    public Integer poEnableVlanBroadcast = 0;

    /**
     * Holds DhcpAddress entries, the same element type as ipRelayGiaddrList below. The two are
     * separate JSON keys, so an entry placed in one does not appear in the other.
     */
    @JsonProperty("serverAddrList")
    public List<DhcpAddress> serverAddrList = new ArrayList<>();

    @JsonProperty("lstOption82Conf")
    public List<Option82Conf> lstOption82Conf = new ArrayList<>();

    @JsonProperty("ipRelayGiaddrList")
    public List<DhcpAddress> ipRelayGiaddrList = new ArrayList<>();

    @JsonProperty("poOperMask")
    public Integer poOperMask  = 0;

    @JsonProperty("relayBoundLimit")
    public Integer relayBoundLimit = 0;

    @JsonProperty("serverSelectPolicy")
    public Integer serverSelectPolicy = 0;

    /**
     * The only String property in this class, and the only field that starts as null. A missing
     * key leaves it null, whereas each Integer reads as zero.
     */
    @JsonProperty("postrIPRelaySourceIPAddr")
    public String postrIPRelaySourceIPAddr = null;

    @JsonProperty("poIpttlValue")
    public Integer poIpttlValue = 0;

    @JsonProperty("tos")
    public Integer tos = 0;

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<>();

    /**
     * This empty no-argument constructor lets Jackson create the object before applying setters,
     * leaving every field at its declared default.
     */
    public DhcpRelay(){

    }

    @JsonProperty("enableState")
    public Integer getEnableState(){return enableState;}

    @JsonProperty("poOption82Mode")
    public Integer getPoOption82Mode(){return poOption82Mode;}

    @JsonProperty("poEnableVlanBroadcast")
    public Integer getPoEnableVlanBroadcast(){return poEnableVlanBroadcast;}

    @JsonProperty("serverAddrList")
    public List<DhcpAddress> getServerAddrList(){return serverAddrList;}

    @JsonProperty("lstOption82Conf")
    public List<Option82Conf> getLstOption82Conf(){return lstOption82Conf;}

    @JsonProperty("ipRelayGiaddrList")
    public List<DhcpAddress> getIpRelayGiaddrList(){return ipRelayGiaddrList;}

    @JsonProperty("poOperMask")
    public Integer getPoOperMask(){return poOperMask;}

    @JsonProperty("relayBoundLimit")
    public Integer getRelayBoundLimit(){return relayBoundLimit;}

    @JsonProperty("serverSelectPolicy")
    public Integer getServerSelectPolicy(){return serverSelectPolicy;}

    @JsonProperty("postrIPRelaySourceIPAddr")
    public String getPostrIPRelaySourceIPAddr(){return postrIPRelaySourceIPAddr;}

    @JsonProperty("poIpttlValue")
    public Integer getPoIpttlValue(){return poIpttlValue;}

    @JsonProperty("tos")
    public Integer getTos(){return tos;}

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList(){return poExAttrList;}

    @JsonProperty("enableState")
    public void setEnableState(Integer enableState){
        this.enableState = enableState;
    }

    @JsonProperty("poOption82Mode")
    public void setPoOption82Mode(Integer poOption82Mode){
        this.poOption82Mode = poOption82Mode;
    }

    @JsonProperty("poEnableVlanBroadcast")
    public void setPoEnableVlanBroadcast(Integer poEnableVlanBroadcast){
        this.poEnableVlanBroadcast = poEnableVlanBroadcast;
    }

    /**
     * Stores the given list itself, with no copy. A null argument replaces the empty default,
     * after which getServerAddrList returns null.
     */
    @JsonProperty("serverAddrList")
    public void setServerAddrList(List<DhcpAddress> serverAddrList){
        this.serverAddrList = serverAddrList;
    }

    @JsonProperty("lstOption82Conf")
    public void setLstOption82Conf(List<Option82Conf> lstOption82Conf){
        this.lstOption82Conf = lstOption82Conf;
    }

    @JsonProperty("ipRelayGiaddrList")
    public void setIpRelayGiaddrList(List<DhcpAddress> ipRelayGiaddrList){
        this.ipRelayGiaddrList = ipRelayGiaddrList;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask){
        this.poOperMask = poOperMask;
    }

    @JsonProperty("relayBoundLimit")
    public void setRelayBoundLimit(Integer relayBoundLimit){
        this.relayBoundLimit = relayBoundLimit;
    }

    @JsonProperty("serverSelectPolicy")
    public void setServerSelectPolicy(Integer serverSelectPolicy){
        this.serverSelectPolicy = serverSelectPolicy;
    }

    @JsonProperty("postrIPRelaySourceIPAddr")
    public void setPostrIPRelaySourceIPAddr(String postrIPRelaySourceIPAddr){
        this.postrIPRelaySourceIPAddr = postrIPRelaySourceIPAddr;
    }

    @JsonProperty("poIpttlValue")
    public void setPoIpttlValue(Integer poIpttlValue){
        this.poIpttlValue = poIpttlValue;
    }

    @JsonProperty("tos")
    public void setTos(Integer tos){
        this.tos = tos;
    }

    /**
     * Like the other list setters, this keeps the caller's reference, so later changes made
     * through either reference are visible through both.
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList){
        this.poExAttrList = poExAttrList;
    }
}
