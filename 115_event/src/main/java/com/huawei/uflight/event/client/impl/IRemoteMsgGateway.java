/*
 * Contract for the remote message channel: observers are registered or removed as handlers,
 * requests are sent with a callback and an optional target process, and notifications are
 * published to topics.
 */
package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventCallback;
import com.huawei.uflight.event.client.impl.jms.JMSMessage;
import com.huawei.uflight.event.process.ProcessInfo;

public interface IRemoteMsgGateway {

    void registerHandler(IRemoteEventObserver observer);

    void removeHandler(IRemoteEventObserver observer);

    void sendMsg(IEvent ev, int timeout, IEventCallback observer, ProcessInfo processInfo);

    void publishTopic(String topic, JMSMessage msg);
}
