package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashMap;
import java.util.Map;

/**
 * Reflect Context
 */
public class ReflectContext
{
    /**
     * Mapping映射配置中匹配的MO列表
     */
    private final Map<String, ClassInfo> matchedClassInfos;
    
    /**
     * 当前特性名
     */
    private final FeatureName feature;
    
    /**
     * 构造
     * 
     * @param feature 特性名
     */
    public ReflectContext(final FeatureName feature)
    {
        this.feature = feature;
        this.matchedClassInfos = new HashMap<String, ClassInfo>();
    }
    
    /**
     * 获取FeatureInfo对象。
     * 
     * @return {@link ReflectInfo}
     */
    public ReflectInfo getFeatureRoot()
    {
        // A new root is built on every call, from whatever classes are registered at that time.
        ReflectInfo featureRoot = new FeatureInfo(feature);
        for (Map.Entry<String, ClassInfo> entry : matchedClassInfos.entrySet())
        {
            if (entry.getValue().isTopMo || entry.getValue().isAbstract)
            {
                featureRoot.addReflectInfo(entry.getValue());
            }
        }
        return featureRoot;
    }
    
    /**
     * Get matched mo infos
     * <br/>
     * 获取全局所有类
     * 
     * @return {@link ClassInfo}
     */
    public Map<String, ClassInfo> getMatchedMoInfos()
    {
        // Returns the live map, not a copy; callers that change it change this context.
        return this.matchedClassInfos;
    }
    
    /**
     * 根据类型名获取ClassInfo对象
     * 
     * @param moName 类名
     * @return ClassInfo对象
     */
    public synchronized ClassInfo getClassInfo(final String moName)
    {
        return matchedClassInfos.get(moName);
    }
    
    /**
     * 增加classinfo节点
     * 
     * @param moInfo ClassInfo
     */
    public synchronized void addClassInfo(final ClassInfo moInfo)
    {
        // Keyed by qualified class name, the same key used by containsClassInfo and getClassInfo;
        // an existing entry is replaced.
        matchedClassInfos.put(moInfo.getQName(), moInfo);
    }
    
    /**
     * 判断moName是否已经在该对象中
     * 
     * @param moName moName
     * @return matchedMos时候包含moName
     */
    public synchronized boolean containsClassInfo(final String moName)
    {
        return matchedClassInfos.containsKey(moName);
    }
    
    /**
     * Get feature
     * 
     * @return the feature
     */
    public FeatureName getFeature()
    {
        return feature;
    }
}
