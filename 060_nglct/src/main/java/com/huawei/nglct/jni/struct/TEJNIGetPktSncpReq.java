package com.huawei.nglct.jni.struct;

/**
 * Request of the packet SNCP query: the NE asked (-1 for none).
 */
public class TEJNIGetPktSncpReq extends TEJNIGnlReq
{
    /**
     * Stays -1, meaning no NE, until setNeID is called.
     */
    private long neID = -1L;

    public long getNeID()
    {
        return neID;
    }

    public void setNeID(long neID)
    {
        this.neID = neID;
    }
}
