package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 * Result code and text data of a plain JNI query (e.g. the SBI communication string of an NE).
 */
public class TEJNICommonRsp extends TEJsonBase
{
    /**
     * Defaults to 0, so an unset response reads as success.
     */
    private int result;

    /**
     * Starts null; the query decides what the text holds.
     */
    private String data;

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "TEJNICommonRsp [result=" + result + ", data=" + data + "]";
    }
}
