/*
 * Keeps one lazily created instance that subscribes a single notice handler to the
 * NSEVT_RTN_CFG_PLA_STATUS operation on the shared communications manager, and can remove that
 * subscription again. The handler is created once in the private constructor and never reassigned,
 * so register and unregister pass the same object.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEPLAFoAbNormalEvent {
    
    /**
     * 功能描述: 执行操作<br>. 
     */
    private Operation oper = null;
    
    /**
     * 功能描述: 单实例对象<br>. 
     */
    private static TEPLAFoAbNormalEvent instance = null;
    
    /**
     * 功能描述: 事件通知处理<br>. 
     */
    private TEPLAFoAbnEvtNoticeHandler plafoAbnEvtNoticeHandler = null; 
    
    /**
     * 功能描述: 构造函数<br>. 
     */
    private TEPLAFoAbNormalEvent() {
        this.plafoAbnEvtNoticeHandler = new TEPLAFoAbnEvtNoticeHandler();
    }
    
    /**
     * 功能描述:单实例模式<br>. 
     * 
     * @return instance 单例
     */
    public static synchronized TEPLAFoAbNormalEvent getInstance() {
        // Creation happens under the class lock, so concurrent first calls still share one
        // instance and one handler.
        if (null == instance) {
            instance = new TEPLAFoAbNormalEvent();
        }
        
        return instance;
    }
    
    /**
     * 功能描述:
     * plafoAbnEvtNoticeHandler告警事件后对
     * plafoAbnEvtNoticeHandler的注册<br>. 
     * 
     */
    public void qxEventRegister() {
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_RTN_CFG_PLA_STATUS");
        TENECommMgr.getInstance().registerListener(oper, plafoAbnEvtNoticeHandler);
    }
    
    /**
     * 功能描述:
     * plafoAbnEvtNoticeHandler事件通知处理注册的注销<br>
     * plafoAbnEvtNoticeHandler告警事件后的注销..
     * 
     */
    public void qxEventUnregister() {
        
        // The operation is rebuilt by name rather than reused from the field, which keeps only the
        // most recently built one.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
            "NSEVT_RTN_CFG_PLA_STATUS");
        TENECommMgr.getInstance().unregisterListener(oper, plafoAbnEvtNoticeHandler);
    }
    
}
