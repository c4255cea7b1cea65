/*
 * Receives delete events carried in a MapEvent, lets a subclass turn the payload into alarm/event
 * data, and hands the result to the alarm sender manager.
 */
package com.huawei.core.alarm.overqx.eventlisenter;

import com.huawei.core.alarm.overqx.alarmsender.AlarmSenderMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.Collection;
import java.util.List;

/**
 * 接收告警日志、告警同步等事件的抽象基类
 *
 */

public abstract class AbstractDelEventListener implements IEventListener {

    public EventResponse processEvent(IEvent event) {
        // Other event types are ignored, yet every call still gets a response with code 0.
        if (event instanceof MapEvent){
            final MapEvent delEvent = (MapEvent)event;
            // The payload is read under the key java.util.List, the fully qualified name of List.
            final Object requestList = delEvent.getObject(List.class.getName());
            final Collection<AEData> DelAEDatas =  convertAEData(requestList);
            AlarmSenderMgr.getInstance().processDelEvent(DelAEDatas);
        }
        //returns normally
        return new EventResponse(event, 0);
    }

    /**
     * 将设备消息转换正alarm/event数据
     * @param requestList
     * @return
     */
    protected abstract  Collection<AEData> convertAEData(Object requestList);
}
