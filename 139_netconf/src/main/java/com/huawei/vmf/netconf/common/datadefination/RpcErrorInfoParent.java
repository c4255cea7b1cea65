package com.huawei.vmf.netconf.common.datadefination;

import java.util.Map;

/**
 * One rpc-error of a NETCONF reply, as the reply hands it to its readers.
 */
public abstract class RpcErrorInfoParent
{
    /**
     * @return error-app-tag, the device's error code
     */
    public abstract String getErrAppTag();

    /**
     * @return error-message
     */
    public abstract String getErrMsg();

    /**
     * @return error-info content
     */
    public abstract String getErrInfo();

    /**
     * @return the error's parameters by their index, filling the "%n" places of its message
     */
    public abstract Map<Integer, String> getErrParas();
}
