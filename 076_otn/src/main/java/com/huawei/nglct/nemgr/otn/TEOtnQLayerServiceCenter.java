/*
 * Static accessors that fetch platform services from the TEServiceManager singleton by interface
 * Class and cast each result to that interface. Nothing is cached: every call does a fresh lookup,
 * so a service registered or replaced later is picked up on the next call. QLayerActivator uses
 * getNemgrEventService and getITrapOverQxService to wire its handlers.
 */
package com.huawei.nglct.nemgr.otn;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nemgr.otn.service.pub.TEOTNMoServiceIF;
import com.huawei.nglct.nemgr.otn.service.service.ITEPort2TimeSlotGroupService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

/**
 * 功能描述：获取service服务的工具类
 *
 * 
 */
public class TEOtnQLayerServiceCenter {
    public static IOperCmdService getOperCmdService() {
        return (IOperCmdService) TEServiceManager.getInstance().getService(IOperCmdService.class);
    }

    public static TEOTNMoServiceIF getTEOTNMoServiceIF() {
        return (TEOTNMoServiceIF) TEServiceManager.getInstance().getService(TEOTNMoServiceIF.class);
    }

    public static IMOService getTEMOService() {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }

    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }

    /**
     * getDynPortService and getPortService do the same IPortService lookup, so both return
     * whatever is registered for that interface.
     */
    public static IPortService getDynPortService() {
        return (IPortService) TEServiceManager.getInstance().getService(IPortService.class);
    }

    public static INEListService getTENEListIF() {
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    public static IPortService getPortService() {
        return (IPortService) TEServiceManager.getInstance().getService(IPortService.class);
    }

    public static ITrapOverQXService getITrapOverQxService() {
        return (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }

    /**
     * Follows the same lookup-and-cast pattern as the other accessors, holding the result in a
     * local before returning it; if getService returns null, the cast passes null through.
     */
    public static ITEPort2TimeSlotGroupService getVirPortTimeSlotService() {
        ITEPort2TimeSlotGroupService neService = (ITEPort2TimeSlotGroupService) TEServiceManager.getInstance().getService(
                ITEPort2TimeSlotGroupService.class);
        return neService;
    }

}
