/*
 * Response bean that pairs a gauge value with an error code. Both default to zero, so an instance
 * built with no arguments reports error code 0 until it is set.
 */
package com.huawei.nglct.jni.struct;

public class TEJNIHFCPGetGuageRsp  extends TEJNIGnlRsp{
    
    
    /**
     * The value is not range-checked here; any int is stored as given.
     */
    private int guage;
    
    private long errCode;
    
    
    
    
    public TEJNIHFCPGetGuageRsp() {
    }
    
    
    
    
    

    public TEJNIHFCPGetGuageRsp(int guage, long errCode) {
        this.guage = guage;
        this.errCode = errCode;
    }




    public int getGuage() {
        return guage;
    }




    public void setGuage(int guage) {
        this.guage = guage;
    }




    public long getErrCode() {
        return errCode;
    }




    public void setErrCode(long errCode) {
        this.errCode = errCode;
    }
    
   
    
    
    
}
