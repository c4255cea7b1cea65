package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * A file transfer operation of a YANG device: the operation is the given xml, logged in its log
 * form (password masked).
 */
public class YangFtpRpcArg extends OperationArg
{
    private final String rpc;
    
    private final String logRpc;
    
    /**
     * Both strings are used verbatim, with no escaping or checking. The log form is what gets
     * logged, so it must carry the masking.
     */
    public YangFtpRpcArg(String rpc, String logRpc)
    {
        this.rpc = rpc;
        this.logRpc = logRpc;
    }
    
    @Override
    public String toCommand() throws NetconfException
    {
        return rpc;
    }
    
    @Override
    public String toLogCommand() throws NetconfException
    {
        return logRpc;
    }
}
