/*
 * Keeps one lazily created holder that pairs a notice handler with the NSEVT_CFG_DISCARD_LOWPRI_E1
 * operation and attaches it to, or detaches it from, the NE communication manager. register and
 * unregister each rebuild the operation from the main description path before the call. The same
 * handler object is passed both times, so either method can be called again later.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEDiscardLowPriE1Event {
    private static TEDiscardLowPriE1Event instance = null;
    private Operation oper = null;
    private TEDiscardLowPriE1EventNoticeHandler handler = null;

    private TEDiscardLowPriE1Event() {
        handler = new TEDiscardLowPriE1EventNoticeHandler();
    }

    /**
     * Synchronized so that concurrent first callers still end up sharing one holder and one
     * handler.
     */
    public static synchronized TEDiscardLowPriE1Event getInstance() {
        if (null == instance) {
            instance = new TEDiscardLowPriE1Event();
        }
        return instance;
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_DISCARD_LOWPRI_E1");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_DISCARD_LOWPRI_E1");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
