/*
 * Response holding an error code and a serial ID. It is filled either by the two-argument
 * constructor or through setters after the empty one.
 */
package com.huawei.nglct.jni.hfcp;

import com.huawei.nglct.jni.TEJNIGnlRsp;

public class TEJNIHFCPFileRsp implements TEJNIGnlRsp
{
    
    /**
     * Kept as a long; it is 0 when the no-argument constructor is used.
     */
    private long errCode;
    
    /**
     * Also 0 by default until it is set.
     */
    private int serialID;

    
    public TEJNIHFCPFileRsp ()
    {
        
    }
    
    public TEJNIHFCPFileRsp (long errCode, int serialID)
    {
        super();
        this.errCode = errCode;
        this.serialID = serialID;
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

    /**
     * @return serialID
     */
    public int getSerialID ()
    {
        return serialID;
    }

    /**
     * @param serialID
     *            the serialID to set
     */
    public void setSerialID (int serialID)
    {
        this.serialID = serialID;
    }

}
