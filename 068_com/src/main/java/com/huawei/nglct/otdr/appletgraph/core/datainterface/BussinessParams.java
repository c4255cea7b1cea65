/*
 * Keeps the ordered rows of business parameters, each a RowParams, in one untyped ArrayList that
 * the constructor creates, so the list is never null. Rows can be added at the end or at an index,
 * read singly or copied out as an array, replaced, removed, or swapped wholesale. Datainterface
 * reads rows through it, and OperationData appends rows to it.
 */
package com.huawei.nglct.otdr.appletgraph.core.datainterface;

public class BussinessParams implements java.io.Serializable
{
    // 字段
    private java.util.ArrayList _rowParamsList;
    
    public BussinessParams()
    {
        super();
        _rowParamsList = new java.util.ArrayList();
    }
    
    public void addRowParams(RowParams vRowParams)
        throws java.lang.IndexOutOfBoundsException 
    {
        _rowParamsList.add(vRowParams);
        return;
    }
    
    public void addRowParams(
            int index,
            RowParams vRowParams) 
        throws java.lang.IndexOutOfBoundsException
    {
        _rowParamsList.add(index, vRowParams);
        return;
    }
    
    public void clearRowParams() 
    {
        _rowParamsList.clear();
    }

    /**
     * Any index outside 0..size-1 ends in IndexOutOfBoundsException, raised either by this check
     * or by ArrayList.get.
     */
    public RowParams getRowParams(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index > _rowParamsList.size()) 
        {
            throw new IndexOutOfBoundsException();
        }
        
        return (RowParams) _rowParamsList.get(index);
    }
    
    /**
     * Copies references into a fresh array on each call, so changing the array leaves the list
     * alone, while the RowParams objects themselves stay shared.
     */
    public RowParams[] getRowParams() 
    {
        int size = _rowParamsList.size();
        RowParams[] mArray = new RowParams[size];
        
        for (int index = 0; index < size; index++) 
        {
            mArray[index] = (RowParams) _rowParamsList.get(index);
        }
        
        return mArray;
    }
    
    /**
     * Returns the internal list itself, so additions or removals made through it change this
     * object.
     */
    public java.util.ArrayList getRowParamList()
    {
        return _rowParamsList;
    }
    
    public int getRowParamsCount()
    {
        return _rowParamsList.size();
    }
    
    public boolean removeRowParams(RowParams vRowParams) 
    {
        boolean removed = _rowParamsList.remove(vRowParams);
        return removed;
    }
    
    /**
     * Unlike getRowParams(int), an out-of-range index returns null instead of throwing; index 5 on
     * a list of 2 rows gives null.
     */
    public RowParams removeRowParams(int index) 
    {
        RowParams removeRowParams = null;
        if (index >= 0 && index < _rowParamsList.size()) 
        {
            removeRowParams = (RowParams) _rowParamsList.remove(index);
        }
        
        return removeRowParams;
    }
    
    public void setRowParams(
            int index,
            RowParams vRowParams)
        throws java.lang.IndexOutOfBoundsException 
    {
        // check bounds for index
        if (index < 0 || index > _rowParamsList.size()) 
        {
            throw new IndexOutOfBoundsException();
        }
        _rowParamsList.set(index, vRowParams);
    }

    /**
     * Clears first, so the array's rows replace the current ones rather than extending them; an
     * empty array leaves no rows.
     */
    public void setRowParams(RowParams[] rowParamsArray) 
    {
        _rowParamsList.clear();
        
        for (int i = 0; i < rowParamsArray.length; i++) 
        {
            _rowParamsList.add(rowParamsArray[i]);
        }
    }

    public void setRowParams(java.util.ArrayList rowParamList)
    {
        _rowParamsList.clear();
        _rowParamsList.addAll(rowParamList);
    }

}
