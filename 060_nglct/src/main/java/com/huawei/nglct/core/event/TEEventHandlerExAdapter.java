/*
 * Exposes TEEventHandlerEx through the TEEventHandlerExInf interface as a lazily created
 * singleton. Both methods pass all three arguments straight to the shared TEEventHandlerEx
 * instance.
 */
package com.huawei.nglct.core.event;

import net.quarania.fstru.FStruct;

public class TEEventHandlerExAdapter implements TEEventHandlerExInf
{
    private static final TEEventHandlerEx eventMgr = TEEventHandlerEx.instance();

    private static TEEventHandlerExInf eventAdapter = null;

    private TEEventHandlerExAdapter()
    {
    }

    /**
     * Synchronized, so concurrent first calls create only one adapter.
     */
    public static synchronized TEEventHandlerExInf getInstance()
    {
        if (null == eventAdapter)
        {
            eventAdapter = new TEEventHandlerExAdapter();
        }

        return eventAdapter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int postEvent(int eventId, int cParam, FStruct pParam)
    {
        return eventMgr.postEvent(eventId, cParam, pParam);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int sendEvent(int eventId, int cParam, FStruct pParam)
    {
        return eventMgr.sendEvent(eventId, cParam, pParam);
    }

}
