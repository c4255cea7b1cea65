package com.huawei.nglct.db.jni.dbservice.bean;

/**
 * Business log information handed along with general configuration values; each value keeps its
 * own copy.
 */
public class TELogPara implements Cloneable
{
    /** command code of the logged operation */
    private int cmdID;

    /** address the operation came from */
    private String ipAddr;

    /** user who ran the operation */
    private int userID;

    /**
     * There are no setters, so these getters return 0, null and 0 unless the fields are filled by
     * other means.
     */
    public int getCmdID()
    {
        return cmdID;
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public int getUserID()
    {
        return userID;
    }

    @Override
    public Object clone()
    {
        try
        {
            // A shallow copy fits: two ints and an immutable String, so every copy stands alone.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
