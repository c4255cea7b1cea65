/*
 * Static helpers that each fetch one shared service from the TEServiceManager singleton by
 * interface type: IMOService, INEListService, ITENELoginStatusService, IGetNENameService and
 * IOperCmdService. Each call does a fresh lookup and keeps nothing, so callers get whatever is
 * registered at that moment.
 */
package com.huawei.trans.devicemgr;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.basemoadapter.service.IGetNENameService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

/**
 * 网元管理服务中心
 * 
 */
public class TEServiceCenter
{
    /**
     *获取mo操作包
     *
     */
    public static IMOService getTEMOService()
    {
        return TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    /**
     * 获取INEListService
     *
     */
    public static INEListService getTENEListIF()
    {
        return TEServiceManager.getInstance().getService(INEListService.class);
    }
    
    /**
     * 获取ITENELoginStatusService
     *
     */
    public static ITENELoginStatusService getITENELoginStatusService()
    {
        return TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }

    
    /**
     * 获取IGetNENameService
     *
     */
    public static IGetNENameService getIGetNENameService()
    {
        return TEServiceManager.getInstance().getService(IGetNENameService.class);
    }
    
    /**
     * Uses the same single lookup as the getters above, with IOperCmdService as the key.
     */
    public static IOperCmdService getOperCmdService() 
    {
        return TEServiceManager.getInstance().getService(IOperCmdService.class);
    }

}
