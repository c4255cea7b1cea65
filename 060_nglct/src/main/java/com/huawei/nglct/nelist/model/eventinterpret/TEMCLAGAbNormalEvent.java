/*
 * Keeps one lazily created instance that registers or unregisters a single MCLAG state-change
 * handler with the communication manager. Both methods build the operation from the same
 * descriptor file and the name NSEVT_ETHN_MCLAG_STATECHG, and pass the handler built in the
 * constructor, so unregistering supplies the very object that was registered.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

/**
 * this class is used to initialize alarm interface
 *
 */
public class TEMCLAGAbNormalEvent {

    /**
     * Relative path, so the descriptor file is resolved against the process working directory.
     */
    private String QX_DES_PATH_MAIN = "conf" + File.separator + "eventqxdescrib.xml";

    /**
     * Overwritten by each register or unregister call; only the latest operation is kept.
     */
    private Operation oper = null;

    private static TEMCLAGAbNormalEvent instance = null;

    private TEMCLAGAbNormalEventNoticeHandler mclagAbNormalEventNoticeHandler = null;

    private TEMCLAGAbNormalEvent() {
        super();
        this.mclagAbNormalEventNoticeHandler = new TEMCLAGAbNormalEventNoticeHandler();
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances with two different
     * handlers.
     */
    public static synchronized TEMCLAGAbNormalEvent getInstance() {
        if (instance == null) {
            instance = new TEMCLAGAbNormalEvent();
        }
        return instance;
    }

    /**
     * Registers the listener for MCLAG state change events.
     */

    public void qxEventRegister() {
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSEVT_ETHN_MCLAG_STATECHG");
        TENECommMgr.getInstance().registerListener(oper, mclagAbNormalEventNoticeHandler);
    }

    /**
     * Unregisters the listener for MCLAG state change events.
     */

    public void qxEventUnregister() {
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSEVT_ETHN_MCLAG_STATECHG");
        TENECommMgr.getInstance().unregisterListener(oper, mclagAbNormalEventNoticeHandler);
    }

}
