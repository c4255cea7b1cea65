/*
 * Static accessors that fetch services from the TEServiceManager singleton. Each one looks up its
 * interface class and casts the result to that interface. Nothing is cached, so every call repeats
 * the lookup.
 */
package com.huawei.trans.scriptservice;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISmService;

/**
 * <p>TEOC服务的获取类。</p>
 *
 * */
public class TEServiceCenter {
    
    /**
     * The cast matches the requested class, so the manager's result is returned unchanged for the
     * caller to check.
     */
    public static IOperCmdService getOperCmdService(){
        return (IOperCmdService) TEServiceManager.getInstance().getService(IOperCmdService.class);
    }
    
    public static ISmService getSMService(){
        return (ISmService) TEServiceManager.getInstance().getService(ISmService.class);
    }
    
    public static NemgrEventManagerIF getNemgrEventService(){
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
    public static INEListService getTENEListIF() {
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }
    
    public static IMOService getTEMOService() {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }
    
}
