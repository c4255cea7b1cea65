/*
 * Returns the general values read, each as a TEGnlValueElement with key and value, together with a
 * result code.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Result code and the general values read.
 */
public class JniGetGnlValueRsp extends TEJsonBase
{
    private int result;

    /**
     * Starts empty and has no setter, so entries are added to the list that getGelVauleList
     * returns; toString prints each of them.
     */
    private List<TEGnlValueElement> gelVauleList = new ArrayList<TEGnlValueElement>();

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public List<TEGnlValueElement> getGelVauleList()
    {
        return gelVauleList;
    }

    @Override
    public String toString()
    {
        return "JniGetGnlValueRsp [result=" + result + ", gelVauleList=" + gelVauleList + "]";
    }
}
