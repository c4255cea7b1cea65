package com.huawei.core.basemo.service;

import com.huawei.core.basemo.exception.MoVisitException;
import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.util.errorcode.Result;

import java.util.List;

/**
 *<MO查询服务接口>
 * 
 */
public interface ICoreMOService
{
    /**
     * <注册MO查询管理类>
     * @param moVisitMgrClass MO查询管理类
     */
    public void registerMoVisitMgr(MOVisitIF moVisitMgrClass);
    
    /**
     * <解注册MO查询管理类>
     * @param moPreFix MO管理类前缀
     */
    public void unregisterMoVisitMgr(String moPreFix);
    
    /**
     * <MO查询接口>
     * 根据传入链接查询MO
     * 
     * @param moUrls MO的引用列表
     * @return MO列表
     * @throws MoVisitException
     */
    public Result<List<BaseMO>> getMO(String moUrls)
        throws MoVisitException;
}
