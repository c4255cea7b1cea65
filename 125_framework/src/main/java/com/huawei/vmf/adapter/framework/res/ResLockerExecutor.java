/*
 * Queues resource lockers during a transaction and, acting as a data source, applies or undoes
 * them when the transaction finishes. addIResLocker queues non-null lockers. commit runs confirm,
 * which unlocks and relocks each locker, and rollback calls rollbackLock on each. Each of these
 * calls and getUsedIp empties the queue, so a locker is handled by at most one of them. Any
 * exception from a single locker is logged and the remaining lockers are still processed.
 */
package com.huawei.vmf.adapter.framework.res;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.IDataSource;
import com.huawei.vmf.common.res.IResLocker;
import com.huawei.vmf.common.res.IResLockerExecutor;
import com.huawei.vmf.common.res.NeUsedIpInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 管理和执行资源锁操作的
 *
 */
public class ResLockerExecutor implements IDataSource, IResLockerExecutor
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ResLockerExecutor.class);
    
    /**
     * Holds the lockers queued since the last confirm, rollback or getUsedIp.
     */
    private final List<IResLocker> resLockers = new ArrayList<IResLocker>();

    /**
     * 不允许外部来new这个对象
     */
    ResLockerExecutor()
    {
        
    }
    
    
    @Override
    public void beginTransaction()
    {
    
    }

    @Override
    public int commit() throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        // Always returns 0; lock errors inside confirm are logged and not thrown.
        confirm();
        
        return 0;
    }

    /**
     * <pre>
     * 确认过程中引发lock异常，则丢弃这个资源锁
     * </pre>
     *
     */
    @Override
    public void confirm()
    {
        for(IResLocker resLocker : this.resLockers)
        {
            try
            {
                // 先解锁，再重新加锁
                resLocker.unlock();
                
                resLocker.lock();
            }
            catch (Exception e)
            {
                LOGGER.error("lock error. resLocker=" + resLocker, e);
            }
        }
        
        // Cleared even when some lockers failed, so failed lockers are dropped rather than
        // retried.
        this.resLockers.clear();
    
    }


    @Override
    public void endTransaction()
    {
    
    }

    @Override
    public void rollback()
    {
        for(IResLocker resLocker : this.resLockers)
        {
            try
            {
                resLocker.rollbackLock();
            }
            catch (Exception e)
            {
                LOGGER.error("unlock error. resLocker=" + resLocker, e);
            }
        }
        
        this.resLockers.clear();
    }


    void addIResLocker(IResLocker resLocker)
    {
        if(null == resLocker)
        {
            return;
        }
        
        this.resLockers.add(resLocker);
    }
    
    @Override
    public List<NeUsedIpInfo> getUsedIp(Set<Integer> devIDs,BigInteger startIp, BigInteger endIp)
    {
        // Results are appended in queue order; null or empty lists are skipped, and a locker that
        // throws adds nothing.
        List<NeUsedIpInfo> ipList = new ArrayList<NeUsedIpInfo>();
    
        for (IResLocker resLocker : resLockers)
        {
            try
            {
                List<NeUsedIpInfo> list = resLocker.getUsedIp(devIDs,startIp, endIp);
                
                if (!CollectionUtils.isEmpty(list))
                {
                    ipList.addAll(list);
                }
            }
            catch (Exception e)
            {
                LOGGER.error("getUsedIp error. resLocker=" + resLocker, e);
            }
        }
        
        // This query also empties the queue, so these lockers are no longer confirmed or rolled
        // back afterwards.
        this.resLockers.clear();
    
        return ipList;
    }

}
