/*
 * Holds one lazily created object that subscribes a TEBPSEventNoticeHandler to the
 * NSEVT_CFG_TDCMODE_STATE notice on the main QX description path through the TENECommMgr
 * singleton, and unregister removes that subscription again.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TETDCScanEvent
{
    private static TETDCScanEvent instance = null;
    
    private Operation oper = null;
    
    private TEBPSEventNoticeHandler handler = null;
    
    /**
     * The handler is created once here, so unregister passes the same object that register passed.
     */
    private TETDCScanEvent()
    {
        handler = new TEBPSEventNoticeHandler();
    }
    
    public static synchronized TETDCScanEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TETDCScanEvent();
        }
        
        return instance;
    }
    
    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_TDCMODE_STATE");
        
        TENECommMgr.getInstance().registerListener(oper, handler);
        
    }

    /**
     * Builds a new Operation from the same path and name as register.
     */
    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_TDCMODE_STATE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
