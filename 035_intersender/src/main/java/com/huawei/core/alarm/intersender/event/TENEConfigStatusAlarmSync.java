/*
 * Reacts to NE configuration-state change events by handing the NE id to NeedSyncAlarmMgr whenever
 * the reported config state is the string "2". Other states, null states and non-map events are
 * ignored.
 */
package com.huawei.core.alarm.intersender.event;

import com.huawei.core.alarm.intersender.syncalarm.NeedSyncAlarmMgr;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", type = NemgrEventType.ASYNC_EVENT)
public class TENEConfigStatusAlarmSync implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TENEConfigStatusAlarmSync.class);

    public EventResponse processEvent(final IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent loginEvent = (MapEvent) event;
            // Unlike the login handlers, both values come from map entries: the state is read as a
            // String, and the id comes from "neID" rather than getNeID().
            String status = (String) loginEvent.getObject("cConfigState");
            Integer neid = (Integer) loginEvent.getObject("neID");
            
            // Checking for null first means an event without "cConfigState" is simply skipped.
            if (status != null && status.equals(String.valueOf(2))) {
                NeedSyncAlarmMgr.getInstance().addNE(neid);
            }
        }
        return null;
    }

}
