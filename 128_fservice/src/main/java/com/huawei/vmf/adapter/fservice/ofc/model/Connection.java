package com.huawei.vmf.adapter.fservice.ofc.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Connection extends VmfMO {

    private static final long serialVersionUID = -5073150200521318972L;

    /**
     * Service definition model attribute name
     */
    public static final String AGENT_NAME = "agentName";
    /**
     * Attribute name strings, each spelling one field name, such as "agentAddress".
     */
    public static final String AGENT_ADDRESS = "agentAddress";
    public static final String VPN_INS_NAME = "vpnInsName";
    public static final String KEYCHAIN_NAME = "keychainName";
    public static final String ECHO_INTERVAL = "echoInterval";
    public static final String STATE = "state";

    /**
     * Services defined model attribute field
     */
    /**
     * VPN-Agent名称
     */
    private String agentName;

    /**
     * VPN-Agent地址
     */
    private String agentAddress;

    /**
     * VPN-Agent所绑定的VPN实例名称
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

    /**
     * 连接状态
     */
    private Integer state;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CUSPCONTROLLER;
    }

    /**
     * Adds only agentName to the inherited hash h, giving 31 * h plus the name's hash, or 31 * h
     * when the name is null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((agentName == null) ? 0 : agentName.hashCode());
        return result;
    }

    /**
     * Requires the same class, a passing inherited check and a matching agentName. Two connections
     * to the same agent with different addresses or states therefore compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Connection other = (Connection) obj;
        return Objects.equals(agentName , other.agentName);
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentAddress() {
        return agentAddress;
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

    public Integer getState() {
        return state;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentAddress(String agentAddress) {
        this.agentAddress = agentAddress;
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

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Same codes 0 to 7 as the STATE_ENUM in the ofa Connection, but a separate class, so an edit
     * to one table does not carry over to the other.
     */
    public static final class STATE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INIT = 0;
        public static final Integer TOLISTEN = 1;
        public static final Integer LISTEN = 2;
        public static final Integer INCOMING = 3;
        public static final Integer CONNECTED = 4;
        public static final Integer TOREGISTER = 5;
        public static final Integer REGISTERED = 6;
        public static final Integer TOCREATE = 7;
    }

}
