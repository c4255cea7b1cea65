/*
 * Holds four integer match settings (an operator mask, a lower bound, an upper bound and a
 * link-layer protocol value) that Jackson reads from and writes to JSON under keys equal to the
 * field names. Unknown keys are skipped on read, and any key missing from the input leaves its
 * field at 0.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

/*
 * CBQoS参数值范围类
 * 
 * */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CBQoSParam extends VmfJsonObject
{
    /**
     * 匹配操作符
     */
    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;
    
    /**
     * 匹配参数下限。 
     */
    @JsonProperty("loBound")
    public Integer loBound = 0;
    
    /**
     * 二层匹配协议。 
     */
    @JsonProperty("poPolicyLinkLayer")
    public Integer poPolicyLinkLayer = 0;
    
    /**
     * 匹配参数上限。 
     */
    @JsonProperty("hiBound")
    public Integer hiBound = 0;

    /**
     * The field and its accessors share one key, so Jackson treats them as a single property,
     * writing through the getter and reading through the setter.
     */
    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask()
    {
        return poCompOperMask;
    }

    @JsonProperty("loBound")
    public Integer getLoBound()
    {
        return loBound;
    }

    @JsonProperty("poPolicyLinkLayer")
    public Integer getPoPolicyLinkLayer()
    {
        return poPolicyLinkLayer;
    }

    @JsonProperty("hiBound")
    public Integer getHiBound()
    {
        return hiBound;
    }

    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask)
    {
        this.poCompOperMask = poCompOperMask;
    }

    @JsonProperty("loBound")
    public void setLoBound(Integer loBound)
    {
        this.loBound = loBound;
    }

    @JsonProperty("poPolicyLinkLayer")
    public void setPoPolicyLinkLayer(Integer poPolicyLinkLayer)
    {
        this.poPolicyLinkLayer = poPolicyLinkLayer;
    }

    /**
     * No check ties hiBound to loBound here; any Integer is stored, including null when the JSON
     * holds an explicit null.
     */
    @JsonProperty("hiBound")
    public void setHiBound(Integer hiBound)
    {
        this.hiBound = hiBound;
    }
}
