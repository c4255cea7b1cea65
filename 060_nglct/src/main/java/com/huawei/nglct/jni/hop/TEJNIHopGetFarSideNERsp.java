package com.huawei.nglct.jni.hop;

import com.huawei.nglct.jni.TEJNIGnlRsp;

/**
 * 
 * This class is for gotten the far side's NEID of current ne.
 * 
 */
public class TEJNIHopGetFarSideNERsp implements TEJNIGnlRsp {
    /**
     * Every field starts at -1, so a response built with the empty constructor reports -1 for both
     * NE ids and the error code.
     */
    private int nearEndNeID = -1;
    
    private int farEndNeID = -1;
    
    private long errcode = -1;

    public TEJNIHopGetFarSideNERsp() {

    }
    
    /**
     * No setters exist, so these three values are fixed once the object is built.
     */
    public TEJNIHopGetFarSideNERsp(int _nearEndNeID, int _farEndNeID, long _errcode) {
        nearEndNeID = _nearEndNeID;
        farEndNeID = _farEndNeID;
        errcode = _errcode;
    }

    /**
     * @return the nearEndNeID
     */
    public int getNearEndNeID() {
        return nearEndNeID;
    }

    /**
     * @return the farEndNeID
     */
    public int getFarEndNeID() {
        return farEndNeID;
    }

    /**
     * @return the errcode
     */
    public long getErrcode() {
        return errcode;
    }

}
