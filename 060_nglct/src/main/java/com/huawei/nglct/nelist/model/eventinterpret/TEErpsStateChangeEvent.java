/*
 * Lazily creates one holder that pairs a single notice handler with two ERPS state change
 * operations, the WBID variant and the EX_02 variant, and attaches or detaches it through the NE
 * communication manager. register and unregister rebuild both operations from the main description
 * path each time and handle them in the same order. The oper field holds only the operation built
 * last.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEErpsStateChangeEvent {
    private static TEErpsStateChangeEvent instance = null;

    private Operation oper = null;
    private TEErpsStateChangeEventNoticeHandler handler = null;

    private TEErpsStateChangeEvent()
    {
        handler = new TEErpsStateChangeEventNoticeHandler();
    }

    public static synchronized TEErpsStateChangeEvent getInstance()
    {
        if(null == instance)
        {
            instance = new TEErpsStateChangeEvent();
        }
        return instance;
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETHN_ERPS_STATECHANGE_WBID");
        TENECommMgr.getInstance().registerListener(oper, handler);
        // This is a second registration with the same handler, which decides by command key which
        // notices it interprets.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETHN_ERPS_STATECHANGE_EX_02");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETHN_ERPS_STATECHANGE_WBID");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETHN_ERPS_STATECHANGE_EX_02");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
