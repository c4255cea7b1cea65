/*
 * Bundles the tab-group panel descriptions with a map from a String key to its Linkage list, for a
 * grouped property table. Both are held by reference and can be replaced through the setters.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.service.domain.linkage.Linkage;

import java.util.List;
import java.util.Map;

/**
 * 
 *  GroupPropertyTable属性面板信息类
 *
 */
public class GroupPropertyTableInfo
{
    /*
     * featureLinkages
     */
    private Map<String, List<Linkage>> featureLinkages;
    
    /*
     * 页签组面板信息
     */
    private List<NEPanelGroupInfo> groupInfos;
    
    /**
     * The only constructor. It stores both arguments as given, so null values or shared
     * collections are kept unchanged.
     */
    public GroupPropertyTableInfo(List<NEPanelGroupInfo> groupInfos,
        Map<String, List<Linkage>> featureLinkages)
    {
        this.groupInfos = groupInfos;
        this.featureLinkages = featureLinkages;
    }
    
    /**
     * @return 返回 featureLinkages
     */
    public Map<String, List<Linkage>> getFeatureLinkages()
    {
        return featureLinkages;
    }
    
    /**
     * @return 返回 groupInfos
     */
    public List<NEPanelGroupInfo> getGroupInfos()
    {
        return groupInfos;
    }
    
    /**
     * @param featureLinkages 对featureLinkages进行赋值
     */
    public void setFeatureLinkages(Map<String, List<Linkage>> featureLinkages)
    {
        this.featureLinkages = featureLinkages;
    }
    
    /**
     * @param groupInfos 对groupInfos进行赋值
     */
    public void setGroupInfos(List<NEPanelGroupInfo> groupInfos)
    {
        this.groupInfos = groupInfos;
    }
}
