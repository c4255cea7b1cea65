/*
 * Models a named DHCPv6 server group that owns a collection of ServerIpDestination entries.
 * Equality and hashing rest only on the superclass state and the group name, so the member
 * destinations never affect them. Destinations are either stored wholesale by
 * setServerIpDestinations, which keeps the caller's collection, or appended by
 * addServerIpDestinations into that stored collection or into a list created on first use.
 */
package com.huawei.vmf.adapter.fservice.brasdhcpv6server.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class DhcpV6ServerGroup extends VmfMO {
    private static final long serialVersionUID = 5838711265942450850L;

    /** dhcpV6ServerGroupName */
    public static final String DHCPV6_SERVER_GROUP_NAME = "dhcpV6ServerGroupName";
    /** serverIpDestinations */
    public static final String SERVER_IP_DESTINATIONS = "serverIpDestinations";

    /** DHCPv6服务器组名，用于标定DHCPv6服务器组 */
    private String dhcpV6ServerGroupName;

    /**
     * Null until a non-empty add or a setter call supplies a collection, and returned as-is by the
     * getter, so readers must handle null.
     */
    private Collection<ServerIpDestination> serverIpDestinations;

    /**
     * Duplicates are kept, and no destination's own dhcpV6ServerGroupName is checked against or
     * set to this group's name.
     */
    public void addServerIpDestinations(Collection<ServerIpDestination> serverIpDestinations)
    {
        // Null and empty input both return early, leaving the field untouched, possibly still
        // null.
        if(CollectionUtils.isEmpty(serverIpDestinations)) {
            return;
        }

        if(null == this.serverIpDestinations)
        {
            this.serverIpDestinations = new ArrayList<ServerIpDestination>();
        }

        // Appends into whatever collection the setter last stored, so a caller's collection passed
        // there grows in place.
        this.serverIpDestinations.addAll(serverIpDestinations);
    }

    /**
     * @return specify the FeatureName
     */
    public FeatureName getFeatureName() {
        // The same tag ServerIpDestination returns, grouping both types under one feature.
        return FeatureName.BRASDHCPV6SERVER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With a null group name this yields 31 times the superclass hash.
        result = prime * result
                + ((dhcpV6ServerGroupName == null) ? 0 : dhcpV6ServerGroupName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        if(!super.equals(obj)) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        DhcpV6ServerGroup other = (DhcpV6ServerGroup) obj;
        // Two groups with the same name and superclass state are equal even if their destinations
        // differ.
        return Objects.equals(dhcpV6ServerGroupName, other.dhcpV6ServerGroupName);
    }

    /**
     * @return the dhcpV6ServerGroupName
     */
    public String getDhcpV6ServerGroupName() {
        return dhcpV6ServerGroupName;
    }

    /**
     * @return the serverIpDestinations
     */
    public Collection<ServerIpDestination> getServerIpDestinations() {
        return serverIpDestinations;
    }

    /**
     * @param dhcpV6ServerGroupName
     *            the dhcpV6ServerGroupName to set
     */
    public void setDhcpV6ServerGroupName(String dhcpV6ServerGroupName) {
        this.dhcpV6ServerGroupName = dhcpV6ServerGroupName;
    }

    /**
     * @param serverIpDestinations
     *            the serverIpDestinations to set
     */
    public void setServerIpDestinations(Collection<ServerIpDestination> serverIpDestinations) {
        this.serverIpDestinations = serverIpDestinations;
    }

}
