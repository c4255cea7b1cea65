/*
 * Synchronous handler for the after-NE-delete topic: when an NE is removed, it drops that NE's
 * cached login status and communication status so the entries do not outlive the device.
 */
package com.huawei.trans.communication.para.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.communication.para.impl.TENECommStatusMgr;
import com.huawei.trans.communication.para.impl.TENELoginStatusMgr;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TENEDelSyncHandler implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TENEDelSyncHandler.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        int iret = 0;

        // Events that are not a MapEvent are ignored but are still answered with code 0.
        if (event instanceof MapEvent) {
            MapEvent afterDeleteNEEvent = (MapEvent) event;

            int neid = afterDeleteNEEvent.getNeID();

            TENELoginStatusMgr.getInstance().delNeLoginStatus(neid);
            TENECommStatusMgr.getInstance().delNeCommStatus(neid);
            logger.info("remove ne login status: ne=" + neid);
        }

        // The response code is always 0, so no failure is reported back to the sender.
        return new EventResponse(iret);
    }
}
