package com.huawei.nglct.jni.struct;

/**
 * Answer to a TEJNIGetPktSncpReq: whether the packet SNCP is locked, and the error code (0 on success).
 */
public class TEJNIGetPktSncpRsp extends TEJNIGnlRsp
{
    /**
     * Both fields keep Java defaults (false, 0) until set, so an unfilled response reads as
     * unlocked and successful.
     */
    private boolean isLock;

    private long errcode;

    public boolean getisLock()
    {
        return isLock;
    }

    public void setisLock(boolean isLock)
    {
        this.isLock = isLock;
    }

    public long getErrcode()
    {
        return errcode;
    }

    public void setErrcode(long errcode)
    {
        this.errcode = errcode;
    }
}
