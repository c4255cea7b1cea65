/*
 * Singleton that subscribes its single TEMplsPWRedundancySWEventHandler to the
 * NSEVT_MPLS_PW_REDUNDANCY_SW notice through TENECommMgr and removes it again. register and
 * unregister each rebuild the Operation into the oper field, overwriting the previous one. Both
 * pass the handler created in the private constructor.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEMplsPWRedundancySWEvent
{
    
    private static TEMplsPWRedundancySWEvent instance = null;

    /**
     * Holds the Operation built by the latest register or unregister call.
     */
    private Operation oper = null;

    /**
     * 监听handler
     */
    private TEMplsPWRedundancySWEventHandler handler = null;

    /**
     * 私有构造方法.
     */
    private TEMplsPWRedundancySWEvent()
    {
        handler = new TEMplsPWRedundancySWEventHandler();
    }

    /**
     * 单例.
     * 
     * @return TEMplsPWRedundancySWEvent
     */
    public static synchronized TEMplsPWRedundancySWEvent getInstance()
    {
        // Lazy creation under the class lock, so every caller shares one instance and therefore
        // one handler.
        if (null == instance)
        {
            instance = new TEMplsPWRedundancySWEvent();
        }

        return instance;
    }

    /**
     * 注册PW的后台倒换事件.
     */
    public void register()
    {        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_MPLS_PW_REDUNDANCY_SW");        
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * 注销PW的后台倒换事件.
     */
    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_MPLS_PW_REDUNDANCY_SW");        
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
