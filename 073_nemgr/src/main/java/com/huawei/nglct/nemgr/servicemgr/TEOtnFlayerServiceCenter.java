/*
 * Fetches each service from the TEServiceManager singleton, keyed by its interface's fully
 * qualified class name, and casts it to that interface. Every accessor repeats the same lookup on
 * each call and holds no state of its own. When nothing is registered under a key, the accessor
 * returns null, so callers must null-check the result.
 */
package com.huawei.nglct.nemgr.servicemgr;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

/**
 * 从TEServiceManager获取Flayer所用服务的工具类，服务不存在时返回null
 */
public class TEOtnFlayerServiceCenter {

    /**
     * 获取性能服务
     * 
     * @return IGetCurPfmService
     */
    public static IGetCurPfmService getCurPfmService() {
        // The key is getName() of the interface, for example
        // "com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService", so the service must be
        // registered under exactly that string.
        Object service = TEServiceManager.getInstance().getService(
                IGetCurPfmService.class.getName());
        // An unregistered service yields null here, and the caller has to handle it.
        if (null == service) {
            return null;
        }
        // The cast is checked at runtime. An object registered under this key that does not
        // implement the interface raises ClassCastException here instead of being returned.
        return (IGetCurPfmService) service;
    }

    /**
     * 获取NE登录状态管理器
     * 
     * @return ITENELoginStatusService
     */
    public static ITENELoginStatusService getITENELoginStatusService() {
        Object service = TEServiceManager.getInstance().getService(
                ITENELoginStatusService.class.getName());
        if (null == service) {
            return null;
        }
        return (ITENELoginStatusService) service;
    }

    /**
     * 获取操作命令服务
     * 
     * @return IOperCmdService
     */
    public static IOperCmdService getOperCmdService() {
        Object service = TEServiceManager.getInstance().getService(
                IOperCmdService.class.getName());
        if (null == service) {
            return null;
        }
        return (IOperCmdService) service;
    }

    /**
     * 获取网元列表服务
     * 
     * @return INEListService
     */
    public static INEListService getTENEListIF() {
        // The accessor name and the key differ: the lookup uses INEListService's class name.
        // Renaming this method does not change which object is found.
        Object service = TEServiceManager.getInstance().getService(
                INEListService.class.getName());
        if (null == service) {
            return null;
        }
        return (INEListService) service;
    }

    /**
     * 获取MO服务对象
     * 
     * @return IMOService
     */
    public static IMOService getTEMOService() {
        Object service = TEServiceManager.getInstance().getService(
                IMOService.class.getName());
        if (null == service) {
            return null;
        }
        return (IMOService) service;
    }

    /**
     * 模型服务集合接口
     * 
     * @return IModelService
     */
    public static IModelService getModelService() {
        // IModelService comes from the core basemo package rather than the trans adapters, yet it
        // is resolved from the same registry instance.
        Object service = TEServiceManager.getInstance().getService(
                IModelService.class.getName());
        if (null == service) {
            return null;
        }
        return (IModelService) service;
    }

    /**
     * 获取通知服务
     * 
     * @return NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // Nothing is cached: every call asks the registry again, so keeping the returned reference
        // is up to the caller.
        Object service = TEServiceManager.getInstance().getService(
                NemgrEventManagerIF.class.getName());
        if (null == service) {
            return null;
        }
        return (NemgrEventManagerIF) service;
    }

    /**
     * 获取IPortService服务
     * 
     * @return IPortService
     */
    public static IPortService getDynPortService() {
        Object service = TEServiceManager.getInstance().getService(
                IPortService.class.getName());
        if (null == service) {
            return null;
        }
        return (IPortService) service;
    }

    /**
     * 获取ICPService对象
     * 
     * @return ICPService
     */
    public static ICPService getCPService() {
        Object service = TEServiceManager.getInstance().getService(
                ICPService.class.getName());
        if (null == service) {
            return null;
        }
        return (ICPService) service;
    }

    /**
     * 获取OTN路径服务
     * 
     * @return ITEOTNPathService
     */
    public static ITEOTNPathService getOTNPathService() {
        // ITEOTNPathService is the only interface here from the nemgr OTN package itself. It must
        // be registered in the shared registry under its class name before this returns non-null.
        Object service = TEServiceManager.getInstance().getService(
                ITEOTNPathService.class.getName());
        if (null == service) {
            return null;
        }
        return (ITEOTNPathService) service;
    }

}
