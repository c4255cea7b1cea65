/*
 * Static lookups for the platform services this module uses. Each getter asks the TEServiceManager
 * singleton for the service registered under the interface's class and casts the result to that
 * interface. No result is cached, so every call repeats the lookup.
 */
package com.huawei.core.alarm.intersender.service;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.basemoadapter.service.ProjectObjServicee;

/**
 *  TE服务管理器
 */
public class TEServiceCenter {
	/**
	 * 项目级别服务接口
	 *
	 * @return ProjectObjService
	 */
    public static ProjectObjServicee getProjectObjServicee() {
        // The cast throws ClassCastException if the returned object does not implement the
        // requested interface; a null result passes through the cast as null.
        return (ProjectObjServicee) TEServiceManager.getInstance().getService(
                ProjectObjServicee.class);
    }

    /**
     * 网元列表服务接口
     * 
     * @return INEListService
     */
    public static INEListService getTENEListIF() {
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    /**
     * MO通信接口
     * 
     * @return IMOService
     */
    public static IMOService getTEMOService() {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }

    /**
     * 逻辑模型服务
     * @return IModelService
     */
    public static IModelService getModelService() {
        return (IModelService) TEServiceManager.getInstance().getService(IModelService.class);
    }
    
    /**
     * 网管事件通知消息
     * @return NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(
                NemgrEventManagerIF.class);
    }
}
