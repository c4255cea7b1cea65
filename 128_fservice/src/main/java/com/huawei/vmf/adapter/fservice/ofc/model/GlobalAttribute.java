package com.huawei.vmf.adapter.fservice.ofc.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class GlobalAttribute extends VmfMO {

    private static final long serialVersionUID = 421668071968625820L;

    /**
     * Service definition model attribute name
     */
    public static final String IS_ENABLED = "isEnabled";
    /**
     * Attribute name strings matching the field names, e.g. LISTEN_IP is "listenIp".
     */
    public static final String LISTEN_IP = "listenIp";
    public static final String VPN_INS_NAME = "vpnInsName";
    public static final String KEYCHAIN_NAME = "keychainName";
    public static final String ECHO_INTERVAL = "echoInterval";

    /**
     * Services defined model attribute field
     */

    /**
     * VPN控制通道使能
     */
    private Boolean isEnabled;

    /**
     * 监听IP地址
     */
    private String listenIp;

    /**
     * VPN实例名称
     */
    private String vpnInsName;

    /**
     * Keychain名称
     */
    private String keychainName;

    /**
     * 心跳间隔
     */
    private Integer echoInterval;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CUSPCONTROLLER;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public String getListenIp() {
        return listenIp;
    }

    public String getVpnInsName() {
        return vpnInsName;
    }

    public String getKeychainName() {
        return keychainName;
    }

    public Integer getEchoInterval() {
        return echoInterval;
    }

    /**
     * The accessor names keep the field's "is" prefix, giving the pair getIsEnabled/setIsEnabled
     * rather than an isEnabled() getter.
     */
    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setListenIp(String listenIp) {
        this.listenIp = listenIp;
    }

    public void setVpnInsName(String vpnInsName) {
        this.vpnInsName = vpnInsName;
    }

    public void setKeychainName(String keychainName) {
        this.keychainName = keychainName;
    }

    public void setEchoInterval(Integer echoInterval) {
        this.echoInterval = echoInterval;
    }

}
