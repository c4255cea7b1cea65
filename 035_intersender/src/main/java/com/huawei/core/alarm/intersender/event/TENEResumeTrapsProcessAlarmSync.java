/*
 * Handles the end-of-dropped-traps event by queuing the NE named in the event with
 * NeedSyncAlarmMgr, with no status or configuration check.
 */
package com.huawei.core.alarm.intersender.event;

import com.huawei.core.alarm.intersender.syncalarm.NeedSyncAlarmMgr;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Calendar;

@EventHandlerAnnotation(topic = "END_DROP_TRAPS_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TENEResumeTrapsProcessAlarmSync implements IEventListener {

    public EventResponse processEvent(final IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent configEvent = (MapEvent) event;
            Integer neid = (Integer) configEvent.getObject("neID");
            
            // Only the device id is filled in, so the DevSysInfo just carries neid into the
            // three-argument addNE.
            DevSysInfo devinfo = new DevSysInfo();
            devinfo.setDevID(neid);
            // The first argument is null, and the third is the current time in milliseconds since
            // the epoch, taken when the event is handled.
            NeedSyncAlarmMgr.getInstance().addNE(null, devinfo, Calendar.getInstance().getTimeInMillis());
        }
        return null;
    }

}
