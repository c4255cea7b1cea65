/*
 * Lazily created singleton that subscribes one TELogicSysEventNoticeHandler to four notice codes,
 * 16389, 28530, 16464 and 16386, on the main protocol description, and removes those subscriptions
 * in unregister. Each step asks TECreateObjectFactory for a fresh Operation and hands it with the
 * shared handler to TENECommMgr.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TELogicSysEvent {
    private static TELogicSysEvent instance = null;

    private Operation oper = null;

    private TELogicSysEventNoticeHandler handler = null;

    private TELogicSysEvent() {
        handler = new TELogicSysEventNoticeHandler();
    }

    /**
     * synchronized so that concurrent first calls still yield a single instance and a single
     * handler.
     */
    public static synchronized TELogicSysEvent getInstance() {
        if (null == instance) {
            instance = new TELogicSysEvent();
        }
        return instance;
    }

    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16389);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28530);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16464);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16386);
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * Walks the same four codes in the same order as register, so a code added to one method must
     * also be added to the other for the subscription to be removed.
     */
    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16389);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28530);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16464);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16386);
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
