/*
 * Request naming a serial ID and a timeOut. Both are supplied at construction and can be changed
 * later through setters.
 */
package com.huawei.nglct.jni.hfcp;

import com.huawei.nglct.jni.TEJNIGnlReq;

public class TEJNIHFCPGetResultReq implements TEJNIGnlReq
{
    
    private int serialID;
    
    /**
     * No range check is made, so zero or negative values are kept as given.
     */
    private int timeOut;

    
    /**
     * Both arguments are plain ints, so passing them in swapped order still compiles.
     */
    public TEJNIHFCPGetResultReq (int serialID, int timeOut)
    {
        super();
        this.serialID = serialID;
        this.timeOut = timeOut;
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

    /**
     * @return timeOut
     */
    public int getTimeOut ()
    {
        return timeOut;
    }

    /**
     * @param timeOut
     *            the timeOut to set
     */
    public void setTimeOut (int timeOut)
    {
        this.timeOut = timeOut;
    }

}
