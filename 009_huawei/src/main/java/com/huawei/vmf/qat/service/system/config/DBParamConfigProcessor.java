/*
 * Declares configuring database parameters for a named order, returning an operation result.
 */
package com.huawei.vmf.qat.service.system.config;

import com.huawei.vmf.qat.common.rsp.OperResult;

public interface DBParamConfigProcessor
{
    public OperResult<Void, String> configureDBParam(String orderName, String dbInfo);
}
