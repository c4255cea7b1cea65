/*
 * Keeps one lazily created instance that subscribes a single handler to two MSSPR notices, a
 * switch event and an unexecuted external request. register and unregister build the two
 * operations in the same order from the shared descriptor path and pass the handler created in the
 * constructor, so one object receives both notice types and unregistering removes the same
 * listener that was added.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEMSSPRSwitchEvent {

    private static TEMSSPRSwitchEvent instance = null;
 
    private Operation oper = null;
    /**
     * One handler instance serves both notice types, so it must tell them apart itself.
     */
    private TEMSSPRSwitchEventNoticeHandler handler = null;

    
    private TEMSSPRSwitchEvent() {
        handler = new TEMSSPRSwitchEventNoticeHandler();
    }

    /**
     * Synchronized so concurrent first calls yield a single instance and a single handler.
     */
    public static synchronized TEMSSPRSwitchEvent getInstance() {
        if (null == instance) {
            instance = new TEMSSPRSwitchEvent();
        }
        return instance;
    }
    public void register(){
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_MSSPR_SWITCH_03");
        TENECommMgr.getInstance().registerListener(oper,handler);
        // The field is reused, so after register it holds only the second operation.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_MSSPR_EXTREQ_UNEXE_02");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    /**
     * Mirrors register, building the same two operations and passing the same handler.
     */
    public void unregister(){
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_MSSPR_SWITCH_03");
        TENECommMgr.getInstance().unregisterListener(oper,handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_MSSPR_EXTREQ_UNEXE_02");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
