/*
 * Lazily creates one shared instance that links a single board-online handler to three event
 * operations. register() builds each operation by name from the main description path and
 * registers the same handler for each of them. unregister() rebuilds those three operations in the
 * same order and removes the handler from each. The oper field is overwritten every time, so after
 * either call it holds only the last operation, "NSEVT_CFG_NEW_BD_EX". Every notice from the three
 * events reaches the same handler instance.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * The board online event object.<br/>
 * This is a board online event firstly set up with the qx operation of related event.<br/>
 */
public class TEBoardOnLineEvent
{
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TEBoardOnLineEvent instance = null;
    
    /**
     * Holds only the operation handled most recently; earlier ones are not kept.
     */
    private Operation oper = null;
    
    /**
     * Created once so that register and unregister refer to the same listener object.
     */
    private TEBoardOnLineEventNoticeHandler handler = null;
    
    /**
     * board online event construct
     */
    private TEBoardOnLineEvent()
    {
        this.handler = new TEBoardOnLineEventNoticeHandler();
    }
    
    /**
     * get the object instance
     * 
     * @return the object instance
     */
    public synchronized static TEBoardOnLineEvent getInstance()
    {
        // getInstance is synchronized, so only one instance is created even when threads race on
        // the first call.
        if (null == instance)
        {
            instance = new TEBoardOnLineEvent();
        }
        return instance;
    }
    
    /**
     * Register The comm manager. 
     */
    public void register()
    {
        // Each of the three event names gets its own operation, and the shared handler is
        // registered for each.
        this.oper =
        TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_EQCHG_BD_ONLINE");
        TENECommMgr.getInstance().registerListener(this.oper, this.handler);
        
        this.oper =
                TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                    "NSEVT_CFG_EQCHG_BD_ONLINE_EX");
        TENECommMgr.getInstance().registerListener(this.oper, this.handler);
        
        this.oper =
                TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                    "NSEVT_CFG_NEW_BD_EX");
        TENECommMgr.getInstance().registerListener(this.oper, this.handler);
    }
    
    /**
     * UnRegister The comm manager.
     */
    public void unregister()
    {
        // These three event names must match the ones in register for each registration to be
        // removed.
        this.oper =
                TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                    "NSEVT_CFG_EQCHG_BD_ONLINE");
            TENECommMgr.getInstance().unregisterListener(this.oper, this.handler);
            
            this.oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                        "NSEVT_CFG_EQCHG_BD_ONLINE_EX");
                TENECommMgr.getInstance().unregisterListener(this.oper, this.handler);
                
                this.oper =
                        TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                            "NSEVT_CFG_NEW_BD_EX");
                    TENECommMgr.getInstance().unregisterListener(this.oper, this.handler);
    }
}
