/*
 * Registers and unregisters one shared DBPS notice handler for two notice operations through a
 * lazily created singleton. register looks up NSEVT_CFG_DBPS_SWITCH and NSEVT_CFG_DBPS_SWITCH_EX
 * on the main description path and adds the handler as a listener for each. unregister repeats
 * both lookups and removes the handler from each.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/** 
 * 
 * DBPS切换事件 
 */
public class TEDBPSEvent
{
    
    private static TEDBPSEvent instance = null;
    
    /**
     * Holds only the operation from the latest lookup; each method reassigns it before use.
     */
    private Operation oper = null;
    
    private TEDBPSEventNoticeHandler handler = null;
    
    private TEDBPSEvent()
    {
        handler = new TEDBPSEventNoticeHandler();
    }
    
    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static TEDBPSEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEDBPSEvent();
        }
        
        return instance;
    }
    
    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_DBPS_SWITCH");
        TENECommMgr.getInstance().registerListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_DBPS_SWITCH_EX");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    
    /**
     * Passes the same handler instance that register passed, since it is created once in the
     * constructor.
     */
    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_DBPS_SWITCH");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_DBPS_SWITCH_EX");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
