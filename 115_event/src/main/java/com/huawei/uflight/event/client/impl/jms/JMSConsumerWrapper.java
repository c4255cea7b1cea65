/*
 * Pairs a JMS topic with the listener that consumes it, and holds the session currently consuming
 * it, which the connection wrapper sets, closes and replaces.
 */
package com.huawei.uflight.event.client.impl.jms;

import javax.jms.MessageListener;
import javax.jms.Session;

public class JMSConsumerWrapper {
    private final String topic;
    private final MessageListener listener;
    private Session sessionImp = null;

    @Override
    public int hashCode() {
        return topic.hashCode() + listener.hashCode();
    }

    /**
     * Equality and hash use only the topic and listener, never the session, so swapping sessions
     * keeps a wrapper's identity. The connection wrapper gives each wrapper a new anonymous
     * listener, so two of its wrappers are equal only when they are the same object.
     */
    @Override
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (anObject instanceof JMSConsumerWrapper) {
            JMSConsumerWrapper anotherConsumer = (JMSConsumerWrapper) anObject;
            return topic.equals(anotherConsumer.topic) && listener.equals(anotherConsumer.listener);
        }
        return false;
    }

    @Override
    public String toString() {
        return "topic = " + topic + "listener = " + listener;
    }

    public JMSConsumerWrapper(String topic, MessageListener listener) {
        this.topic = topic;
        this.listener = listener;
    }

    public String getTopic() {
        return topic;
    }

    public MessageListener getListener() {
        return listener;
    }

    public Session getSessionImp() {
        return sessionImp;
    }

    public void setSessionImp(Session sessionImp) {
        this.sessionImp = sessionImp;
    }

}
