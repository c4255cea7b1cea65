/*
 * Lazily created singleton that subscribes one TECrossTimeBoardSwitchEventNoticeHandler to the
 * NSEVT_CFG_XCP_SWITCH operation through TENECommMgr. register and unregister each rebuild the
 * operation from QX_DES_PATH_MAIN and pass the handler made in the constructor, so both use the
 * same listener object.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Masterslave switch event
 * 
 */
public class TECrossTimeBoardSwitchEvent {

    private static TECrossTimeBoardSwitchEvent instance = null;

    private Operation oper = null;

    private TECrossTimeBoardSwitchEventNoticeHandler handler = null;

    /**
     * Constructor
     */
    private TECrossTimeBoardSwitchEvent() {
        handler = new TECrossTimeBoardSwitchEventNoticeHandler();
    }

    /**
     * @return TECrossTimeBoardSwitchEvent
     */
    public synchronized static TECrossTimeBoardSwitchEvent getInstance() {
        // The synchronized check-and-create makes concurrent first callers share one instance and
        // so one registered handler.
        if (null == instance) {
            instance = new TECrossTimeBoardSwitchEvent();
        }
        return instance;
    }

    /**
     * Register
     * 
     */
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_XCP_SWITCH");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * UnRegister
     * 
     */
    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_XCP_SWITCH");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
