/*
 * Contract for the component that queues alarm data for sending and handles batch deletion events,
 * as AlarmSenderMgr calls it.
 */
package com.huawei.core.alarm.overqx.alarmsender;

import com.huawei.core.alarm.overqx.buffer.IBufferFullHandler;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.huawei.core.util.errorcode.Result;
import com.huawei.uflight.event.client.EventResponse;

import java.util.Collection;

/**
 * 告警缓存，发送接口
 */
public interface IAlarmSender {

    /**
     * The handler decides what happens when the send buffer is full.
     */
    Result<?> addPacketSendBuffer(IAEData data, IBufferFullHandler<IAEData> handler);

    EventResponse processDelEvent(Collection<AEData> data);
}
