/*
 * Builds the fixed discard-changes request, allowed only when the base check passes and the device
 * mask has bit 4, the same bit CommitArg requires.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

public class DiscardChangesArg extends OperationArg {

    @Override
    public boolean capable(int deviceCapability){
        if(!super.capable(deviceCapability)){
            return false;
        }
        if(4 != (deviceCapability & 4)){
            return false;
        }
        return true;
    }

    @Override
    public String toCommand() throws NetconfException {
        return "<discard-changes/>";
    }
}
