package com.huawei.nglct.jni.nelist;

import com.huawei.nglct.jni.TEJNIGnlRsp;

/**
 * 
 * This class is a response of TEJNIGetLogicNEIDReq.
 * 
 */
public class TEJNIGetLogicNEIDRsp implements TEJNIGnlRsp {
    private int logicNeID;
    
    /**
     * Starts at -1 only for the empty constructor; logicNeID then stays 0.
     */
    private long errcode = -1;

    public TEJNIGetLogicNEIDRsp(int _logicNeID, long _errorcode) {
        logicNeID = _logicNeID;
        errcode = _errorcode;
    }

    public TEJNIGetLogicNEIDRsp() {

    }
    
    /**
     * @return the logicNeID
     */
    public int getLogicNeID() {
        return logicNeID;
    }

    /**
     * @param logicNeID
     *            the logicNeID to set
     */
    public void setLogicNeID(int logicNeID) {
        this.logicNeID = logicNeID;
    }

    /**
     * @return the errcode
     */
    public long getErrcode() {
        return errcode;
    }

    /**
     * @param errcode
     *            the errcode to set
     */
    public void setErrcode(long errcode) {
        this.errcode = errcode;
    }

    /**
     * String.valueOf renders the same digits that plain concatenation would.
     */
    public String toString() {
        return "TEJNIGetLogicNEIDRsp[logicNeID="+String.valueOf(logicNeID)+",errcode="+String.valueOf(errcode)+"]";
    }
}
