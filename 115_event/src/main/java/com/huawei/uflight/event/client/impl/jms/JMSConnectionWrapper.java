/*
 * Owns one ActiveMQ connection and the JMS sessions built on it for observer topics and for a
 * private response topic. Observers registered from outside are kept in a map with their consumer
 * wrappers. A session is created for each observer right away when connected, and again for all of
 * them whenever connect succeeds. The connection's exception listener clears the connected flag
 * and starts reconnect on the timer queue, which retries every 10 seconds until connect succeeds.
 * Sending opens a short-lived session per message.
 */
package com.huawei.uflight.event.client.impl.jms;

import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.impl.IRemoteEventObserver;
import com.huawei.uflight.event.client.impl.support.TimerQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JMSConnectionWrapper {
    private static final Logger LOGGER = LoggerFactory.getLogger(JMSConnectionWrapper.class);
    private volatile Connection connectionImp;
    private volatile boolean isConnected = false;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final TimerQueue timerQueue;
    /**
     * Retry delay in milliseconds, the unit the timer queue is given.
     */
    private static final int RECONNECTINTERVAL = 10000;
    /**
     * Guarded by synchronizing on the map itself. It holds only observer consumers, never the
     * response consumer.
     */
    private Map<IRemoteEventObserver, JMSConsumerWrapper> mObservers = new HashMap<>();
    private ActiveMQConnectionFactory connectionfactory;
    private final JMSGateway gateWay;
    /**
     * Replaced by a fresh random UUID on every successful connect, so after a reconnect this
     * wrapper consumes only the new response topic.
     */
    private volatile String m_responseTopic;

    // 外部线程使用
    void registerConsumer(IRemoteEventObserver observer) {
        synchronized (mObservers) {
            // Registering an equal observer again does nothing, so each observer has at most one
            // consumer.
            if (mObservers.containsKey(observer)) {
                return;
            }

            JMSConsumerWrapper consumer = new JMSConsumerWrapper(observer.getTopic(), new MessageListener() {
                @Override
                public void onMessage(Message msg) {
                    JMSConnectionWrapper.this.gateWay.handleRequestMsg(msg, observer);
                }
            });
            mObservers.put(observer, consumer);
            // When disconnected this only records the observer, and its session is built later by
            // registerAllConsumer. A JMSException is logged and the observer stays in the map
            // without a session until the next successful connect.
            registerConsumer(consumer);
        }
    }

    private void registerConsumer(JMSConsumerWrapper consumer) {
        try {
            if (isConnected) {
                Session ss = connectionImp.createSession(false, Session.AUTO_ACKNOWLEDGE);
                Topic tp = ss.createTopic(consumer.getTopic());
                // The listener runs on JMS delivery threads and hands each message to the gateway
                // together with its observer.
                ss.createConsumer(tp).setMessageListener(consumer.getListener());
                consumer.setSessionImp(ss);
            }
        } catch (JMSException e) {
            LOGGER.error("JMS exception in registerConsumer : consumer=" + consumer + e);
        }
    }

    // 外部线程使用
    void removeConsumer(IRemoteEventObserver observer) {
        synchronized (mObservers) {
            JMSConsumerWrapper consumer = mObservers.remove(observer);
            if (null == consumer) {
                return;
            }
            // Closing the session also closes the consumer created on it, which stops delivery for
            // this observer.
            closeSession(consumer.getSessionImp());
            consumer.setSessionImp(null);
        }
    }

    // 内部线程使用
    private void registerAllConsumer() {
        // Runs under the write lock taken in connect. Any old session is closed first so an
        // observer never holds two sessions, and one failing consumer does not stop the rest.
        synchronized (mObservers) {
            for (JMSConsumerWrapper consumer : mObservers.values()) {
                try {
                    closeSession(consumer.getSessionImp());
                    Session ss = connectionImp.createSession(false, Session.AUTO_ACKNOWLEDGE);
                    Topic tp = ss.createTopic(consumer.getTopic());
                    ss.createConsumer(tp).setMessageListener(consumer.getListener());
                    consumer.setSessionImp(ss);
                } catch (JMSException e) {
                    LOGGER.error("registerConsumer failed : consumer =" + consumer, e);
                }
            }
        }
    }

    public JMSConnectionWrapper(JMSGateway gateWay, String serverURL, TimerQueue timer) {
        this.gateWay = gateWay;
        timerQueue = timer;
        // 创建连向 JMS-Server 的connection工厂
        connectionfactory = new ActiveMQConnectionFactory(serverURL + "?tcpNoDelay=true");
        // The factory is set to send asynchronously without copying messages and to batch
        // acknowledgements.
        connectionfactory.setCopyMessageOnSend(false);
        connectionfactory.setUseAsyncSend(true);
        connectionfactory.setDispatchAsync(true);
        connectionfactory.setAlwaysSessionAsync(false);
        connectionfactory.setOptimizeAcknowledge(true);
    }

    private void closeSession(Session ss) {
        if (null == ss) {
            return;
        }
        try {
            ss.close();
        } catch (JMSException e) {
            LOGGER.error("closeSession failed : session = " + ss + e);
        }
    }

    /*
     * internal method , 内部模块才能调用
     */
    void connect() {
        // Does nothing while connected; otherwise any previous connection is closed before a new
        // one is built.
        if (isConnected) {
            return;
        }

        if (null != connectionImp) {
            try {
                // 关闭旧连接及其上的session
                connectionImp.close();
            } catch (JMSException e) {
                LOGGER.error("close old JMS-connection failed", e);
            }
        }

        try {
            // 創建和JMS-Server的一個連接Connection
            connectionImp = connectionfactory.createConnection();
            // Now start the connection
            connectionImp.start();
            // The exception listener is set after start. On any connection error it marks the
            // wrapper disconnected and schedules a reconnect with no delay.
            connectionImp.setExceptionListener(new ExceptionListener() {
                @Override
                public void onException(JMSException ex) {
                    isConnected = false;
                    LOGGER.error("JMS-connection exception : " + ex);
                    reConnect(0);
                }
            });
        } catch (JMSException e) {
            // The half-built connection is closed and the method returns with isConnected still
            // false, which is what makes reConnect schedule another attempt.
            if (null != connectionImp) {
                try {
                    connectionImp.close();
                } catch (JMSException e1) {
                    LOGGER.error("close JMS-Server failed", e1);
                }
            }
            LOGGER.error("connect JMS-Server failed : " + e);
            return;
        }

        // 要用加写锁和所有操作按照正常执行的流程，这样是否连接才能归并到一个逻辑强关联的同一步骤
        lock.writeLock().lock();

        try {
            // The flag must be set before registering, because registerConsumer checks it and
            // would otherwise skip creating the response session.
            isConnected = true;
            registerResponse();
            registerAllConsumer();
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void registerResponse() {
        // The response consumer is not put into mObservers, so removeConsumer and
        // registerAllConsumer never touch it; each connect builds a new one.
        m_responseTopic = UUID.randomUUID().toString();
        JMSConsumerWrapper responseConsumer = new JMSConsumerWrapper(m_responseTopic, new MessageListener() {
            @Override
            public void onMessage(Message nativeMsg) {
                JMSConnectionWrapper.this.gateWay.handleResponseMsg(nativeMsg);
            }
        });
        registerConsumer(responseConsumer);
    }

    public String getResponseTopic() {
        return m_responseTopic;
    }

    /*
     * 如果JMS-Server连接异常，必须要重连
     */
    private void reConnect(long delay) {
        // Each attempt runs on the timer queue, and a failed connect schedules the next attempt 10
        // seconds later, with no limit on retries.
        timerQueue.scheduleTimer(new Runnable() {
            @Override
            public void run() {
                connect();
                if (!isConnected) {
                    // 如果只接失败，则尝试再建
                    reConnect(RECONNECTINTERVAL);
                }
            }
        }, delay);
    }

    void close() {
        lock.writeLock().lock();
        try {
            // Removing the exception listener first keeps errors raised while closing from
            // starting a reconnect.
            if (isConnected) {
                try {
                    connectionImp.setExceptionListener(null);
                    // 关闭连接
                    connectionImp.close();
                } catch (JMSException e) {
                    LOGGER.error("close failed : " + e);
                }
                isConnected = false;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    void sendMsg(String topic, JMSMessage msg) {
        // Fails at once with EventExcpetion(-5) when disconnected; a JMSException during the send
        // becomes EventExcpetion(-6).
        if (!isConnected) {
            LOGGER.error("send message to JMS-Server failed , m_isConnected is" + isConnected);
            throw new EventExcpetion(-5);
        }

        try {
            // 创建一个session
            Session session = connectionImp.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Topic tp = session.createTopic(topic);
            MessageProducer publisher = session.createProducer(tp);
            // 不需要持久化
            publisher.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
            // 构造MapMessage,并發送给JMS-Server
            MapMessage mapMsg = session.createMapMessage();
            JMSMessageHelper.encodeProtocolMsg(msg, mapMsg);
            publisher.send(mapMsg);
            session.close();
        } catch (JMSException e) {
            LOGGER.error("send message to JMS-Server failed ,topic = " + topic, e);
            throw new EventExcpetion(-6);
        }

    }

}
