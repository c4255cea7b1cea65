/*
 * Static helpers that fetch platform services from the TEServiceManager singleton by interface and
 * cast the result. Nothing is cached, so every call repeats the lookup. A service registered under
 * one of these interfaces with an incompatible type fails with ClassCastException at the call.
 */
package com.huawei.vmf.adapter.inventory;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.basemoadapter.tsdndatasync.IVPortMappingService;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;

public class TEServiceCenter {
    /**
     * 获取MO服务.
     * 
     * @return IMOService
     */
    public static IMOService getTEMOService() {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    /**
     * Despite the name, returns whatever is registered for the VRP port-info task extension point.
     */
    public static IQAsnGetPortInfoForVRPTaskExtPoint getTEOTNPortInfoService() {
        return (IQAsnGetPortInfoForVRPTaskExtPoint) TEServiceManager.getInstance()
                .getService(IQAsnGetPortInfoForVRPTaskExtPoint.class);
    }
    
    public static ITENELoginStatusService getNeLoginStatusService() {
        return (ITENELoginStatusService) TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }

    /**
     * Same lookup as getTENEListIF; the two differ only in name.
     */
    public static INEListService getTeNeListIF() {
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    public static INEListService getTENEListIF() {
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    /**
     * Same lookup as getNeLoginStatusService.
     */
    public static ITENELoginStatusService getITENELoginStatusService() {
        return (ITENELoginStatusService) TEServiceManager.getInstance().getService(
                ITENELoginStatusService.class);
    }

    /**
     * Returns whatever is registered for IVPortMappingService, cast without any check.
     */
    public static IVPortMappingService getVportMappingService() {
        return (IVPortMappingService) TEServiceManager.getInstance().getService(IVPortMappingService.class);

    }
    
}
