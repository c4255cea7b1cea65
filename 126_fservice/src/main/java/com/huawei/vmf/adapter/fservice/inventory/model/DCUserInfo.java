/*
 * Holds the device-side login name and password for one device, with its supported and current
 * connection-mode codes. Fields start as "" and 0, so getters return non-null values unless a
 * setter is given null. Equality and hashing rest on the base object plus getDevID, so records for
 * the same device ID compare equal regardless of credentials or modes.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DCUserInfo extends VmfMO {
    private static final long serialVersionUID = 2661476134239182545L;
    /**
     * Keys spelled like the userName and psd fields.
     */
    public static final String USERNAME = "userName";
    public static final String PSD = "psd";
    // 设备侧建链用户
    private String userName = "";
    // 设备侧建链密码
    private String psd = "";
    // 支持的连接方式
    private Integer supportedConnMode = 0;
    // 当前连接方式
    private Integer connMode = 0;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Base equality is checked first, then exact class, then device ID; a subclass instance
        // never equals this class.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        DCUserInfo other = (DCUserInfo) obj;
        if (getDevID() == null) {
            if (other.getDevID() != null)
                return false;
        } else if (!getDevID().equals(other.getDevID()))
            return false;
        return true;
    }

    public FeatureName getFeatureName() {
        // Returns null, so no feature is tied to this record, unlike the DEVM models beside it.
        return null;
    }

    public String getUserName() {
        return userName;
    }

    public String getPsd() {
        return psd;
    }

    public Integer getSupportedConnMode() {
        return supportedConnMode;
    }

    public Integer getConnMode() {
        return connMode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }

    public void setSupportedConnMode(Integer supportedConnMode) {
        this.supportedConnMode = supportedConnMode;
    }

    public void setConnMode(Integer connMode) {
        this.connMode = connMode;
    }

}
