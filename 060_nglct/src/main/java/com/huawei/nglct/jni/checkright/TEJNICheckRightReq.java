package com.huawei.nglct.jni.checkright;

import com.huawei.nglct.jni.TEJNIGnlReq;

/**
 * Request carrying a user id and the otid, ostid, oid and cmdid values; every field is a plain int
 * that defaults to 0 until set.
 */
public class TEJNICheckRightReq implements TEJNIGnlReq
{
    private int userID;
    
    private int otid;
    
    private int ostid;

    private int oid;
    
    private int cmdid;

    /**
     * @return userID
     */
    public int getUserID ()
    {
        return userID;
    }

    /**
     * @param userID
     *            the userID to set
     */
    public void setUserID (int userID)
    {
        this.userID = userID;
    }

    /**
     * @return otid
     */
    public int getOtid ()
    {
        return otid;
    }

    /**
     * @param otid
     *            the otid to set
     */
    public void setOtid (int otid)
    {
        this.otid = otid;
    }

    /**
     * @return ostid
     */
    public int getOstid ()
    {
        return ostid;
    }

    /**
     * @param ostid
     *            the ostid to set
     */
    public void setOstid (int ostid)
    {
        this.ostid = ostid;
    }

    /**
     * @return oid
     */
    public int getOid ()
    {
        return oid;
    }

    /**
     * @param oid
     *            the oid to set
     */
    public void setOid (int oid)
    {
        this.oid = oid;
    }

    /**
     * @return cmdid
     */
    public int getCmdid ()
    {
        return cmdid;
    }

    /**
     * @param cmdid
     *            the cmdid to set
     */
    public void setCmdid (int cmdid)
    {
        this.cmdid = cmdid;
    }
    
    public String toString ()
    {
        // Field order in this text differs from declaration order: cmdid comes before oid, otid
        // and ostid.
        return "TEJNICheckRightReq[userID="+userID+",cmdid="+cmdid+",oid="+oid+",otid="+otid+",ostid="+ostid+"]";
    }

}
