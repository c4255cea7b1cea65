/*
 * Carries one queue's bandwidth strings, an operation mask, a returned result, QoS policy and
 * extension attribute lists, and one extra flag as a JSON record that Jackson maps, ignoring
 * unknown keys. Accessors only read or replace fields, so absent keys leave the strings and the
 * result null, the lists empty and the integers at 0.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/*
 * HQoS用户队列
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CTPHPQosUserQueue extends VmfJsonObject
{
    /**
     * 出队保证带宽 
     */
    @JsonProperty("poCir")
    public String poCir = null;
    
    /**
     * Oper flag.
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    
    /**
     * 返回数据
     */
    @JsonProperty("poOperResult")
    public SingleReturn poOperResult = null;
   
    /**
     * 出队的最大带宽 
     */
    @JsonProperty("poPir")
    public String poPir = null;
    
    /**
     * QOS策略
     */
    @JsonProperty("poQosPolicy")
    public List<CTPQosPolicy> poQosPolicy = new ArrayList<CTPQosPolicy>();
    
    /**
     * 扩展属性 
     */
    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<NameAndValueString>();
    
    /**
     * Integer flag with no Javadoc; it starts at 0, so an absent key and an explicit 0 read back
     * alike.
     */
    @JsonProperty("poEnableBfL2")
    public Integer poEnableBfL2 = 0;

    /**
     * CIR and PIR are both kept as strings, so nothing here parses them or compares the two.
     */
    @JsonProperty("poCir")
    public String getPoCir()
    {
        return poCir;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask()
    {
        return poOperMask;
    }

    /**
     * Null on a newly built queue and filled only when a payload carries poOperResult.
     */
    @JsonProperty("poOperResult")
    public SingleReturn getPoOperResult()
    {
        return poOperResult;
    }

    @JsonProperty("poPir")
    public String getPoPir()
    {
        return poPir;
    }

    /**
     * Returns the live list, not a copy, so adding policies to it changes what is later
     * serialized.
     */
    @JsonProperty("poQosPolicy")
    public List<CTPQosPolicy> getPoQosPolicy()
    {
        return poQosPolicy;
    }

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList()
    {
        return poExAttrList;
    }

    @JsonProperty("poEnableBfL2")
    public Integer getPoEnableBfL2()
    {
        return poEnableBfL2;
    }

    @JsonProperty("poCir")
    public void setPoCir(String poCir)
    {
        this.poCir = poCir;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask)
    {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poOperResult")
    public void setPoOperResult(SingleReturn poOperResult)
    {
        this.poOperResult = poOperResult;
    }

    @JsonProperty("poPir")
    public void setPoPir(String poPir)
    {
        this.poPir = poPir;
    }

    /**
     * Stores the caller's list reference as it is; passing null makes the getter return null
     * instead of the empty default list.
     */
    @JsonProperty("poQosPolicy")
    public void setPoQosPolicy(List<CTPQosPolicy> poQosPolicy)
    {
        this.poQosPolicy = poQosPolicy;
    }

    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList)
    {
        this.poExAttrList = poExAttrList;
    }

    @JsonProperty("poEnableBfL2")
    public void setPoEnableBfL2(Integer poEnableBfL2)
    {
        this.poEnableBfL2 = poEnableBfL2;
    }
}
