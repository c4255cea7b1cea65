/*
 * Carries MAC limit settings as a Jackson bean extending VmfJsonObject: an operation mask,
 * extension name/value pairs and a list of SAPMacLimit entries from the ctpsubmodel package.
 * Unknown keys are skipped, the mask defaults to 0 and both lists start empty.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMacLimit;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Both list fields are plain mutable ArrayLists that getters and setters share by reference, so
 * changes through a returned or passed-in list show up in this object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Mac extends VmfJsonObject {

    /**
     * 操作标识
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    /**
     * 扩展属性
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

    /**
     * MAC列表
     */
    @JsonProperty("poMacLimitList")
    public List<SAPMacLimit> poMacLimitList = new ArrayList<SAPMacLimit>();

    /**
     * 操作标识
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    /**
     * 扩展属性
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    /**
     * MAC列表
     */
    @JsonProperty("poMacLimitList")
    public List<SAPMacLimit> getPoMacLimitList() {
        // An empty list and a null list differ here. The default is empty, while a JSON null or a
        // setter call with null leaves null, so check for null before iterating input from
        // outside.
        return poMacLimitList;
    }

    /**
     * 操作标识
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    /**
     * 扩展属性
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    /**
     * MAC列表
     */
    @JsonProperty("poMacLimitList")
    public void setPoMacLimitList(List<SAPMacLimit> poMacLimitList) {
        this.poMacLimitList = poMacLimitList;
    }
}
