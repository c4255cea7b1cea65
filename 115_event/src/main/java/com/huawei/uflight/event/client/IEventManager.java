package com.huawei.uflight.event.client;

/**
 * The event client: registers listeners and dispatches events to them, in this process and, through
 * the event server, in others.
 */
public interface IEventManager extends IEventDispatcher, IEventListenerManager {
}
