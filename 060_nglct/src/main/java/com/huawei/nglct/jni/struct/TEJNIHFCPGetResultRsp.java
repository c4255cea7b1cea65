package com.huawei.nglct.jni.struct;

/**
 * Answer to a TEJNIHFCPGetResultReq: the error code of the file transfer (0 on success).
 */
public class TEJNIHFCPGetResultRsp extends TEJNIGnlRsp
{
    /**
     * Stays 0, which reads as success, until setErrCode is called.
     */
    private long errCode;

    public long getErrCode()
    {
        return errCode;
    }

    public void setErrCode(long errCode)
    {
        this.errCode = errCode;
    }

    @Override
    public String toString()
    {
        return "TEJNIHFCPGetResultRsp [errCode=" + errCode + "]";
    }
}
