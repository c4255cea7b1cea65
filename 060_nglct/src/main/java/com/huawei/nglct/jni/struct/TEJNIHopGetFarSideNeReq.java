/*
 * Request bean for a far-side NE lookup, carrying a local and an opposite NE ID. It has no
 * setters, so the values come from the two-argument constructor or stay at zero with the
 * no-argument one.
 */
package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIHopGetFarSideNeReq Class </p>
 * 
 * <p>获取HOP对端网元的Request结构体<p>
 * 
 */
public class TEJNIHopGetFarSideNeReq extends TEJNIGnlReq {

    private int localNeID;

    private int oppositeNeID;

    public TEJNIHopGetFarSideNeReq(int _localNeID, int _oppositeNeID) {
        this.localNeID = _localNeID;
        this.oppositeNeID = _oppositeNeID;
    }

    public int getLocalNeID() {
        return localNeID;
    }

    public int getOppositeNeID() {
        return oppositeNeID;
    }

    public TEJNIHopGetFarSideNeReq() {
        
        
    }
}
