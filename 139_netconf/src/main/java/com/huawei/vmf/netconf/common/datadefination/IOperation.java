package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;

/**
 * The operation inside an rpc.
 */
public interface IOperation
{
    /**
     * @param deviceCapability the device's ability bits
     * @return whether the device can do the operation
     */
    boolean capable(int deviceCapability);
    
    /**
     * The operation element alone, e.g. "<get>...</get>" from GetArg.
     */
    String toCommand() throws NetconfException;
    
    /**
     * Same shape as toCommand, but built for logs, e.g. from the log content in OperationArg
     * subclasses.
     */
    String toLogCommand() throws NetconfException;
    
    /**
     * OperationArg returns the plain forms here unless a subclass overrides it.
     */
    String toYangCommand() throws NetconfException;
    
    String toYangLogCommand() throws NetconfException;
    
    /**
     * @return content of the operation, null when it has none
     */
    String getContent();
    
    /**
     * @return filter deciding what of the reply is logged, null for the default
     */
    IRpcReplyLogFilter getRpcReplyLogFilter();
}
