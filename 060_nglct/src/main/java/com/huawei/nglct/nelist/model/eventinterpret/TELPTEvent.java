/*
 * Lazily created singleton that subscribes one TELPTEventNoticeHandler to the notice named
 * NSEVT_PTN_LPT_PORTSTATE and can remove that subscription; the notice is looked up by name, not
 * by numeric code.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TELPTEvent {

    private static TELPTEvent instance = null;

    private TELPTEventNoticeHandler handler = null;

    private TELPTEvent() {
        handler = new TELPTEventNoticeHandler();
    }

    public static synchronized TELPTEvent getInstance() {
        if (null == instance) {
            instance = new TELPTEvent();
        }
        return instance;
    }

    public void register() {
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_PTN_LPT_PORTSTATE");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * Builds a new Operation for the same name and passes the handler created in the constructor,
     * matching register.
     */
    public void unregister() {
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_PTN_LPT_PORTSTATE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
