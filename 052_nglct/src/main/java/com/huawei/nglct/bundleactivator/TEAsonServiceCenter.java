package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;

/**
 * This class provides the NE manager event service for the ASON module.
 * 
 */
public class TEAsonServiceCenter {

    /**
     * Looks up the NE manager event service on each call. The result is whatever the service
     * manager holds at that moment and is not cached.
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        NemgrEventManagerIF eventService = (NemgrEventManagerIF)TEServiceManager.getInstance().getService(
            NemgrEventManagerIF.class);
        return eventService;
    }

}
