/*
 * Response pairing an int guage with a long error code. Both fields start at 0 when the empty
 * constructor is used.
 */
package com.huawei.nglct.jni.hfcp;

import com.huawei.nglct.jni.TEJNIGnlRsp;

public class TEJNIHFCPGetGuageRsp implements TEJNIGnlRsp
{
    
    private int guage;
    
    private long errCode;

    public TEJNIHFCPGetGuageRsp ()
    {
        
    }
    
    /**
     * The argument order is guage first, then errCode, unlike TEJNIHFCPFileRsp, which takes
     * errCode first.
     */
    public TEJNIHFCPGetGuageRsp (int guage, long errCode)
    {
        super();
        this.guage = guage;
        this.errCode = errCode;
    }

    /**
     * @return guage
     */
    public int getGuage ()
    {
        return guage;
    }

    /**
     * @param guage
     *            the guage to set
     */
    public void setGuage (int guage)
    {
        this.guage = guage;
    }

    /**
     * @return errCode
     */
    public long getErrCode ()
    {
        return errCode;
    }

    /**
     * @param errCode
     *            the errCode to set
     */
    public void setErrCode (long errCode)
    {
        this.errCode = errCode;
    }

}
