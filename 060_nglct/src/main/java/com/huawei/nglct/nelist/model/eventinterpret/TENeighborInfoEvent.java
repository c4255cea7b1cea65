/*
 * Lazily created singleton that registers one TENeighborInfoEventNoticeHandler with TENECommMgr
 * for the NSEVT_ETHN_LLDP_NEIGHBOR_INFO operation under QX_DES_PATH_MAIN, and unregisters it
 * again.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TENeighborInfoEvent {
    private static TENeighborInfoEvent instance = null;

    private Operation oper = null;

    private TENeighborInfoEventNoticeHandler handler = null;

    /**
     * Creating the handler once means unregister hands TENECommMgr the same handler object that
     * register added.
     */
    private TENeighborInfoEvent() {
        handler = new TENeighborInfoEventNoticeHandler();
    }

    public static synchronized TENeighborInfoEvent getInstance() {
        if (null == instance) {
            instance = new TENeighborInfoEvent();
        }
        return instance;
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(
                TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETHN_LLDP_NEIGHBOR_INFO");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister() {
        // Rebuilt from the same path and name rather than reusing the oper field set by register.
        oper = TECreateObjectFactory.getOperation(
                TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETHN_LLDP_NEIGHBOR_INFO");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
