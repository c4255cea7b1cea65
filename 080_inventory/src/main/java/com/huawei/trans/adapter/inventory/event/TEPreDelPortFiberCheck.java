/*
 * Answers the synchronous pre-delete-port event by asking TEFiberMgrBean whether each listed port
 * has a fiber. It returns the first nonzero code, or 0 when every port returns 0 or the event is
 * not a MapEvent.
 */
package com.huawei.trans.adapter.inventory.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.adapter.inventory.impl.fiber.TEFiberMgrBean;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;

/**
 * <端口删除检查光缆管理的筛选去掉的板卡事件>
 */

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.PRE_DEL_PORT_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEPreDelPortFiberCheck implements IEventListener {

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent preDelEvent = (MapEvent) event;
            @SuppressWarnings("unchecked")
            List<TETransPort> portList = (List<TETransPort>) preDelEvent.getObject(List.class.getName());
            for (TETransPort port : portList) {
                int ret = TEFiberMgrBean.getInstance().isPortHaveFiber(port);
                if (ret != 0) {
                    return new EventResponse(ret);
                }
            }
        }
        return new EventResponse(0);
    }
}
