/*
 * Chooses the process-wide IProxyService once, when the class loads, based on the system manager's
 * state, and hands that same instance to every caller.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.communicate.util.CommunicateUtil;

public final class TEMsgProxy {

    private static IProxyService proxy = null;

    static {
        // Outside integrated status no proxy is set, so getProxyService returns null; in V8 status
        // the library proxy for this application's process is used, otherwise the JNI-backed
        // singleton.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            if (TESysManagerBean.getInstance().isV8Status()) {
                proxy = MsgProxy.getProxyService(CommunicateUtil.getProcInfoByAppName(TESystemVariable.g_AppName));
            } else {
                proxy = TEJniNEProxyService.getInstance();
            }
        }
    }

    private TEMsgProxy() {
    }

    /**
     * get msg proxy service, null if the system is not in integrated status
     */
    public static IProxyService getProxyService() {
        return proxy;
    }

    private static boolean checkSystemIntStatus() {
        return true;
    }
}
