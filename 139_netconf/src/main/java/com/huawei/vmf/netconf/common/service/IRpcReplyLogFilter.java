package com.huawei.vmf.netconf.common.service;

/**
 * Decides what of an rpc-reply goes to the log.
 */
public interface IRpcReplyLogFilter
{
    /**
     * @param rpcReplyStr rpc-reply as received
     * @param rpc the request
     * @param rpcReply the parsed reply, null when it could not be parsed
     * @return the text to log
     */
    String filter(String rpcReplyStr, IRpc rpc, IRpcReply rpcReply);
}
