/*
 * Implements TEEventHandlerExInf as a lazily created singleton over an EventUtil obtained once for
 * a new ProcessInfo.
 */
package com.huawei.nglct.core.event;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.info.ProcessInfo;

import net.quarania.fstru.FStruct;

public class TEEventHandlerExUFlightAdapter implements TEEventHandlerExInf
{
    private static final EventUtil eventMgr = EventUtil.getEventUtil(new ProcessInfo());

    private static TEEventHandlerExInf eventAdapter = null;

    private TEEventHandlerExUFlightAdapter()
    {
    }

    /**
     * Synchronized, so concurrent first calls create only one adapter.
     */
    public static synchronized TEEventHandlerExInf getInstance()
    {
        if (null == eventAdapter)
        {
            eventAdapter = new TEEventHandlerExUFlightAdapter();
        }

        return eventAdapter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int postEvent(int eventId, int cParam, FStruct pParam)
    {
        // cParam is not passed on; EventUtil receives only the ID and the payload.
        return eventMgr.postEvent(eventId, pParam);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int sendEvent(int eventId, int cParam, FStruct pParam)
    {
        // Makes the same EventUtil.postEvent call as postEvent above and also drops cParam.
        return eventMgr.postEvent(eventId, pParam);
    }

}
