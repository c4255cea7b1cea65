/*
 * Receives communication state notices for network elements from the Qx protocol layer. Each
 * notice is republished as an asynchronous NE_COMMU_STATUS_CHANGE map event that carries the
 * element ID and its new state. A single lazily created instance handles every notice.
 */
package com.huawei.nglct.service.impl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.NEStateNoticeHandle;

/**
 * 网元通信状态变化通知处理，转发为异步事件
 */

public class TENECommuStatusChangeHandler implements NEStateNoticeHandle {

    private static volatile TENECommuStatusChangeHandler uniqueInstance = null;

    private TENECommuStatusChangeHandler() {
    }

    public static TENECommuStatusChangeHandler getInstance() {
        if (null == uniqueInstance) {
            synchronized (TENECommuStatusChangeHandler.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TENECommuStatusChangeHandler();
                }
            }
        }
        return uniqueInstance;
    }

    @Override
    public void handleNoticeNeStateChange(int neID, int neState) {
        TELogFactory.getNormalLogger().info(
            "TENECommuStatusChangeHandler.handleNoticeNeStateChange() [" + neID + "," + neState + "]");
        // The element ID is passed as the event source and is also stored under neID, so listeners
        // can read it from the map alongside neState.
        MapEvent event = new MapEvent("com.huawei.trans.communication.NE_COMMU_STATUS_CHANGE", neID);
        event.setObject("neID", neID);
        event.setObject("neState", neState);
        TEServiceFactory.getNemgrEventService().sendAsyncEvent(event);
    }
}
