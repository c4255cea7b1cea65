/*
 * Mutable bean for one sample on an MSE chart: callers fill it through the setters and read it
 * back through the getters, and toString gives a readable dump for logs.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import java.util.Date;

/**
 * MSE性能曲线上的一个点: 时间及MSE最大/最小/平均/当前值.
 */
public class PerformMSEData
{
    /**
     * Null until setDate is called; toString then prints "date=null" rather than failing.
     */
    private Date date;

    /**
     * The int fields default to 0, so a point whose values were never set reads as 0 and cannot be
     * told apart from a measured 0.
     */
    private int snrMAX;

    private int snrMIN;

    private int snrAVG;

    private int snrCUR;

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public int getSnrMAX()
    {
        return snrMAX;
    }

    public void setSnrMAX(int snrMAX)
    {
        this.snrMAX = snrMAX;
    }

    public int getSnrMIN()
    {
        return snrMIN;
    }

    public void setSnrMIN(int snrMIN)
    {
        this.snrMIN = snrMIN;
    }

    public int getSnrAVG()
    {
        return snrAVG;
    }

    public void setSnrAVG(int snrAVG)
    {
        this.snrAVG = snrAVG;
    }

    public int getSnrCUR()
    {
        return snrCUR;
    }

    public void setSnrCUR(int snrCUR)
    {
        this.snrCUR = snrCUR;
    }

    @Override
    public String toString()
    {
        return "PerformMSEData [date=" + date + ", snrMAX=" + snrMAX + ", snrMIN=" + snrMIN + ", snrAVG=" + snrAVG + ", snrCUR=" + snrCUR + "]";
    }
}
