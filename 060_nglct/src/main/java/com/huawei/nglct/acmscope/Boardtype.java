/*
 * Describes one board type and the pgtypes it supports, with lookup of a pgtype by name.
 */
package com.huawei.nglct.acmscope;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 单板类型信息类
 * 
 */
public class Boardtype
{
    private int boardtype;
    private List<Pgtype> pgtypes = new ArrayList<Pgtype>();

    public int getBoardtype()
    {
        return boardtype;
    }

    public void setBoardtype(int boardtype)
    {
        this.boardtype = boardtype;
    }

    public List<Pgtype> getPgtypes()
    {
        return pgtypes;
    }

    public void setPgtypes(List<Pgtype> pgtypes)
    {
        this.pgtypes = pgtypes;
    }

    /**
     * Searches for an exact, case-sensitive name match first, then tries the fallback, and returns
     * null if neither matches. A null pgtype throws NullPointerException once the list has an
     * element. For example, with entries "normal" and "x", "allmode" returns the "normal" entry
     * and "other" returns null.
     */
    public Pgtype getPgTypeObj(String pgtype)
    {
        Pgtype pgTypeObj = null;
        for (Pgtype obj : pgtypes)
        {
            if (pgtype.equals(obj.getPgtype()))
            {
                pgTypeObj = obj;
                break;
            }
        }
        // allmode未配置时使用normal
        if (null == pgTypeObj && "allmode".equals(pgtype))
        {
            for (Pgtype obj : pgtypes)
            {
                if ("normal".equals(obj.getPgtype()))
                {
                    pgTypeObj = obj;
                    break;
                }
            }
        }
        return pgTypeObj;
    }

}
