package com.huawei.nglct.jni.struct;

import java.util.Arrays;

/**
 *<p> TEJNICheckTokenRsp Class </p>
 * 
 * <p>Jni Result object<p>
 * 
 */
public class TEJNICheckTokenRsp extends TEJNIGnlRsp {
    /**
     * Jni返回结果数组
     */
    private int[] results;
    
    /**
     * 返回值（错误码），默认为-1
     */
    private long errcode = -1;
    
    /**
     * errcode stays -1 and results stays null until set, so an untouched response reads as a
     * failure.
     */
    public TEJNICheckTokenRsp(){    
    }

    public TEJNICheckTokenRsp(int[] results, long errcode) {
        this.results = results;
        this.errcode = errcode;
    }
    
    /**<p> getResults </p>
     * 
     * <p>Returns JNI return results array<p>
     * 
     * @return int[]
     */
    public int[] getResults() {
        return results;
    }
    
    /**<p> setResults </p>
     * 
     * <p>Set JNI return results array<p>
     * 
     * @param results
     */
    public void setResults(int[] results) {
        this.results = results;
    }
    
    /**<p> getErrcode </p>
     * 
     * <p>Errorcode<p>
     * 
     * @return long
     */
    public long getErrcode() {
        return errcode;
    }

    /**<p> setErrcode </p>
     * 
     * <p>Set Errorcode<p>
     * 
     * @param errcode long
     */
    public void setErrcode(long errcode) {
        this.errcode = errcode;
    }
    
    @Override
    public String toString() {
        // Arrays.toString prints "null" for a missing array instead of throwing.
        return "TEJNICheckTokenRsp [errcode=" + errcode + ", results=" + Arrays.toString(results) + "]";
    }
}
