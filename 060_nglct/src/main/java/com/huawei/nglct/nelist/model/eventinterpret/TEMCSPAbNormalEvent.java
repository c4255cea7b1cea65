/*
 * Keeps one lazily created instance that registers or unregisters a single MCSP state-change
 * handler with the communication manager. Both methods build the operation from the same
 * descriptor file and the name NSEVT_ETHN_MCSP_STATECHG, and pass the handler built in the
 * constructor, so unregistering matches the registered object.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

public class TEMCSPAbNormalEvent {
    /**
     * Relative path, resolved against the process working directory.
     */
    private String QX_DES_PATH_MAIN = "conf" + File.separator + "eventqxdescrib.xml";

    private Operation oper = null;
    private static TEMCSPAbNormalEvent instance = null;
    /**
     * Created once in the constructor; registration and unregistration depend on passing this same
     * object.
     */
    private TEMCSPAbNormalEventNoticeHandler mcspAbNormalEventNoticeHandler = null;

    private TEMCSPAbNormalEvent() {
        mcspAbNormalEventNoticeHandler = new TEMCSPAbNormalEventNoticeHandler();
    }

    /**
     * Synchronized so concurrent first calls yield a single instance and a single handler.
     */
    public static synchronized TEMCSPAbNormalEvent getInstance() {
        if (instance == null) {
            instance = new TEMCSPAbNormalEvent();
        }
        return instance;
    }

    /**
     * Registers the listener for MCSP state change events.
     */
    public void qxEventRegister() {
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSEVT_ETHN_MCSP_STATECHG");
        TENECommMgr.getInstance().registerListener(oper, mcspAbNormalEventNoticeHandler);
    }

    /**
     * Unregisters the listener for MCSP state change events.
     */

    public void qxEventUnregister() {
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSEVT_ETHN_MCSP_STATECHG");
        TENECommMgr.getInstance().unregisterListener(oper, mcspAbNormalEventNoticeHandler);
    }
}
