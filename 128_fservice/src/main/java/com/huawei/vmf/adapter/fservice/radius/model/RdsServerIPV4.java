/*
 * Holds the settings and runtime state of one RADIUS server entry addressed by IPv4, each reached
 * through a plain getter and setter. Each string constant spells the name of one field. Identity
 * is whatever VmfMO.equals compares plus groupName, serverType, serverIPAddress, serverPort and
 * vpnName. Mode, key, source settings and current state are left out, so two entries that differ
 * only there are equal and hash alike. The nested classes hold the Integer codes for serverType,
 * serverMode and serverCurrentState.
 */
package com.huawei.vmf.adapter.fservice.radius.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * rds server ip4地址模式
 * 
 */
public class RdsServerIPV4 extends VmfMO
{
    private static final long serialVersionUID = -5798110290528139710L;

    /**
     * 认证服务器组名
     */
    public static final String GROUP_NAME = "groupName";

    /**
     * 服务器类型
     */
    public static final String SERVER_TYPE = "serverType";
    
    /**
     * 服务器地址
     */
    public static final String AERVER_IPADDRESS = "serverIPAddress";

    /**
     * 服务器端口
     */
    public static final String SERVER_PORT = "serverPort";

    /**
     * 服务器配置模式
     */
    public static final String SERVER_MODE = "serverMode";

    /**
     * 源端口绑定接口
     */
    public static final String SOURCE_LOOPBACK_INTERFACE_NAME = "sourceLoopbackInterfaceName";

    /**
     * 密钥
     */
    public static final String SHAERD_KEY = "sharedKey";

    /**
     * VPN名称
     */
    public static final String VPN_NAME = "vpnName";

    /**
     * 源IP
     */
    public static final String SOURCE_ADDRESS = "sourceAddress";

    /**
     * 服务器当前状态
     */
    public static final String SERVER_CURRENT_STATE = "serverCurrentState";

    /**
     * 是否为当前服务器
     */
    public static final String IS_CURRENT_SERVER = "isCurrentServer";

    /**
     * 认证服务器组名
     */
    private String groupName;

    /**
     * 服务器类型
     */
    private Integer serverType;

    /**
     * 服务器地址
     */
    private String serverIPAddress;

    /**
     * 服务器端口
     */
    private Integer serverPort;

    /**
     * 服务器配置模式(1: secondary server，2: primary server)
     */
    private Integer serverMode;

    /**
     * 源端口绑定接口
     */
    private String sourceLoopbackInterfaceName;

    /**
     * 密钥
     */
    private String sharedKey;

    /**
     * VPN名称
     */
    private String vpnName;

    /**
     * 源IP
     */
    private String sourceAddress;

    /**
     * 服务器当前状态
     */
    private Integer serverCurrentState;

    /**
     * 是否为当前服务器
     */
    private Boolean isCurrentServer;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RADIUS;
    }

    /**
     * Mixes the five identity fields into the parent hash, in the order equals compares them, with
     * each null as 0. With all five null the result is super.hashCode() * 28629151 (31^5), and
     * serverType = AUTHENTICATION contributes 1 at its step. A field mixed in here must also be
     * compared in equals, or equal entries could hash apart.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.groupName == null ? 0 : this.groupName.hashCode());
        result = prime * result + (this.serverType == null ? 0 : this.serverType.hashCode());
        result = prime * result + (this.serverIPAddress == null ? 0 : this.serverIPAddress.hashCode());
        result = prime * result + (this.serverPort == null ? 0 : this.serverPort.hashCode());
        result = prime * result + (this.vpnName == null ? 0 : this.vpnName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Whatever VmfMO.equals compares must match before any field here is read.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires an exact class match, so an instance of any subclass never equals a plain
        // RdsServerIPV4.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        RdsServerIPV4 other = (RdsServerIPV4) obj;
        // Objects.equals treats two nulls as equal, so entries with no VPN set match each other on
        // vpnName. The && chain stops at the first field that differs.
        return Objects.equals(groupName, other.groupName) && Objects.equals(serverType, other.serverType) &&
                Objects.equals(serverIPAddress, other.serverIPAddress) &&
                Objects.equals(serverPort, other.serverPort) && Objects.equals(vpnName, other.vpnName);
    }

    public String getGroupName()
    {
        return groupName;
    }

    public Integer getServerType()
    {
        return serverType;
    }

    public String getServerIPAddress()
    {
        return serverIPAddress;
    }

    public Integer getServerPort()
    {
        return serverPort;
    }

    public Integer getServerMode()
    {
        return serverMode;
    }

    public String getSourceLoopbackInterfaceName()
    {
        return sourceLoopbackInterfaceName;
    }

    public String getSharedKey()
    {
        return sharedKey;
    }

    public String getVpnName()
    {
        return vpnName;
    }

    public String getSourceAddress()
    {
        return sourceAddress;
    }

    public Integer getServerCurrentState()
    {
        return serverCurrentState;
    }

    /**
     * Returns the Boolean object, which is null until set. Unboxing it into a boolean before then
     * throws NullPointerException.
     */
    public Boolean getIsCurrentServer()
    {
        return isCurrentServer;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setServerType(Integer serverType)
    {
        this.serverType = serverType;
    }

    public void setServerIPAddress(String serverIPAddress)
    {
        this.serverIPAddress = serverIPAddress;
    }

    public void setServerPort(Integer serverPort)
    {
        this.serverPort = serverPort;
    }

    public void setServerMode(Integer serverMode)
    {
        this.serverMode = serverMode;
    }

    public void setSourceLoopbackInterfaceName(String sourceLoopbackInterfaceName)
    {
        this.sourceLoopbackInterfaceName = sourceLoopbackInterfaceName;
    }

    public void setSharedKey(String sharedKey)
    {
        this.sharedKey = sharedKey;
    }

    public void setVpnName(String vpnName)
    {
        this.vpnName = vpnName;
    }

    public void setSourceAddress(String sourceAddress)
    {
        this.sourceAddress = sourceAddress;
    }

    public void setServerCurrentState(Integer serverCurrentState)
    {
        this.serverCurrentState = serverCurrentState;
    }

    public void setIsCurrentServer(Boolean isCurrentServer)
    {
        this.isCurrentServer = isCurrentServer;
    }

    /**
     * Codes for serverType. The field is an Integer, so compare with equals rather than ==, which
     * tests object identity.
     */
    public static final class SERVER_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * 认证服务器
         */
        public static final Integer AUTHENTICATION = 1;

        /**
         * 计费服务器
         */
        public static final Integer ACCOUNTING = 2;
    }

    /**
     * Codes for serverMode. setServerMode stores any Integer, including null, without checking it
     * against these codes.
     */
    public static final class SERVER_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * secondary server
         */
        public static final Integer SECONDARY_SERVER = 1;

        /**
         * primary server
         */
        public static final Integer PRIMARY_SERVER = 2;
    }

    /**
     * Codes for serverCurrentState, running from 1 to 5. setServerCurrentState, like the other
     * setters, stores any value without checking it.
     */
    public static final class SERVER_CURRENT_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * server up state
         */
        public static final Integer UP = 1;

        /**
         * server stale state
         */
        public static final Integer STALE = 2;

        /**
         * server down state
         */
        public static final Integer DOWN = 3;

        /**
         * server probe state
         */
        public static final Integer PROBE = 4;

        /**
         * invalid server state
         */
        public static final Integer INVALID = 5;
    }
}
