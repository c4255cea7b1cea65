package com.huawei.uflight.event.client;

/**
 * Handles the events of the topics it is registered for.
 */
public interface IEventListener {
    /**
     * @param ev the event
     * @return the response a sender of the event waits for; ignored for published events
     */
    EventResponse processEvent(IEvent ev);
}
