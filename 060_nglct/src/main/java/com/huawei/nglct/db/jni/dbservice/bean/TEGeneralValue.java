/*
 * Holds one general value in bean form together with its access right, validity and error details.
 * clone gives an independent copy, and toString supplies the value's part of the text
 * TEGnlValueElement prints.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

/**
 * A general value: integer and string value, access right, validity and the error code and text
 * of the last operation on it.
 */
public class TEGeneralValue implements Cloneable
{
    private int access;

    private boolean bValid;

    private int errCode;

    private String errorInfo;

    private int iValue;

    private String sValue;

    public int getAccess()
    {
        return access;
    }

    public void setAccess(int access)
    {
        this.access = access;
    }

    public boolean isbValid()
    {
        return bValid;
    }

    public void setbValid(boolean bValid)
    {
        this.bValid = bValid;
    }

    public int getErrCode()
    {
        return errCode;
    }

    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }

    public String getErrorInfo()
    {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo)
    {
        this.errorInfo = errorInfo;
    }

    public int getiValue()
    {
        return iValue;
    }

    public void setiValue(int iValue)
    {
        this.iValue = iValue;
    }

    public String getsValue()
    {
        return sValue;
    }

    public void setsValue(String sValue)
    {
        this.sValue = sValue;
    }

    @Override
    public Object clone()
    {
        try
        {
            // A field-by-field copy is enough here, because every field is a primitive or an
            // immutable String and the copy shares nothing that can change.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen while the class implements Cloneable; wrapping the exception keeps
            // clone free of a checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString()
    {
        // errorInfo and sValue print as null when they are unset.
        return "TEGeneralValue [access=" + access + ", bValid=" + bValid + ", errCode=" + errCode + ", errorInfo="
            + errorInfo + ", iValue=" + iValue + ", sValue=" + sValue + "]";
    }
}
