package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 *<p> TEJNIGnlReq Class </p>
 * 
 * <p> Jni 入参 基类 <p>
 * 
 */
public class TEJNIGnlReq extends TEJsonBase {

    /** 超时时间，单位MS */
    protected int timeOut = -1;
    
    /**<p> getTimeOut </p>
     * 
     * <p>获取超时时间，单位MS<p>
     * 
     * @return int
     */
    public int getTimeOut() {
        return timeOut;
    }

    /**<p> setTimeOut </p>
     * 
     * <p>设置超时时间，单位MS<p>
     * 
     * @param timeOut int
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    
}
