/*
 * Response holding one dwdmid value, set after construction through setDwdmid and printed by
 * toString.
 */
package com.huawei.nglct.jni.checkright;

import com.huawei.nglct.jni.TEJNIGnlRsp;

public class TEJNIGetDwdmRsp implements TEJNIGnlRsp
{
    
    /**
     * Stays 0 if setDwdmid is never called.
     */
    private int dwdmid;

    /**
     * @return dwdmid
     */
    public int getDwdmid ()
    {
        return dwdmid;
    }

    /**
     * @param dwdmid
     *            the dwdmid to set
     */
    public void setDwdmid (int dwdmid)
    {
        this.dwdmid = dwdmid;
    }
    
    
    public String toString ()
    {
        return "TEJNIGetDwdmRsp[dwdmid="+dwdmid+"]";
    }

}
