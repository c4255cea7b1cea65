/*
 * Carries a connection point's layer-2 multicast limit as a Jackson bean that ignores unknown
 * keys: maxEntry and poOperMask both default to 0, plus a list of NameAndValueString extra
 * attributes. Unlike most sibling models here it has no base class and is bound only through its
 * annotated fields and accessors.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;

import java.util.ArrayList;
import java.util.List;

/**
 * CTP二层组播限制
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SAPL2MultiCastLimit
{
    /**
     * 最大转发表
     */
    @JsonProperty("maxEntry")
    public Integer maxEntry = 0;
    
    /**
     * poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    
    /**
     * 拓展列表
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();

    @JsonProperty("maxEntry")
    public Integer getMaxEntry() {
        return maxEntry;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        // Hands out the stored list itself, so edits by the caller show up when this object is
        // serialized.
        return poExAttrList;
    }

    @JsonProperty("maxEntry")
    public void setMaxEntry(Integer maxEntry) {
        this.maxEntry = maxEntry;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }
}
