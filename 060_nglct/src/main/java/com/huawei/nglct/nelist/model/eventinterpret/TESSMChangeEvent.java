/*
 * A singleton that connects one shared TESSMChangeEventNoticeHandler to TENECommMgr for the
 * NSEVENT_CFG_SSM_CHANGE operation. register subscribes the handler and unregister removes it.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TESSMChangeEvent {
    /**
     * Created lazily by the synchronized getInstance, so every caller shares one handler instance.
     */
    private static TESSMChangeEvent instance = null;

    private Operation oper = null;
    private TESSMChangeEventNoticeHandler handler = null;

    /**
     * Constructor for TESSMChangeEvent<br>
     */
    private TESSMChangeEvent() {
        handler = new TESSMChangeEventNoticeHandler();
    }

    /**
     * to get the instance of TESSMChangeEvent
     *@return the instance of TESSMChangeEvent
     */
    public static synchronized TESSMChangeEvent getInstance() {
        if (null == instance) {
            instance = new TESSMChangeEvent();
        }
        return instance;
    }

    /**
     * to register the listener with TENECommMgr.
     */
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_CFG_SSM_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * when the operation unregister.
     */
    public void unregister() {
        // The operation is rebuilt from the same path and name and passed with the same handler,
        // so this call matches the pair that register added.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_CFG_SSM_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
