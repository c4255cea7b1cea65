/*
 * Holds one VLAN stacking entry that pairs vlan with mappingVlan as strings, with a string map of
 * extra attributes; the fields are public and also have accessors.
 */
package com.huawei.vmf.adapter.ifm.model.mo;

import java.util.Map;

public class QAsnStackingVlan {

    public String vlan;

    public String mappingVlan;

    public Map<String, String> poAttrNVSList;

    public String getVlan() {
        return vlan;
    }

    public String getMappingVlan() {
        return mappingVlan;
    }

    public Map<String, String> getPoAttrNVSList() {
        return poAttrNVSList;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public void setMappingVlan(String mappingVlan) {
        this.mappingVlan = mappingVlan;
    }

    public void setPoAttrNVSList(Map<String, String> poAttrNVSList) {
        this.poAttrNVSList = poAttrNVSList;
    }

}
