/*
 * Holds one lazily created object that subscribes a single TESepNbrStateChangeEventNoticeHandler
 * to two notices on the main QX description path, NSEVT_ETHN_SEP_NBR_STATE_CHANGE and
 * NSEVT_ETHN_SEP_FWD_STATE_CHANGE, through the TENECommMgr singleton. register and unregister list
 * the same two names in the same order.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TESepNbrStateChangeEvent
{
    private static TESepNbrStateChangeEvent instance = null;
    
    private Operation oper = null;
    
    private TESepNbrStateChangeEventNoticeHandler handler = null;
    
    /**
     * The handler is built once, so unregister passes the same object that register passed.
     */
    private TESepNbrStateChangeEvent()
    {
        handler = new TESepNbrStateChangeEventNoticeHandler();
    }
    
    public static synchronized TESepNbrStateChangeEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TESepNbrStateChangeEvent();
        }
        
        return instance;
    }
    
    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_SEP_NBR_STATE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_SEP_FWD_STATE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);

    }
    
    /**
     * Builds new Operations from the same path and names as register, so the two methods must keep
     * their names in step for this to undo register.
     */
    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_SEP_NBR_STATE_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_ETHN_SEP_FWD_STATE_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
