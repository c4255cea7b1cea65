/*
 * Uses one shared handler to listen for several switch events reported by network elements.
 * register() takes five event names in turn, builds an Operation for each from the event
 * description file, and registers the handler with the communication manager for each one.
 * unregister() builds Operations again for the same five names and removes the handler for each.
 * The oper field holds only the last Operation built.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEIF1J1SwitchEvent {
    /**
     * Stays null until the first getInstance call; the private constructor keeps getInstance as
     * the only source.
     */
    private static TEIF1J1SwitchEvent instance = null;

    private Operation oper = null;

    /**
     * Built once in the constructor, so all five registrations and deregistrations use this same
     * object.
     */
    private TEIF1J1SwitchEventNoticeHandler handler = null;

    private TEIF1J1SwitchEvent() {
        handler = new TEIF1J1SwitchEventNoticeHandler();
    }

    /**
     * Synchronized, so two threads making the first call at the same time get one instance and one
     * handler.
     */
    public static synchronized TEIF1J1SwitchEvent getInstance() {
        if (null == instance) {
            instance = new TEIF1J1SwitchEvent();
        }
        return instance;
    }

    /**
     * Each step overwrites oper before it is passed on, so every registration uses the Operation
     * just built; when the method ends, oper holds the one for NSEVT_RTN_CFG_1J1_SWEVT.
     */
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_1J1_HSBSW");
        TENECommMgr.getInstance().registerListener(oper, handler);

        // 注册网元上报事件id主备板都上报了
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_1J1_HSBSW_EX");
        // Notices for every name arrive at the same handler object, which is why a single handler
        // can serve all five registrations.
        TENECommMgr.getInstance().registerListener(oper, handler);

        // 注册网元上报事件id
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_1J1_HSBSW_EX_WBID");
        TENECommMgr.getInstance().registerListener(oper, handler);
        // 注册网元上报事件id
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_CFG_1J1_HSBSW");
        TENECommMgr.getInstance().registerListener(oper, handler);

        // 注册网元上报事件id
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_RTN_CFG_1J1_SWEVT");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * The names here must match those in register one for one; a name added to register without a
     * matching entry here keeps its listener after unregister.
     */
    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_1J1_HSBSW");
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        // 注销网元上报事件id主备板都上报了
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_1J1_HSBSW_EX");
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        // 注销网元上报事件id
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_CFG_1J1_HSBSW_EX_WBID");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        // 注销网元上报事件id
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PTN_CFG_1J1_HSBSW");
        TENECommMgr.getInstance().unregisterListener(oper, handler);

        // 注销网元上报事件id
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_RTN_CFG_1J1_SWEVT");
        TENECommMgr.getInstance().unregisterListener(oper, handler);

    }

}
