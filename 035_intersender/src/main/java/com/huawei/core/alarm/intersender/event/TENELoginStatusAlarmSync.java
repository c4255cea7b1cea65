/*
 * Listens asynchronously for NE login-status events. When the status is 0 and the NE is present in
 * the TE NE list and configured, its id goes to NeedSyncAlarmMgr.addNE; otherwise nothing happens.
 * The logic matches the auto-sync handler and differs only in the topic.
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

@EventHandlerAnnotation(topic = "NE_LOGIN_STATUS_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TENELoginStatusAlarmSync implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TENELoginStatusAlarmSync.class);

    public EventResponse processEvent(final IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent loginEvent = (MapEvent) event;
            // Requires an Integer under "status", since a null value would throw
            // NullPointerException when unboxed.
            int status = (Integer) loginEvent.getObject("status");
            int neid = loginEvent.getNeID();
            if (0 == status) {
                TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
                // An unknown id makes getNE return null and is skipped, and so is an NE that is
                // not yet configured.
                if (ne != null && ne.isConfiged()) {
                    NeedSyncAlarmMgr.getInstance().addNE(neid);
                }
            }
        }
        return null;
    }

}
