/*
 * Represents one JSON entry with an integer code, two strings and a second integer, mapped by
 * Jackson with unknown keys ignored. Both strings start as null and both integers as zero, and a
 * reader sees those values for any key absent from the input.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DhcpAddress extends VmfJsonObject {
    @JsonProperty("iDhcpOptionCode")
    public Integer iDhcpOptionCode  = 0;

    @JsonProperty("strDhcpText")
    public String strDhcpText = null;

    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    @JsonProperty("strIpAddress")
    public String strIpAddress = null;

    public DhcpAddress(){

    }

    /**
     * The explicit annotation fixes the serialized key as iDhcpOptionCode. Without it, Jackson's
     * bean naming would derive a different key from this getter name.
     */
    @JsonProperty("iDhcpOptionCode")
    public Integer getIDhcpOptionCode(){return iDhcpOptionCode;}

    @JsonProperty("strDhcpText")
    public String getStrDhcpText(){return strDhcpText;}

    @JsonProperty("poOperMask")
    public Integer getPoOperMask(){return poOperMask;}

    @JsonProperty("strIpAddress")
    public String getStrIpAddress(){return strIpAddress;}


    public void setIDhcpOptionCode(Integer iDhcpOptionCode){
        this.iDhcpOptionCode = iDhcpOptionCode;
    }

    @JsonProperty("strDhcpText")
    public void setStrDhcpText(String strDhcpText){
        this.strDhcpText = strDhcpText;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask){
        this.poOperMask = poOperMask;
    }

    @JsonProperty("strIpAddress")
    public void setStrIpAddress(String strIpAddress){
        this.strIpAddress = strIpAddress;
    }
}
