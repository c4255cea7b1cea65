package com.huawei.commextend.impl.reliableevent.receiver;

import java.util.Set;

/**
 * Connection to the event channels; the receiver is registered and fed only for the channels
 * passed to init.
 */
public interface ChannelReceiver {
	void init(Set<Short> subscribedChannels);

	void register(EventReceiver eventChannelReceiver); // 注册事件接收者
	
	/**
	 * closes the channel connection
	 */
	void close();

	/**
	 * interrupt event reception
	 */
	void interruptEventRcv();

	/**
	 * resume event reception
	 */
	void resumeEventRcv();
}
