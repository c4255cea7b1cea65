/*
 * Lazily created singleton that subscribes one TENJ1SwitchNoResEventNoticeHandler to the
 * NSEVT_CFG_NJ1_EVT_NORSP operation under QX_DES_PATH_MAIN through TENECommMgr, and removes it
 * again.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TENJ1SwitchNoResEvent {

    private static TENJ1SwitchNoResEvent instance = null;

    private Operation oper = null;

    private TENJ1SwitchNoResEventNoticeHandler handler = null;

    /**
     * The handler is built once, so register and unregister always pass the same instance.
     */
    private TENJ1SwitchNoResEvent() {
        handler = new TENJ1SwitchNoResEventNoticeHandler();
    }

    public static synchronized TENJ1SwitchNoResEvent getInstance() {
        if (null == instance) {
            instance = new TENJ1SwitchNoResEvent();
        }
        return instance;
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(
                TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_NJ1_EVT_NORSP");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister() {
        // The operation is looked up afresh here; the oper field only keeps the last one built.
        oper = TECreateObjectFactory.getOperation(
                TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_NJ1_EVT_NORSP");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
