package com.huawei.vmf.extendpoint.framework;

import com.huawei.communicate.core.MSGHead;

import net.quarania.fstru.FStruct;

/**
 * Trap registration extend point: an application registers it to send the fault-register request
 * its own way and to say whether it supports logging out an earlier registration.
 */
public interface ITrapRegister
{
    /**
     * Synchronous request. resp is passed in alongside the request, and timeout bounds the wait.
     */
    void synRequest(MSGHead head, FStruct req, FStruct resp, int timeout);

    boolean isSupportLogOutPut();
}
