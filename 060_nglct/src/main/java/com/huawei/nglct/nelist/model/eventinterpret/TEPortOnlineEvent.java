/*
 * Lazily creates one shared object that registers a single port-online notice handler for two
 * operations, "NSEVT_CFG_PORT_ONLINE" and "NSEVT_CFG_PORT_ONLINE_EX", and unregisters both in the
 * same order.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEPortOnlineEvent
{
    private static TEPortOnlineEvent instance = null;

    /**
     * Holds only the last operation built. Each register or unregister call rebuilds both
     * operations rather than reusing this value.
     */
    private Operation oper = null;

    private TEPortOnlineEventNoticeHandler handler = null;

    private TEPortOnlineEvent()
    {
        handler = new TEPortOnlineEventNoticeHandler();
    }

    public static synchronized TEPortOnlineEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEPortOnlineEvent();
        }
        return instance;
    }

    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_PORT_ONLINE");

        TENECommMgr.getInstance().registerListener(oper, handler);

        // The same handler instance is registered for both operations, so it receives notices from
        // both and checks the command key itself.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_PORT_ONLINE_EX");

        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_PORT_ONLINE");

        TENECommMgr.getInstance().unregisterListener(oper, handler);

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_PORT_ONLINE_EX");

        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
