/*
 * Pairs an NE ID with one error row; equality and hashing use only the NE ID and the row's error
 * code, so rows that differ only in message text or parameters count as the same entry.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import com.huawei.nglct.common.datainterface.RowErrors;

public class TERTNRowError
{
    
    public int neID;
    
    public RowErrors rowErrors;
    
    public int getNeID()
    {
        return neID;
    }
    
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    public RowErrors getRowErrors()
    {
        return rowErrors;
    }
    
    public void setRowErrors(RowErrors rowErrors)
    {
        this.rowErrors = rowErrors;
    }
    
    /**
     * 构造函数
     */
    public TERTNRowError(int neID, RowErrors rowErrors)
    {
        this.neID = neID;
        this.rowErrors = rowErrors;
    }
    
    @Override
    public int hashCode()
    {
        // The error code must parse as an int here; equal code strings give equal parsed values,
        // so hashing stays consistent with equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TERTNRowError other = (TERTNRowError)obj;
        String this_errorCode = this.rowErrors.getErrorMessage().getErrorcode();
        String temp_errorCode = other.getRowErrors().getErrorMessage().getErrorcode();
        if (this.neID == other.getNeID() && this_errorCode.equals(temp_errorCode))
        {
            return true;
        }
        return false;
    }
}
