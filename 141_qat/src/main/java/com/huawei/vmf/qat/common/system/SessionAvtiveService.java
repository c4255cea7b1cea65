package com.huawei.vmf.qat.common.system;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * Result type carries a Boolean payload and no error detail type.
 */
public interface SessionAvtiveService
{
    /**
     * @param sessionId 
     * session id
     * @return OperResult<Boolean, Void>
     */
    OperResult<Boolean, Void> isSessionActive(String sessionId);
}
