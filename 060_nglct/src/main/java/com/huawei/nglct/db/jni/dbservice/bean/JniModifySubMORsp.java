/*
 * Carries the result code of a modify request. The int field starts at 0, so a response left unset
 * reads as success.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 * Result of a modify request, 0 on success.
 */
public class JniModifySubMORsp extends TEJsonBase
{
    private int result;

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    @Override
    public String toString()
    {
        return "JniModifySubMORsp [result=" + result + "]";
    }
}
