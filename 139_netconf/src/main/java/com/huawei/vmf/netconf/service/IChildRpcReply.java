package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;

import java.util.Collection;

/**
 * A reply with the rpc-errors it carries.
 */
public interface IChildRpcReply extends IRpcReply
{
    /**
     * @return the rpc-errors, empty when there are none
     */
    Collection<RpcErrorInfo> getErrorInfos();
}
