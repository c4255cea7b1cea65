/*
 * Keeps one lazily created instance that subscribes a single TEASNTestEventHandler to a fixed set
 * of seven command IDs through TENECommMgr. register and unregister walk the same ID list and turn
 * each ID into an Operation through TECreateObjectFactory. Each Operation is passed with the
 * shared handler, so unregister removes the same pairs that register added. triggerEvent hands an
 * Operation straight to that handler without going through TENECommMgr.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton
 * 
 * <p>
 * Shared event source instance
 * <p>
 * 
 */
public class TEASNTestEventMgr {
    private static Logger logger = LoggerFactory.getLogger(TEASNTestEventMgr.class);

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly built
     * object.
     */
    private static volatile TEASNTestEventMgr instance = null;

    /**
     * Created once in the constructor and reused by register, unregister and triggerEvent, so
     * every route reaches the same handler object.
     */
    private TEASNTestEventHandler handler;
    private List<Integer> cmdidList;

    private TEASNTestEventMgr() {
        handler = new TEASNTestEventHandler();
        cmdidList = new ArrayList<Integer>();
        cmdidList.add(18662);
        cmdidList.add(18663);
        cmdidList.add(18664);
        cmdidList.add(18665);
        cmdidList.add(18666);
        cmdidList.add(18667);
        cmdidList.add(18756);
    }

    public static TEASNTestEventMgr getInstance() {
        if (null == instance) {
            synchronized (TEASNTestEventMgr.class) {
                if (null == instance) {
                    instance = new TEASNTestEventMgr();
                }
            }
        }
        return instance;
    }

    public void register() {
        logger.info("begin register TEASNTestEventMgr!");
        for (Integer cmdid : cmdidList) {
            // A null Operation from the factory is skipped by registerListener without logging,
            // and the loop goes on with the next ID.
            registerListener(getOperation(cmdid));
        }
        logger.info("end register TEASNTestEventMgr!");
    }

    public void unregister() {
        for (Integer cmdid : cmdidList) {
            unregisterListener(getOperation(cmdid));
        }
    }

    private Operation getOperation(Integer cmdid) {
        return TECreateObjectFactory.getOperation("com.huawei.weblct.marine_dev",
                TEASNTestEventConstants.EVENT_QXDESCRIB, cmdid);
    }

    private void registerListener(Operation operation) {
        if (null != operation) {
            TENECommMgr.getInstance().registerListener(operation, handler);
        }
    }

    private void unregisterListener(Operation operation) {
        if (null != operation) {
            TENECommMgr.getInstance().unregisterListener(operation, handler);
        }
    }

    /**
     * Used to trigger events
     */
    public final void triggerEvent(int cmdKey, int neID, Operation oper) {
        // A null operation is ignored rather than passed to the handler.
        if (null != oper) {
            handler.handleNotice(cmdKey, neID, oper);
        }
    }
}
