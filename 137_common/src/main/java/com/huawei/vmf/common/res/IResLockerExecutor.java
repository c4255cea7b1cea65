package com.huawei.vmf.common.res;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

/**
 * Granularity of devices for locking
 * 
 */
public interface IResLockerExecutor
{
    /**
    * Confirm changes and unlock
    */
    void confirm();

    /**
    * Rollback changes and unlock
    */
    void rollback();

    /**
    * Get used IP list
    */
    List<NeUsedIpInfo> getUsedIp(Set<Integer> devIds, BigInteger portMaskStartIp, BigInteger portMaskEndIp);
}
