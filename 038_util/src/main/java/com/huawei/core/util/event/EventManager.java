/*
 * Registers event listeners by topic and delivers events to them, either synchronously from its
 * own topic-to-listener map or asynchronously through the uflight IEventManager fetched lazily
 * from CoreUtilActivator. Each registration, sync or async, also stores a topic-listener pair
 * under its bundle name, and the bundle-level remove methods use it to undo the registration.
 * registerAllBundleHandler scans a bundle's classes for annotated listeners, instantiates them and
 * registers each one by its annotated type. Topics published through sendPullAsyncEvent are
 * remembered, so pull listeners loaded afterwards get a replay before being registered
 * asynchronously. Async paths do nothing, or return -1, while the uflight manager is unavailable.
 */
package com.huawei.core.util.event;

import com.huawei.core.util.CoreUtilActivator;
import com.huawei.core.util.collection.ListValueMap;
import com.huawei.core.util.errorcode.Result;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.TextEvent;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Classname : EventManager
 * @Description : UMGR系统事件的注册，发送，注销
 */
public class EventManager implements NemgrEventManagerIF {

    private Logger logger = LoggerFactory.getLogger(EventManager.class);

    // map<topic, List<handler>> 系统内保存订阅的消息及处理方法
    private final ListValueMap<String, IEventListener> stringEventHandlerTrack = new ListValueMap<String, IEventListener>();

    /**
     * Maps a bundle name to the topic-listener pairs it registered, sync and async alike; only the
     * removal methods read it back.
     */
    private final ListValueMap<String, ListenerAdnTopic> bundlerAndHandlerMap = new ListValueMap<String, ListenerAdnTopic>();

    /**
     * Holds the topics published through sendPullAsyncEvent, each added once;
     * registerAllBundleHandler checks it to replay a pull topic to listeners loaded later.
     */
    private final List<String> pullEventList = new Vector<String>();

    private static EventManager eventManager = null;

    private static IEventManager uflightEventMgr = null;

    /**
     * Lazily creates one shared instance under the class lock; the package-private constructor
     * still lets code in the same package make other instances.
     */
    public static synchronized EventManager getInstance() {
        if (eventManager == null) {
            eventManager = new EventManager();
        }
        return eventManager;
    }

    EventManager() {
    }

    public static synchronized IEventManager getUflightEventMgr() {
        if (uflightEventMgr == null) {
            // A null from the activator is not cached, so the next call tries again.
            uflightEventMgr = CoreUtilActivator.getEventManager();
        }
        return uflightEventMgr;
    }

    public boolean iscontainSyncEventHandler(String topic, Class<?> listenerClass) {
        List<IEventListener> listenerList = stringEventHandlerTrack.get(topic);
        if (listenerList != null) {
            for (IEventListener listener : listenerList) {
                // Matches the exact runtime class through Class.equals, so an instance of a
                // subclass of listenerClass does not count.
                if (listener.getClass().equals(listenerClass)) {
                    return true;
                }
            }
        }
        return false;

    }

    public boolean iscontainSyncEventHandler(String topic, IEventListener handler) {
        List<IEventListener> listenerList = stringEventHandlerTrack.get(topic);
        if (listenerList != null) {
            // Relies on the listener's equals, which means the same instance for classes that do
            // not override it.
            return listenerList.contains(handler);
        }
        return false;

    }

    public boolean isMapValid() {
        return stringEventHandlerTrack.size() == bundlerAndHandlerMap.size();
    }

    public boolean isBundleRegisterListenerEmpty(String bundleName, String topic) {
        // Example: a bundle with no entry at all returns true at once, even when the topic still
        // has sync listeners; the topic list is checked only when the bundle's list exists but is
        // empty.
        List<ListenerAdnTopic> listenerList = bundlerAndHandlerMap.get(bundleName);
        if (listenerList != null) {
            if (!listenerList.isEmpty()) {
                return false;
            }
            List<IEventListener> topicList = stringEventHandlerTrack.get(topic);
            if (topicList != null) {
                if (!topicList.isEmpty()) {
                    return false;
                }

            }

        }
        return true;

    }

    @Override
    public void registerSyncEventHandler(String topic, String bundleName, IEventListener handler) {
        int iret = stringEventHandlerTrack.putValue(topic, handler);
        if (iret == 0) { // 表示MAP中之前没有相应的TOPIC IEventListener
            logger.info("Register sync event[" + topic + "] for listener[" + handler.toString() + "]");
        } else {
            logger.info("Not register sync event[" + topic + "] for listener[" + handler.toString()
                    + "] because the handler has exits.");

        }
        // The bundle pair is recorded whichever branch was logged above.
        bundlerAndHandlerMap.putValue(bundleName, new ListenerAdnTopic(topic, handler));
    }

    @Override
    public void registerAsyncEventHandler(String topic, String bundleName, IEventListener handler) {

        IEventManager eventManangeer = getUflightEventMgr();
        if (eventManangeer == null) {
            // Returning here also skips recording the bundle pair, so removeAllBundleHandler will
            // not see this listener.
            return;
        }

        eventManangeer.addEventListener(topic, handler);
        logger.info("Register async event[" + topic + "] for listener[" + handler.toString() + "]");
        bundlerAndHandlerMap.putValue(bundleName, new ListenerAdnTopic(topic, handler));

    }

    @Override
    public void removeAllBundleHandler(String bundleName) {
        List<ListenerAdnTopic> listenerList = bundlerAndHandlerMap.get(bundleName);
        if (listenerList != null) {
            for (ListenerAdnTopic listener : listenerList) {
                // A pair does not record whether it was registered sync or async, so both removals
                // are tried for every pair.
                removeAsyncEventHandler(listener.topic, listener.listener);
                removeSyncEventHandler(listener.topic, listener.listener);
            }
            // The list is cleared after the loop rather than during it, so the iteration above is
            // not disturbed.
            listenerList.clear();
        }
    }

    public void removeAsyncEventHandler(String topic, IEventListener handler) {
        // Like the register and send paths, this does nothing while the uflight manager is
        // unavailable.
        IEventManager eventManangeer = getUflightEventMgr();
        if (eventManangeer == null) {
            return;
        }
        eventManangeer.removeEventListener(topic, handler);
        logger.info("Remove register async event[" + topic + "] for listener[" + handler.toString() + "]");
    }

    public void removeSyncEventHandler(String topic, IEventListener handler) {
        List<IEventListener> eventHandlers = stringEventHandlerTrack.get(topic);
        if ((eventHandlers != null) && (!eventHandlers.isEmpty())) {
            // List.remove drops only the first equal entry; the log line is written whenever the
            // list was non-empty, even if the handler was absent.
            eventHandlers.remove(handler);
            logger.info("Remove register sync event[" + topic + "] for listener[" + handler.toString() + "]");
        }
    }

    /*
     * 发送按主题订阅的事件，依次同步调用该主题的所有订阅者
     */
    @Override
    public int sendSyncEvent(IEvent event) {
        List<IEventListener> eventHandlers = stringEventHandlerTrack.get(event.getTopic());

        if (eventHandlers != null) {
            logger.info("Send sync event[" + event.getTopic() + ":" + event.getNeID() + "]");

            // Each listener runs in the caller's thread and its returned response is ignored; an
            // exception from one listener is logged and the rest still run.
            for (IEventListener listener : eventHandlers) {
                try {
                    listener.processEvent(event);
                } catch (Exception ex) {
                    logger.error("Process sync event[" + event.getTopic() + "] for listener["
                            + listener.getClass().toString() + "]exception", ex);

                }
            }
        } else {
            logger.info("No event handler for sync event[" + event.getTopic() + "]");

        }
        // Always 0, whether or not any listener failed or any existed.
        return 0;
    }

    /**
     * 发送按主题订阅的事件让监听者处理，某一个监听者失败后直接返回错误码，不再下发后续相同的事件
     */
    @Override
    public Result<?> checkSyncEvent(IEvent event) {
        List<IEventListener> eventHandlers = stringEventHandlerTrack.get(event.getTopic());

        if (eventHandlers != null) {
            logger.info("Send check event[" + event.getTopic() + ":" + event.getNeID() + "]");

            // Example: if A returns result 0 and B returns 5, then C is never called and the
            // caller gets a Result with code 5 and no payload.
            for (IEventListener listener : eventHandlers) {
                try {
                    EventResponse response = listener.processEvent(event);
                    if ((response != null) && (response.getResult() != 0)) {
                        logger.error("Process check Sync Event[" + event.getTopic() + "] for listener:"
                                + listener.getClass().toString());
                        return new Result<Object>(response.getResult());
                    }
                } catch (Exception ex) {
                    // A thrown exception is only logged and counts as a pass, so the next listener
                    // still runs.
                    logger.error("Process check Sync Event[" + event.getTopic() + "] for listener["
                            + listener.getClass().toString() + "]exception", ex);
                }
            }
        } else {
            logger.info("No event handler for sync event[" + event.toString() + "]");

        }
        // Reached when no listener reported a non-zero result, including when the topic has no
        // sync listeners.
        return Result.SUCESS();
    }

    /*
     * 发送异步通知
     */
    @Override
    public int sendAsyncEvent(IEvent event) {
        IEventManager eventManangeer = getUflightEventMgr();
        if (eventManangeer == null) {
            // -1 means the uflight manager is unavailable; otherwise the caller gets
            // publishEvent's own return value.
            return -1;
        }
        logger.info("Send async event[" + event.getTopic() + ":" + event.getNeID() + "]");

        return eventManangeer.publishEvent(event);
    }

    @Override
    public int sendPullAsyncEvent(IEvent event) {
        IEventManager eventManangeer = getUflightEventMgr();
        if (eventManangeer == null) {
            return -1;
        }
        // The topic is recorded before publishing, so it stays recorded even if publishEvent
        // reports failure.
        if (!pullEventList.contains(event.getTopic())) {
            pullEventList.add(event.getTopic());

        }

        return eventManangeer.publishEvent(event);
    }

    @Override
    public void removeAsyncEventHandler(String topic, String bundleName, IEventListener handler) {
        removeAsyncEventHandler(topic, handler);
        bundlerAndHandlerMap.removeValue(bundleName, new ListenerAdnTopic(topic, handler));

    }

    @Override
    public void removeSyncEventHandler(String topic, String bundleName, IEventListener handler) {
        removeSyncEventHandler(topic, handler);
        bundlerAndHandlerMap.removeValue(bundleName, new ListenerAdnTopic(topic, handler));

    }

    @Override
    public void registerAllBundleHandler(String bundle, List<Class<?>> eventClasses) {
        if (eventClasses != null) {

            for (Class<?> eventClass : eventClasses) {
                // Looks only at interfaces the class declares itself, so a class that gets
                // IEventListener from a superclass or a superinterface is skipped.
                if (isIEventListener(eventClass.getInterfaces())) {
                    Annotation anno = eventClass.getAnnotation(EventHandlerAnnotation.class);

                    if (anno != null) {
                        String topic = ((EventHandlerAnnotation) anno).topic();
                        IEventListener listerner = null;
                        try {
                            // Needs an accessible no-argument constructor; when instantiation
                            // fails, the error is logged and the class is skipped.
                            listerner = (IEventListener) eventClass.newInstance();
                        } catch (InstantiationException e) {
                            logger.error("Failed instance event handler for " + eventClass.getName(), e);
                        } catch (IllegalAccessException e) {
                            logger.error("Failed instance event handler for " + eventClass.getName(), e);
                        }
                        if (listerner == null) {
                            continue;
                        }

                        if (((EventHandlerAnnotation) anno).type() == NemgrEventType.SYNC_EVENT) {
                            registerSyncEventHandler(topic, bundle, listerner);

                        } else if (((EventHandlerAnnotation) anno).type() == NemgrEventType.ASYNC_EVENT) {
                            registerAsyncEventHandler(topic, bundle, listerner);

                        } else if (((EventHandlerAnnotation) anno).type() == NemgrEventType.PULL_EVENT) {
                            // Example: if sendPullAsyncEvent already published topic T, a newly
                            // loaded PULL_EVENT listener for T first gets a TextEvent(T) in this
                            // thread and is then registered as async; an exception thrown there
                            // does not stop registration.
                            if (pullEventList.contains(topic)) {
                                try {
                                    listerner.processEvent(new TextEvent(topic));
                                } catch (Exception ex) {
                                    logger.error("Process pull event[" + topic + "] for listener["
                                            + listerner.getClass().toString() + "]exception", ex);
                                }

                            }
                            registerAsyncEventHandler(topic, bundle, listerner);

                        }

                    }

                }

            }

        }

    }

    private static boolean isIEventListener(Class<?>[] classes) {
        for (Class<?> cl : classes) {
            // Comparing the name string matches the interface whichever class loader defined it.
            if (cl.getName().equals("com.huawei.uflight.event.client.IEventListener")) {
                return true;
            }
        }
        return false;
    }

}
