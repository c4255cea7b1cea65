/*
 * Static accessors that fetch service interfaces from the TEServiceManager singleton. Each one is
 * keyed by the interface's Class object and casts the result to that interface. Nothing is cached
 * in this class, so every call repeats the registry lookup.
 */
package com.huawei.trans.devicemgr.service;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.trans.communication.para.service.ITENECommStatusService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISmService;

/**
 * 获取服务类
 */
public class TEServiceFactory
{
    /**
     * <网元列表获取接口>
     */
    public static INEListService getTENEListIF()
    {
        // The cast is not checked at compile time; a registered object that does not implement
        // INEListService throws ClassCastException here, and the same holds for every accessor
        // below.
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    /**
     * <获取MO服务接口>
     */
    public static IMOService getTEMOService()
    {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    /**
     * <获取模型服务接口>
     */
    public static IModelService getModelService()
    {
        return (IModelService) TEServiceManager.getInstance().getService(IModelService.class);
    }
    
    /**
     * <获取网元通用操作的接口>
     */
    public static ITENEQxCommonOperationService getNEQxCommonOperationService()
    {
        // This is the only accessor here whose interface comes from the nglct service package.
        return (ITENEQxCommonOperationService) TEServiceManager.getInstance().getService(ITENEQxCommonOperationService.class);
    }
    
    /**
     * <获得通信参数相关接口>
     */
    public static ITECommuNEService getCommuParaService()
    {
        return (ITECommuNEService) TEServiceManager.getInstance().getService(ITECommuNEService.class);
    }
    
    /**
     * Looks up ITENECommStatusService, the communication status service, under its own class key.
     */
    public static ITENECommStatusService getNeCommunicationStatusService()
    {
        return (ITENECommStatusService) TEServiceManager.getInstance().getService(ITENECommStatusService.class);    
    }
    
    /**
     * Despite the method name, this returns the ITENELoginStatusService registered under that
     * class, not the communication status service from the accessor above.
     */
    public static ITENELoginStatusService getNeCommuStatusService()
    {
        return (ITENELoginStatusService) TEServiceManager.getInstance().getService(ITENELoginStatusService.class);    
    }
    
    /**
     * <获取事件接口>
     */
    public static NemgrEventManagerIF getEventService()
    {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);    
    }
    
    /**
     * <获取网元类型相关接口>
     */
    public static IMOTypeService getMOTypeService()
    {
        return (IMOTypeService) TEServiceManager.getInstance().getService(IMOTypeService.class);
    }
    
    /**
     * <获取sm相关接口>
     */
    public static ISmService getSMService()
    {
        return (ISmService) TEServiceManager.getInstance().getService(ISmService.class);
    }
    
    /**
     * <获取常规配置相关接口>
     */
    public static IGnlCfgCommonService getGnlCfgService()
    {
        return (IGnlCfgCommonService) TEServiceManager.getInstance().getService(IGnlCfgCommonService.class);
    }
    
    /**
     * <获取CommandService相关接口>
     */
    public static IOperCmdService getOperCmdService()
    {
        return (IOperCmdService) TEServiceManager.getInstance().getService(IOperCmdService.class);
    }
    
}
