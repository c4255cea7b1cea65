/*
 * Holds a result code and the list of objects read. The list starts empty and, having no setter,
 * is filled through getMoList.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Result code and the objects read for a sub-object request.
 */
public class JniGetSubMORsp extends TEJsonBase
{
    private int result;

    private List<Object> moList = new ArrayList<Object>();

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public List<Object> getMoList()
    {
        return moList;
    }

    @Override
    public String toString()
    {
        // Prints every object in the list, so the text grows with the result; JniGetCurrentMORsp
        // logs only the count.
        return "JniGetSubMORsp [result=" + result + ", moList=" + moList + "]";
    }
}
