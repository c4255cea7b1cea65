/*
 * Static accessors that fetch alarm-related services from the TEServiceManager singleton by
 * interface class. Each call asks the manager again, since nothing is cached in this class.
 * TEUSPAlarmBoardParser uses the NE list service from here to check an alarm's NE before decoding
 * its board.
 */
package com.huawei.trans.alarm.service;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

public class TEServiceCenter
{ 
    public static IOperCmdService getIOperCmdService()
    {
        return TEServiceManager.getInstance().getService(IOperCmdService.class);
    }

    /**
     * The NE list service is what TEUSPAlarmBoardParser queries to confirm that an NE exists.
     */
    public static INEListService getTENEListIF()
    {
        return TEServiceManager.getInstance().getService(INEListService.class);
    }

    public static IMOService getTEMOService()
    {
        return TEServiceManager.getInstance().getService(IMOService.class);
    }

    public static IPortService getPortService()
    {
        return TEServiceManager.getInstance().getService(IPortService.class);
    }

    public static NemgrEventManagerIF getNemgrEventService()
    {
        return TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
    public static ITrapOverQXService getTrapOverQXService()
    {
        return TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }

}
