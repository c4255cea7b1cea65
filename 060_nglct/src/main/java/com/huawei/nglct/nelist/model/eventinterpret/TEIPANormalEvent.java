/*
 * Keeps one lazily created instance that owns a single TEIPAEventNoticeHandler and subscribes it
 * to NSEVT_APR notices through TENECommMgr, or removes it. Both calls rebuild the operation from
 * the main description path.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Represents IPA performance event notification
 *
 */
public class TEIPANormalEvent {

    private static TEIPANormalEvent instance = null;
    private Operation oper = null;
    /**
     * Created once in the constructor; the same object is passed to register and unregister.
     */
    private TEIPAEventNoticeHandler ipaEventNoticeHandler = null;

    private TEIPANormalEvent() {
        ipaEventNoticeHandler = new TEIPAEventNoticeHandler();
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static TEIPANormalEvent getInstance() {
        if (instance == null) {
            instance = new TEIPANormalEvent();
        }
        return instance;
    }

    /**
     * Add APR performance event processing handler
     */
    public void qxEventRegister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APR");
        TENECommMgr.getInstance().registerListener(oper, ipaEventNoticeHandler);
    }

    /**
     * Remove APR performance event processing handler
     */
    public void qxEventUnregister() {
        // The operation is rebuilt under the same name as in qxEventRegister rather than taken
        // from the stored field.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APR");
        TENECommMgr.getInstance().unregisterListener(oper, ipaEventNoticeHandler);

    }

}
