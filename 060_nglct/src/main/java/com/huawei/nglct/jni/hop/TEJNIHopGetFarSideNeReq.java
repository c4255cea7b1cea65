package com.huawei.nglct.jni.hop;

import com.huawei.nglct.jni.TEJNIGnlReq;

/**
 * 
 * This class is to get the far side's NEID of current ne.
 * 
 */
public class TEJNIHopGetFarSideNeReq implements TEJNIGnlReq {
    /**
     * Both ids are set only through the constructor and cannot change afterwards.
     */
    private int localNeID;
    
    private int oppositeNeID;

    public TEJNIHopGetFarSideNeReq(int _localNeID, int _oppositeNeID) {
        localNeID = _localNeID;
        oppositeNeID = _oppositeNeID;
    }

    /**
     * @return the localNeID
     */
    public int getLocalNeID() {
        return localNeID;
    }

    /**
     * @return the oppositeNeID
     */
    public int getOppositeNeID() {
        return oppositeNeID;
    }

}
