package com.huawei.vmf.adapter.fservice.devicemgr.event;

import java.io.Serializable;

/**
 * 设备删除事件.
 */
public class DeleteDeviceInfo implements Serializable {
    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 3879505776408930705L;

    /**
     * 设备ID.
     */
    private int devID;

    /**
     * 设备管理IP地址.
     */
    private String devIP;

    /**
     * 构造方法.
     * 
     * @param devID 设备ID
     * @param devIP 设备IP
     */
    public DeleteDeviceInfo(int devID, String devIP) {
        // Carries only the ID and management IP of a deleted device. devIP may be null, since
        // nothing here checks it.
        this.devID = devID;
        this.devIP = devIP;
    }

    /**
     * 获得设备ID.
     * 
     * @return 设备ID
     */
    public int getDevID() {
        return devID;
    }

    /**
     * 获得设备管理IP地址.
     * 
     * @return 设备IP
     */
    public String getDevIP() {
        return devIP;
    }

    /**
     * 设置设备ID.
     * 
     * @param devID 设备ID
     */
    public void setDevID(int devID) {
        // Setters allow the event to be refilled after construction; the object is mutable and
        // holds no copy of anything.
        this.devID = devID;
    }

    /**
     * 设置设备IP.
     * 
     * @param devIP 设备IP
     */
    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

}
