/*
 * Lazily created singleton that adds and removes one handler as the listener for the
 * NSEVT_DCS_FREQ_HOP_INFO notice operation. Both methods build the operation locally from the main
 * description path, so no operation is kept between calls.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/** 
 * 
 * DCS频率变更事件 
 */
public class TEDcsFreqChangeEvent
{
    
    private static TEDcsFreqChangeEvent instance = null;
    
    private TEDcsFreqChangeEventNoticeHandler handler = null;
    
    /**
     * The handler is made once here, so unregister passes the same object that register passed.
     */
    private TEDcsFreqChangeEvent()
    {
        
        handler = new TEDcsFreqChangeEventNoticeHandler();
    }
    
    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static TEDcsFreqChangeEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEDcsFreqChangeEvent();
        }
        
        return instance;
    }
    
    public void register()
    {
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_DCS_FREQ_HOP_INFO");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    
    public void unregister()
    {
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_DCS_FREQ_HOP_INFO");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
