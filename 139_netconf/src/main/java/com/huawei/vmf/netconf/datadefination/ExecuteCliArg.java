/*
 * Holds a CLI string; capable always accepts, and toCommand returns null, so no XML command is
 * built from this argument here.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

public class ExecuteCliArg extends OperationArg {
    @Override
    public boolean capable(int deviceCapability) {
        return true;
    }

    private String cli;

    @Override
    public String toCommand() throws NetconfException {
        return null;
    }

    public ExecuteCliArg(String cli){
        this.cli = cli;
    }

    public String getCli() {
        return cli;
    }

    public void setCli(String cli) {
        this.cli = cli;
    }
}
