/*
 * Request carrying one serial ID, given at construction and changeable through setSerialID.
 */
package com.huawei.nglct.jni.hfcp;

import com.huawei.nglct.jni.TEJNIGnlReq;

public class TEJNIHFCPGetGuageReq implements TEJNIGnlReq
{
    
    private int serialID;

    /**
     * This is the only constructor, so every instance must be given a serial ID.
     */
    public TEJNIHFCPGetGuageReq (int serialID)
    {
        super();
        this.serialID = serialID;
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
