/*
 * Singleton that attaches one feature-change handler to the NSEVT_PNP_OPT_FEATURE_CHANGE operation
 * and detaches it again. Unlike the login and performance event classes, it registers regardless
 * of system status. The handler is built once in the constructor, so register and unregister pass
 * the same instance to the communication manager.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * TEOtherEvent 其他事件处理类
 */
public class TEOtherEvent {
    private static TEOtherEvent instance = null;

    /**
     * TENEFeatureChangeNoticeHandler 功能变更事件处理类
     */
    private TENEFeatureChangeNoticeHandler featureNoticehandler = null;

    /**
     * TEOtherEvent 构造函数
     */
    private TEOtherEvent() {
        featureNoticehandler = new TENEFeatureChangeNoticeHandler();
    }

    /**
     * 获取实例
     */
    public static synchronized TEOtherEvent getInstance() {
        if (instance == null) {
            instance = new TEOtherEvent();
        }
        return instance;
    }

    /**
     * 注册事件
     */
    public void register() {
        // 注册功能变更事件
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_PNP_OPT_FEATURE_CHANGE");
        // If the factory cannot resolve the operation, nothing is registered and no error is
        // raised.
        if (oper != null) {
            TENECommMgr.getInstance().registerListener(oper, featureNoticehandler);
        }
    }

    /**
     * 解除注册事件
     */
    public void unregister() {
        // 解除注册功能变更事件
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_PNP_OPT_FEATURE_CHANGE");
        if (oper != null) {
            TENECommMgr.getInstance().unregisterListener(oper, featureNoticehandler);
        }
    }
}
