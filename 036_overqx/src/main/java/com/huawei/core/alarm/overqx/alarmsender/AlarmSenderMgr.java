/*
 * Single access point that forwards alarm buffering and deletion events to whichever IAlarmSender
 * was installed through setBuffer. Until one is installed, both calls log the data and report
 * failure: additions get Result.FAILED(), and deletions get an EventResponse built with code 2.
 */
package com.huawei.core.alarm.overqx.alarmsender;

import com.huawei.core.alarm.overqx.buffer.IBufferFullHandler;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.huawei.core.util.errorcode.Result;
import com.huawei.uflight.event.client.EventResponse;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmSenderMgr {

    IAlarmSender sender = null;

    private static final Logger logger = LoggerFactory.getLogger(AlarmSenderMgr.class);

    private AlarmSenderMgr() {
    }

    private static final AlarmSenderMgr INSTANCE = new AlarmSenderMgr();

    public static AlarmSenderMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the current sender, so later calls go to the new one; passing null brings back the
     * failure path.
     */
    public void setBuffer(IAlarmSender buffer) {
        this.sender = buffer;
    }

    public Result<?> addToSendBuffer(IAEData data, IBufferFullHandler<IAEData> handler) {
        if (sender != null) {
            return sender.addPacketSendBuffer(data, handler);
        } else {
            logger.error(String.format("Sender is empty, the data discarded.%s", data.toString()));
            return Result.FAILED();
        }
    }

    public EventResponse processDelEvent(Collection<AEData> data) {
        if (sender != null) {
            return sender.processDelEvent(data);
        } else {
            logger.error(String.format("Sender is empty, the data discarded.%s", data.toString()));
            return new EventResponse(2);
        }
    }

}
