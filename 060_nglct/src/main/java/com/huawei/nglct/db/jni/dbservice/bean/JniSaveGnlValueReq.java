/*
 * Carries the general values to save and the one lock type that applies to all of them. The value
 * list starts empty and is filled through getGelVauleList.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Request to save general values under one lock type.
 */
public class JniSaveGnlValueReq extends TEJsonBase
{
    private List<TEGnlValueElement> gelVauleList = new ArrayList<TEGnlValueElement>();

    /**
     * Stays 0 until setMitLockType is called.
     */
    private byte mitLockType;

    public List<TEGnlValueElement> getGelVauleList()
    {
        return gelVauleList;
    }

    public byte getMitLockType()
    {
        return mitLockType;
    }

    public void setMitLockType(byte mitLockType)
    {
        this.mitLockType = mitLockType;
    }

    @Override
    public String toString()
    {
        return "JniSaveGnlValueReq [gelVauleList=" + gelVauleList + ", mitLockType=" + mitLockType + "]";
    }
}
