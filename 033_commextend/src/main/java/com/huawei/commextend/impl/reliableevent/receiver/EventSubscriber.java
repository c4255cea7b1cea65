package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.reliableevent.RegisterEntry;

import java.util.Set;

/**
 * Subscription control, either by single event id or by whole receiver entries, with both kinds
 * persisted.
 */
public interface EventSubscriber {
	/**
	 * <p>Description: 订阅事件, 并需进行持久化</p>
	 * @param event_id 事件id
	 *
	 */
	void subscribeEvent(int event_id);

	/**
	 * <p>Description: 取消订阅事件， 并需进行持久化</p>
	 * @param event_id  事件id
	 *
	 */
	void unsubscibeEvent(int event_id);
	
	/**
	 * <p>Description: 订阅指定的event并更新对应receiver的订阅状态</p>
	 * @param entries 订阅条目
	 * @param reset 重置receiver
	 */
	boolean subscribeEventToDB(Set<RegisterEntry> entries, boolean reset);
	
	/**
	 * <p>Description: 取消订阅指定的event并更新对应receiver的订阅状态，同时清除当前receiver的队列数据</p>
	 * @param receiver 被取消订阅event的receiver
	 */
	void unSubscribeEventToDB(String receiver);

	/**
	 * interrupt event reception
	 */
	public abstract void interruptEventReceive(Set<Integer> eventList);

	/**
	 * resume event reception
	 */
	public abstract void resumeEventReceive(Set<Integer> eventList);
}
