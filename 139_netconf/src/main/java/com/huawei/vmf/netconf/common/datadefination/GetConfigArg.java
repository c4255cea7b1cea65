/*
 * Builds a get-config body: a source element for the datastore, then the optional filter that
 * FilterCommand builds from the content, or from the log content for the log form. capable
 * requires the base ability, the datastore's own ability and, for an XPath filter, the XPath
 * ability.
 */
package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.session.NetconfAbility;

/**
 * get-config: configuration of a datastore, optionally filtered (the content is the subtree or
 * the XPath).
 */
public class GetConfigArg extends OperationArg
{
    private FilterType filterType;
    
    private TargetType sourceType;
    
    public GetConfigArg(FilterType filterType, TargetType sourceType) throws NetconfException
    {
        this.filterType = filterType;
        this.sourceType = sourceType;
    }
    
    public FilterType getFilterType()
    {
        return filterType;
    }
    
    public TargetType getSourceType()
    {
        return sourceType;
    }
    
    @Override
    public boolean capable(int deviceCapability)
    {
        // A null sourceType makes this false, because NetconfAbility.capable returns false for
        // null.
        return super.capable(deviceCapability) && NetconfAbility.capable(sourceType, deviceCapability)
            && FilterCommand.capable(filterType, deviceCapability);
    }
    
    @Override
    public String toCommand() throws NetconfException
    {
        // E.g. CDB with SUBTREE content <a/> gives
        // <get-config><source><candidate/></source><filter
        // type="subtree"><a/></filter></get-config>.
        return "<get-config>" + sourceType.targetCommand(null, "source")
            + FilterCommand.toCommand(filterType, getContent()) + "</get-config>";
    }
    
    @Override
    public String toLogCommand() throws NetconfException
    {
        return "<get-config>" + sourceType.targetCommand(null, "source")
            + FilterCommand.toCommand(filterType, getLogContent()) + "</get-config>";
    }
}
