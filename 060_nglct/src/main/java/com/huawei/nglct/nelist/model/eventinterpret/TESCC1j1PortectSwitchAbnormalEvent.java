/*
 * Registers one protection-switch handler with the NE communication manager for three operations
 * from the main QX description path, and removes it again. getInstance lazily creates one shared
 * object whose constructor builds the handler. Register and unregister must be called on that same
 * object so that the same handler is removed.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TESCC1j1PortectSwitchAbnormalEvent {
    private TESCC1j1PortectionSwitchNoticeHandler handler;

    private static TESCC1j1PortectSwitchAbnormalEvent instance = null;

    /**
     * Holds only the most recently built operation, since each register or unregister step
     * overwrites it.
     */
    private Operation oper = null;

    public static synchronized TESCC1j1PortectSwitchAbnormalEvent getInstance() {
        if (null == instance) {
            instance = new TESCC1j1PortectSwitchAbnormalEvent();
        }
        return instance;
    }
    public TESCC1j1PortectSwitchAbnormalEvent(){
        handler = new TESCC1j1PortectionSwitchNoticeHandler();
    }
    
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_SCC_1J1_SW");
        TENECommMgr.getInstance().registerListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_DPS_SWITCH_EX");
        TENECommMgr.getInstance().registerListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_DPS_SWITCH_REPORT");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * Rebuilds the three operations under the same names as register, so the listener is removed
     * for each one that register added.
     */
    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_SCC_1J1_SW");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_DPS_SWITCH_EX");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_DPS_SWITCH_REPORT");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
