/*
 * Dispatches events through a local dispatcher first and falls back to a JMS gateway when no local
 * listener matches. Publishing goes to both sides: local listeners of the topic receive the event,
 * and the gateway publishes it to the topic. Listener registration is mirrored too, adding a
 * remote observer keyed by a topic that embeds the current process identity. The three
 * collaborators are injected through package-private setters and must all be set before any
 * dispatch.
 */
package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventCallback;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.impl.jms.JMSGateway;
import com.huawei.uflight.event.client.impl.jms.JMSMessageHelper;
import com.huawei.uflight.event.process.IProcessInfoHolder;
import com.huawei.uflight.event.process.ProcessInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DispatcherWithRemote extends AbstractEventManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(DispatcherWithRemote.class);

    private JMSGateway jmsGate;

    private LocalDispatcher localDispatcher;

    private IProcessInfoHolder processHolder;

    @Override
    public int publishEvent(IEvent ev) {
        // A null list means there is no local listener for the topic; the remote publish below
        // still runs, and the method reports 0 whether or not anyone received the event.
        List<IEventListener> localList = localDispatcher.getListenerList(ev.getTopic());
        if (null != localList) {
            this.localDispatcher.publishEvent(localList, ev);
        }
        this.getJmsGate().publishTopic(ev.getTopic(), JMSMessageHelper.newNotifyMsg(ev));
        return 0;
    }

    @Override
    protected EventResponse sendEvent(IEvent ev, int timeout) {
        // A local listener takes priority, so the gateway is used only when getSingleListener
        // finds none.
        IEventListener listener = getLocalDispatcher().getSingleListener(ev);
        if (null != listener) {
            return this.getLocalDispatcher().sendEvent(listener, ev, timeout);
        }
        return sendEventByRemote(ev, timeout, null);
    }

    @Override
    protected EventResponse sendEvent(IEvent ev, int timeout, ProcessInfo processInfo) {
        // Looks for a local listener owned by the given process; if there is none, the request
        // goes remote, addressed to that process.
        IEventListener listener = getLocalDispatcher().getListernerByProcess(ev.getTopic(), processInfo);
        if (null != listener) {
            return this.getLocalDispatcher().sendEvent(listener, ev, timeout);
        }
        return sendEventByRemote(ev, timeout, processInfo);
    }

    private EventResponse sendEventByRemote(IEvent ev, int timeout, ProcessInfo processInfo) {
        final AtomicReference<EventResponse> referent = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        // Turns the asynchronous gateway call into a blocking one: the callback stores the
        // response and then releases the latch.
        this.getJmsGate().sendMsg(ev, timeout, response -> {
            referent.set(response);
            latch.countDown();
        }, processInfo);
        try {
            // Waits up to timeout seconds; if no reply arrives in time, await is false and the
            // reference still holds null, so the caller gets null rather than an error response.
            boolean await = latch.await(timeout, TimeUnit.SECONDS);
            LOGGER.info("await{}", await);
        } catch (InterruptedException e) {
            LOGGER.error("sendEvent to Remote fail , ev ={},{} ", ev, e);
            // The manager wrapper catches this and returns an EventResponse carrying -3.
            throw new EventExcpetion(-3);
        }
        return referent.get();
    }

    @Override
    protected void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer) {
        IEventListener listener = this.getLocalDispatcher().getSingleListener(ev);
        if (null != listener) {
            // Here the local dispatcher is given only the event, while the process-targeted
            // variant below also passes the listener it found.
            this.getLocalDispatcher().sendAsyncEvent(ev, timeout, observer);
            return;
        }
        this.getJmsGate().sendMsg(ev, timeout, observer, null);
    }

    @Override
    protected void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer, ProcessInfo processInfo) {
        IEventListener listener = this.getLocalDispatcher().getListernerByProcess(ev.getTopic(), processInfo);
        if (null != listener) {
            this.getLocalDispatcher().sendAsyncEvent(listener, ev, timeout, observer);
            return;
        }
        this.getJmsGate().sendMsg(ev, timeout, observer, processInfo);
    }

    @Override
    public void addEventListener(String topic, IEventListener listener) {
        if (topic == null || listener == null) {
            LOGGER.error("addEventListener fail , topic = " + topic + " listener = " + listener);
            return;
        }
        localDispatcher.addEventListener(topic, listener);
        // The same listener is registered twice: locally under the plain topic, and with the
        // gateway under the remote topic.
        String remoteTopic = getRemoteTopic(topic, listener);
        RemoteEventObserverImp remoteObserver = new RemoteEventObserverImp(remoteTopic, listener);
        this.getJmsGate().registerHandler(remoteObserver);
    }

    @Override
    public void removeEventListener(String topic, IEventListener listener) {
        if (topic == null || listener == null) {
            LOGGER.error("addEventListener fail , topic = " + topic + " listener = " + listener);
            return;
        }
        localDispatcher.removeEventListener(topic, listener);
        String remoteTopic = getRemoteTopic(topic, listener);
        // Builds an observer with the same remote topic and listener that addEventListener used,
        // and hands it to the gateway for removal.
        RemoteEventObserverImp remoteObserver = new RemoteEventObserverImp(remoteTopic, listener);
        this.getJmsGate().removeHandler(remoteObserver);
    }

    /**
     * remote topic support dispatch event by listener in remote host,
     * <p>
     * so need to tell event dispatcher that which process holds the listener.
     *
     * @param topic    real topic
     * @param listener listener
     * @return remote topic
     */
    private String getRemoteTopic(String topic, IEventListener listener) {
        // The process info is looked up by the listener's class; when none is found, the remote
        // topic is the empty string.
        ProcessInfo proc = getProcessHolder().getCurrentProcessInfo(listener.getClass());
        if (proc == null) {
            return "";
        }
        // For topic alarm, process id 3 and handle 7, the remote topic is alarm/3/7.
        String remoteTopic = topic + '/' + proc.getProcID() + '/' + proc.getProcHandle();
        return remoteTopic;
    }

    void setLocalDispatcher(LocalDispatcher localDispatcher) {
        this.localDispatcher = localDispatcher;
    }

    LocalDispatcher getLocalDispatcher() {
        return localDispatcher;
    }

    void setProcessHolder(IProcessInfoHolder processHolder) {
        this.processHolder = processHolder;
    }

    IProcessInfoHolder getProcessHolder() {
        return processHolder;
    }

    void setJmsGate(JMSGateway jmsGate) {
        this.jmsGate = jmsGate;
    }

    JMSGateway getJmsGate() {
        return jmsGate;
    }

    @Override
    public void stop() {
        localDispatcher.stop();
        jmsGate.stop();
    }
}
