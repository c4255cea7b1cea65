/*
 * Lets callers add and remove event listeners, each registered under a topic.
 */
package com.huawei.uflight.event.client;

/**
 * Registers listeners by topic.
 */
public interface IEventListenerManager {
    void addEventListener(String topic, IEventListener listener);

    void removeEventListener(String topic, IEventListener listener);
}
