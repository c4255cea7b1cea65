/*
 * Pairs a device ID with the number of run tokens currently held on it. NqaSchedulerCache creates
 * one on a device's first token and drops it when the count falls to zero.
 */
package com.huawei.nglct.nemgr.ptn.y1564.scheduler;

/**
 * 设备运行中的资源：设备ID及其正在运行的测试数量
 */
public class DevHandler {
    
    private int iDevID;
    
    private int iRuningNum;
    
    public int getDevID() {
        return iDevID;
    }
    
    public void setDevID(int iDevID) {
        this.iDevID = iDevID;
    }
    
    public int getRuningNum() {
        return iRuningNum;
    }
    
    public void setRuningNum(int iRuningNum) {
        this.iRuningNum = iRuningNum;
    }
    
}
