/*
 * Lazily created singleton that subscribes one shared TELCASEventNoticeHandler to ten notice codes
 * on the main protocol description, and removes those subscriptions on request. register and
 * unregister walk the same ten codes in the same order. For each code they ask
 * TECreateObjectFactory for a fresh Operation and pass it with the handler to TENECommMgr. The
 * handler is created once in the constructor, so unregister hands the communication manager the
 * very handler object that register used.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TELCASEvent {
    /**
     * Created on the first call to getInstance and kept for the life of the class.
     */
    private static TELCASEvent instance = null;

    private Operation oper = null;

    /**
     * One handler receives all ten codes; it tells them apart by the cmdKey it is given, which
     * sets the event id and the name key.
     */
    private TELCASEventNoticeHandler handler = null;

    private TELCASEvent() {
        handler = new TELCASEventNoticeHandler();
    }

    /**
     * synchronized so that two threads calling it at once cannot each build an instance.
     */
    public static synchronized TELCASEvent getInstance() {
        if (null == instance) {
            instance = new TELCASEvent();
        }
        return instance;
    }

    /**
     * Codes 28579 to 28583 and 16639 to 16643 are registered; this list must stay in step with
     * unregister so that every subscription can be removed.
     */
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28579);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28580);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28581);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28582);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28583);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16639);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16640);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16641);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16642);
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16643);
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * Mirrors register code for code, in the same order, and uses the same handler instance for
     * each removal.
     */
    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28579);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28580);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28581);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28582);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 28583);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16639);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16640);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16641);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16642);
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 16643);
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
