/*
 * Lazily creates one holder that binds a single notice handler to two ELPS port state change
 * operations, an ETHN one and a PTN one, through the NE communication manager. register adds the
 * handler for both and unregister removes it from both, in the same order. The oper field keeps
 * only the operation built last, because each call builds its own operations anyway.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEELPSPortStaCHGEvent {
    private static TEELPSPortStaCHGEvent instance = null;

    private Operation oper = null;
    private TEELPSPortStaCHGEventNoticeHandler handler = null;

    private TEELPSPortStaCHGEvent()
    {
        handler = new TEELPSPortStaCHGEventNoticeHandler();
    }

    public static synchronized TEELPSPortStaCHGEvent getInstance()
    {
        if(null == instance)
        {
            instance = new TEELPSPortStaCHGEvent();
        }
        return instance;
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_ELPS_PORT_STACHG");
        TENECommMgr.getInstance().registerListener(oper, handler);
        // The same handler instance serves both operations, and its command-key check tells them
        // apart.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PTN_ELPS_PORT_STACHG");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_ELPS_PORT_STACHG");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PTN_ELPS_PORT_STACHG");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
