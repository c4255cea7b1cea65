package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * Asks the device for the names of the pnp packages it holds; the reply lists them as name
 * elements.
 */
public class GetPnppListArg extends OperationArg
{
    @Override
    public String toCommand() throws NetconfException
    {
        return getEmptyNodeStrWithNs("get-pnpp-list");
    }
}
