package com.huawei.nglct.jni.struct;

/**
 * Request carrying a user or group ID, object type, subtype, object ID and command ID. Every int
 * field defaults to 0.
 */
public class TEJNICheckRightReq extends TEJNIGnlReq {

    /** 用户ID或组ID */
    private int userID;

    /** Object Type ID */
    private int otid;

    /** Object subType ID */
    private int ostid;

    /** Object ID */
    private int oid;

    /** 命令字ID */
    private int cmdid;

    /**
     * <p> getUserID </p>
     * 
     * <p>用户ID或组ID<p>
     * 
     * @return int
     */
    public int getUserID() {
        return userID;
    }

    /**
     * <p>
     * setUserID
     * </p>
     * 
     * <p>
     * 设置用户ID或组ID
     * </p>
     *
     * @param userID
     */
    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * <p>
     * getOtid
     * </p>
     * 
     * <p>
     * 获取 Object Type ID
     * </p>
     *
     * @return int
     */
    public int getOtid() {
        return otid;
    }

    /**
     * <p>
     * setOtid
     * </p>
     * 
     * <p>
     * 设置 Object Type ID
     * </p>
     *
     * @param otid
     */
    public void setOtid(int otid) {
        this.otid = otid;
    }

    /**
     * <p>
     * getOstid
     * </p>
     * 
     * <p>
     * 获取 Object subType ID
     * </p>
     *
     * @return int
     */
    public int getOstid() {
        return ostid;
    }

    /**
     * <p>
     * setOstid
     * </p>
     * 
     * <p>
     * 设置 Object subType ID
     * </p>
     *
     * @param ostid
     */
    public void setOstid(int ostid) {
        this.ostid = ostid;
    }

    /**
     * <p>
     * getOid
     * </p>
     * 
     * <p>
     * 获取 Object ID
     * </p>
     *
     * @return int
     */
    public int getOid() {
        return oid;
    }

    /**
     * <p>
     * setOid
     * </p>
     * 
     * <p>
     * 设置 Object ID
     * </p>
     *
     * @param oid
     */
    public void setOid(int oid) {
        this.oid = oid;
    }

    /**
     * <p>
     * getCmdid
     * </p>
     * 
     * <p>
     * 获取命令字ID
     * </p>
     *
     * @return int
     */
    public int getCmdid() {
        return cmdid;
    }

    /**
     * <p>
     * setCmdid
     * </p>
     * 
     * <p>
     * 设置命令字ID
     * </p>
     *
     * @param cmdid
     */
    public void setCmdid(int cmdid) {
        this.cmdid = cmdid;
    }

    public String toString() {
        return "TEJNICheckRightReq[" + "userID=" + userID + ",cmdid=" + cmdid + ",oid=" + oid + ",otid=" + otid + ",ostid=" + ostid + "]";
    }
}
