package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.para.RpcReplyLogFilterPara;

import java.util.Collection;

/**
 * Sets what of an operation's reply is logged.
 */
public final class RpcReplyLogFilterSetter
{
    private RpcReplyLogFilterSetter()
    {
    }
    
    /**
     * Log the whole reply.
     */
    public static void addDispAllFilter(OperationArg arg)
    {
        arg.setRpcReplyLogFilter(RpcReplyLogFilterPara.getDispAllRpcReplyLogFilter());
    }
    
    /**
     * Log the head of the reply only.
     */
    public static void addDispHeadOnlyFilter(OperationArg arg)
    {
        arg.setRpcReplyLogFilter(RpcReplyLogFilterPara.getDispHeadOnlyRpcReplyLogFilter());
    }
    
    /**
     * Log the reply with the content of these nodes left out.
     */
    public static void addNodesFilter(OperationArg arg, Collection<String> notDispNodeNames)
    {
        arg.setRpcReplyLogFilter(new DeleteNodesRpcReplyLogFilter(notDispNodeNames));
    }
}
