/*
 * Holds one protection group as a mutable bean of three ints, all 0 until set, with no checks or
 * equality override.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 板级保护（BPS）组：保护组ID、工作单板与保护单板的槽位
 */
public class TEBpsMOPO
{
    /**
     * Fields use capitalised names; queries name them so ("Pgid").
     */
    private int Pgid;

    /**
     * Nothing here stops MainUnit and BackUnit from holding the same slot.
     */
    private int MainUnit;

    private int BackUnit;

    public int getPgid()
    {
        return Pgid;
    }

    public void setPgid(int pgid)
    {
        Pgid = pgid;
    }

    public int getMainUnit()
    {
        return MainUnit;
    }

    public void setMainUnit(int mainUnit)
    {
        MainUnit = mainUnit;
    }

    public int getBackUnit()
    {
        return BackUnit;
    }

    public void setBackUnit(int backUnit)
    {
        BackUnit = backUnit;
    }
}
