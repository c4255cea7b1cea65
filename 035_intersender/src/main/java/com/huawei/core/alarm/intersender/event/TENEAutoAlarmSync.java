/*
 * Listens asynchronously for auto-sync-alarm events. When a map event reports status 0 for an NE
 * that the TE NE list knows and that is configured, it passes that NE id to
 * NeedSyncAlarmMgr.addNE. Every other event is ignored, and null is always returned.
 */
package com.huawei.core.alarm.intersender.event;

import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.syncalarm.NeedSyncAlarmMgr;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.communication.para.AUTO_SYNC_ALARM_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TENEAutoAlarmSync implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TENEAutoAlarmSync.class);

    public EventResponse processEvent(final IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent loginEvent = (MapEvent) event;
            // The map must hold an Integer under "status", because a missing entry would throw
            // NullPointerException when unboxed to int.
            int status = (Integer) loginEvent.getObject("status");
            int neid = loginEvent.getNeID();
            if (0 == status) {
                TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
                // Both checks matter: getNE returns null for an unknown id, and unconfigured NEs
                // are skipped.
                if (ne != null && ne.isConfiged()) {
                    NeedSyncAlarmMgr.getInstance().addNE(neid);
                }
            }
        }
        return null;
    }

}
