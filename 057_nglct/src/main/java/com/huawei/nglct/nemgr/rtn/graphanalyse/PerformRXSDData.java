/*
 * Mutable bean for one sample on a receive level chart. It holds a main min/max pair and an SD
 * min/max pair, each set and read on its own through setters and getters.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import java.util.Date;

/**
 * 主/备(SD)接收电平曲线上的一个点: 时间及最小/最大接收电平.
 */
public class PerformRXSDData
{
    /**
     * Null until setDate is called.
     */
    private Date date;

    /**
     * Levels that are never set stay 0, which looks the same as a measured 0.
     */
    private int rslMin;

    private int rslMax;

    private int rslMinSd;

    private int rslMaxSd;

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public int getRslMin()
    {
        return rslMin;
    }

    public void setRslMin(int rslMin)
    {
        this.rslMin = rslMin;
    }

    public int getRslMax()
    {
        return rslMax;
    }

    public void setRslMax(int rslMax)
    {
        this.rslMax = rslMax;
    }

    public int getRslMinSd()
    {
        return rslMinSd;
    }

    public void setRslMinSd(int rslMinSd)
    {
        this.rslMinSd = rslMinSd;
    }

    public int getRslMaxSd()
    {
        return rslMaxSd;
    }

    public void setRslMaxSd(int rslMaxSd)
    {
        this.rslMaxSd = rslMaxSd;
    }
}
