/*
 * Jackson-mapped entry in Member's peer list, holding one peer address as a string that stays null
 * until set or read from JSON; unknown JSON fields are ignored.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VniPeer extends VmfJsonObject {

    @JsonProperty("peerAddr")
    public String peerAddr = null;

    @JsonProperty("peerAddr")
    public String getPeerAddr() {
        return peerAddr;
    }

    @JsonProperty("peerAddr")
    public void setPeerAddr(String peerAddr) {
        this.peerAddr = peerAddr;
    }

}
