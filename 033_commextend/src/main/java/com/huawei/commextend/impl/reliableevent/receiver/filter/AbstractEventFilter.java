/*
 * Keeps the per-filter subscription and block state that subclasses consult through
 * isReceiveEvent; the interface's isReceiverEvent and DB subscription methods are left to
 * subclasses. An event is received only while it is subscribed and not blocked. Blocking is
 * tracked separately, so interrupting and resuming never change the subscription list.
 */
package com.huawei.commextend.impl.reliableevent.receiver.filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 可靠事件接收的抽象类
 */
public abstract class AbstractEventFilter implements IEventFilter {
    /**
     * May hold ids that were never subscribed; blocking one early still takes effect if it is
     * subscribed later.
     */
    private final Set<Integer> blockEventIDSet = new HashSet<>();
    /**
     * A list, so duplicates are kept: subscribing an id twice and unsubscribing it once leaves it
     * subscribed.
     */
    private final List<Integer> eventLst = new ArrayList<>();

    /**
     * 事件是否接受
     *
     * @param eventId 事件键
     * @return 事件接收否
     */
    protected boolean isReceiveEvent(int eventId) {
        return eventLst.contains(eventId) && !blockEventIDSet.contains(eventId);
    }

    /**
     * 订阅某一个可靠性事件
     *
     * @param eventId 事件键
     */
    @Override
    public void subscribeEvent(int eventId) {
        eventLst.add(eventId);
    }

    /**
     * 取消订阅某一个可靠性事件
     *
     * @param eventId 事件键
     */
    @Override
    public void unsubscibeEvent(int eventId) {
        // 按元素删除，而非按下标删除
        eventLst.remove(Integer.valueOf(eventId));
    }

    /**
     * 终止事件接收
     *
     * @param eventIDList 事件Id列表
     */
    @Override
    public void interruptEventReceive(Set<Integer> eventIDList) {
        if (eventIDList == null || eventIDList.isEmpty()) {
            return;
        }

        blockEventIDSet.addAll(eventIDList);
    }

    /**
     * 恢复事件接收
     *
     * @param eventIDList 事件Id列表
     */
    @Override
    public void resumeEventReceive(Set<Integer> eventIDList) {
        blockEventIDSet.removeAll(eventIDList);
    }

    /**
     * 关闭方法
     */
    @Override
    public void close() {
        // Clears both collections, so after close every event is rejected until it is subscribed
        // again.
        eventLst.clear();
        blockEventIDSet.clear();
    }
}
