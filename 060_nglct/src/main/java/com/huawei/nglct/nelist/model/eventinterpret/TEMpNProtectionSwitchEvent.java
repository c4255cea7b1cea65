/*
 * Singleton owning one TEMpNProtectionSwitchEventNoticeHandler, which it subscribes to or
 * unsubscribes from the NSEVT_MPN_DPS_SWITCH notice through TENECommMgr. The handler is created
 * once in the private constructor, so register and unregister always pass the same instance. Each
 * call rebuilds the Operation from the main description path instead of keeping it.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEMpNProtectionSwitchEvent
{
    private static TEMpNProtectionSwitchEvent instance = null;
    
    private TEMpNProtectionSwitchEventNoticeHandler handler = null;
    /**
     * 私有构造方法
     */
    private TEMpNProtectionSwitchEvent()
    {
        handler = new TEMpNProtectionSwitchEventNoticeHandler();
    }
    
    /**
     * 单例
     * 
     * @return TEMpNProtectionSwitchEvent
     */
    public static synchronized TEMpNProtectionSwitchEvent getInstance() {
        // Created on the first call; the synchronized method keeps concurrent first callers from
        // building two instances.
        if (instance == null) {
            instance = new TEMpNProtectionSwitchEvent();
        }
        return instance;
    }   
    
    /**
     * 注册保护倒换事件
     */
    public void register()
    {
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_MPN_DPS_SWITCH");
        TENECommMgr.getInstance().registerListener(oper,handler);
     
    }
    
    /**
     * 注销保护倒换事件
     */
    public void unregister()
    {
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_MPN_DPS_SWITCH");
        TENECommMgr.getInstance().unregisterListener(oper,handler);
    }
    
}
