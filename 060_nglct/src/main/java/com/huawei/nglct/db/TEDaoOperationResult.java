package com.huawei.nglct.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of a DAO operation: a result code (0 on success) and the objects read.
 */
public class TEDaoOperationResult
{
    /**
     * Defaults to 0, so a result never set reads as success.
     */
    private int result;

    /**
     * Never null; getData returns this live list, so later additions show through it.
     */
    private List<Object> data = new ArrayList<Object>();

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public List<Object> getData()
    {
        return data;
    }

    /**
     * Appends one object read.
     */
    public void addData(Object obj)
    {
        data.add(obj);
    }

    /**
     * Appends every object of a list read; a null list adds nothing.
     */
    public void addData(List<?> objs)
    {
        if (null != objs)
        {
            data.addAll(objs);
        }
    }
}
