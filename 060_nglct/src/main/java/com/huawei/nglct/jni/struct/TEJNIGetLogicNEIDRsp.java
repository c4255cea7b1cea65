package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIGetLogicNEIDRsp Class </P>
 * 
 * <p>返回值<P>
 * 
 */
public class TEJNIGetLogicNEIDRsp extends TEJNIGnlRsp {

    private int logicNeID;

    /**
     * -1 until set, so a response that was never filled in does not read as success.
     */
    private long errcode = -1;

    /**<p> TEJNIGetLogicNEIDRsp </P>
     * 
     * <p>构造函数<P>
     * 
     */
    public TEJNIGetLogicNEIDRsp(){
    }

    /**<p> TEJNIGetLogicNEIDRsp </P>
     * 
     * <p>构造函数<P>
     * 
     * @param _logicNeID int
     * @param _errorcode long
     */
    public TEJNIGetLogicNEIDRsp(int _logicNeID, long _errorcode){
        // No check is made here; callers must test errcode before trusting logicNeID.
        this.logicNeID = _logicNeID;
        this.errcode = _errorcode;
    }

    /**<p> getLogicNeID </p>
     * 
     * <p>返回 logicNeID<p>
     * 
     * @return int
     */
    public int getLogicNeID() {
        return logicNeID;
    }

    /**<p> setLogicNeID </p>
     * 
     * <p>设置logicNeID<p>
     * 
     * @param logicNeID int
     */
    public void setLogicNeID(int logicNeID) {
        this.logicNeID = logicNeID;
    }

    /**<p> getErrcode </p>
     * 
     * <p>返回错误码<p>
     * 
     * @return long
     */
    public long getErrcode() {
        return errcode;
    }

    /**<p> setErrcode </p>
     * 
     * <p>设置 errcode<p>
     * 
     * @param errcode long
     */
    public void setErrcode(long errcode) {
        this.errcode = errcode;
    }
    
    @Override
    public String toString() {
        // Output looks like TEJNIGetLogicNEIDRsp[logicNeID=12,errcode=0].
        StringBuilder buff = new StringBuilder();
        buff.append("TEJNIGetLogicNEIDRsp")
        .append("[")
        .append("logicNeID").append("=").append(String.valueOf(logicNeID))
        .append(",")
        .append("errcode").append("=").append(String.valueOf(errcode))

        .append("]");
        
        return buff.toString();
    }
}
