/*
 * Singleton that registers its single TENJ1SwitchEventNoticeHandler for the
 * NSCMD_CFG_NJ1_EVT_SWSTATE notice with TENECommMgr and unregisters it. Each call rebuilds the
 * Operation into the oper field and passes the handler created once in the private constructor, so
 * unregister removes the same listener that register added.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TENJ1SwitchEvent
{
    private static TENJ1SwitchEvent instance = null;
    
    private Operation oper = null;
    
    /**
     * 监听handler
     */
    private TENJ1SwitchEventNoticeHandler handler = null;

    /**
     * 私有构造方法
     */
    private TENJ1SwitchEvent()
    {
       handler = new TENJ1SwitchEventNoticeHandler();
    }
    
    /**
     * 单例
     * 
     * @return TENJ1SwitchEvent
     */
    public static synchronized TENJ1SwitchEvent getInstance()
    {
        // The first call creates the instance under the class lock; later calls return it
        // unchanged.
        if (null == instance) {
            instance = new TENJ1SwitchEvent();
        }
        
        return instance;
    }   
    
    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
                "NSCMD_CFG_NJ1_EVT_SWSTATE");
        TENECommMgr.getInstance().registerListener(oper,handler);
    }
    
    /**
     * Rebuilds the same Operation as register, so the listener is looked up by the same notice
     * description and handler.
     */
    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
                "NSCMD_CFG_NJ1_EVT_SWSTATE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
