/*
 * Answers the synchronous can-delete-NE event with the code from TEFiberMgrBean.isNEHaveFiber for
 * the event's NE id; an event that is not a MapEvent gets 0.
 */
package com.huawei.trans.adapter.inventory.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.adapter.inventory.impl.fiber.TEFiberMgrBean;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

/**
 * <网元删除检查光缆管理的筛选去掉的板卡事件>
 */

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.CANBE_DEL_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEPreDelNEFiberCheck implements IEventListener {

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent preDelEvent = (MapEvent) event;
            int neid = preDelEvent.getNeID();
            // The result is returned as it is, whether zero or not, with no further checks.
            int ret = TEFiberMgrBean.getInstance().isNEHaveFiber(neid);
            return new EventResponse(ret);
        }
        return new EventResponse(0);
    }
}
