/*
 * Holds one server destination of a DHCPv6 server group: group name, server IP, VPN instance name
 * and selection weight, all nullable and set through plain setters. Equality and hashing combine
 * the superclass state with group name, IP and VPN instance. Weight is excluded, so entries
 * differing only in weight are equal. getFeatureName tags every instance with BRASDHCPV6SERVER,
 * matching DhcpV6ServerGroup. The field set and equality rule are the same as for DhcpServer, but
 * the two classes are unrelated types. Because of the exact class check in equals, instances of
 * the two never compare equal.
 */
package com.huawei.vmf.adapter.fservice.brasdhcpv6server.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ServerIpDestination extends VmfMO {
    private static final long serialVersionUID = 5598937578392872648L;

    /** dhcpV6ServerGroupName */
    public static final String DHCPV6_SERVER_GROUP_NAME = "dhcpV6ServerGroupName";
    /** serverIp */
    public static final String SERVER_IP = "serverIp";
    /** serverVpnInstance */
    public static final String SERVER_VON_INSTANCE = "serverVpnInstance";
    /** serverWeight */
    public static final String SERVER_WEIGHT = "serverWeight";

    /** DHCPv6服务器组名，用于标定DHCPv6服务器组 */
    private String dhcpV6ServerGroupName;

    /** DHCPv6服务器IP地址 */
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
        // The tag is returned unconditionally, independent of any field value.
        return FeatureName.BRASDHCPV6SERVER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The three identity fields are folded in fixed order (group name, IP, VPN instance) as
        // result*31 plus the field hash, with null counting as 0. Swapping the IP and VPN values
        // of an entry therefore usually changes the hash.
        result = prime * result
                + ((dhcpV6ServerGroupName == null) ? 0 : dhcpV6ServerGroupName.hashCode());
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
        // Superclass equality must hold first, so identical field values alone are not enough for
        // two entries to be equal.
        if(!super.equals(obj)) {
            return false;
        }
        // getClass comparison rejects subclasses and other VmfMO types outright.
        if(getClass() != obj.getClass()) {
            return false;
        }
        ServerIpDestination other = (ServerIpDestination) obj;
        // All three identity fields must match via Objects.equals, where two nulls count as equal;
        // serverWeight plays no part.
        return Objects.equals(dhcpV6ServerGroupName, other.dhcpV6ServerGroupName)
                && Objects.equals(serverIp, other.serverIp)
                && Objects.equals(serverVpnInstance, other.serverVpnInstance);
    }

    /**
     * @return the dhcpV6ServerGroupName
     */
    public String getDhcpV6ServerGroupName() {
        return dhcpV6ServerGroupName;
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
     * @param dhcpV6ServerGroupName
     *            the dhcpV6ServerGroupName to set
     */
    public void setDhcpV6ServerGroupName(String dhcpV6ServerGroupName) {
        this.dhcpV6ServerGroupName = dhcpV6ServerGroupName;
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
        // Accepted as given, null included, with no validation of range.
        this.serverWeight = serverWeight;
    }

}
