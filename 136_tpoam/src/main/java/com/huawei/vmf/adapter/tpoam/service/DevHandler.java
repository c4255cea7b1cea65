/*
 * Holds a device ID and an int counter for that device. Both start at 0 and can be read or written
 * only through the accessors below.
 */
package com.huawei.vmf.adapter.tpoam.service;

public class DevHandler
{
    private int iDevID;

    private int iRuningNum;

    public int getDevID()
    {
        return iDevID;
    }

    public void setDevID(int iDevID)
    {
        this.iDevID = iDevID;
    }

    public int getRuningNum()
    {
        return iRuningNum;
    }

    public void setRuningNum(int iRuningNum)
    {
        this.iRuningNum = iRuningNum;
    }

}
