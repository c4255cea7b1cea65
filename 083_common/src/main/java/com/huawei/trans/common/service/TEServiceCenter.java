package com.huawei.trans.common.service;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;

/**
 * This class used for the service center service.
 */
public class TEServiceCenter
{
    /**
     * Get NemgrEventManagerIF interface.
     * 
     * @return NemgrEventManagerIF object
     */
    public static NemgrEventManagerIF getNemgrEventService() 
    {
        // The lookup is repeated on every call and nothing is cached here; the cast assumes the
        // registered service implements NemgrEventManagerIF.
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    } 
}
