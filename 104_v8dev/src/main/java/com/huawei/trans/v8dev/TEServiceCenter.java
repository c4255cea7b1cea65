/*
 * Static accessors that fetch shared services from the TEServiceManager singleton, keyed by
 * interface class, and cast the result; Activator uses the event-service accessor to register its
 * handlers.
 */
package com.huawei.trans.v8dev;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

/**
 * V8dev模块对外服务接口中心类
 * 为V8dev模块以外的模块提供调用服务接口
 */
public class TEServiceCenter {

    /**
     * No caching or null check: each call repeats the lookup and casts whatever the manager
     * returns for that key.
     */
    public static INEListService getTENEListIF(){
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    /**
     * 获得NemgrEventService对象
     * @see NemgrEventManagerIF
     * @return NemgrEventManagerIF对象
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
    /**
     * 获得IOperCmdService对象
     * @return IOperCmdService
     */
    public static IOperCmdService getOperCmdService() {
        return (IOperCmdService) TEServiceManager.getInstance().getService(IOperCmdService.class);
    }
}
