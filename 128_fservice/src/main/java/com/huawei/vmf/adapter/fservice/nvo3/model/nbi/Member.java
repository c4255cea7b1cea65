/*
 * Jackson-mapped peer settings object held by EvpnVniInfo: a protocol-mode string and a list of
 * VniPeer entries.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Member extends VmfJsonObject {

    @JsonProperty("poProtocolMode")
    public String poProtocolMode = null;
    /**
     * Starts empty, so a Member read without poVniPeers has no peers instead of a null list.
     */
    @JsonProperty("poVniPeers")
    public List<VniPeer> poVniPeers = new ArrayList<VniPeer>();

    @JsonProperty("poProtocolMode")
    public String getpoProtocolMode() {
        return poProtocolMode;
    }

    public void setpoProtocolMode(String poProtocolMode) {
        this.poProtocolMode = poProtocolMode;
    }

    @JsonProperty("poVniPeers")
    public List<VniPeer> getPoVniPeers() {
        return poVniPeers;
    }

    @JsonProperty("poVniPeers")
    public void setPoVniPeers(List<VniPeer> poVniPeers) {
        this.poVniPeers = poVniPeers;
    }

}
