package com.huawei.nglct.smartping.scheduler;

/**
 * Per-device concurrency counter; holds no locking of its own, so every read and write goes
 * through SmartPingSchedulerCache's synchronized methods.
 */
public class DevHandler {
    /**
     * 设备id
     */
    private int iDevID;

    /**
     * 正在运行数
     */
    private int iRuningNum;

    /**
     * Getter method
     *
     * @return the iDevID
     */
    public int getDevID() {
        return iDevID;
    }

    /**
     * Setter method
     *
     * @param iDevID the iDevID to set
     */
    public void setDevID(int iDevID) {
        this.iDevID = iDevID;
    }

    /**
     * Getter method
     *
     * @return the iRuningNum
     */
    public int getRuningNum() {
        return iRuningNum;
    }

    /**
     * Setter method
     *
     * @param iRuningNum the iRuningNum to set
     */
    public void setRuningNum(int iRuningNum) {
        this.iRuningNum = iRuningNum;
    }
}
