/*
 * Holds one DHCP server entry of a server group: group name, server IP, VPN instance name and
 * selection weight, each a nullable field read and written through plain getters and setters.
 * Identity for equals and hashCode is the superclass state plus group name, IP and VPN instance.
 * The weight is left out, so two entries that differ only in weight compare equal and hash alike.
 * getFeatureName tags every instance with BRASDHCPSERVER, the same tag DhcpServerGroup returns.
 */
package com.huawei.vmf.adapter.fservice.brasdhcpserver.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DhcpServer extends VmfMO {
    private static final long serialVersionUID = 4780459105204388525L;

    /** dhcpServerGroupName */
    public static final String DHCP_SERVER_GROUP_NAME = "dhcpServerGroupName";
    /** serverIp */
    public static final String SERVER_IP = "serverIp";
    /** serverVpnInstance */
    public static final String SERVER_VON_INSTANCE = "serverVpnInstance";
    /** serverWeight */
    public static final String SERVER_WEIGHT = "serverWeight";

    /** DHCP 服务器组名，用于标定DHCP服务器组 */
    private String dhcpServerGroupName;

    /** DHCP服务器IP地址 */
    private String serverIp;

    /** 服务器地址的VPN实例名 */
    private String serverVpnInstance;

    /**
     * 服务器选择权重
     */
    private Integer serverWeight;

    /**
     * @return specify the FeatureName
     */
    public FeatureName getFeatureName() {
        // The tag does not depend on any field value, so an entry whose fields are all null still
        // reports this feature.
        return FeatureName.BRASDHCPSERVER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the superclass hash keeps hashCode consistent with equals, which also
        // requires super.equals to hold. Each field then folds in as result*31 plus its hash, with
        // null counting as 0. With all three fields null the result is 29791 times the superclass
        // hash, wrapping on int overflow.
        int result = super.hashCode();
        result = prime * result
                + ((dhcpServerGroupName == null) ? 0 : dhcpServerGroupName.hashCode());
        result = prime * result + ((serverIp == null) ? 0 : serverIp.hashCode());
        result = prime * result
                + ((serverVpnInstance == null) ? 0 : serverVpnInstance.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        // Superclass equality is checked before the class test, so inherited state must match as
        // well as the three fields compared below.
        if(!super.equals(obj)) {
            return false;
        }
        // An exact class match, not instanceof, so a subclass instance never equals a DhcpServer,
        // even with the same field values.
        if(getClass() != obj.getClass()) {
            return false;
        }
        DhcpServer other = (DhcpServer) obj;
        // Objects.equals treats two nulls as equal, so entries with matching null fields are
        // equal; serverWeight is not compared.
        return Objects.equals(dhcpServerGroupName, other.dhcpServerGroupName)
                && Objects.equals(serverIp, other.serverIp)
                && Objects.equals(serverVpnInstance, other.serverVpnInstance);
    }

    /**
     * @return the dhcpServerGroupName
     */
    public String getDhcpServerGroupName() {
        return dhcpServerGroupName;
    }

    /**
     * @return the serverIp
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * @return the serverVpnInstance
     */
    public String getServerVpnInstance() {
        return serverVpnInstance;
    }

    /**
     * @return the serverWeight
     */
    public Integer getServerWeight() {
        return serverWeight;
    }

    /**
     * @param dhcpServerGroupName
     *            the dhcpServerGroupName to set
     */
    public void setDhcpServerGroupName(String dhcpServerGroupName) {
        this.dhcpServerGroupName = dhcpServerGroupName;
    }

    /**
     * @param serverIp
     *            the serverIp to set
     */
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * @param serverVpnInstance
     *            the serverVpnInstance to set
     */
    public void setServerVpnInstance(String serverVpnInstance) {
        this.serverVpnInstance = serverVpnInstance;
    }

    /**
     * @param serverWeight
     *            the serverWeight to set
     */
    public void setServerWeight(Integer serverWeight) {
        // Stored exactly as given, null included; no range or sign check is made here.
        this.serverWeight = serverWeight;
    }

}
