/*
 * Represents one feature as the root container of the reflection tree and holds the class-level
 * records added to it. Its name, qualified name and xpath all derive from the feature's root name,
 * and it reports all three dyna capabilities as enabled.
 */
package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;

import java.util.ArrayList;
import java.util.List;

public class FeatureInfo
implements ReflectInfo
{
    private final FeatureName feature;
    
    /**
     * Final and created in the constructor, so getChildren never returns null; it returns this
     * live list.
     */
    private final List<ReflectInfo> classInfos;
    
    public FeatureInfo(final FeatureName feature)
    {
        this.feature = feature;
        classInfos = new ArrayList<ReflectInfo>();
    }
    
    @Override
    public void addReflectInfo(final ReflectInfo reflectInfo)
    {
        classInfos.add(reflectInfo);
    }
    
    @Override
    public List<ReflectInfo> getChildren()
    {
        return classInfos;
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return feature;
    }
    
    @Override
    public String getQName()
    {
        return feature.getFeatureRootName();
    }
    
    @Override
    public String getName()
    {
        return feature.getFeatureRootName();
    }
    
    @Override
    public Relax.RelaxType getType()
    {
        return Relax.RelaxType.CONTAINER;
    }
    
    @Override
    public String getXpath()
    {
        // For a feature whose root name is "abc", this yields "/abc".
        return "/" + feature.getFeatureRootName();
    }
    
    @Override
    public Boolean supportDynaSync()
    {
        return true;
    }
    
    @Override
    public Boolean supportDynaCapa()
    {
        return true;
    }
    
    @Override
    public Boolean supportDynaTranslator()
    {
        return true;
    }
}
