/*
 * Keeps one shared instance that subscribes a single notice handler to four performance event
 * operations (RMON falling and rising, PM falling and rising) on the shared communication manager,
 * and removes those subscriptions on request. getInstance lazily creates the instance, and its
 * constructor creates the handler once, so registration and unregistration always pass the same
 * handler object. Both qxEventRegister and qxEventUnregister look up each operation by name under
 * the main description path and reuse the oper field as scratch, so after either call it holds the
 * last operation looked up.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * 告警实例类
 *
 */
public class TEROMNAbNormalEvent {
    
    /**
     * 告警实例变量
     * */
    private static TEROMNAbNormalEvent instance = null;
    
    /**
     * 事件操作对象
     * */
    private Operation oper = null;
    
    /**
     * 告警处理类
     */
    private TEROMNAbNormalEventNoticeHandler romnEventNoticeHandler = null;
    
    /**
     * 私有类，外部不能new
     * */
    private TEROMNAbNormalEvent() {
        // Built once here so the handler given to registerListener is the same object later given
        // to unregisterListener.
        romnEventNoticeHandler = new TEROMNAbNormalEventNoticeHandler();
    }
    
    /**
     * 获取对象实例
     * 
     * @return TEROMNAbNormalEvent 返回对象实例
     */
    public static synchronized TEROMNAbNormalEvent getInstance() {
        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new TEROMNAbNormalEvent();
        }
        return instance;
    }
    
    /**
     * 注册实例Operation的监听器
     */
    public void qxEventRegister() {
        // Each lookup overwrites oper; the field only carries the current operation into the next
        // registerListener call.
        oper =
                TECreateObjectFactory
                        .getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_RMON_FALLING");
        TENECommMgr.getInstance().registerListener(oper, romnEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_RMON_RISING");
        TENECommMgr.getInstance().registerListener(oper, romnEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_PM_FALLING");
        TENECommMgr.getInstance().registerListener(oper, romnEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_PM_RISING");
        TENECommMgr.getInstance().registerListener(oper, romnEventNoticeHandler);
    }
    
    /**
     * 清除注册实例Operation的监听器
     */
    public void qxEventUnregister() {
        // The same four names are looked up again, in the same order as in qxEventRegister, and
        // each is unregistered against the same handler.
        oper =
                TECreateObjectFactory
                        .getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_RMON_FALLING");
        TENECommMgr.getInstance().unregisterListener(oper, romnEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_RMON_RISING");
        TENECommMgr.getInstance().unregisterListener(oper, romnEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_PM_FALLING");
        TENECommMgr.getInstance().unregisterListener(oper, romnEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_PM_RISING");
        TENECommMgr.getInstance().unregisterListener(oper, romnEventNoticeHandler);
    }
    
}
