/*
 * Bridges events between Java and native code. Outgoing events go either to the web transfer
 * service or to a native method, and incoming ones become Event objects passed to EventManager.
 */
package com.huawei.nglct.core.event;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.sysmanager.TESysManagerBean;

final class EventJNIUtil
{
    static
    {
        /** 加载J版本的DLL，用于J版本原生代码事件发送 */
        TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }

    private EventJNIUtil()
    {

    }

    /**
     * Picks the route by the system manager's web-transfer flag on every call and returns that
     * route's int result.
     */
    public static int sendEvent(int eventID, Object eventContext)
    {
        if (TESysManagerBean.getInstance().isWebTransStatus())
        {
            return CommonBundleActivator.getWebTransService().sendEvent(eventID, eventContext);
        }
        else
        {
            return jnisendEvent(eventID, eventContext);
        }

    }

    public static native int jnisendEvent(int eventID, Object eventContext);

    /**
     * Drops events with a null context or an ID of zero or below. Others go synchronously through
     * EventManager.sendEvent, which returns -1 and does nothing when the ID has no handlers.
     */
    public static void receiveEvent(int eventID, Object eventContext)
    {
        if ((null == eventContext) || (0 >= eventID))
        {
            return;
        }

        Event event = new Event(eventID, eventContext);

        // 事件向框架中去投递
        EventManager.getInstance().sendEvent(event);
    }
}
