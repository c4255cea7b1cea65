/*
 * Bundles a list of feature forms with two lists of HistoryConditions: historyConditions for a
 * virtual node's attribute and srcConditions for the entity node's attribute. All three lists are
 * stored by reference. The two-argument constructor leaves srcConditions null, and the no-argument
 * constructor leaves all three null.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public class KeyrefForm
{
    private List<FeatureForm> featureForms;

    /**
     * 虚拟节点的属性的多组历史过滤条件
     */
    private List<HistoryConditions> historyConditions;

    /**
     * 实体节点的属性的多组历史过滤条件（同一虚拟节点的同一属性，由于过滤客户提供的MO关联属性值的配置和客户提供的值的配置，故可能存在两个为空的watchAttrs）<br/>
     * 其中必须为0号Conditions,1号Conditions 不一定存在。
     */
    private List<HistoryConditions> srcConditions;

    /**
     * srcConditions is not an argument; set it afterwards with setSrcConditions.
     */
    public KeyrefForm(List<FeatureForm> featureForms, List<HistoryConditions> historyConditions)
    {
        this.featureForms = featureForms;
        this.historyConditions = historyConditions;
    }

    public KeyrefForm()
    {
    }

    public List<FeatureForm> getFeatureForms()
    {
        return featureForms;
    }

    public List<HistoryConditions> getHistoryConditions()
    {
        return historyConditions;
    }

    /**
     * @return the srcConditions
     */
    public List<HistoryConditions> getSrcConditions()
    {
        // Null until setSrcConditions is called, since neither constructor sets it.
        return srcConditions;
    }

    public void setFeatureForms(List<FeatureForm> featureForms)
    {
        this.featureForms = featureForms;
    }

    public void setHistoryConditions(List<HistoryConditions> historyConditions)
    {
        this.historyConditions = historyConditions;
    }

    /**
     * @param srcConditions 要设置的 srcConditions
     */
    public void setSrcConditions(List<HistoryConditions> srcConditions)
    {
        this.srcConditions = srcConditions;
    }

}
