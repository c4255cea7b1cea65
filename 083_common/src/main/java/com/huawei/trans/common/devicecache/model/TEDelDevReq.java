/*
 * Plain holder for a delete-device request, with user, device ID, device name and device IP read
 * and written through getters and setters.
 */
package com.huawei.trans.common.devicecache.model;

/**
 * 删除设备请求参数
 */
public class TEDelDevReq {

    // 用户ID
    private int userID;

    // 设备ID
    private int devID;

    // 设备名称
    private String devName;

    // 设备IP地址
    private String devIP;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * devID and userID are primitive ints, so an unset request reads 0, not null.
     */
    public int getDevID() {
        return devID;
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevIP() {
        return devIP;
    }

    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }
}
