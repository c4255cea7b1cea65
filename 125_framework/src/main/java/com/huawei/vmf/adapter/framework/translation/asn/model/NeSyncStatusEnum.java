/*
 * NE synchronisation states, each carrying its integer code: FINISH is 1 and RUNNING is 0. This is
 * the reverse of declaration order, so use getStatus, not ordinal().
 */
package com.huawei.vmf.adapter.framework.translation.asn.model;

public enum NeSyncStatusEnum
{
    /**
     * 同步完成
     */
    FINISH(1),
    
    /**
     * 同步进行中
     */
    RUNNING(0);
    
    private int status;
    
    NeSyncStatusEnum(int status)
    {
        this.status = status;
    }
    
    public int getStatus()
    {
        return status;
    }
}
