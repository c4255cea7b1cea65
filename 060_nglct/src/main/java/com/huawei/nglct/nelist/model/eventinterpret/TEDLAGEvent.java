/*
 * Lazily created singleton that adds one shared DLAG notice handler as a listener for the
 * NSEVT_ETHN_DLAG_PORTSWITCH and NSEVT_ETHN_DLAG_PORTSWITCH_EX operations, and removes it again.
 * Each method looks up both operations on the main description path and calls TENECommMgr once per
 * operation.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/** 
 * 
 * 链路聚合组成员切换事件 
 */
public class TEDLAGEvent {
    
    private static TEDLAGEvent instance = null;

    /**
     * Reassigned by every lookup, so it holds only the most recent operation.
     */
    private Operation oper = null;

    private TEDLAGEventNoticeHandler handler = null;

    private TEDLAGEvent() {
        handler = new TEDLAGEventNoticeHandler();
    }
    
    /**
     * Synchronized so that concurrent first calls share one instance and one handler.
     */
    public synchronized static TEDLAGEvent getInstance() {
        if (null == instance) {
            instance = new TEDLAGEvent();
        }

        return instance;
    }
    
    public void register() {
			oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_DLAG_PORTSWITCH");
			TENECommMgr.getInstance().registerListener(oper, handler);
			oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_DLAG_PORTSWITCH_EX");
			TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * Passes the same handler object that register used, since the constructor creates it only
     * once.
     */
    public void unregister() {
			oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_DLAG_PORTSWITCH");
			TENECommMgr.getInstance().unregisterListener(oper, handler);
			oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_DLAG_PORTSWITCH_EX");
			TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
