/*
 * Hands out one long sequence number per call, counting up from 0.
 */
package com.huawei.vmf.qat.service.cache.impl;

import com.huawei.vmf.qat.service.cache.SequenceProvider;

/**
 * 
 * 产生唯一序号的提供者
 * 
 * 
 */
public class SequenceProviderImpl implements SequenceProvider
{
    
    /**
     * 最大值
     */
    private final static long MAX_VALUE = Long.MAX_VALUE;
    
    /**
     * 序号
     */
    private long seqno = 0;
    
    /**
     * Synchronized, so two threads never get the same number; it returns the value from before the
     * increment, and after Long.MAX_VALUE the next call returns 0.
     */
    @Override
    public synchronized long getSequence()
    {
        final long rs = seqno;
        if (seqno == MAX_VALUE)
        {
            seqno = 0;
        }
        else
        {
            seqno = seqno + 1;
        }
        return rs;
    }
    
}
