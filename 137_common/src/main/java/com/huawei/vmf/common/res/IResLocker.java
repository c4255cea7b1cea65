package com.huawei.vmf.common.res;

import com.huawei.vmf.common.exception.VMFException;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

/**
 * This class is used to provide resource lock interface for resource pool, resource execution unit can use it to lock/unlock
 * resource or rollback lock. When overlapping resources exist, resource lock needs to be locked before resource allocation
 * and unlocked after resource allocation is complete. Before performing rollback operations, resource unlock is 
 * performed first. After re-allocating resources, it is locked again. When there is no overlapping resources, locking is invalid.
 * 
 */
public interface IResLocker
{
    /**
    * Lock should be executed before resources are allocated,
    *     and unlock should be executed after resources are allocated.
    * Used to optimize resource allocation efficiency,
    *     to avoid repeatedly allocating overlapping resources in different threads.
    */
    void lock() throws VMFException;

    /**
    * Unlock after resources are allocated
    */
    void unlock();

    /**
    * After unlocking, resources have been re-allocated, and rollback lock can be executed if it needs rollback
    */
    void rollbackLock();

    /**
    * Query used IP
    */
    List<NeUsedIpInfo> getUsedIp(Set<Integer> devIds,
        BigInteger portMaskStartIp,
        BigInteger portMaskEndIp);
}
