/*
 * Lazily created singleton that owns one TEMacSwapLoopEventNoticeHandler and subscribes or
 * unsubscribes it for the NSEVT_ETHN_MACSWAPLOOP_AUTOCLEAR notice through TENECommMgr. register
 * and unregister each rebuild the Operation from the same path and name and pass the same handler
 * instance, so unregister targets the listener that register added.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEMacSwapLoopEvent
{
    /**
     * Set on the first getInstance call; the class-level lock stops concurrent first calls from
     * making two instances.
     */
    private static TEMacSwapLoopEvent instance = null;

    private TEMacSwapLoopEventNoticeHandler handler = null;
    /**
     * 私有构造方法
     */
    private TEMacSwapLoopEvent()
    {
        handler = new TEMacSwapLoopEventNoticeHandler();
    }
    
    /**
     * 单例
     * 
     * @return TEMacSwapLoopEvent
     */
    public static synchronized TEMacSwapLoopEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEMacSwapLoopEvent();
        }
        return instance;
    }
    
    
    /**
     * 注册MAC交换环回事件
     */
    public void register()
    {
       
       Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,"NSEVT_ETHN_MACSWAPLOOP_AUTOCLEAR");
       TENECommMgr.getInstance().registerListener(oper,handler);
       
    }
    
    /**
     * 注销MAC交换环回事件
     */
    public void unregister()
    {
        
        
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,"NSEVT_ETHN_MACSWAPLOOP_AUTOCLEAR");
        TENECommMgr.getInstance().unregisterListener(oper,handler);
        
        
        
    }
    
}
