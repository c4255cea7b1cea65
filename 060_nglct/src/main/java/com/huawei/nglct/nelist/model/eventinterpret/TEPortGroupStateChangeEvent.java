/*
 * Lazily creates one shared object that registers and unregisters a port-group state-change notice
 * handler with the NE communication manager. Both methods rebuild the operation named
 * "NSEVT_PTN_MSTP_PORTSTATECHANGE" and pass the one handler made in the constructor, so unregister
 * hands back the same handler object that register added.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEPortGroupStateChangeEvent
{
    private static TEPortGroupStateChangeEvent instance = null;

    private Operation oper = null;

    private TEPortGroupStateChangeEventNoticeHandler handler = null;

    private TEPortGroupStateChangeEvent()
    {
        handler = new TEPortGroupStateChangeEventNoticeHandler();
    }

    /**
     * Synchronized so two first calls cannot each build an instance with its own handler.
     */
    public static synchronized TEPortGroupStateChangeEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEPortGroupStateChangeEvent();
        }
        return instance;
    }

    public void register()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_PTN_MSTP_PORTSTATECHANGE");

        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    public void unregister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_PTN_MSTP_PORTSTATECHANGE");

        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

}
