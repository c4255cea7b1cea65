/*
 * Abstract EventHandler whose receiveAsnEvent wraps an incoming parameter in an Event and passes
 * it on to the subclass's handleEvent.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventHandler;

public abstract class TEReliableEventHandler implements EventHandler
{


    public void receiveAsnEvent(int eventId, int cParam, TEReliableEventParam pParam)
    {
        // Events with cParam zero or negative are dropped without handleEvent being called.
        if (cParam > 0)
        {
            TEReliableEventParam pREParam = pParam;
            handleEvent(new Event(eventId, cParam, pREParam));
        }
    }

    /** {@inheritDoc} */
    public abstract void handleEvent(Event event);


}
