/*
 * Bridges reliable events to native code. sendEventMsgEx routes an outgoing request either to the
 * web transport service or to the native method, and receiveEventEx hands an incoming request to
 * TEReliableEventMgr. Request and response travel as a pair, and the callee fills in the response.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaReq;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;

public class TEReliableEventJniUtil
{
    /**
     * Runs the loader once when the class is initialized, before jnisendEventMsgExEx can be
     * called.
     */
    static 
    {
        TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }
    
    public static void sendEventMsgEx(TEReliableEventJniParaReq request, TEReliableEventJniParaRsp response)
    {
        // The status flag is read on every call, so a change of transport status takes effect on
        // the next send.
        if(TESysManagerBean.getInstance().isWebTransStatus())
        {
            CommonBundleActivator.getWebTransService().sendEventMsgExEx(request, response);
        }
        else
        {
            jnisendEventMsgExEx(request, response);
        }
    }
    
    /**
     * Delivers into the manager's handler map; response.result is set there.
     */
    public static void receiveEventEx(TEReliableEventJniParaReq request, TEReliableEventJniParaRsp response)
    {
        TEReliableEventMgr.getInstance().onReceiveEvent(request, response);
    }
    
    public static native void jnisendEventMsgExEx(TEReliableEventJniParaReq req, 
            TEReliableEventJniParaRsp rsp);
   
}
