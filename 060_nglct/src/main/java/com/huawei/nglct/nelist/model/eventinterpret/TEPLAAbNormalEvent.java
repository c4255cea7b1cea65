/*
 * Keeps one lazily created instance that subscribes a single notice handler to the
 * NSEVT_CFG_PLA_STATUS operation on the shared communications manager, and can remove that
 * subscription again. The handler is built once in the private constructor and never reassigned,
 * so register and unregister pass the same object.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEPLAAbNormalEvent {
    
    /**
     * 功能描述: 执行操作<br>. 
     */
    private Operation oper = null;
    
    /**
     * 功能描述: 单实例对象<br>. 
     */
    private static TEPLAAbNormalEvent instance = null;
    
    /**
     * 功能描述: 事件通知处理<br>. 
     */
    private TEPLAAbNormalEventNoticeHandler plaAbNormalEventNoticeHandler = null;
    
    /**
     * 功能描述: 构造函数<br>. 
     */
    private TEPLAAbNormalEvent() {
        this.plaAbNormalEventNoticeHandler = new TEPLAAbNormalEventNoticeHandler();
    }
    
    /**
     * 功能描述:单实例模式<br>.
     * 
     * @return 单例
     */
    public static synchronized TEPLAAbNormalEvent getInstance() {
        // Creation runs under the class lock, so concurrent first calls still share one instance
        // and therefore one handler.
        if (null == instance) {
            instance = new TEPLAAbNormalEvent();
        }
        
        return instance;
    }
    
    /**
     * 功能描述:plaAbNormalEvent告警事件后对plaAbNormalEventNoticeHandler的注册<br>.
     * 
     */
    public void qxEventRegister() {
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_CFG_PLA_STATUS");
        TENECommMgr.getInstance().registerListener(oper, plaAbNormalEventNoticeHandler);
    }
    
    /**
     * 功能描述:plaAbNormalEventNoticeHandler事件通知处理注册的注销<br>
     * plaAbNormalEventNoticeHandler告警事件后的注销.
     * 
     */
    public void qxEventUnregister() {
        
        // A fresh operation is built by name here instead of reusing the stored one; the field
        // only ever holds the most recently built operation.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_CFG_PLA_STATUS");
        TENECommMgr.getInstance().unregisterListener(oper, plaAbNormalEventNoticeHandler);
    }
    
}
