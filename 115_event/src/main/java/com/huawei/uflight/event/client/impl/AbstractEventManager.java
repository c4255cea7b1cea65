/*
 * Base for dispatchers that turns the public varargs send calls into two protected overloads per
 * call kind, one without and one with a target process, which subclasses implement.
 */
package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventCallback;
import com.huawei.uflight.event.client.IEventDispatcher;
import com.huawei.uflight.event.client.IEventListenerManager;
import com.huawei.uflight.event.process.ProcessInfo;

public abstract class AbstractEventManager implements IEventDispatcher, IEventListenerManager {

    @Override
    public EventResponse sendEvent(IEvent ev, int timeout, ProcessInfo... processInfo) {
        // Only the first ProcessInfo is used and any further ones are ignored; an empty array
        // selects the overload without a target.
        if (processInfo.length != 0) {
            return sendEvent(ev, timeout, processInfo[0]);
        }
        return sendEvent(ev, timeout);
    }

    protected abstract EventResponse sendEvent(IEvent ev, int timeout);

    protected abstract EventResponse sendEvent(IEvent ev, int timeout, ProcessInfo processInfo);

    @Override
    public void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer, ProcessInfo... processInfo) {
        if (processInfo.length != 0) {
            sendAsyncEvent(ev, timeout, observer, processInfo[0]);
            return;
        }
        sendAsyncEvent(ev, timeout, observer);
    }

    protected abstract void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer);

    protected abstract void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer, ProcessInfo processInfo);

    /**
     * Each subclass stops the components it was wired with; the remote dispatcher, for example,
     * stops its local dispatcher and its gateway.
     */
    public abstract void stop();
}
