/*
 * Builds a get body. The filter type and the content held by the base class go through
 * FilterCommand, which wraps the content as a subtree or XPath filter, or emits nothing. The log
 * form runs the log content through the same path, so both texts share one layout.
 */
package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;

/**
 * get: running configuration and state data, optionally filtered (the content is the subtree or
 * the XPath).
 */
public class GetArg extends OperationArg
{
    private FilterType filter;
    
    public GetArg(FilterType filter) throws NetconfException
    {
        this.filter = filter;
    }
    
    public GetArg(FilterType filter, String content, String logContent) throws NetconfException
    {
        this(filter);
        setContent(content);
        setLogContent(logContent);
    }
    
    public FilterType getFilter()
    {
        return filter;
    }
    
    @Override
    public boolean capable(int deviceCapability)
    {
        // Needs the base ability, and the XPath ability only when the filter is XPATH.
        return super.capable(deviceCapability) && FilterCommand.capable(filter, deviceCapability);
    }
    
    @Override
    public String toCommand() throws NetconfException
    {
        return "<get>" + FilterCommand.toCommand(filter, getContent()) + "</get>";
    }
    
    @Override
    public String toLogCommand() throws NetconfException
    {
        return "<get>" + FilterCommand.toCommand(filter, getLogContent()) + "</get>";
    }
}
