/*
 * Registers one handler with the NE communication manager for two SNCP switch operations from the
 * main QX description path, and unregisters it for the same two. The private constructor and the
 * lazy getInstance keep a single shared object, so unregister removes the same handler that
 * register added.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * SNCP和子网环倒换事件
 */
public class TESDHSNCPSwitchEvent {

    // 处理SNCP和子网环倒换事件的监听器句柄
    private TESDHSNCPSwitchEventHandler handler;

    private static TESDHSNCPSwitchEvent instance = null;

    /**
     * Reused for each operation in turn, so afterwards it holds only the last one built.
     */
    private Operation oper = null;

    /**
     * Synchronized, so concurrent first calls cannot create two instances with two different
     * handlers.
     */
    public static synchronized TESDHSNCPSwitchEvent getInstance() {
        if (null == instance) {
            instance = new TESDHSNCPSwitchEvent();
        }
        return instance;
    }

    private TESDHSNCPSwitchEvent() {
        // 构造子网环保护倒换事件处理器
        // 构造署名SNCP保护倒换事件处理器
        handler = new TESDHSNCPSwitchEventHandler();
    }

    /**
     * 注册SNCP倒换和子网环倒换告警通用接口
     */
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_SNCP_SW");
        // 注册子网环保护倒换事件的接口
        TENECommMgr.getInstance().registerListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_SNCP_SWITCH");
        // 注册署名SNCP倒换事件的接口
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * 注销SNCP倒换和子网环倒换告警通用接口
     */
    public void unregister() {
        // Uses the same two operation names as register, so both listeners are removed.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_SNCP_SW");
        // 注销子网环保护倒换事件的接口
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_SNCP_SWITCH");
        // 注销署名SNCP倒换事件的接口
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
