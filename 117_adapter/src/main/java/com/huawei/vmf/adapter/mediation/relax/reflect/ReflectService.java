/*
 * Keeps one process-wide ReflectService that caches a ReflectInfo tree per FeatureName and builds
 * it with ReflectBuilder the first time a feature is requested.
 */
package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 反射服务
 * 
 */
public class ReflectService
{
    private final Logger logger = LoggerFactory.getLogger(ReflectService.class);
    
    private final Map<FeatureName, ReflectInfo> reflectInfoRepo;
    
    private ReflectService()
    {
        // A concurrent map, so threads calling reflect can read and store entries in it at the
        // same time.
        reflectInfoRepo = new ConcurrentHashMap<FeatureName, ReflectInfo>();
    }
    
    /**
     * Initial service
     */
    public void init()
    {
    }
    
    /**
     * 反射featureRoot
     * 
     * @param featureName featureName
     * @return {@link ReflectInfo}
     */
    public ReflectInfo reflect(FeatureName featureName)
    {
        ReflectInfo reflectInfo = reflectInfoRepo.get(featureName);
        if (reflectInfo == null)
        {
            // Built only on a cache miss; every later call for the same feature returns this same
            // tree object.
            reflectInfo = new ReflectBuilder(featureName).build();
            reflectInfoRepo.put(featureName, reflectInfo);
        }
        return reflectInfo;
    }
    
    /**
     * 获取ReflectService的单例对象。
     * 
     * @return ReflectService对象
     */
    public static ReflectService getInstance()
    {
        // The holder class is initialized on the first call, so the instance is created once,
        // lazily, by the JVM's class initialization.
        return SingletonHolder.SINGLETON;
    }
    
    /**
     * 单例内部类
     */
    private static class SingletonHolder
    {
        /**
         * 组件ReflectService单例对象
         */
        private static final ReflectService SINGLETON = new ReflectService();
    }
    
}
