/*
 * Mutable bean for one sample on an SNR chart; it has the same shape as the MSE point but no
 * current value. It is filled through setters, read through getters and dumped by toString.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import java.util.Date;

/**
 * SNR性能曲线上的一个点: 时间及SNR最大/最小/平均值.
 */
public class PerformSNRData
{
    /**
     * Null until set; toString prints it with Date's own toString.
     */
    private Date date;

    /**
     * Values that are never set read as 0.
     */
    private int snrMAX;

    private int snrMIN;

    private int snrAVG;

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

    @Override
    public String toString()
    {
        return "PerformSNRData [date=" + date + ", snrMAX=" + snrMAX + ", snrMIN=" + snrMIN + ", snrAVG=" + snrAVG + "]";
    }
}
