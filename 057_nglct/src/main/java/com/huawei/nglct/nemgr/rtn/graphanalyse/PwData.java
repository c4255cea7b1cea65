/*
 * Mutable point on an optical power chart. setValue builds up its high and low values, and the
 * class also works as a Comparator that orders points by date, so any instance can be passed as
 * the comparator when sorting PwData objects.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import java.util.Comparator;
import java.util.Date;

/**
 * 光功率曲线上的一个点: 时间, 最高/最低功率(dBm), 事件类型. 作为比较器时按时间排序.
 */
public class PwData implements Comparator<PwData>
{
    private Date date;

    private int pwH;

    private int pwL;

    /**
     * 是否已有功率值(setValue)
     */
    private boolean hasValue;

    private String evType;

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public int getPwH()
    {
        return pwH;
    }

    public void setPwH(int pwH)
    {
        // Sets pwH directly and leaves hasValue unchanged, so a later setValue still treats its
        // value as the first and overwrites both bounds.
        this.pwH = pwH;
    }

    public int getPwL()
    {
        return pwL;
    }

    public void setPwL(int pwL)
    {
        this.pwL = pwL;
    }

    /**
     * 记入同一时刻的一个功率值(最大或最小事件): 第一个值同时作最高和最低, 后来的值扩展最高/最低.
     */
    public void setValue(int value)
    {
        // The first value seeds both bounds; otherwise it would be compared with the default 0.
        // For example, -5 then -3 gives pwH -3 and pwL -5.
        if (!hasValue)
        {
            pwH = value;
            pwL = value;
            hasValue = true;
            return;
        }
        pwH = Math.max(pwH, value);
        pwL = Math.min(pwL, value);
    }

    public void setEvType(String evType)
    {
        this.evType = evType;
    }

    @Override
    public int compare(PwData first, PwData second)
    {
        // Throws NullPointerException if either point has no date.
        return first.getDate().compareTo(second.getDate());
    }

    @Override
    public String toString()
    {
        return "PwData [date=" + date + ", pwH=" + pwH + ", pwL=" + pwL + ", evType=" + evType + "]";
    }
}
