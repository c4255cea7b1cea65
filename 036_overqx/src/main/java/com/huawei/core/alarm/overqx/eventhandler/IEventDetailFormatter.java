package com.huawei.core.alarm.overqx.eventhandler;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;

/**
 * 事件上报详细信息的格式化
 *
 */

public interface IEventDetailFormatter {
    /**
     * 根据事件数据返回详细信息,没有则返回null
     * @param data
     * @return
     */
    String formatEventDetail(EventData data);
}
