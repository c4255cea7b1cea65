package com.huawei.nglct.db.jni.dbservice.bean;

/**
 * Business log information handed along with general configuration values; each value keeps its
 * own copy.
 */
public class TELogPara implements Cloneable
{
    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
