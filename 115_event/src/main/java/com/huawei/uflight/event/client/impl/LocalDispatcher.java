/*
 * Delivers events to listeners registered in this process, grouped by topic. Listeners are held
 * per topic in a concurrent map of copy-on-write lists. publishEvent hands a topic's whole list to
 * the scheduler, so every listener runs in turn. sendEvent and sendAsyncEvent first pick exactly
 * one listener, by NE id, by target process, or as the only listener of the topic, and run it as a
 * synchronous task or as a callback task. The scheduler and both holders are injected through
 * package-private setters and must be set before events flow; stop drops every registration.
 */
package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventCallback;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.impl.support.Scheduler;
import com.huawei.uflight.event.process.INeProcessInfoHolder;
import com.huawei.uflight.event.process.IProcessInfoHolder;
import com.huawei.uflight.event.process.ProcessInfo;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalDispatcher extends AbstractEventManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(LocalDispatcher.class);
    /**
     * Runs every listener invocation. It stays null until setScheduler is called, so a publish or
     * send before that fails when the task is scheduled.
     */
    private Scheduler scheduler;
    /**
     * Maps a listener's class to the ProcessInfo it belongs to, which is how listeners are matched
     * against a target process or an NE's process set.
     */
    private IProcessInfoHolder processHolder;
    /**
     * Returns the ProcessInfo set for an NE id; only consulted when an event carries a positive NE
     * id.
     */
    private INeProcessInfoHolder neProcessAgent;
    private LocalListenersMgr listenerMgr = new LocalListenersMgr();

    @Override
    public int publishEvent(final IEvent event) {
        // A topic that never had a listener added has no list and ends in EventExcpetion(-1). A
        // topic whose listeners were all removed keeps an empty list and passes this check, so the
        // scheduled task then does nothing.
        String topic = event.getTopic();
        List<IEventListener> list = getListenerList(topic);
        if (null == list) {
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("event is not local Listener" + event);
            }
            throw new EventExcpetion(-1);
        }

        if (LOGGER.isDebugEnabled()) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                LOGGER.debug("topic is " + topic + ";" + i + ";" + list.get(i));
            }
        }

        // Returns 0 once the task is handed to the scheduler; listener failures are only logged
        // inside the task and never change this result.
        publishEvent(list, event);
        return 0;
    }

    /**
     * The list is iterated inside the task, and a copy-on-write iterator sees the listeners
     * present when the loop starts, so adds or removes made later do not affect this run.
     */
    void publishEvent(final List<IEventListener> list, final IEvent event) {
        getScheduler().scheduleTask(() -> {
            for (IEventListener listener : list) {
                // Each listener is guarded separately, so an exception or error from one is logged
                // and the loop goes on to the next; return values are ignored.
                try {
                    listener.processEvent(event);
                } catch (Exception e) {
                    LOGGER.error("[1]listener is " + listener + "; topic is " + event.getTopic() + "; processEvent " + "exception", e);
                } catch (Throwable t) {
                    LOGGER.error("[2]listener is " + listener + "; topic is " + event.getTopic() + "; processEvent " + "throwable", t);
                }
            }
        });
    }

    @Override
    protected EventResponse sendEvent(IEvent ev, int timeout) {
        IEventListener listener = getSingleListener(ev);
        if (null == listener) {
            throw new EventExcpetion(-1);
        }
        return sendEvent(listener, ev, timeout);
    }

    EventResponse sendEvent(final IEventListener listener, final IEvent ev, int timeout) {
        // Both the NE/topic form and the process-targeted form of synchronous send end here.
        return getScheduler().scheduleSyncTask(() -> listener.processEvent(ev), timeout);
    }

    @Override
    public void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer) {
        IEventListener listener = getSingleListener(ev);
        if (null == listener) {
            throw new EventExcpetion(-1);
        }
        sendAsyncEvent(listener, ev, timeout, observer);
    }

    void sendAsyncEvent(final IEventListener listener, final IEvent ev, int timeout, final IEventCallback observer) {
        // The timeout and observer are passed straight to the scheduler, which decides how the
        // observer learns of completion or timeout.
        getScheduler().scheduleTask(() -> listener.processEvent(ev), timeout, observer);
    }

    @Override
    protected EventResponse sendEvent(IEvent ev, int timeout, ProcessInfo processInfo) {
        // Targets the first listener, in registration order, whose class the process holder maps
        // to a ProcessInfo equal to processInfo.
        IEventListener listener = getListernerByProcess(ev.getTopic(), processInfo);
        if (null == listener) {
            throw new EventExcpetion(-1);
        }
        return sendEvent(listener, ev, timeout);
    }

    @Override
    protected void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer, ProcessInfo processInfo) {
        IEventListener listener = getListernerByProcess(ev.getTopic(), processInfo);
        if (null == listener) {
            throw new EventExcpetion(-1);
        }
        sendAsyncEvent(listener, ev, timeout, observer);
    }

    /**
     * A positive NE id always goes through the NE lookup and never falls back to the topic rule.
     * Otherwise the topic must have exactly one listener: a topic with two listeners and NE id 0
     * yields null, which every caller turns into EventExcpetion(-1).
     */
    IEventListener getSingleListener(IEvent ev) {
        if (ev.getNeID() > 0) {
            return getListener(ev.getTopic(), ev.getNeID());
        }

        List<IEventListener> list = listenerMgr.getListener(ev.getTopic());
        if (null != list && !list.isEmpty()) {
            if (list.size() == 1) {
                return list.get(0);
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getSingleListener is fail, list = " + list);
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("no found IEventListener , event = " + ev);
        }
        return null;
    }

    List<IEventListener> getListenerList(String topic) {
        List<IEventListener> list = listenerMgr.getListener(topic);
        if (null == list && LOGGER.isDebugEnabled()) {
            LOGGER.debug("no local Listener for topic =" + topic);
        }
        return list;
    }

    /**
     * Without an NE process agent every NE-addressed send fails with EventExcpetion(-4), before
     * the topic is even checked. Otherwise it returns the first listener whose class maps into the
     * NE's process set; an empty set or no match gives null.
     */
    private IEventListener getListener(String topic, int neid) {
        if (null == getNeProcessAgent()) {
            LOGGER.error("getNeProcessAgent is null, neid = " + neid);
            throw new EventExcpetion(-4);
        }

        List<IEventListener> list = listenerMgr.getListener(topic);
        if (null == list) {
            return null;
        }

        Set<ProcessInfo> localMgr = getNeProcessAgent().getManager(neid);
        if (localMgr.isEmpty()) {
            LOGGER.error("no found ne ProcessInfom ,neid = " + neid);
            return null;
        }

        for (IEventListener listener : list) {
            // The lookup is by listener class, so two listener instances of the same class resolve
            // to the same process, and the earlier one wins.
            ProcessInfo proc = getProcessHolder().getCurrentProcessInfo(listener.getClass());
            if (localMgr.contains(proc)) {
                return listener;
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("local no found IEventListener ,neid = " + neid);
        }
        return null;
    }

    /**
     * processInfo must be non-null, because equals is called on it.
     */
    IEventListener getListernerByProcess(String topic, ProcessInfo processInfo) {
        List<IEventListener> list = getListenerList(topic);
        if (null == list) {
            return null;
        }

        for (IEventListener listener : list) {
            ProcessInfo proc = getProcessHolder().getCurrentProcessInfo(listener.getClass());
            if (processInfo.equals(proc)) {
                return listener;
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("local no found IEventListener ,processInfo = " + processInfo);
        }
        return null;
    }

    @Override
    public void addEventListener(String topic, IEventListener listener) {
        listenerMgr.addEventListener(topic, listener);
    }

    @Override
    public void removeEventListener(String topic, IEventListener listener) {
        listenerMgr.removeEventListener(topic, listener);
    }

    void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    Scheduler getScheduler() {
        return scheduler;
    }

    void setProcessHolder(IProcessInfoHolder processHolder) {
        this.processHolder = processHolder;
    }

    IProcessInfoHolder getProcessHolder() {
        return processHolder;
    }

    void setNeProcessAgent(INeProcessInfoHolder neProcessAgent) {
        this.neProcessAgent = neProcessAgent;
    }

    INeProcessInfoHolder getNeProcessAgent() {
        return neProcessAgent;
    }

    /**
     * Topic lists leave the map only through clear, so a topic keeps its list, possibly empty,
     * once created. The same listener added twice is called twice per publish; remove drops only
     * its first occurrence.
     */
    private static class LocalListenersMgr {
        private ConcurrentHashMap<String, CopyOnWriteArrayList<IEventListener>> listenerMap = new ConcurrentHashMap<>();

        public LocalListenersMgr() {
        }

        List<IEventListener> getListener(String topic) {
            return listenerMap.get(topic);
        }

        void addEventListener(String topic, IEventListener listener) {
            // containsKey only avoids allocating a list. putIfAbsent keeps a single list per topic
            // when two threads add at once, and the get that follows returns whichever list was
            // stored.
            if (!listenerMap.containsKey(topic)) {
                listenerMap.putIfAbsent(topic, new CopyOnWriteArrayList<>());
            }

            CopyOnWriteArrayList<IEventListener> list = listenerMap.get(topic);
            if (null != list) {
                list.add(listener);
            }
        }

        void removeEventListener(String topic, IEventListener listener) {
            if (listenerMap.containsKey(topic)) {
                CopyOnWriteArrayList<IEventListener> list = listenerMap.get(topic);
                if (null != list) {
                    list.remove(listener);
                }
            }
        }

        void clear() {
            listenerMap.clear();
        }
    }

    @Override
    public void stop() {
        // Only registrations are cleared; the scheduler and holders stay as set, so listeners can
        // be added again afterwards.
        listenerMgr.clear();
    }
}
