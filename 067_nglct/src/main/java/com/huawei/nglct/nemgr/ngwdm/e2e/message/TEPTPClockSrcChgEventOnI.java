/*
 * Lazily created singleton that registers or unregisters one TEPTPClockSrcChgEventHandlerOnI with
 * TENECommMgr for four PTP source and state change operations. Each operation is looked up by name
 * in the event description file conf/eventqxdescrib.xml, with the platform file separator.
 * register must run before the handler receives any of these notices, and unregister removes the
 * same handler from the same four operations.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

public class TEPTPClockSrcChgEventOnI
{
    // 事件描述文件路径
    private static final String QX_DES_PATH_MAIN =
            "conf" + File.separator + "eventqxdescrib.xml";
    
    /**
     * Set by the first getInstance call; getInstance is synchronized, so concurrent first calls
     * still create only one instance.
     */
    private static TEPTPClockSrcChgEventOnI instance = null;
    
    /**
     * Holds only the most recently looked-up operation; each step of register or unregister
     * overwrites it, so afterwards it refers to the last of the four.
     */
    private Operation oper = null;
    
    private TEPTPClockSrcChgEventHandlerOnI handler = null;
    
    private TEPTPClockSrcChgEventOnI()
    {
        // One handler object serves all four operations, and unregister passes this same instance
        // that register passed.
        handler = new TEPTPClockSrcChgEventHandlerOnI();
    }
    
    public static synchronized TEPTPClockSrcChgEventOnI getInstance()
    {
        if (null == instance)
        {
            instance = new TEPTPClockSrcChgEventOnI();
        }
        return instance;
    }
    
    /**
     * Registers the handler for each of the four operation names in turn, looking each one up
     * afresh in the description file.
     */
    public void register()
    {
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVENT_STG_PTP_SOURCE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVT_CFG_PTP_SOURCE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVT_CFG_PTP_SOURCE_CHANGE_WBID");
        TENECommMgr.getInstance().registerListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVT_STG_PTP_STATE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    
    public void unregister()
    {
        // The operations are looked up again rather than reused, because oper keeps only the last
        // one; the names and order match register.
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVENT_STG_PTP_SOURCE_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVT_CFG_PTP_SOURCE_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVT_CFG_PTP_SOURCE_CHANGE_WBID");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN,
                "NSEVT_STG_PTP_STATE_CHANGE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
