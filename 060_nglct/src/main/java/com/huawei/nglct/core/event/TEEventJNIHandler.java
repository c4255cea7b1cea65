/*
 * Forwards each non-null event's ID and context to EventJNIUtil.sendEvent, discarding its result.
 */
package com.huawei.nglct.core.event;

public class TEEventJNIHandler implements EventHandler
{

    public void handleEvent(Event event)
    {
        if (null == event)
        {
            return;
        }

        EventJNIUtil.sendEvent(event.getEventID(), event.getEventContext());
    }
}
