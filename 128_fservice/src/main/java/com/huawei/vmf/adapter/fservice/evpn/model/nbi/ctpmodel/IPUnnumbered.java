/*
 * Pairs a borrowed address (an IPAddress) with the interface it comes from (a UniResID) for JSON
 * exchange. Both start null and stay null when their keys are missing, and unknown keys are
 * ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IPUnnumbered extends VmfJsonObject {
    @JsonProperty("unnumberedAddr")
    public IPAddress unnumberedAddr = null;

    @JsonProperty("unnumberedIf")
    public UniResID unnumberedIf = null;

    @JsonProperty("unnumberedAddr")
    public IPAddress getUnnumberedAddr() {
        // Returns the held IPAddress itself, not a copy, so changes made through it are seen by
        // this object.
        return unnumberedAddr;
    }

    @JsonProperty("unnumberedIf")
    public UniResID getUnnumberedIf() {
        return unnumberedIf;
    }

    @JsonProperty("unnumberedAddr")
    public void setUnnumberedAddr(IPAddress unnumberedAddr) {
        this.unnumberedAddr = unnumberedAddr;
    }

    @JsonProperty("unnumberedIf")
    public void setUnnumberedIf(UniResID unnumberedIf) {
        this.unnumberedIf = unnumberedIf;
    }
}
