/*
 * Factory that lets the buffer layer create alarm-service variants of its alarm and event objects,
 * so each one converts itself into the alarm service's ASN fault report.
 */
package com.huawei.core.alarm.intersender.alarmsvrdata;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEDataCreator;

/**
 * 数据生成器
 */
public class AlarmSvrAEDataCreator implements IAEDataCreator {

    /**
     * 返回传算法转告警数据实例
     * 
     * @return AlarmData 传算法转告警数据类
     */

    @Override
    public AlarmData createAlarmData() {
        return new AlarmSvrAlarmData();
    }

    /**
     * 返回传算法转事件数据实例
     * 
     * @return EventData 传算法转事件数据类
     */

    @Override
    public EventData createEventData() {
        return new AlarmSvrEventData();
    }

}
