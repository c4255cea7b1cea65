/*
 * Builds the fixed discard-commit request; like DiscardChangesArg, it needs the base check to pass
 * and bit 4 set in the device mask.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

public class DiscardCommitArg extends OperationArg
{
    @Override
    public boolean capable(int deviceCapability)
    {
        if (! super.capable(deviceCapability))
        {
            return false;
        }

        if(4 != (deviceCapability & 4))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toCommand() throws NetconfException {
        return "<discard-commit/>";
    }
}
