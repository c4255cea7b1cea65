package com.huawei.nglct.jni.radiolinkreport;

/**
 *<p> TEJniNoticeResult Class </P>
 * 
 * <p>JNI返回值<P>
 * 
 */
public class TEJniNoticeResult {
    
    private long errcode;
    
    /**<p> TEJniNoticeResult </p>
     * 
     * <p>构造函数<p>
     * 
     * @param _errorcode long
     */
    public TEJniNoticeResult(long _errorcode) {
        // The zero assignment is overwritten at once, so the stored code is always the value
        // passed in.
        this.errcode = 0;
        this.errcode = _errorcode;
    }
    
    /**
     * <p> getErrcode </p>
     * 
     * <p>返回错误码<p>
     * 
     * @return long
     */
    public long getErrcode() {
        return errcode;
    }
    
    /**
     * <p> isSuccess </p>
     * 
     * <p>是否调用Jni成功<p>
     * 
     * @return boolean
     */
    public boolean isSuccess() {
        // Zero is the only success code; any other value, negative included, counts as failure.
        if (this.errcode == 0)
        {
            return true;
        }
        
        return false;
    }
}
