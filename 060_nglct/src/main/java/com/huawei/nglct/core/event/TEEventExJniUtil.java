/*
 * Bridges extended events whose payloads are serialized bytes in request and response structures.
 * Outgoing requests go to the web transfer service or a native method depending on the system
 * flag. Incoming ones are wrapped in a message packet and passed to TEEventHandlerEx for
 * reflective dispatch. The static block loads the native library before any native call.
 */
package com.huawei.nglct.core.event;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.jni.struct.TEEventExJniParaReq;
import com.huawei.nglct.jni.struct.TEEventExJniParaRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;

final class TEEventExJniUtil
{
    static
    {
        /** 加载J版本的DLL，用于J版本原生代码事件发送 */

        TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }

    /**
     * Reads the flag on every call, and the chosen route fills in the response.
     */
    public static void sendEventMsgEx(TEEventExJniParaReq request, TEEventExJniParaRsp response)
    {
        if (TESysManagerBean.getInstance().isWebTransStatus())
        {

            CommonBundleActivator.getWebTransService().sendEventMsgEx(request, response);
        }
        else
        {

            jnisendEventMsgEx(request, response);
        }
    }

    public static native void jnisendEventMsgEx(TEEventExJniParaReq request, TEEventExJniParaRsp response);

    public static void receiveEventEx(TEEventExJniParaReq request, TEEventExJniParaRsp response)
    {
        if ((null == request) || (null == response))
        {
            response = new TEEventExJniParaRsp();
            response.result = -1;
        }
        else
        {
            // The payload is wrapped with an empty header and dispatched by event ID. An
            // unregistered ID is only logged by TEEventHandlerEx.
            byte[] tmpData = request.data;
            MSGPacketExt eventMsg = new MSGPacketExt(new MSGHead(), tmpData);
            TEEventHandlerEx.instance().receiveEvent(request.eventId, eventMsg);
        }
    }

}
