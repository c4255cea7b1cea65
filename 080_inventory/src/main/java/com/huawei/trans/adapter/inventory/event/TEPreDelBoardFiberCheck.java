/*
 * Answers the synchronous pre-delete-board event by checking each board in the event for fibers
 * through TEFiberMgrBean.isBoardHaveFiber. The first nonzero result becomes the response code, and
 * 0 means no board returned a nonzero code or the check was skipped. The check runs unless the
 * task context holds Boolean false under "CheckFiber".
 */
package com.huawei.trans.adapter.inventory.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.adapter.inventory.impl.fiber.TEFiberMgrBean;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * <板删除检查光缆管理的筛选去掉的板卡事件>
 */

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.PRE_DEL_BOARD_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEPreDelBoardFiberCheck implements IEventListener {

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            Object flg = TaskContext.getObject("CheckFiber");
            boolean isCheck = true;
            // A missing or non-Boolean flag keeps the default of checking; the instanceof test on
            // its own already rejects null.
            if (flg != null && flg instanceof  Boolean) {
                isCheck = ((Boolean) flg).booleanValue();
            }
            if (isCheck) {
                MapEvent preDelEvent = (MapEvent) event;
                @SuppressWarnings("unchecked")
                List<TETransBoard> boardList =
                        (List<TETransBoard>) preDelEvent.getObject(ArrayList.class.getName());
                for (TETransBoard board : boardList) {
                    int ret = TEFiberMgrBean.getInstance().isBoardHaveFiber(board);
                    if (ret != 0) {
                        return new EventResponse(ret);
                    }
                }
            }
        }
        return new EventResponse(0);
    }
}
