/*
 * Lazily created singleton that subscribes one TEClocksourceChangeEventNoticeHandler to the
 * NSEVENT_CFG_CURRENT_SOURCE_CHANGE operation through TENECommMgr. register and unregister each
 * rebuild the operation from QX_DES_PATH_MAIN and pass the handler built in the constructor, so
 * both calls use the same listener object.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Clock Switch Event
 * 
 */
public class TEClocksourceChangeEvent {

    private static TEClocksourceChangeEvent instance = null;

    private Operation oper = null;

    private TEClocksourceChangeEventNoticeHandler handler = null;

    /**
     * Constructor
     */
    private TEClocksourceChangeEvent() {
        handler = new TEClocksourceChangeEventNoticeHandler();
    }

    /**
     * @return TEClocksourceChangeEvent
     */
    public synchronized static TEClocksourceChangeEvent getInstance() {
        // getInstance is synchronized, so concurrent first calls still create a single instance
        // and a single handler.
        if (null == instance) {
            instance = new TEClocksourceChangeEvent();
        }
        return instance;
    }

    /**
     * Register
     * 
     */
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_CFG_CURRENT_SOURCE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * UnRegister
     * 
     */
    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_CFG_CURRENT_SOURCE_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
