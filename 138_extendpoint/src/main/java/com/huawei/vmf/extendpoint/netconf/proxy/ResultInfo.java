/*
 * Holds the error code and message of one proxy result, where the code is meant to be SUCCESS,
 * FAILED or IGNORE, though any int is accepted. A new instance starts as a failure until its code
 * is set.
 */
package com.huawei.vmf.extendpoint.netconf.proxy;

/**
 * 错误码对象
 * 
 */
public class ResultInfo
{
    /**
     * 没有错误
     */
    public static final int SUCCESS = 0;
    
    /**
     * 有错误
     */
    public static final int FAILED = 1;
    
    /**
     * 此错误不用管
     */
    public static final int IGNORE = -1;
    
    /**
     * 错误码
     */
    private int errcode;
    
    /**
     * 错误描述
     */
    private String errmsg;
    
    public ResultInfo()
    {
        // Starting at FAILED means a result that is never filled in reads as a failure.
        this.errcode = FAILED;
        this.errmsg = "";
    }
    
    /**
     * constructor 构造函数
     * 
     * @param errcode 错误码
     * @param errmsg 错误描述
     */
    public ResultInfo(int errcode, String errmsg)
    {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }
    
    public String toString()
    {
        // For example, new ResultInfo(0, "") prints as ResultInfo(errcode=0, errmsg=).
        return "ResultInfo(errcode=" + this.getErrcode() + ", errmsg=" + this.getErrmsg() + ")";
    }
    
    public int getErrcode()
    {
        return this.errcode;
    }
    
    public String getErrmsg()
    {
        return this.errmsg;
    }
    
    public void setErrcode(int errcode)
    {
        this.errcode = errcode;
    }
    
    public void setErrmsg(String errmsg)
    {
        this.errmsg = errmsg;
    }
}
