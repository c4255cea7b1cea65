/*
 * Static lookups for shared services held by the TEServiceManager singleton, each cast to the
 * interface used as its lookup key.
 */
package com.huawei.trans.communication.service;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

public class TEServiceCenter {
    /**
     * Nothing is cached. Each call asks the manager again, so it returns whatever is registered at
     * that moment.
     */
    public static INEListService getTENEListIF() {
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }

    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }

    /**
     * TE 操作命令的相关接口
     */
    public static IOperCmdService getOperCmdService() {
        return (IOperCmdService) TEServiceManager.getInstance().getService(IOperCmdService.class);
    }
}
