package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 * Answer to a TEEventExJniParaReq: the handling result.
 */
public class TEEventExJniParaRsp extends TEJsonBase
{
    /** Handling result, 0 on success. */
    public int result;

    /**
     * The field is public too, so the value may change without the setter.
     */
    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

}
