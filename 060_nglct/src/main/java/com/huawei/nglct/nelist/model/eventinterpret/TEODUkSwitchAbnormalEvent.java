/*
 * Lazily created singleton that wires one TEODUkSwitchAbnormalEventNoticeHandler to TENECommMgr
 * for the NSEVT_OPS_ODUK_SWITCH_STATE operation under QX_DES_PATH_MAIN. register adds the listener
 * and unregister removes it.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEODUkSwitchAbnormalEvent {

    private static TEODUkSwitchAbnormalEvent instance = null;

    private TEODUkSwitchAbnormalEventNoticeHandler odukSwitchAbnormalEventNoticeHandler = null;

    private Operation oper = null;

    /**
     * Built once in the constructor, so register and unregister both work with the same handler
     * object.
     */
    private TEODUkSwitchAbnormalEvent() {
        odukSwitchAbnormalEventNoticeHandler = new TEODUkSwitchAbnormalEventNoticeHandler();
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances and two handlers.
     */
    public static synchronized TEODUkSwitchAbnormalEvent getInstance() {
        if (null == instance) {
            instance = new TEODUkSwitchAbnormalEvent();
        }
        return instance;
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_OPS_ODUK_SWITCH_STATE");
        TENECommMgr.getInstance().registerListener(oper, odukSwitchAbnormalEventNoticeHandler);
    }

    public void unregister() {
        // A fresh operation is requested here; oper only keeps the most recent lookup.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_OPS_ODUK_SWITCH_STATE");
        TENECommMgr.getInstance().unregisterListener(oper, odukSwitchAbnormalEventNoticeHandler);
    }
}
