/*
 * Singleton that subscribes one shared notice handler to three VB port state operations and later
 * removes it. register builds each operation by name from the main description path and registers
 * the handler with the NE communication manager. unregister rebuilds the same three operations and
 * removes the same handler, so the names in the two methods must stay in step.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEVBPortStateChangeEvent
{
    private static TEVBPortStateChangeEvent instance = null;
    
    /**
     * Holds only the operation built most recently. Each step overwrites it before the call, so it
     * does not record all the subscriptions.
     */
    private Operation oper = null;
    
    private TEVBPortStateChangeEventNoticeHandler handler = null;
    
    private TEVBPortStateChangeEvent()
    {
        // The handler is created once here, so register and unregister both pass the same instance
        // to the communication manager.
        handler = new TEVBPortStateChangeEventNoticeHandler();
    }
    
    public static synchronized TEVBPortStateChangeEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEVBPortStateChangeEvent();
        }
        return instance;
    }
    
    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_STP_VBPORTSTATE");
        TENECommMgr.getInstance().registerListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_STP_VBPORTSTATE_EX");
        TENECommMgr.getInstance().registerListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_STP_VBPORTSTATE_WBID");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    
    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_STP_VBPORTSTATE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_STP_VBPORTSTATE_EX");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_STP_VBPORTSTATE_WBID");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
