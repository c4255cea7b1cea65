/*
 * Models a JSON object with two integer values and a nested IPAddress, read and written by Jackson
 * with unknown keys ignored. The integers default to zero and the address to null.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DLCI extends VmfJsonObject {
    @JsonProperty("dlci")
    public Integer dlci = 0;

    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    /**
     * Stays null until a mapIP key in the JSON or a call to setMapIP supplies a value, so callers
     * must check the result of getMapIP before dereferencing it.
     */
    @JsonProperty("mapIP")
    public IPAddress mapIP = null;

    public DLCI(){

    }

    @JsonProperty("dlci")
    public Integer getDlci(){return dlci;}

    @JsonProperty("poOperMask")
    public Integer getPoOperMask(){return poOperMask;}

    @JsonProperty("mapIP")
    public IPAddress getMapIP(){return mapIP;}

    @JsonProperty("dlci")
    public void setDlci(Integer dlci){
        this.dlci = dlci;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask){
        this.poOperMask = poOperMask;
    }

    @JsonProperty("mapIP")
    public void setMapIP(IPAddress mapIP){
        this.mapIP = mapIP;
    }

}
