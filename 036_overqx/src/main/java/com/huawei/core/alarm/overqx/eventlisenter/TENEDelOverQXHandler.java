/*
 * Listens asynchronously to the after-NE-deletion topic and drops the deleted NE's state from
 * TrapSNMgr and FlowControlMgr.
 */
package com.huawei.core.alarm.overqx.eventlisenter;

import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.trapsnmgr.TrapSNMgr;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

/**
 * 网元删除后清理该网元的Trap序号和流控数据
 *
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC",type = NemgrEventType.ASYNC_EVENT)
public class TENEDelOverQXHandler implements IEventListener {
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            final MapEvent afterDeleteNEEvent = (MapEvent) event;
            final int neID = afterDeleteNEEvent.getNeID();
            // Both removals use the NE ID carried in the event; events that are not a MapEvent
            // change nothing.
            TrapSNMgr.getInstance().removeNE(neID);
            FlowControlMgr.getInstance().removeNE(neID);
        }
        // Returns null rather than a response, whatever the event.
        return null;
    }
}
