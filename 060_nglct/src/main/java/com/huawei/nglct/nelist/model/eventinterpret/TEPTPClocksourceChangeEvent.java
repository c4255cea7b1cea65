/*
 * Keeps one lazily created instance that attaches a single notice handler to three PTP clock
 * source change operations: NSEVENT_STG_PTP_SOURCE_CHANGE, NSEVT_CFG_PTP_SOURCE_CHANGE and
 * NSEVT_CFG_PTP_SOURCE_CHANGE_WBID. It can detach the handler from the same three. The handler is
 * created once in the private constructor, so register and unregister pass the same object for
 * every operation.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEPTPClocksourceChangeEvent {
    
    /**
     * 功能描述: 单实例对象<br>. 
     */
    private static TEPTPClocksourceChangeEvent instance = null;
    
    /**
     * 功能描述: qx操作项<br>. 
     */
    private Operation oper = null;
    
    /**
     * 功能描述: qx事件通知处理句柄<br>. 
     */
    private TEPTPClocksourceChangeEventNoticeHandler handler = null;
    
    /**
     * 功能描述: 构造函数<br>. 
     */
    private TEPTPClocksourceChangeEvent() {
        handler = new TEPTPClocksourceChangeEventNoticeHandler();
    }
    
    /**
     * 功能描述: 单例模式<br>. 
     * 
     * @return 单例
     */
    public static synchronized TEPTPClocksourceChangeEvent getInstance() {
        // Synchronized lazy creation keeps one instance, and so one handler, across threads.
        if (null == instance) {
            instance = new TEPTPClocksourceChangeEvent();
        }
        return instance;
    }
    
    /**
     * 功能描述: 事件监听<br>. 
     */
    public void register() {
        
        // The oper field is overwritten by each of the three operations, so after register it
        // holds only the last one; each registration uses the operation built just before it.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVENT_STG_PTP_SOURCE_CHANGE");
        
        TENECommMgr.getInstance().registerListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_CFG_PTP_SOURCE_CHANGE");
        
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_CFG_PTP_SOURCE_CHANGE_WBID");
        
        TENECommMgr.getInstance().registerListener(oper, handler);
    }
    
    /**
     * 功能描述: 取消事件监听<br>. 
     */
    public void unregister() {
        // Operations are rebuilt by name here rather than read from the field, which holds only
        // the last one built.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVENT_STG_PTP_SOURCE_CHANGE");
        
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_CFG_PTP_SOURCE_CHANGE");
        
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_CFG_PTP_SOURCE_CHANGE_WBID");
        
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
