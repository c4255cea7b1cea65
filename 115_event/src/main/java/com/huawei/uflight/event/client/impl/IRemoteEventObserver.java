package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;

/**
 * Handler registered with the remote gateway for one remote topic.
 */
public interface IRemoteEventObserver {

    /**
     * handle the request event, this only called when {@link DispatcherWithRemote} is used.
     *
     * @param ev event
     * @return response of the event
     */
    EventResponse handleRequest(IEvent ev);

    /**
     * Handles published events; no response is returned.
     */
    void handleNotify(IEvent ev);

    /**
     * real topic to subscribe
     *
     * @return topic which listener interested
     */
    String getTopic();
}
