/*
 * Adapts a local IEventListener to the remote-observer interface for one topic. Notifications call
 * processEvent and drop its result, while requests return that result as the response.
 */
package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;

public class RemoteEventObserverImp implements IRemoteEventObserver {
    private final String topic;
    private final IEventListener listenerImp;

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public void handleNotify(IEvent ev) {
        listenerImp.processEvent(ev);
    }

    @Override
    public EventResponse handleRequest(IEvent ev) {
        return listenerImp.processEvent(ev);
    }

    /**
     * Equal means equal topics and the very same listener instance, so wrapping one listener twice
     * for a topic gives equal keys. The connection's observer map then skips the duplicate
     * registration and finds the entry again on removal.
     */
    @Override
    public boolean equals(Object that) {
        if (that instanceof RemoteEventObserverImp) {
            RemoteEventObserverImp aImp = (RemoteEventObserverImp) that;
            return topic.equals(aImp.topic) && (listenerImp == aImp.listenerImp);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return topic.hashCode() ^ listenerImp.hashCode();
    }

    public RemoteEventObserverImp(String topic, IEventListener listenerImp) {
        this.topic = topic;
        this.listenerImp = listenerImp;
    }
}
