/*
 * Hands out the two service entry points from one lazily created factory. The network-element list
 * service depends on the system manager's integrated status. The managed-object service is always
 * the TETransMOServiceImpl singleton, whatever that status is.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.trans.util.sysmanager.TESysManagerBean;

/**
 * 管理对象服务工厂。
 */
public class TEMOServiceFactory {
    /**
     * Volatile so that getInstance's double-checked locking gives threads that skip the lock a
     * fully constructed factory.
     */
    private static volatile TEMOServiceFactory uniqueInstance = null;

    private TEMOServiceFactory() {
    }

    /**
     * 获取单例对象。
     *
     * @return TEMOServiceFactory
     */
    public static TEMOServiceFactory getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEMOServiceFactory.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEMOServiceFactory();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * 获取网元列表接口类，非集成状态时返回null。
     *
     * @return INEListService
     */
    public INEListService getTENEListImpl() {
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            return TEInteV8NEListServiceImpl.getInstance();
        } else {
            return null;
        }
    }

    /**
     * 管理对象管理接口类
     *
     * @return TETransMOServiceImpl
     */
    public IMOService getTEMOServiceImpl() {
        return TETransMOServiceImpl.getInstance();
    }
}
