package com.huawei.vmf.netconf.common.service;

import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * Receives the reply of an asynchronously sent rpc, or a notification of a subscription.
 */
public interface IAsyncRpcHandler
{
    /**
     * @param req the request, null for a notification
     * @param resp the reply or notification
     */
    void handle(IRpc req, IRpcReply resp);
    
    /**
     * @param e why no reply came
     */
    void exception(NetconfException e);
}
