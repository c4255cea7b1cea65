/*
 * Carries the outcome of a token check as a plain value object: an error code, which stays -1
 * until a constructor or setter sets it, and an int array of results that is stored and returned
 * as the same array reference; toString prints both, and Arrays.toString renders a null array as
 * null.
 */
package com.huawei.nglct.jni.token;

import com.huawei.nglct.jni.TEJNIGnlRsp;

import java.util.Arrays;

/**
 * 校验TOKEN的网元返回结果响应
 * 
 */
public class TEJNICheckTokenRsp implements TEJNIGnlRsp {
    private long errcode = -1;
    private int results[];

    public TEJNICheckTokenRsp() {
    }
    public TEJNICheckTokenRsp(int[] results, long errcode) {
        this.results = results;
        this.errcode = errcode;
    }
    public int[] getResults() {
        return results;
    }
    public void setResults(int[] results) {
        this.results = results;
    }
    public long getErrcode() {
        return errcode;
    }
    public void setErrcode(long errcode) {
        this.errcode = errcode;
    }
    
    @Override
    public String toString() {
        return "TEJNICheckTokenRsp [errcode=" + errcode + ", results=" + Arrays.toString(results) + "]";
    }
}
