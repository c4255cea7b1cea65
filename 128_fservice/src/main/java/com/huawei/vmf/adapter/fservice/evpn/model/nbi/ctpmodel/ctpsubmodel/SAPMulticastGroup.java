/*
 * Describes one multicast group entry on a connection point as a Jackson bean whose JSON keys
 * match its public field names, with unknown keys ignored on reading. Numeric fields start at 0,
 * poCVlanBound at an empty Integer list, and poGroupAddress and postrSourceAddr at null. A group
 * read from JSON without those keys therefore has no address values. Instances are gathered in the
 * multiCastGroupList of SAPMulticastInfo.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPAddress;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * CTP 组播组
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SAPMulticastGroup extends VmfJsonObject
{
    /**
     * poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer       poOperMask = 0;
    
    /**
     * poGroupAddress
     */
    @JsonProperty("poGroupAddress")
    public IPAddress     poGroupAddress = null;
    
    /**
     * poiSVlanID
     */
    @JsonProperty("poiSVlanID")
    public Integer       poiSVlanID = 0;
    
    /**
     * poCVlanBound
     */
    @JsonProperty("poCVlanBound")
    public List<Integer> poCVlanBound = new ArrayList<Integer>();
    
    /**
     * poiGroupNumber
     */
    @JsonProperty("poiGroupNumber")
    public Integer       poiGroupNumber = 0;
    
    /**
     * postrSourceAddr
     */
    @JsonProperty("postrSourceAddr")
    public String        postrSourceAddr = null;

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("poGroupAddress")
    public IPAddress getPoGroupAddress() {
        // Stays null unless the JSON supplies poGroupAddress or the setter runs, so callers
        // reading anything from the IPAddress must check for null first.
        return poGroupAddress;
    }

    @JsonProperty("poiSVlanID")
    public Integer getPoiSVlanID() {
        return poiSVlanID;
    }

    @JsonProperty("poCVlanBound")
    public List<Integer> getPoCVlanBound() {
        // Gives back the live list, so adding VLAN IDs here alters the serialized output of this
        // group.
        return poCVlanBound;
    }

    @JsonProperty("poiGroupNumber")
    public Integer getPoiGroupNumber() {
        return poiGroupNumber;
    }

    @JsonProperty("postrSourceAddr")
    public String getPostrSourceAddr() {
        // Kept as a plain string, not as an IPAddress like poGroupAddress, and null when the key
        // is absent.
        return postrSourceAddr;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poGroupAddress")
    public void setPoGroupAddress(IPAddress poGroupAddress) {
        this.poGroupAddress = poGroupAddress;
    }

    @JsonProperty("poiSVlanID")
    public void setPoiSVlanID(Integer poiSVlanID) {
        this.poiSVlanID = poiSVlanID;
    }

    @JsonProperty("poCVlanBound")
    public void setPoCVlanBound(List<Integer> poCVlanBound) {
        this.poCVlanBound = poCVlanBound;
    }

    @JsonProperty("poiGroupNumber")
    public void setPoiGroupNumber(Integer poiGroupNumber) {
        this.poiGroupNumber = poiGroupNumber;
    }

    @JsonProperty("postrSourceAddr")
    public void setPostrSourceAddr(String postrSourceAddr) {
        this.postrSourceAddr = postrSourceAddr;
    }

    
}
