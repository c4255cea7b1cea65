package com.huawei.uflight.event.client;

import com.huawei.uflight.event.process.ProcessInfo;

/**
 * Delivers events to the listeners of their topic.
 */
public interface IEventDispatcher {
    /**
     * Notifies every listener of the event's topic.
     *
     * @param ev the event
     * @return 0, or the error code of the failure
     */
    int publishEvent(IEvent ev);

    /**
     * Sends the event to the one listener that handles it and waits for its response.
     *
     * @param ev the event
     * @param timeout seconds to wait
     * @param processInfo the process whose listener is to handle it (optional)
     * @return the listener's response
     */
    EventResponse sendEvent(IEvent ev, int timeout, ProcessInfo... processInfo);

    /**
     * Sends the event to the one listener that handles it; its response goes to the observer.
     *
     * @param ev the event
     * @param timeout seconds to wait
     * @param observer receives the response
     * @param processInfo the process whose listener is to handle it (optional)
     */
    void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer, ProcessInfo... processInfo);
}
