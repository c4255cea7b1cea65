/*
 * Holds one single VLAN mapping entry: vlan mapped to poMappingVlan, a default-VLAN enable code
 * and a string map of extra attributes.
 */
package com.huawei.vmf.adapter.ifm.model.mo;

import java.util.Map;

public class QAsnMappingVlan {

    public String vlan;

    public String poMappingVlan;

    /**
     * This is a nullable Integer, so an unset enable code is null rather than 0; the fields are
     * also public, so they can be written without the setters.
     */
    public Integer poDefaultVlanEnable;

    public Map<String, String> poAttrNVSList;

    public String getVlan() {
        return vlan;
    }

    public String getPoMappingVlan() {
        return poMappingVlan;
    }

    public Integer getPoDefaultVlanEnable() {
        return poDefaultVlanEnable;
    }

    public Map<String, String> getPoAttrNVSList() {
        return poAttrNVSList;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public void setPoMappingVlan(String poMappingVlan) {
        this.poMappingVlan = poMappingVlan;
    }

    public void setPoDefaultVlanEnable(Integer poDefaultVlanEnable) {
        this.poDefaultVlanEnable = poDefaultVlanEnable;
    }

    public void setPoAttrNVSList(Map<String, String> poAttrNVSList) {
        this.poAttrNVSList = poAttrNVSList;
    }
}
