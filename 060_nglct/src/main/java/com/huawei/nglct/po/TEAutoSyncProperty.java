package com.huawei.nglct.po;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape and
 * any field change breaks reading of older serialized copies.
 */
public class TEAutoSyncProperty implements Serializable{
    private int id;

    /**
     * Null until set. The getter returns the stored Date itself, so mutating it changes this
     * object.
     */
    private Date nextSyncTime;

    private int syncPeriod;

    /**
     * @return the id
     */
    public int getId()
    {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * @return the nextSyncTime
     */
    public Date getNextSyncTime()
    {
        return nextSyncTime;
    }

    /**
     * @param nextSyncTime the nextSyncTime to set
     */
    public void setNextSyncTime(Date nextSyncTime)
    {
        this.nextSyncTime = nextSyncTime;
    }

    /**
     * @return the syncPeriod
     */
    public int getSyncPeriod()
    {
        return syncPeriod;
    }

    /**
     * @param syncPeriod the syncPeriod to set
     */
    public void setSyncPeriod(int syncPeriod)
    {
        this.syncPeriod = syncPeriod;
    }
}
