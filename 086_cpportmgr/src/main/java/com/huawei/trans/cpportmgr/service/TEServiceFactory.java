/*
 * Static accessors that each fetch the registered implementation of one service interface from the
 * TEServiceManager singleton. Nothing is cached in this class, so every call repeats the lookup
 * and returns whatever the manager holds at that moment.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;

public class TEServiceFactory
{
    public static INEListService getTENEListIF()
    {
        // Each getter passes its interface's Class object as the lookup key and returns the result
        // as it is, with no null check.
        INEListService neService = TEServiceManager.getInstance().getService(INEListService.class);
        return neService;
    }

    public static IMOService getTEMOService()
    {
        IMOService neService = TEServiceManager.getInstance().getService(IMOService.class);
        return neService;
    }

    public static IModelService getModelService()
    {
        IModelService neService = TEServiceManager.getInstance()
                .getService(IModelService.class);
        return neService;
    }

    public static ITENEQxCommonOperationService getNEQxCommonOperationService()
    {
        ITENEQxCommonOperationService neService = TEServiceManager.getInstance()
                .getService(ITENEQxCommonOperationService.class);
        return neService;
    }

    public static NemgrEventManagerIF getEventService()
    {
        NemgrEventManagerIF neService = TEServiceManager.getInstance()
                .getService(NemgrEventManagerIF.class);
        return neService;
    }
}
