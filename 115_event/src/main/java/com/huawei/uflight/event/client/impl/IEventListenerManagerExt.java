package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.IEventListenerManager;

/**
 * Adds lookup of listeners filtered by event type.
 */
public interface IEventListenerManagerExt extends IEventListenerManager {
    /**
     * get all listeners under the topic which is sub event type
     *
     * @param topic     topic
     * @param eventType event type refer to {@link IEvent}
     * @return listeners under the topic
     */
    IEventListener[] getListeners(String topic, int eventType);

}
