package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Result code and the NE, board or port objects read.
 */
public class JniGetCurrentMORsp extends TEJsonBase
{
    private int result;

    /** The objects read. */
    public List<Object> data = new ArrayList<Object>();

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    /**
     * Returns the same list as the public data field, and never null.
     */
    public List<Object> getData()
    {
        return data;
    }

    /**
     * Short text for the log: the result and the number of objects read.
     */
    public String getLogStr()
    {
        // Prints only the count, not the objects, so large reads keep the log line short.
        return "JniGetCurrentMORsp [result=" + result + ", size=" + data.size() + "]";
    }

}
