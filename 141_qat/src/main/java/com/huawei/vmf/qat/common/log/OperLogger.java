/*
 * Contract for writing operation audit records; panelLog also takes an operation name, error text
 * and the acting user.
 */
package com.huawei.vmf.qat.common.log;

import com.huawei.vmf.qat.security.support.UserInfo;

public interface OperLogger
{
    
    public void log(long cmdCode, String operObject, OperLogType result, String operDesc, int errorCode);
    
    void panelLog(long cmdCode, String operName, String operObject, OperLogType result, String operDesc, int errorCode,
        String errorInfo, UserInfo userInfo);
}
