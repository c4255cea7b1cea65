/*
 * Static accessors that fetch shared services from TEServiceManager by interface class. Each call
 * does a fresh lookup, and nothing is cached here. getOperCmdService and getSecAuthService ask for
 * the same interfaces that Activator.publicService registers. Code that calls them before that
 * background step has run cannot rely on getting those services.
 */
package com.huawei.trans.security;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISecAuthService;

/**
 * 管理TE WEB所有对外服务
 * 
 */
public class TEServiceCenter {

    public static IOperCmdService getOperCmdService() {
        return TEServiceManager.getInstance().getService(IOperCmdService.class);
    }

    public static ITENEQxCommonOperationService getNEQxCommonOperationService() {
        return TEServiceManager.getInstance().getService(ITENEQxCommonOperationService.class);
    }
    
    public static TENEListMgrIF getNEListMgrService() {
        return TEServiceManager.getInstance().getService(TENEListMgrIF.class);
    }

    public static IMOService getIMOService() {
        return TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    public static NemgrEventManagerIF getNemgrEventService() {
        // Activator.initEventHandler uses this accessor to register the bundle's event handler
        // classes.
        return TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }

    public static ITENELoginStatusService getNeLoginStatusService() {
        return TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }

    public static ITECommuNEService getCommuParaService() {
        return TEServiceManager.getInstance().getService(ITECommuNEService.class);
    }

    public static INEListService getTENEListIF() {
        return TEServiceManager.getInstance().getService(INEListService.class);
    }

    public static ISecAuthService getSecAuthService() {
        // Asks for the interface under which Activator.publicService registers
        // SecAuthServiceImpl.getInstance().
        return TEServiceManager.getInstance().getService(ISecAuthService.class);
    }

}
