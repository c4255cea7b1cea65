/*
 * Contract for writing a batch of log lines passed as strings.
 */
package com.huawei.vmf.qat.common.log;

import java.util.List;

public interface WriteJSLogProvider
{
    public void writeJSLog(List<String> jsLogArgus);
}
