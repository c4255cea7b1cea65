package com.huawei.vmf.common.res;

import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.sync.RpcAndRpcReplyInfo;

/**
 * Factory class for NE lock
 * 
 */
public interface IResLockerExecutorFactory
{
    /**
    * Get service lock according to method
    */
    IResLockerExecutor getResLockerExecutor(RpcAndRpcReplyInfo rpcAndRpcReplyInfo) throws ResException, VMFException;
}
