package com.huawei.nglct.jni.nelist;

import com.huawei.nglct.jni.TEJNIGnlReq;

/**
 * 
 * This class is to get the logic NE ID of current ne.
 * 
 */
public class TEJNIGetLogicNEIDReq implements TEJNIGnlReq {
    /**
     * Holds the physical NE id; it can only be set when the object is created.
     */
    private int physicalNeID;
    
    public TEJNIGetLogicNEIDReq(int _physicalNeID) {
        physicalNeID = _physicalNeID;
    }

    /**
     * @return the physicalNeID
     */
    public int getPhysicalNeID() {
        return physicalNeID;
    }
    
    public String toString() {
        return "TEJNIGetLogicNEIDReq[physicalNeID="+physicalNeID+"]";
    }
}
