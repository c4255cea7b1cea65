package com.huawei.vmf.netconf.common.service;

import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * A NETCONF request (rpc).
 */
public interface IRpc
{
    /**
     * @return content of the operation (e.g. its filter or config), null when it has none
     */
    String getContent();
    
    /**
     * @return virtual router the request is for, null for none
     */
    Integer getVrID();
    
    /**
     * @return reply timeout in ms, 0 or less for the session's default
     */
    long getTimeout();
    
    /**
     * @param messageId message-id of the rpc
     * @param isYang whether the session speaks the YANG form of the operations
     * @return the rpc as sent
     */
    String serialize(int messageId, boolean isYang) throws NetconfException;
    
    /**
     * @param messageId message-id of the rpc
     * @param isYang whether the session speaks the YANG form of the operations
     * @return the rpc as logged (sensitive content left out)
     */
    String serializeLog(int messageId, boolean isYang) throws NetconfException;
    
    /**
     * @return filter deciding what of the reply is logged
     */
    IRpcReplyLogFilter getRpcReplyLogFilter();
}
