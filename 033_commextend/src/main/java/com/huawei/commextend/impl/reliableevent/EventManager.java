/*
 * Routes reliable events within the process. Handlers are registered per event id, and directEvent
 * calls the handlers of an id in subscription order. A read-write lock guards the handler table:
 * subscribe and unsubscribe take it exclusively, while dispatches share the read lock and can run
 * concurrently. One lazily created instance is shared through getInstance.
 */
package com.huawei.commextend.impl.reliableevent;

import com.huawei.commextend.reliableevent.ReliableEventHandler;
import com.huawei.commextend.reliableevent.ReliableEventParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 功能描述 事件管理 
 * 
 */

public class EventManager {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(EventManager.class);
    private static EventManager instance = null;
    
    /**
     * Maps each event id to its handlers in subscription order. The same handler may appear more
     * than once and is then called once per entry.
     */
    private Map<Integer, List<ReliableEventHandler>> eventHandlerTrack = new HashMap<Integer, List<ReliableEventHandler>>();
    private ReentrantReadWriteLock eventHandlerTableLock = new ReentrantReadWriteLock();

    public synchronized static EventManager getInstance() {
        if (null == instance) {
            instance = new EventManager();
        }
        return instance;
    }
    
    /**
     * Creates the list for an id on its first subscription. Always returns 0, even when an
     * exception is caught.
     */
    public int subscibeEvent(int eventID, ReliableEventHandler handler) {

        eventHandlerTableLock.writeLock().lock();
        try {
            if (null == eventHandlerTrack.get(eventID)) {
                eventHandlerTrack.put(eventID, new ArrayList<ReliableEventHandler>());
            }

            eventHandlerTrack.get(eventID).add(handler);
            LOGGER.warn(String.format(Locale.ENGLISH, "subscribe Event=%d Handle=%s success.", eventID, handler));
        } catch (Exception e) {
            LOGGER.error("subscibeEvent error,eventID={}", eventID, e);
            return 0;
        } finally {
            eventHandlerTableLock.writeLock().unlock();
        }

        return 0;
    }

    /**
     * Removes one subscription of the given handler for the event id. Always returns 0.
     */
    public int unsubscibeEvent(int eventID, ReliableEventHandler handler) {
        eventHandlerTableLock.writeLock().lock();
        try {
            List<ReliableEventHandler> eventHandlers = eventHandlerTrack.get(eventID);
            if (null != eventHandlers) {
                // List.remove drops only the first equal entry, so a handler subscribed twice
                // stays subscribed once. An emptied list is removed, and directEvent then finds no
                // handler for that id.
                eventHandlers.remove(handler);
                if (eventHandlers.isEmpty()) {
                    eventHandlerTrack.remove(eventID);
                }
            }
        } catch (Exception e) {
            LOGGER.error("unsubscibeEvent error,eventID={}", eventID, e);
            return 0;
        } finally {
            eventHandlerTableLock.writeLock().unlock();
        }
        return 0;
    }

    /**
     * Returns 0 when there is no handler or all handlers return 0. Otherwise it returns the first
     * non-zero result and calls no later handler. The read lock is held during handler calls, so a
     * handler must not subscribe or unsubscribe on the same thread: a ReentrantReadWriteLock read
     * lock cannot be upgraded, and the call would block.
     */
    public int directEvent(int eventID, int taskMgrID, ReliableEventParam eventParam) {

        eventHandlerTableLock.readLock().lock();
        try
        {
            List<ReliableEventHandler> eventHandlers = eventHandlerTrack.get(eventID);
            if (null == eventHandlers) {
                LOGGER.error("event={}, taskMgrID={} has no handler, no need to dispatched", eventID, taskMgrID);
                return 0;
            }

            for (ReliableEventHandler handler : eventHandlers) {
                // Starts at -1 so a handler that throws counts as a failure. For example, handlers
                // that return 0, throw, then return 0 yield -1, and the third is never called.
                int result = -1;
                try {
                    LOGGER.info("[process event before] handler = {}", handler);
                    result = handler.process(eventID, eventParam);
                    LOGGER.info("[process event after] result = {}", result);
                } catch (Throwable e) {
                    LOGGER.error(e.getMessage(),e);
                }
                if (0 != result) {
                    LOGGER.error("Handle reliable event fail, eventID={}, taskMgrID={}, result={}, handler={}", eventID, taskMgrID, result, handler);
                    return result;
                }
            }

            LOGGER.warn("event {} has been dispatched to {} handlers", eventID, eventHandlers.size());
        }
        finally
        {
            eventHandlerTableLock.readLock().unlock();
        }

        return 0;
    }
}
