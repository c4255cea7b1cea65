package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;

import java.util.List;

/**
 * Reflect info <br/>
 * 
 */
public interface ReflectInfo
{
    /**
     * 插入子节点
     * 
     * @param field 子节点
     */
    public void addReflectInfo(ReflectInfo field);
    
    /**
     * 获取子节点列表
     * 
     * @return Feild列表
     */
    public List<ReflectInfo> getChildren();
    
    /**
     * 获取featureName
     * 
     * @return 特性名
     */
    public FeatureName getFeatureName();
    
    /**
     * 获取qname
     * 
     * @return qname 全限定属性名/全限定类名
     */
    public String getQName();
    
    /**
     * 获取name
     * 
     * @return name 属性名/类名
     */
    public String getName();
    
    /**
     * 获取属性/类的类型
     * 
     * @return RelaxType Relax类型
     */
    public Relax.RelaxType getType();
    
    /**
     * 获取xpath
     * 
     * @return xpath
     */
    public String getXpath();
    
    /**
     * 获取是否动态采集字段
     * 
     * @return 是否动态采集:true动态采集,false静态采集,null继承父节点字段
     */
    public Boolean supportDynaSync();
    
    /**
     * 获取是否动态能力级表字段
     * 
     * @return 是否动态能力级表字段:true动态能力级,false静态能力级,null继承父节点字段
     */
    public Boolean supportDynaCapa();
    
    /**
     * 获取是否动态转换字段
     * 
     * @return 是否动态转换:true动态转换,false静态转换,null继承父节点字段
     */
    public Boolean supportDynaTranslator();
}
