/*
 * Builds the event dispatch stack and wraps it so that dispatch exceptions become error codes
 * instead of propagating. init creates a shared scheduler from a send pool and a timer queue. It
 * always builds a local dispatcher and, when the configuration asks for a remote dispatcher, wraps
 * that together with a started JMS gateway. Every call is forwarded to the chosen dispatcher, so
 * init must complete before any other method is used; until then eventDispatcher is null.
 */
package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.EventConfLoadMgr;
import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventCallback;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.impl.jms.JMSGateway;
import com.huawei.uflight.event.client.impl.support.Scheduler;
import com.huawei.uflight.event.client.impl.support.TimerQueue;
import com.huawei.uflight.event.process.ProcessInfo;
import com.huawei.uflight.util.DeployModeUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EventManagerImp extends AbstractEventManager implements IEventManager {
    private static final int POOL_SIZE = 5;
    private static final int THREAD_KEEP_LIVE_MINUTE = 5;
    private AbstractEventManager eventDispatcher;
    private Scheduler schedulerPool;

    public void init() {
        // Timer pool for the TimerQueue; with core thread timeout enabled, its threads end after
        // five idle minutes.
        ScheduledThreadPoolExecutor scheduleExecutor = new ScheduledThreadPoolExecutor(POOL_SIZE);
        scheduleExecutor.setKeepAliveTime(THREAD_KEEP_LIVE_MINUTE, TimeUnit.MINUTES);
        scheduleExecutor.allowCoreThreadTimeOut(true);

        // Fixed pool of five send threads; the unbounded LinkedBlockingQueue makes extra tasks
        // wait instead of being rejected.
        ThreadPoolExecutor sendExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, THREAD_KEEP_LIVE_MINUTE,
                TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
        sendExecutor.allowCoreThreadTimeOut(true);
        TimerQueue timeQueue = new TimerQueue(scheduleExecutor);
        schedulerPool = new Scheduler(sendExecutor, timeQueue);

        // Must come after schedulerPool is assigned, because initLocalDispatcher hands that
        // scheduler to the new dispatcher.
        LocalDispatcher localDispatcher = initLocalDispatcher();
        if (EventConfLoadMgr.getInstance().isWithRemoteDispatcher()) {
            String serverURL = EventConfLoadMgr.getInstance().getServerUrl();
            DispatcherWithRemote remoteDispatcher = new DispatcherWithRemote();
            remoteDispatcher.setLocalDispatcher(localDispatcher);
            remoteDispatcher.setProcessHolder(EventConfLoadMgr.getInstance().getProcessInfoHolder());

            // The gateway shares the same scheduler and timer queue as the local dispatcher, and
            // it is started before the remote dispatcher becomes active.
            JMSGateway jmsGate = new JMSGateway(serverURL, schedulerPool, timeQueue);
            jmsGate.start();
            remoteDispatcher.setJmsGate(jmsGate);
            this.eventDispatcher = remoteDispatcher;
        } else {
            this.eventDispatcher = localDispatcher;
        }
    }

    @Override
    public void stop() {
        // Stops the dispatchers before the thread pools they schedule work on.
        this.eventDispatcher.stop();
        this.schedulerPool.stop();
    }

    private LocalDispatcher initLocalDispatcher() {
        LocalDispatcher localDispatcher = new LocalDispatcher();
        localDispatcher.setScheduler(schedulerPool);
        localDispatcher.setProcessHolder(EventConfLoadMgr.getInstance().getProcessInfoHolder());
        // The NE process holder is attached only in integrated deployments.
        if (DeployModeUtil.isIntegratedDeployment()) {
            localDispatcher.setNeProcessAgent(EventConfLoadMgr.getInstance().getNeProcessInfoHolder());

        }
        return localDispatcher;
    }

    @Override
    public void addEventListener(String topic, IEventListener listener) {
        this.eventDispatcher.addEventListener(topic, listener);
    }

    @Override
    public void removeEventListener(String topic, IEventListener listener) {
        this.eventDispatcher.removeEventListener(topic, listener);
    }

    @Override
    protected EventResponse sendEvent(IEvent ev, int timeout) {
        try {
            return eventDispatcher.sendEvent(ev, timeout);
        } catch (EventExcpetion e) {
            return new EventResponse(e.getErrorCode());
        }
    }

    @Override
    protected EventResponse sendEvent(IEvent ev, int timeout, ProcessInfo processInfo) {
        try {
            return this.eventDispatcher.sendEvent(ev, timeout, processInfo);
        } catch (EventExcpetion e) {
            return new EventResponse(e.getErrorCode());
        }
    }

    @Override
    protected void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer) {
        try {
            eventDispatcher.sendAsyncEvent(ev, timeout, observer);
        } catch (EventExcpetion e) {
            // Asynchronous failures are reported through the observer callback, which receives the
            // error response on the calling thread.
            observer.handleResponse(new EventResponse(e.getErrorCode()));
        }
    }

    @Override
    protected void sendAsyncEvent(IEvent ev, int timeout, IEventCallback observer, ProcessInfo processInfo) {
        try {
            eventDispatcher.sendAsyncEvent(ev, timeout, observer, processInfo);
        } catch (EventExcpetion e) {
            observer.handleResponse(new EventResponse(e.getErrorCode()));
        }
    }

    @Override
    public int publishEvent(IEvent ev) {
        try {
            return this.eventDispatcher.publishEvent(ev);
        } catch (EventExcpetion e) {
            // Failure is reported as the exception's error code; otherwise the result is whatever
            // the dispatcher returns, which is 0 for the remote dispatcher.
            return e.getErrorCode();
        }
    }

}
