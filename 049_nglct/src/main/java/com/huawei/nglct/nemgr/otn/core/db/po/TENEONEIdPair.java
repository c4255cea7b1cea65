/*
 * Holds one neID/oneID pair as a mutable bean, built with the no-argument constructor and then
 * filled through the public setters.
 */
package com.huawei.nglct.nemgr.otn.core.db.po;

/**
 * nei和oei对，需要public 的方法否则mybatis 构造不到
 *  
 *
 */
public class TENEONEIdPair
{
    /**
     * Both IDs start at -1, and a field keeps -1 if its setter is never called.
     */
    private int neID = -1;

    private int oneID = -1;

    public TENEONEIdPair()
    {
    }

    public int getNeID()
    {
        return neID;
    }

    public int getOneID()
    {
        return oneID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public void setOneID(int oneID)
    {
        this.oneID = oneID;
    }

}
