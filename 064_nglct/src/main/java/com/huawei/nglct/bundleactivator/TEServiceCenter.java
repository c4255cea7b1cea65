package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEOTNPathMoService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.util.fservice.security.service.ISmService;

/**
 * Service Manager center.
 */
public class TEServiceCenter {

    /**
     * Looked up from the service manager on every call and cast to the interface; a missing
     * registration surfaces at the caller.
     */
    public static ITEOTNPathMoService getOTNPathMOService() {
        return (ITEOTNPathMoService) TEServiceManager.getInstance().getService(ITEOTNPathMoService.class);
    }

    /**
     * Method for getting TE mo Service.
     *
     * @return ImoService
     */
    public static IMOService getTEMOService() {
        // Fetched afresh each call, so a service registered after startup is picked up without
        // caching here.
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }

    /**
     * Method for getting the SM service.
     *
     * @return ISmService
     */
    public static ISmService getISmService() {
        // Keyed by the interface class, so the registered implementation must be stored under
        // ISmService.
        return (ISmService) TEServiceManager.getInstance().getService(ISmService.class);
    }

}
