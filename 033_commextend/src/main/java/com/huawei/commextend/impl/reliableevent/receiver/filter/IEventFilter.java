package com.huawei.commextend.impl.reliableevent.receiver.filter;

import com.huawei.commextend.reliableevent.Closeable;
import com.huawei.commextend.reliableevent.RegisterEntry;

import java.util.Set;

/**
 * 可靠事件接收过滤接口
 */
public interface IEventFilter extends Closeable {
    /**
     * 是否接收
     *
     * @param eventId   事件Id
     * @param recipient 接收端标识
     * @param sender    发送端标识
     * @return 是否接收
     */
    boolean isReceiverEvent(int eventId, int recipient, String sender);

    /**
     * 订阅某一个可靠性事件
     *
     * @param eventId 事件键
     */
    void subscribeEvent(int eventId);

    /**
     * 取消订阅某一个可靠性事件
     *
     * @param eventId 事件键
     */
    void unsubscibeEvent(int eventId);

    /**
     * 终止事件接收
     *
     * @param eventIDList 事件Id列表
     */
    void interruptEventReceive(Set<Integer> eventIDList);

    /**
     * 恢复事件接收
     *
     * @param eventIDList 事件Id列表
     */
    void resumeEventReceive(Set<Integer> eventIDList);

    /**
     * 接收端订阅DB事件
     *
     * @param regSet   需要注册的事件
     * @param persist  是否持久化注册
     */
    void subscribeEventToDB(Set<RegisterEntry> regSet, boolean persist);

    /**
     * 接收端取消订阅DB事件
     *
     * @param unregSet   取消订阅的标识
     */
    void unSubscribeEventToDB(String unregSet);
}
