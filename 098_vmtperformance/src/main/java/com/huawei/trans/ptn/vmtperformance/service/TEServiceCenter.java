/*
 * Static lookup point for the platform services the performance module calls. Each accessor asks
 * the TEServiceManager singleton for the service registered under that interface class and casts
 * the result to that interface. Nothing is cached here, so every call repeats the lookup and sees
 * whatever the manager holds at that moment. If the manager returned an object of another type,
 * the cast would throw ClassCastException.
 */
package com.huawei.trans.ptn.vmtperformance.service;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITENECommStatusService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

/**
 * 封装性能模块需要用到的接口
 */
public class TEServiceCenter {
    private static volatile int iMoFlag = 0;

    private static volatile int iMoTypeFlag = 0;

    private static volatile int iModelFlag = 0;

    private static volatile int iPortFlag = 0;

    /**
     * 获得INEListService
     *
     * @return INEListService
     */
    public static INEListService getTENEListIF() {
        // Every accessor is static and keeps no state between calls, so they can be called in any
        // order; the returned object is whatever the manager has registered for the class key.
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    /**
     * 获取MO服务
     *
     * @return IMOService
     */
    public static IMOService getTEMOService() {
        // This IMOService is the basemoadapter one, not the vmf-framework IMOService of the same
        // simple name that GetCurPfmService uses for its queries.
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }

    /**
     * 获取性能模块的MO转换类
     *
     * @return 性能模块的MO转换类
     */
    public static IMOTypeService getMOTypeService() {
        return (IMOTypeService) TEServiceManager.getInstance().getService(IMOTypeService.class);
    }

    /**
     * 获取业务模型服务
     *
     * @return IModelService
     */
    public static IModelService getModelService() {
        return (IModelService) TEServiceManager.getInstance().getService(IModelService.class);
    }

    /**
     * 获取事件服务
     *
     * @return 事件
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }

    /**
     * 获取NMS端口服务
     *
     * @return 端口
     */
    public static IPortService getPortService() {
        // Returns the cpportmgr port service, which is a different interface from the
        // basemoadapter services above despite the similar purpose.
        return (IPortService) TEServiceManager.getInstance().getService(IPortService.class);
    }

    /**
     * 获取ITrapOverQXService服务
     *
     * @return ITrapOverQXService
     */
    public static ITrapOverQXService getITrapOverQxService() {
        return (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }

    /**
     * 获取 操作的服务
     *
     * @return 操作
     */
    public static IOperCmdService getIOperCmdService() {
        return (IOperCmdService) TEServiceManager.getInstance().getService(IOperCmdService.class);
    }

    /**
     * 获取基础模块网元通信服务
     *
     * @return 通信
     */
    public static ITENECommStatusService getNeCommuStatusService() {
        // Same lookup as the other accessors, keyed by ITENECommStatusService.class; the call is
        // only wrapped across two lines.
        return (ITENECommStatusService) TEServiceManager.getInstance()
                .getService(ITENECommStatusService.class);
    }

    /**
     * 获取网元登录状态服务
     *
     * @return 登录状态
     */
    public static ITENELoginStatusService getNeLoginStatusService() {
        return (ITENELoginStatusService) TEServiceManager.getInstance()
                .getService(ITENELoginStatusService.class);
    }
}
