/*
 * Lazily creates one shared object that hooks a protection-switch notice handler to the NE
 * communication manager for two operations, "NSEVT_PPS_PROTSWITCH_STATE" and
 * "NSEVT_PPS_PROTSWITCH_STATE_EX". The handler is built once in the private constructor. register
 * and unregister rebuild both operations from the main path on each call and pass that same
 * handler object.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * 保护倒换事件监听器
 */

public class TEPortSwitchAbnormalEvent
{
    private static TEPortSwitchAbnormalEvent instance = null;

    private TEPortSwitchAbnormalEventNoticeHandler portSwitchAbnormalEventNoticeHandler = null;

    /**
     * Holds only the most recently built operation; each call overwrites it, and this class never
     * reads it back.
     */
    private Operation oper = null;

    private TEPortSwitchAbnormalEvent()
    {

        portSwitchAbnormalEventNoticeHandler = new TEPortSwitchAbnormalEventNoticeHandler();
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances with separate handlers.
     */
    public static synchronized TEPortSwitchAbnormalEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEPortSwitchAbnormalEvent();
        }
        return instance;
    }

    public void register()
    {

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PPS_PROTSWITCH_STATE");

        TENECommMgr.getInstance().registerListener(oper, portSwitchAbnormalEventNoticeHandler);
        oper = TECreateObjectFactory
            .getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PPS_PROTSWITCH_STATE_EX");

        TENECommMgr.getInstance().registerListener(oper, portSwitchAbnormalEventNoticeHandler);

    }

    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PPS_PROTSWITCH_STATE");
        TENECommMgr.getInstance().unregisterListener(oper, portSwitchAbnormalEventNoticeHandler);

        oper = TECreateObjectFactory
            .getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_PPS_PROTSWITCH_STATE_EX");
        TENECommMgr.getInstance().unregisterListener(oper, portSwitchAbnormalEventNoticeHandler);

    }

}
