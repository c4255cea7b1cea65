/*
 * Carries the keys of the general values to read as TEGnlValueElement entries. The list starts
 * empty and has no setter, so callers fill the list that getGelVauleList returns.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Request for general values, given by their keys.
 */
public class JniGetGnlValueReq extends TEJsonBase
{
    private List<TEGnlValueElement> gelVauleList = new ArrayList<TEGnlValueElement>();

    public List<TEGnlValueElement> getGelVauleList()
    {
        return gelVauleList;
    }

    @Override
    public String toString()
    {
        return "JniGetGnlValueReq [gelVauleList=" + gelVauleList + "]";
    }
}
