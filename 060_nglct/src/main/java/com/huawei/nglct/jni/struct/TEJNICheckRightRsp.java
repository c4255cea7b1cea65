/*
 * Carries the integer result of a right check back from native code, beside what the general JNI
 * response holds; toString prints only that result.
 */
package com.huawei.nglct.jni.struct;

/**
 * Answer to a TEJNICheckRightReq: the check result.
 */
public class TEJNICheckRightRsp extends TEJNIGnlRsp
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
        return "TEJNICheckRightRsp [result=" + result + "]";
    }
}
