/*
 * Pairs a topic with the listener registered for it, so EventManager can record registrations per
 * bundle and undo them.
 */
package com.huawei.core.util.event;

import com.huawei.uflight.event.client.IEventListener;

/**
 * @Classname: ListenerAdnTopic
 * @Description: 临时订阅发送方法数据结构
 */
class ListenerAdnTopic {

    IEventListener listener;

    String topic;

    public ListenerAdnTopic(String topic, IEventListener listener) {
        this.listener = listener;
        this.topic = topic;

    }

}
