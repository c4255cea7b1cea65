/*
 * Request carrying a single neid value, which toString prints in bracket form.
 */
package com.huawei.nglct.jni.checkright;

import com.huawei.nglct.jni.TEJNIGnlReq;

public class TEJNIGetDwdmReq implements TEJNIGnlReq
{
    /**
     * Stays 0 until setNeid is called.
     */
    private int neid;

    /**
     * @return neid
     */
    public int getNeid ()
    {
        return neid;
    }

    /**
     * @param neid
     *            the neid to set
     */
    public void setNeid (int neid)
    {
        this.neid = neid;
    }
    
    
    public String toString ()
    {
        return "TEJNIGetDwdmReq[neid="+neid+"]";
    }

}
