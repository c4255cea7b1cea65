package com.huawei.trans.cpportmgr;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEV8PathService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;

/**
 * Provide the service to get My package's service.
 */
public class TEServiceCenter {
    /**
     * Get neif
     * 
     * @return the neif service
     */
    public static INEListService getTENEListIF() {
        // Each getter looks the service up again on every call instead of caching it.
        return (INEListService)TEServiceManager.getInstance().getService(INEListService.class);
    }

    /**
     * Get mocService
     * 
     * @return a mocService Instance
     */
    public static IMOService getTEMOService() {
        return (IMOService)TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    /**
     * Get the model service
     */
    public static IModelService getModelService()
    {
        return (IModelService)TEServiceManager.getInstance().getService(IModelService.class);
    }

    /**
     * Used by the activator during start to register event handlers and by the board handler to
     * send events.
     */
    public static NemgrEventManagerIF getNemgrEventService()
    {
        return (NemgrEventManagerIF)TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
    
    /**
     * Get the MO type service
     */
    public static IMOTypeService getMOTypeService()
    {
        return (IMOTypeService)TEServiceManager.getInstance().getService(IMOTypeService.class);
    }

    /**
     * Get the V8 path service
     */
    public static ITEV8PathService getV8OTNPathService()
    {
        return (ITEV8PathService)TEServiceManager.getInstance().getService(ITEV8PathService.class);
    }
}
