/*
 * Holds one general value in gencfg form: an integer and a string value, an access right, a
 * validity flag, and an error code with its text. The fields match TEGeneralValue, which also
 * offers clone and toString.
 */
package com.huawei.nglct.db.gencfg;

/**
 * A general value as the configuration modules hand it over.
 */
public class TEGeneralValueObj
{
    private int access;

    /**
     * Defaults to false, so a new object counts as not valid until setbValid(true) is called.
     */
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
}
