/*
 * Listens for circuit pack creation and deletion on a network element and passes each one on as an
 * inner add or delete event to the observers of the matching event center. Both handlers look the
 * element up in TENEListMgr. When it is missing they log the ID and return 0. Otherwise, while
 * observers are notified, the element's data-config status is set to 3 if it was 255, and the
 * previous value is put back afterwards. The veto and commit callbacks do nothing and always
 * return 0, so this listener never blocks a create or delete.
 */
package com.huawei.nglct.bscfg.procinnerevent;

import com.huawei.nglct.bscfg.audience.TECircuitPackMgrListener;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.util.innerevent.addcpevent.TEInnerAddCPEventCenter;
import com.huawei.nglct.util.innerevent.addcpevent.TEInnerAddCPEventMsg;
import com.huawei.nglct.util.innerevent.delcpevent.TEInnerDelCPEventCenter;
import com.huawei.nglct.util.innerevent.delcpevent.TEInnerDelCPEventMsg;

public class TEProcInnerCPListener implements TECircuitPackMgrListener {

    @Override
    public int CanBeDelete(Integer neID, Integer slotID, TECircuitPackMOPO cpObject) {
        return 0;
    }

    @Override
    public int CommitDelete(Integer neID, Integer slotID) {
        return 0;
    }

    @Override
    public int cpCreated(Integer neID, Integer slotID, TECircuitPackMOPO cpMO) {

        //设置网元状态为正在创建单板网元数据
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            TELogFactory.getembededWnemgrLogger().error("ne not exist! neID->" + neID);
            return 0;
        }
        // The value is read before the try so the finally block can write back exactly this value,
        // even when an observer throws.
        int oldDatacfgStatus = ne.getNeImplInterface().getNeDatacfgStatus();
        try {
            // Only status 255 is replaced. Any other status is left as it is during notification,
            // and the finally block writes the same value back.
            if (255 == oldDatacfgStatus) {
                ne.getNeImplInterface().setNeDatacfgStatus(3);
            }
            //发消息通知上层进行单板网元数据创建
            TEInnerAddCPEventMsg eventMsg = new TEInnerAddCPEventMsg(neID, slotID, cpMO);
            TEInnerAddCPEventCenter.getInstance().notifyObservers(eventMsg);
        } finally {
            ne.getNeImplInterface().setNeDatacfgStatus(oldDatacfgStatus);
        }
        return 0;
    }

    @Override
    public int cpDeleted(Integer neID, Integer slotID) {
        //设置网元状态为正在删除单板网元数据
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            TELogFactory.getembededWnemgrLogger().error("ne not exist! neID->" + neID);
            return 0;
        }

        int oldDatacfgStatus = ne.getNeImplInterface().getNeDatacfgStatus();
        try {
            if (255 == oldDatacfgStatus) {
                ne.getNeImplInterface().setNeDatacfgStatus(3);
            }
            //发消息通知上层进行单板网元数据删除
            TEInnerDelCPEventMsg eventMsg = new TEInnerDelCPEventMsg(neID, slotID);
            TEInnerDelCPEventCenter.getInstance().notifyObservers(eventMsg);
        } finally {
            ne.getNeImplInterface().setNeDatacfgStatus(oldDatacfgStatus);
        }
        return 0;
    }

    @Override
    public int CommitCreate(Integer neID, Integer slotID, TECircuitPackMOPO cpMO) {
        return 0;
    }

}
