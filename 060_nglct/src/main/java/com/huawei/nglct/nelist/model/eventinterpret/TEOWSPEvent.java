/*
 * A lazily created singleton that connects the OWSP switch notice handler to the communication
 * manager. The constructor builds the handler once. Both register and unregister build an
 * operation for "NSEVT_OWSP_SWITCH_STATE" and pass it together with that same handler, so the
 * listener that unregister removes is the one that register added. getInstance is synchronized, so
 * concurrent first calls still create one instance.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEOWSPEvent
{
    
    private static TEOWSPEvent instance = null;
    
    // OWSP切换事件的操作及处理句柄
    private Operation oper = null;
    
    private TEOWSPEventNoticeHandler handler = null;
    
    private TEOWSPEvent()
    {
        handler = new TEOWSPEventNoticeHandler();
    }
    
    /**
     * 单例
     */
    public static synchronized TEOWSPEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEOWSPEvent();
        }
        return instance;
    }
    
    /**
     * 注册监听
     */
    public void register()
    {
        // 注册OWSP切换事件
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_OWSP_SWITCH_STATE");
        // Notices for this operation reach the handler only after this call.
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    
    /**
     * 取消注册监听
     */
    public void unregister()
    {
        // 取消注册OWSP切换事件
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_OWSP_SWITCH_STATE");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
    
}
