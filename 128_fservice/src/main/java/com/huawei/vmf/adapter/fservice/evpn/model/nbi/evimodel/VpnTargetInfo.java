/*
 * Describes one VPN target as JSON: a type string, a value string, an integer poOperMask and a
 * list of NameAndValueString extra attributes. Each field is paired with a getter and setter on
 * the same key. It extends VmfJsonObject and, like the other models here, skips unknown keys when
 * Jackson reads it.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VpnTargetInfo extends VmfJsonObject
{
    
    /**
     * Defaults to -1, not null, so an instance built in code, or read from JSON that lacks this
     * key, holds -1. Because the type is boxed, it can still be set to null.
     */
    @JsonProperty(value = "poOperMask")
    public Integer poOperMask = -1;
    
    @JsonProperty(value = "type")
    public String type = null;
    
    @JsonProperty(value = "poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
    
    @JsonProperty(value = "value")
    public String value = null;
    
    @JsonProperty(value = "poOperMask")
    public Integer getPoOperMask()
    {
        return poOperMask;
    }
    
    @JsonProperty(value = "type")
    public String getType()
    {
        return type;
    }
    
    @JsonProperty(value = "poExAttrList")
    public List<NameAndValueString> getPoExAttrList()
    {
        return poExAttrList;
    }
    
    @JsonProperty(value = "value")
    public String getValue()
    {
        return value;
    }
    
    @JsonProperty(value = "poOperMask")
    public void setPoOperMask(Integer poOperMask)
    {
        this.poOperMask = poOperMask;
    }
    
    @JsonProperty(value = "type")
    public void setType(String type)
    {
        this.type = type;
    }
    
    @JsonProperty(value = "poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList)
    {
        this.poExAttrList = poExAttrList;
    }
    
    @JsonProperty(value = "value")
    public void setValue(String value)
    {
        this.value = value;
    }
    
}
