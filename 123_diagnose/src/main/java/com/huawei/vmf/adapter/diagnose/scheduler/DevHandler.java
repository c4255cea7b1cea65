package com.huawei.vmf.adapter.diagnose.scheduler;

/**
 * Number of test cases running on one device (or one smart ping session of it); read and written
 * only under DiagSchedulerCache's lock.
 */
public class DevHandler
{
    private int iDevID;

    private int iRuningNum;

    public void setDevID(int iDevID)
    {
        this.iDevID = iDevID;
    }

    public int getRuningNum()
    {
        return iRuningNum;
    }

    /**
     * Overwrites the count, so a change must read and set within one hold of the lock, or a
     * concurrent start loses a count.
     */
    public void setRuningNum(int iRuningNum)
    {
        this.iRuningNum = iRuningNum;
    }
}
