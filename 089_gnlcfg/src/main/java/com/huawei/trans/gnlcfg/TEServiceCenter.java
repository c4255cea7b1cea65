/*
 * Static accessors that fetch platform services from TEServiceManager by interface class and cast
 * the result to that interface. The class holds no fields and caches nothing, so each call goes
 * back to TEServiceManager for the lookup.
 */
package com.huawei.trans.gnlcfg;

import com.huawei.core.basemo.service.ICoreMOService;
import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.service.ICommonDaoServiceRegister;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;

/**
 * TEServiceCenter
 **/
public class TEServiceCenter {

    /**
     * getTENEListIF
     *
     * @return INEListService
     */
    public static INEListService getTENEListIF()
    {

        // Every accessor here follows this lookup-and-cast pattern. The cast adds no check of its
        // own, so a missing service reaches the caller as whatever getService returns.
        return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);

    }

    /**
     * getTEMOService
     *
     * @return IMOService
     */
    public static IMOService getTEMOService()
    {

        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);

    }

    /**
     * getModelService
     *
     * @return IModelService
     */
    public static IModelService getModelService()
    {

        return (IModelService) TEServiceManager.getInstance().getService(IModelService.class);

    }

    /**
     * getNemgrEventService
     *
     * @return NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService()
    {

        // GnlcfgActivator.stop uses this service to remove the module's bundle handlers by jar
        // name.
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);

    }

    /**
     * getCoreBaseMOService
     *
     * @return ICoreMOService
     */
    public static ICoreMOService getCoreBaseMOService()
    {

        return (ICoreMOService) TEServiceManager.getInstance().getService(ICoreMOService.class);

    }

    /**
     * getCommonDaoServiceRegService
     *
     * @return ICommonDaoServiceRegister
     */
    public static ICommonDaoServiceRegister getCommonDaoServiceRegService()
    {

        // GnlcfgActivator.start consults this registry only in V8 status, to register the DAO
        // manager.
        return (ICommonDaoServiceRegister) TEServiceManager.getInstance()
            .getService(ICommonDaoServiceRegister.class);

    }
}
