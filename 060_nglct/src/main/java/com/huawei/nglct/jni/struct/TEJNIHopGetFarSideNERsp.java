/*
 * Response bean for a far-side NE lookup, holding the near-end and far-end NE IDs and an error
 * code.
 */
package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIHopGetFarSideNERsp Class </p>
 * 
 * <p>获取HOP对端网元的Response结构体<p>
 * 
 */
public class TEJNIHopGetFarSideNERsp extends TEJNIGnlRsp {
    /**
     * All three fields default to -1, so an instance built with no arguments reads as unset IDs
     * with error code -1 until the constructor or the setters fill them.
     */
    private int nearEndNeID = -1;

    private int farEndNeID = -1;

    private long errcode = -1;
    
    public TEJNIHopGetFarSideNERsp() {
    }

    public TEJNIHopGetFarSideNERsp(int _nearEndNeID, int _farEndNeID, long _errcode) {
        this.nearEndNeID = _nearEndNeID;
        this.farEndNeID = _farEndNeID;
        this.errcode = _errcode;
    }

    public int getNearEndNeID() {
        return nearEndNeID;
    }

    public int getFarEndNeID() {
        return farEndNeID;
    }

    public void setNearEndNeID(int nearEndNeID) {
        this.nearEndNeID = nearEndNeID;
    }

    public void setFarEndNeID(int farEndNeID) {
        this.farEndNeID = farEndNeID;
    }

    public void setErrcode(long errcode) {
        this.errcode = errcode;
    }

    public long getErrcode() {
        return errcode;
    }

}
