/*
 * Singleton front for MO queries that forwards every call to the MOVisitMgr singleton. Visitors
 * registered or unregistered here change state held by MOVisitMgr, so a getMO call sees every
 * registration made through this class or directly on MOVisitMgr.
 */
package com.huawei.core.basemo.service;

import com.huawei.core.basemo.exception.MoVisitException;
import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.EquipmentModelIF;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MOVisitMgr;
import com.huawei.core.util.errorcode.Result;

import java.util.List;

/**
 * <接口实现类, 单例>
 * 
 */
public class BaseMOServiceImpl implements ICoreMOService
{
    EquipmentModelIF moService;
    
    private static volatile BaseMOServiceImpl uniqueInstance = null;
    
    // 私有构造函数，通过getInstance获取唯一实例
    private BaseMOServiceImpl()
    {
    }
    
    /**
     * 获取实例
     * 
     * @return
     */
    public static BaseMOServiceImpl getInstance()
    {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the
        // instance exists, and the second check inside the lock stops two threads from each
        // creating one.
        if (null == uniqueInstance)
        {
            synchronized (BaseMOServiceImpl.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new BaseMOServiceImpl();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * <重写Core查询接口>
     * 
     * @param moUrls
     * @return
     * @throws MoVisitException
     */
    @Override
    public Result<List<BaseMO>> getMO(String moUrls)
        throws MoVisitException
    {
        // 委托给MOVisitMgr单例处理
        return MOVisitMgr.getInstance().getMO(moUrls);
    }
    
    /**
     * <重写Core注册接口>
     * 
     * @param moVisitMgrClass
     */
    @Override
    public void registerMoVisitMgr(MOVisitIF moVisitMgrClass)
    {
        // Registration goes straight to MOVisitMgr; this class keeps no copy of it.
        MOVisitMgr.getInstance().registerMoVisitMgr(moVisitMgrClass);
    }
    
    /**
     * <重写Core注销接口>
     * 
     * @param moPreFix
     */
    @Override
    public void unregisterMoVisitMgr(String moPreFix)
    {
        MOVisitMgr.getInstance().unregisterMoVisitMgr(moPreFix);
    }
    
}
