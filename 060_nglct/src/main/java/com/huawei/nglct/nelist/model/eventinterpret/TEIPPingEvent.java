package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Represents IP Ping test or ARP test result event notification
 */
public class TEIPPingEvent {

    /**
     * Lazily created singleton. The one handler receives both the ARP test and the IP Ping test
     * results.
     */
    private static TEIPPingEvent instance = null;
    private Operation oper = null;
    private TEIPPingEventNoticeHandler handler = null;

    private TEIPPingEvent() {
        handler = new TEIPPingEventNoticeHandler();
    }

    public synchronized static TEIPPingEvent getInstance() {
        if (null == instance) {
            instance = new TEIPPingEvent();
        }
        return instance;
    }

    /**
     * Add the IP Ping test or ARP test result event processing handler
     *
     */
    public void register() {
        // ARP test
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_IPPING_ARP");
        // Each registration builds a new operation. The oper field ends up holding only the last
        // one.
        TENECommMgr.getInstance().registerListener(oper, handler);
        // IP Ping test
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_IPPING_PING");

        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * Remove the IP Ping test or ARP test result event processing handler
     */
    public void unregister() {
        // ARP test
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_IPPING_ARP");
        // Unregistration mirrors register with the same two operation names, so both listeners are
        // removed.
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        // IP Ping test
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_IPPING_PING");
        TENECommMgr.getInstance().unregisterListener(oper, handler);

    }

}
