package com.huawei.vmf.adapter.fservice.devicemgr.event;

import java.io.Serializable;

/**
 * 设备在线或离线信息.
 */
public class DeviceStateInfo implements Cloneable, Serializable {
    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = -4084490113131670039L;

    /**
     * 设备ID.
     */
    private int devID;

    /**
     * 设备状态.
     */
    private int states;

    /**
     * IP地址.
     */
    private String devIP;

    /**
     * 按设备ID判断是否相同.
     * 
     * @param obj
     *            其它
     * @return true 相同;false 不同
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceStateInfo)) {
            return false;
        }
        DeviceStateInfo devInfo = (DeviceStateInfo) obj;
        // Only devID is compared: state and IP are ignored, so a device's online and offline
        // records count as equal.
        return devInfo.devID == this.devID;
    }

    /**
     * hashCode，与equals一致只取设备ID.
     * 
     * @return 编码
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The result is 31 + devID, for example devID 5 hashes to 36; int overflow simply wraps,
        // which is harmless for a hash.
        result = prime * result + this.devID;
        return result;
    }

    /**
     * 克隆失败时返回新的空对象.
     * 
     * @return 副本
     */
    @Override
    public Object clone() {
        try {
            // The clone is shallow; devIP is shared, which is fine since String is immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This fallback cannot be reached because the class implements Cloneable; if it ever
            // ran, it would return an object with devID 0 instead of a copy.
            return new DeviceStateInfo();
        }
    }

    /**
     * 获取设备ID.
     * 
     * @return 设备ID
     */
    public int getDevID() {
        return devID;
    }

    /**
     * 获取设备状态.
     * 
     * @return 设备状态
     */
    public int getStates() {
        return states;
    }

    /**
     * 获取设备IP.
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
        this.devID = devID;
    }

    /**
     * 设置设备状态.
     * 
     * @param states 设备状态
     */
    public void setStates(int states) {
        this.states = states;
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
