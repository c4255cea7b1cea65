/*
 * Bridges the event client to a JMS broker through one connection wrapper. Outgoing requests get a
 * sequential event ID, the wrapper's current response topic and a pending callback entry.
 * Whichever comes first, the matching response or the timeout timer, removes that entry, so this
 * gateway reports at most one result per request. Incoming request and notify messages are decoded
 * on the JMS thread and handed to the scheduler, and request replies go to the topic named in the
 * request. start must run before sendMsg, because it creates the ID generator and connects.
 */
package com.huawei.uflight.event.client.impl.jms;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventCallback;
import com.huawei.uflight.event.client.impl.IEventIDGenerator;
import com.huawei.uflight.event.client.impl.IRemoteEventObserver;
import com.huawei.uflight.event.client.impl.IRemoteMsgGateway;
import com.huawei.uflight.event.client.impl.support.Scheduler;
import com.huawei.uflight.event.client.impl.support.TimerQueue;
import com.huawei.uflight.event.process.ProcessInfo;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JMSGateway implements IRemoteMsgGateway {
    private static final Logger LOGGER = LoggerFactory.getLogger(JMSGateway.class);
    private final JMSConnectionWrapper connection;
    private final TimerQueue timerQueue;
    private IEventIDGenerator eventIDGenerator;
    private Scheduler executor;
    /**
     * Keyed by event ID; an entry lives from sendMsg until its response or its timeout removes it.
     */
    private ConcurrentHashMap<Long, IEventCallback> mPendentRequest = new ConcurrentHashMap<>();

    public JMSGateway(String serverURL, Scheduler executor, TimerQueue timer) {
        this.executor = executor;
        timerQueue = timer;
        connection = new JMSConnectionWrapper(this, serverURL, timer);
    }

    public void start() {
        eventIDGenerator = new MyIEventIDGenerator();
        connection.connect();
    }

    @Override
    public void registerHandler(IRemoteEventObserver observer) {
        connection.registerConsumer(observer);
    }

    @Override
    public void removeHandler(IRemoteEventObserver observer) {
        connection.removeConsumer(observer);
    }

    private JMSMessage getMsg(Message nativeMsg) {
        return JMSMessageHelper.decodeProtocolMsg(nativeMsg);
    }

    /**
     * A control message supplies only eventID (as a Long) and errorCode (as an Integer), so with
     * errorCode 0 the callback gets a null response. A type 3 protocol message also carries the
     * response body. Other types, and IDs with no pending entry such as ones already timed out,
     * are dropped.
     */
    void handleResponseMsg(Message nativeMsg) {
        HashMap<String, Object> ctlMsg = JMSMessageHelper.decodeControlMsg(nativeMsg);

        long eventID = 0;
        int errorCode = 0;
        JMSMessage msg = null;

        if (ctlMsg != null) {
            eventID = (Long) ctlMsg.get("eventID");
            errorCode = (Integer) ctlMsg.get("errorCode");
        } else {
            msg = getMsg(nativeMsg);
            // 只处理响应消息
            if (msg == null || msg.getType() != 3) {
                return;
            }
            eventID = msg.getEventID();
            errorCode = msg.getErrorCode();
        }

        IEventCallback observer = removePendentMsg(eventID);
        if (null == observer) {
            return;
        }

        if (errorCode != 0) {
            observer.handleResponse(new EventResponse(errorCode));
        } else {
            EventResponse response = null;
            if (null != msg) {
                response = JMSMessageHelper.getResponse(msg);
            }
            observer.handleResponse(response);
        }
    }

    // 运行在JMS线程上, 对应任意的topic
    void handleRequestMsg(Message msg, IRemoteEventObserver observer) {
        JMSMessage jmsMsg = getMsg(msg);
        if (null == jmsMsg) {
            LOGGER.error("decode request-message failed, msg =" + msg);
            return;
        }

        IEvent request = JMSMessageHelper.getRequest(jmsMsg);
        if (null == request) {
            LOGGER.error("decode request-message failed, msg =" + msg);
            return;
        }

        // 类型 2 为通知消息, 类型 1 为需要响应的请求消息
        if (jmsMsg.getType() == 2) {
            // Work moves off the JMS delivery thread onto the scheduler; for a request, the
            // observer's response is published back inside the same task.
            executor.scheduleTask(() -> {
                observer.handleNotify(request);
            });
        } else if (jmsMsg.getType() == 1) {
            executor.scheduleTask(() -> {
                EventResponse response = observer.handleRequest(request);
                responseMsg(jmsMsg, response, null);
            });
        } else {
            LOGGER.error("invalid request-message type = " + jmsMsg.getType());
        }
    }

    @Override
    public void sendMsg(IEvent ev, int timeout, IEventCallback observer, ProcessInfo dest) {
        JMSMessage jmsMsg = JMSMessageHelper.newRequestMsg(ev, timeout, dest);
        // IDs count up from 0 for each gateway instance, taken from an int counter and widened to
        // long.
        jmsMsg.setEventID(eventIDGenerator.generate());
        jmsMsg.setCommitTime(System.currentTimeMillis());
        jmsMsg.setResponseTopic(connection.getResponseTopic());

        // The pending entry is added before the timer and the send, so even a very fast reply
        // finds it.
        addPendentMsg(jmsMsg.getEventID(), observer);

        // The timeout is in seconds, for example 5 gives 5000 ms. This timer fires even after a
        // reply, but then finds no pending entry and does nothing.
        timerQueue.scheduleTimer(() -> {
            if (removePendentMsg(jmsMsg.getEventID()) != null) {
                observer.handleResponse(new EventResponse(-3));
            }
        }, timeout * 1000L);

        connection.sendMsg(ev.getTopic(), jmsMsg);
    }

    /**
     * The reply goes to the response topic copied from the request, so it reaches the sender's
     * response consumer.
     */
    private void responseMsg(JMSMessage request, EventResponse response, ProcessInfo sendPort) {
        JMSMessage responseMsg = JMSMessageHelper.newResponseMsg(request, response, sendPort);
        publishTopic(responseMsg.getResponseTopic(), responseMsg);
    }

    @Override
    public void publishTopic(String topic, JMSMessage msg) {
        connection.sendMsg(topic, msg);
    }

    private IEventCallback removePendentMsg(long eventID) {
        return this.mPendentRequest.remove(eventID);
    }

    private void addPendentMsg(long eventID, IEventCallback observer) {
        this.mPendentRequest.put(eventID, observer);
    }

    /**
     * Closes the connection only; pending callbacks are left for their timers to finish.
     */
    public void stop() {
        connection.close();
    }

    /**
     * Incremented atomically, so concurrent senders each get the next value.
     */
    private static class MyIEventIDGenerator implements IEventIDGenerator {
        private AtomicInteger id = new AtomicInteger(0);

        @Override
        public long generate() {
            return id.getAndIncrement();
        }
    }
}
