/*
 * Response bean for the file call, carrying an error code and a serial ID; the no-argument
 * constructor leaves both at zero until they are set.
 */
package com.huawei.nglct.jni.struct;

public class TEJNIHFCPFileRsp extends TEJNIGnlRsp{
    
    
    private long errCode;
    
    /**
     * It has the same name and type as the serialID taken by the gauge and result request beans.
     */
    private int serialID;
    
    

    public TEJNIHFCPFileRsp() {
    }
    
    


    public TEJNIHFCPFileRsp(long errCode, int serialID) {
        this.errCode = errCode;
        this.serialID = serialID;
    }



    public long getErrCode() {
        return errCode;
    }

    public void setErrCode(long errCode) {
        this.errCode = errCode;
    }



    public int getSerialID() {
        return serialID;
    }



    public void setSerialID(int serialID) {
        this.serialID = serialID;
    }

    
}
