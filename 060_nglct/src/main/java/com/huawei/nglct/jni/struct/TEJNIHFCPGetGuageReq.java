/*
 * Request bean carrying one serial ID for a gauge query; the no-argument constructor leaves it at
 * zero and the inherited timeout at -1.
 */
package com.huawei.nglct.jni.struct;

public class TEJNIHFCPGetGuageReq extends TEJNIGnlReq{

    private int serialID;
    
    
    
    

    public TEJNIHFCPGetGuageReq(int serialID) {
        this.serialID = serialID;
    }





    public int getSerialID() {
        return serialID;
    }

    public void setSerialID(int serialID) {
        this.serialID = serialID;
    }





    public TEJNIHFCPGetGuageReq() {
        
    }
    
    
    


}
