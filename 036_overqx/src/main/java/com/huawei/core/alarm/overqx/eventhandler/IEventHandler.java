package com.huawei.core.alarm.overqx.eventhandler;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;

/**
 * 定义事件处理方法
 *
 */

public interface IEventHandler {
    /**
     * 事件处理
     * @param data
     */
    void handleEvent(EventData data);
}
