package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Represents a CESTop clock source change event to register the listener.
 */
public class TECESTopRealSrcEvent
{
    /**
     * Single lazily created instance, guarded by the synchronized getInstance.
     */
    private static TECESTopRealSrcEvent instance = null;
    
    /**
     * Holds the operation from the most recent register or unregister call.
     */
    private Operation oper = null;
    
    private TECESTopRealSrcEventNoticeHandler handler = null;
    
    /**
     * CESTop Construct
     */
    private TECESTopRealSrcEvent()
    {
    	handler = new TECESTopRealSrcEventNoticeHandler();
    }
    
    /**
     * get the object instance
     * 
     * @return the object instance
     */
    public synchronized static TECESTopRealSrcEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TECESTopRealSrcEvent();
        }
        return instance;
    }
    
    /**
     * Register The comm manager.
     */
    public void register()
    {
        // The operation is looked up by name on each call; register and unregister must use the
        // same name.
        this.oper =TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CESTOP_REAL_SRC_CHANGE");
        TENECommMgr.getInstance().registerListener(this.oper, this.handler);
    }
    
    /**
     * UnRegister The comm manager.
     */
    public void unregister()
    {
        this.oper =TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CESTOP_REAL_SRC_CHANGE");
        // The same handler object must be passed for the listener to be removed.
        TENECommMgr.getInstance().unregisterListener(this.oper, this.handler);
    }
}
