package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.session.NetconfAbility;

/**
 * lock of a datastore.
 */
public class LockArg extends OperationArg
{
    private final TargetType targetType;
    
    public LockArg(TargetType targetType) throws NetconfException
    {
        this.targetType = targetType;
    }
    
    @Override
    public boolean capable(int deviceCapability)
    {
        return super.capable(deviceCapability) && NetconfAbility.capable(targetType, deviceCapability);
    }
    
    @Override
    public String toCommand() throws NetconfException
    {
        return "<lock>" + targetType.targetCommand(null, "target") + "</lock>";
    }
}
