/*
 * Keeps one lazily created instance that subscribes a single TEIGMPEventNoticeHandler to the group
 * MAC and member "USEUP" notices, and can remove it again. register and unregister each build both
 * operation descriptors afresh from TECreateObjectFactory under the main description path and pass
 * them to TENECommMgr in the same order.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Represents IGMP group MAC or IGMP member event notification
 */
public class TEIGMPEvent {

    /**
     * Created on the first getInstance call and kept for the process lifetime.
     */
    private static TEIGMPEvent instance = null;
    private Operation oper = null;
    /**
     * The same handler object is passed to both register and unregister, so the listener removed
     * is the one that was added.
     */
    private TEIGMPEventNoticeHandler handler = null;

    private TEIGMPEvent() {
        handler = new TEIGMPEventNoticeHandler();

    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static TEIGMPEvent getInstance() {
        if (null == instance) {
            instance = new TEIGMPEvent();
        }
        return instance;
    }

    /**
     * Add the IGMP group MAC or IGMP member event processing handler
     *
     */
    public void register() {
        // oper is overwritten by the second build and ends up holding only the member operation.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETHN_IGSP_MCGROUPMAC_USEUP");
        TENECommMgr.getInstance().registerListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETHN_IGSP_MCMEMBER_USEUP");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * Remove the IGMP group MAC or IGMP member event processing handler
     *
     */
    public void unregister() {
        // The operations are rebuilt from the same names used in register rather than taken from
        // the oper field.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETHN_IGSP_MCGROUPMAC_USEUP");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETHN_IGSP_MCMEMBER_USEUP");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
