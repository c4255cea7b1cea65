/*
 * Holds one double VLAN mapping entry, with svlan paired with mappingSvlan and cvlan paired with
 * mappingCvlan, all as strings, plus a string-to-string map of extra attributes in poAttrNVSList.
 */
package com.huawei.vmf.adapter.ifm.model.mo;

import java.util.Map;

public class QAsnDoubleMappingVlan {

    /**
     * The fields are public as well as having accessors, so code may set them without the setters;
     * VLAN values are strings and get no format or range check here.
     */
    public String svlan;

    public String mappingSvlan;

    public String cvlan;

    public String mappingCvlan;

    public Map<String, String> poAttrNVSList;

    public String getSvlan() {
        return svlan;
    }

    public String getMappingSvlan() {
        return mappingSvlan;
    }

    public String getCvlan() {
        return cvlan;
    }

    public String getMappingCvlan() {
        return mappingCvlan;
    }

    public Map<String, String> getPoAttrNVSList() {
        return poAttrNVSList;
    }

    public void setSvlan(String svlan) {
        this.svlan = svlan;
    }

    public void setMappingSvlan(String mappingSvlan) {
        this.mappingSvlan = mappingSvlan;
    }

    public void setCvlan(String cvlan) {
        this.cvlan = cvlan;
    }

    public void setMappingCvlan(String mappingCvlan) {
        this.mappingCvlan = mappingCvlan;
    }

    public void setPoAttrNVSList(Map<String, String> poAttrNVSList) {
        this.poAttrNVSList = poAttrNVSList;
    }
}
