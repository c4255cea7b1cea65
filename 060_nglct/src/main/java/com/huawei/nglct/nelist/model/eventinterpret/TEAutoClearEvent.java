/*
 * Registers TEAutoClearEventNoticeHandler with TENECommMgr for two auto clear notices on the main
 * QX path, and removes it again on unregister. The singleton creates the handler once, so both
 * events share it and qxEventUnregister passes the same object that qxEventRegister added.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Handle auto clear events 
 * 
 *
 */
public class TEAutoClearEvent {
    
    private static TEAutoClearEvent instance = null;
    
    /**
     * Each step overwrites this; only the Operation from the latest call remains.
     */
    private Operation  oper = null;
    
    private TEAutoClearEventNoticeHandler autoEventNoticeHandler = null;

    private TEAutoClearEvent() {
    	autoEventNoticeHandler = new TEAutoClearEventNoticeHandler();
    }
    
    /**
     * @return unique instance
     */
    public static synchronized TEAutoClearEvent getInstance() {
        // getInstance is synchronized, so concurrent first calls still create just one instance
        // and one handler.
        if(instance == null) {
            instance = new TEAutoClearEvent();
        }
        
        return instance;
    }
    
    /**
     * register auto clear event
     */
    public void qxEventRegister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_AUTOCLEAR");
        TENECommMgr.getInstance().registerListener(oper, autoEventNoticeHandler);
        
        // Both notice names go to the same handler, which dispatches by command key.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_LOOPBACK_AUTOCLEAR_EX");
        TENECommMgr.getInstance().registerListener(oper, autoEventNoticeHandler);
    }
    
    /**
     * unregister auto clear event
     */
    public void qxEventUnregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_AUTOCLEAR");
        TENECommMgr.getInstance().unregisterListener(oper, autoEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_LOOPBACK_AUTOCLEAR_EX");
        TENECommMgr.getInstance().unregisterListener(oper, autoEventNoticeHandler);
    }
}
