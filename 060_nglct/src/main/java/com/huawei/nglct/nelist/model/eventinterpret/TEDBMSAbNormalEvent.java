/*
 * Lazily created singleton that attaches one TEDBMSAbNormalEventNoticeHandler to three DBMS notice
 * operations: NSEVENT_DBMS_PROTECT, NSEVENT_DBMS_DELETE and NSEVENT_DBMS_RESTORE_FAIL.
 * qxEventRegister and qxEventUnregister walk the same three operations in the same order, rebuild
 * each from QX_DES_PATH_MAIN and pass the single handler built in the constructor, so one listener
 * object receives all three kinds of notice. The oper field is overwritten at each step, and after
 * either call it holds the restore-fail operation.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * DBMS Event Manager
 */
public class TEDBMSAbNormalEvent {

    private static TEDBMSAbNormalEvent instance = null;

    private Operation oper = null;

    private TEDBMSAbNormalEventNoticeHandler dbmsEventNoticeHandler = null;

    /**
     * 私有构造函数
     */
    private TEDBMSAbNormalEvent() {
        dbmsEventNoticeHandler = new TEDBMSAbNormalEventNoticeHandler();
    }

    /**
     * @return TEDBMSAbNormalEvent
     */
    public synchronized static TEDBMSAbNormalEvent getInstance() {
        // Synchronized lazy creation means concurrent first callers get one instance and therefore
        // one shared handler.
        if (instance == null) {
            instance = new TEDBMSAbNormalEvent();
        }
        return instance;
    }

    /**
     * qxEvent Register
     * 
     */
    public void qxEventRegister() {
        // NSEVENT_DBMS_PROTECT
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_DBMS_PROTECT");
        // Each registration is a separate call; if a later one throws, the earlier ones stay
        // registered.
        TENECommMgr.getInstance().registerListener(oper, dbmsEventNoticeHandler);

        // NSEVENT_DBMS_DELETE
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_DBMS_DELETE");
        TENECommMgr.getInstance().registerListener(oper, dbmsEventNoticeHandler);

        // NSEVENT_DBMS_RESTORE_FAIL
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_DBMS_RESTORE_FAIL");
        TENECommMgr.getInstance().registerListener(oper, dbmsEventNoticeHandler);

    }

    /**
     * qxEvent UnRegister
     * 
     */
    public void qxEventUnregister() {
        // NSEVENT_DBMS_PROTECT
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_DBMS_PROTECT");
        // Unregistering passes the same handler object as registration did, one operation at a
        // time, in the same order.
        TENECommMgr.getInstance().unregisterListener(oper, dbmsEventNoticeHandler);

        // NSEVENT_DBMS_DELETE
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_DBMS_DELETE");
        TENECommMgr.getInstance().unregisterListener(oper, dbmsEventNoticeHandler);

        // NSEVENT_DBMS_RESTORE_FAIL
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVENT_DBMS_RESTORE_FAIL");
        TENECommMgr.getInstance().unregisterListener(oper, dbmsEventNoticeHandler);
    }
}
