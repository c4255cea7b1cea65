/*
 * Closeable receiver contract: accepts channel messages, subscribes event sources, forwards to a
 * settable consumer, and runs scheduled work.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.impl.reliableevent.AbstractChannelMessage;
import com.huawei.commextend.reliableevent.Closeable;
import com.huawei.commextend.reliableevent.receiver.ChannelMsgConsumer;

import java.util.Set;

public interface EventReceiver extends Closeable {
	void receiveEvent(AbstractChannelMessage channelMsg);
	
	void subscribeEventSource(Set<String> subscribedEvents);

	void setChannelMsgConsumer(ChannelMsgConsumer messageConsumer);
	
	void scheduleTask();
}
