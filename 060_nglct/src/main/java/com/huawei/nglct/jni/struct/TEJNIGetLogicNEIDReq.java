package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIGetLogicNEIDReq Class </P>
 * 
 * <p>LogicNeID <P>
 * 
 */
public class TEJNIGetLogicNEIDReq extends TEJNIGnlReq {

    /**
     * Set only through the constructor; there is no setter, so the value is fixed after creation.
     */
    private int physicalNeID;

    /**<p> TEJNIGetLogicNEIDReq </P>
     * 
     * <p>构造函数 physiceNeID<P>
     * 
     * @param _physicalNeID int
     */
    public TEJNIGetLogicNEIDReq(int _physicalNeID){
        this.physicalNeID = _physicalNeID;
    }

    /**<p> getPhysicalNeID </p>
     * 
     * <p>来获取发送给哪个网元<p>
     * 
     * @return int
     */
    public int getPhysicalNeID() {
        return physicalNeID;
    }
    
    @Override
    public String toString() {
        // Output looks like TEJNIGetLogicNEIDReq[physicalNeID=7].
        StringBuilder buff = new StringBuilder();
        buff.append("TEJNIGetLogicNEIDReq")
        .append("[")
        .append("physicalNeID").append("=").append(physicalNeID)
        .append("]");
        
        return buff.toString();
    }
}
