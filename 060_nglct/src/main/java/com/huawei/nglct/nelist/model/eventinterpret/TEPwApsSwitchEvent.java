/*
 * Lazily creates one shared object that registers one notice handler with the NE communication
 * manager for two operations, "NSEVT_ETHN_PWAPS_EVT_STATE" and "NSEVT_PTN_APS_STATECHANGE", and
 * unregisters both. The handler is built once in the constructor and passed in every call, so
 * unregister hands back the object register added. The oper field keeps only the operation built
 * last.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * 以太PW保护倒换监听器
 */

public class TEPwApsSwitchEvent
{
    private static TEPwApsSwitchEvent instance = null;

    private Operation oper = null;

    private TEPwApsSwitchEventNoticeHandler handler = null;

    private TEPwApsSwitchEvent()
    {
        handler = new TEPwApsSwitchEventNoticeHandler();
    }

    /**
     * Synchronized so concurrent first calls cannot produce two instances with separate handlers.
     */
    public static synchronized TEPwApsSwitchEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEPwApsSwitchEvent();
        }
        return instance;
    }

    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_PWAPS_EVT_STATE");

        TENECommMgr.getInstance().registerListener(oper, handler);

        // Both operations share the one handler, which tells their notices apart by command key.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PTN_APS_STATECHANGE");

        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_PWAPS_EVT_STATE");

        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PTN_APS_STATECHANGE");

        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
