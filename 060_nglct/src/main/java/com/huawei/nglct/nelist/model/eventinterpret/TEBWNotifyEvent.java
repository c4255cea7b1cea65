/*
 * Lazily creates one shared instance that owns a single bandwidth-notify handler. register()
 * builds the operation for the event name "NSEVT_PTN_ETH_OAM_NOTIFY_BANDWIDTH" and registers the
 * handler with TENECommMgr. unregister() rebuilds the same operation and removes that same handler
 * instance. The handler is created once in the constructor, so the pairing only works while both
 * calls go through getInstance().
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Represents a bw notify to register the listener.
 */
public class TEBWNotifyEvent
{
    /**
     * Set on the first getInstance call and kept for the life of the class.
     */
    private static TEBWNotifyEvent instance = null;
    
    /**
     * Holds the operation built most recently by register or unregister.
     */
    private Operation oper = null;
    
    /**
     * The same handler object is passed to both register and unregister.
     */
    private TEBWNotifyEventNoticeHandler handler = null;
    
    /**
     * BWNotifyEvent Constructor
     */
    private TEBWNotifyEvent()
    {
        handler = new TEBWNotifyEventNoticeHandler();
    }
    
    /**
     * get the object instance
     * 
     * @return the object instance
     */
    public synchronized static TEBWNotifyEvent getInstance()
    {
        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (null == instance)
        {
            instance = new TEBWNotifyEvent();
        }
        return instance;
    }
    
    /**
     * Register The comm manager.
     */
    public void register()
    {
        this.oper =
            TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_ETH_OAM_NOTIFY_BANDWIDTH");
        // The handler is keyed to the operation just built from the event name.
        TENECommMgr.getInstance().registerListener(oper, this.handler);
    }
    
    /**
     * UnRegister The comm manager.
     */
    public void unregister()
    {
        this.oper =
            TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_ETH_OAM_NOTIFY_BANDWIDTH");
        // A freshly built operation is passed, with the handler instance that was registered.
        TENECommMgr.getInstance().unregisterListener(this.oper, this.handler);
    }
}
