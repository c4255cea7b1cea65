/*
 * Static accessors fetch shared services from the TEServiceManager singleton by interface class
 * and cast each result to that interface. Nothing is cached, so every call repeats the lookup and
 * sees what is registered at that moment; a registered object of another type would make the cast
 * throw ClassCastException. TEWorkModeUpload reads the board list through getTEMOService, and
 * OtnServiceActivator registers its events and traps through getNemgrEventService and
 * getITrapOverQxService.
 */
package com.huawei.nglct.nemgr.otn.service;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.cpportmgr.service.IPortService;

/**
 * 服务中心：集中获取各组件需要使用的其他服务
 *
 */
public class TEOtnServiceCenter {
    /**
     * 服务中心： 获取网元列表服务
     * 
     * @return INEListService
     */
    public static INEListService getTENEListIF() {
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    /**
     * 服务中心：获取MO服务
     *
     * @return IMOService
     */
    public static IMOService getTEMOService() {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }

    /**
     * 服务中心：获取Modelservice
     *
     * @return IModelService
     */
    public static IModelService getModelService() {
        return (IModelService) TEServiceManager.getInstance().getService(IModelService.class);
    }

    /**
     * 服务中心：获取事件服务
     *
     * @return NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance()
                .getService(NemgrEventManagerIF.class);
    }

    /**
     * 服务中心：获取端口服务
     *
     * @return IPortService
     */
    public static IPortService getPortService() {
        return (IPortService) TEServiceManager.getInstance().getService(IPortService.class);
    }

    /**
     * 服务中心：事件注册服务
     *
     * @return ITrapOverQXService
     */

    public static ITrapOverQXService getITrapOverQxService() {
        // OtnServiceActivator calls this once per trap handler and formatter it registers, so each
        // of those calls does its own lookup.
        return (ITrapOverQXService) TEServiceManager.getInstance()
                .getService(ITrapOverQXService.class);
    }

}
