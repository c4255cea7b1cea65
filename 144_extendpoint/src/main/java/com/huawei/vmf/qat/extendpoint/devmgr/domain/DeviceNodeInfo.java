/*
 * Pairs a device ID with its display name and two lock flags. Equality and hashing depend only on
 * the ID and display name, so lock state never affects set or map lookups.
 */
package com.huawei.vmf.qat.extendpoint.devmgr.domain;

import org.apache.commons.lang3.StringUtils;

/**
 * 设备信息
 */
public class DeviceNodeInfo {

    //------------------------------------------------------------
    //String 属性定义
    //------------------------------------------------------------
    private String devID;
    /**设备显示名称*/
    private String devDisplayName;
    
    /**
     * Both lock flags start false and are changed only through their setters.
     */
    private boolean isLock = false;
    
    private boolean isOtherVrLock = false;

    public DeviceNodeInfo(String devID, String devDisplayName) {
        this.devID = devID;
        this.devDisplayName = devDisplayName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so a subclass instance can compare equal, and null fails this check.
        if (!(obj instanceof DeviceNodeInfo)) {
            return false;
        }
        DeviceNodeInfo deviceNodeInfo = (DeviceNodeInfo) obj;
        // StringUtils.equals treats two nulls as equal, so two nodes with both fields null are
        // equal.
        return (StringUtils.equals(this.devID, deviceNodeInfo.devID)
                && StringUtils.equals(this.devDisplayName, deviceNodeInfo.devDisplayName));
    }

    public String getDevId() {
        return devID;
    }

    /**
     * Folds the name in before the ID, over the same two fields equals compares. Equal nodes
     * therefore hash alike whatever their lock flags.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((devDisplayName == null) ? 0 : devDisplayName.hashCode());
        result = prime * result + ((devID == null) ? 0 : devID.hashCode());
        return result;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isOtherVrLock() {
        return isOtherVrLock;
    }

    public void setDevId(String devID) {
        this.devID = devID;
    }
    
    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public void setOtherVrLock(boolean isOtherVrLock) {
        this.isOtherVrLock = isOtherVrLock;
    }

    /**
     * With ID "d1" and display name "Core", this yields [deviceID=d1,deviceDisplay =Core]. A null
     * field prints as null.
     */
    @Override
    public String toString() {
        StringBuffer strOutInfo = new StringBuffer();
        strOutInfo.append("[deviceID=" + devID + ",");
        strOutInfo.append("deviceDisplay =" + this.devDisplayName + "]");
        return strOutInfo.toString();
    }

    /**
     * @return 返回 devDisplayName。
     */
    public String getDevDisplayName() {
        return devDisplayName;
    }

    /**
     * @param devDisplayName 要设置的 devDisplayName。
     */
    public void setDevDisplayName(String devDisplayName) {
        this.devDisplayName = devDisplayName;
    }
    
}
