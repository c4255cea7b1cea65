/*
 * Holds a server IP address and a password for a CCU transfer as a DEVM-feature managed object,
 * with a copy constructor that takes both values from another instance.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class CCUTransPack extends VmfMO {
    private static final long serialVersionUID = -2853143432291164797L;

    public static final String SERVER_IPADDRESS = "serverIpAddress";

    public static final String PASSWORD = "password";

    protected String serverIpAddress;

    protected String password;

    public CCUTransPack() {

    }

    public CCUTransPack(CCUTransPack mo) {
        // A null source returns early, leaving both fields null.
        if (null == mo) {
            return;
        }
        this.serverIpAddress = mo.getServerIpAddress();
        this.password = mo.getPassword();

    }


    public final String getServerIpAddress() {
        return serverIpAddress;
    }

    /**
     * Final, so subclasses cannot override the getter that the copy constructor relies on.
     */
    public final String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the server address goes into the text; the password is left out.
        builder.append("CCU [ServerIpAddress=").append(getServerIpAddress()).append("]");
        return builder.toString();
    }

    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    public void setServerIpAddress(String serverIpAddress) {
        this.serverIpAddress = serverIpAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }


}
