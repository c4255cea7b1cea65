/*
 * Static accessors look up shared services from the TEServiceManager singleton by their interface
 * class and cast each result to that interface. No result is cached, so every call performs a
 * fresh lookup.
 */
package com.huawei.nglct.nemgr.servicemgr;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;

/**
 * Domain服务中心，各个Domain可以把自己使用的服务统一放在这里
 */
public class DomainMarinwTEServiceCenter {
    
    /**
     * 获取事件服务
     * 
     * @return 事件服务
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // The cast depends on the service registered under this class key implementing the
        // interface; a registration of another type fails here with a ClassCastException.
        return (NemgrEventManagerIF)TEServiceManager.getInstance()
            .getService(NemgrEventManagerIF.class);
    }

    /**
     * 获取逻辑板卡信息服务接口.
     * 
     * @return 获取板卡服务接口
     */
    public static IGnlCfgBoardService getGnlCfgBoardService() {
        return (IGnlCfgBoardService)TEServiceManager.getInstance()
            .getService(IGnlCfgBoardService.class);
    }
    
    /**
     * 获取上下文容器的MO 数据/模型服务接口
     * 
     * @return 获取 数据/模型 服务接口
     */
    public static IMOService getTEMOService() {
        // The lookup key and the cast type are both IMOService, which keeps each accessor's key
        // and return type the same.
        return (IMOService)TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    /**
     * 获取公共类信息服务接口.
     * 
     * @return 获取公共类信息服务接口
     */
    public static IGnlCfgCommonService getGnlCfgService() {
        // Like the other accessors, this one returns whatever the manager holds at call time, with
        // no local copy.
        return (IGnlCfgCommonService)TEServiceManager.getInstance().
            getService(IGnlCfgCommonService.class);
    }
}
