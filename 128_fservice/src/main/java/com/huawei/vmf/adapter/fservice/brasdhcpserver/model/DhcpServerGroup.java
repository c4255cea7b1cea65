/*
 * Models a named DHCP server group that carries a remote backup service name and a collection of
 * DhcpServer entries. Equality and hashing use only the superclass state and the group name, so
 * the backup service and the member servers never affect them. Members arrive in one of two ways.
 * setDhcpServers stores the caller's collection itself. addDhcpServers appends into that same
 * stored collection, or into a new list it creates on first use.
 */
package com.huawei.vmf.adapter.fservice.brasdhcpserver.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class DhcpServerGroup extends VmfMO {
    private static final long serialVersionUID = -3197696713823756295L;

    /** dhcpServerGroupName */
    public static final String DHCP_SERVER_GROUP_NAME = "dhcpServerGroupName";
    /** remoteBackupServiceName */
    public static final String REMOTE_BACKUP_SERVICE_NAME = "remoteBackupServiceName";
    /** dhcpServers */
    public static final String DHCP_SERVERS = "dhcpServers";

    /** DHCP 服务器组名，用于标定DHCP服务器组 */
    private String dhcpServerGroupName;

    /** 服务器本地备份时所指定的服务器远程备份服务 */
    private String remoteBackupServiceName;

    /**
     * Stays null until a non-empty add or a setter call supplies a collection. getDhcpServers
     * returns this reference directly, so readers must handle null.
     */
    private Collection<DhcpServer> dhcpServers;

    /**
     * Appends keep duplicates, and no server's own dhcpServerGroupName is checked or set to match
     * this group's name.
     */
    public void addDhcpServers(Collection<DhcpServer> dhcpServers)
    {
        // Spring's isEmpty is true for both null and empty input, so either returns without
        // creating the list.
        if(CollectionUtils.isEmpty(dhcpServers)) {
            return;
        }

        if(null == this.dhcpServers)
        {
            this.dhcpServers = new ArrayList<DhcpServer>();
        }

        // If setDhcpServers stored a caller's collection, this changes that collection in place.
        // For example, after setDhcpServers with a list of 2 and an add of 3, the caller's list
        // holds 5.
        this.dhcpServers.addAll(dhcpServers);
    }

    /**
     * @return specify the FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.BRASDHCPSERVER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Only the group name joins the superclass hash, so a group with a null name hashes to 31
        // times the superclass hash.
        int result = super.hashCode();
        result = prime * result
                + ((dhcpServerGroupName == null) ? 0 : dhcpServerGroupName.hashCode());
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
        DhcpServerGroup other = (DhcpServerGroup) obj;
        // Two groups with the same name but different members or backup service compare equal.
        return Objects.equals(dhcpServerGroupName, other.dhcpServerGroupName);
    }

    /**
     * @return the dhcpServerGroupName
     */
    public String getDhcpServerGroupName() {
        return dhcpServerGroupName;
    }

    /**
     * @return the remoteBackupServiceName
     */
    public String getRemoteBackupServiceName() {
        return remoteBackupServiceName;
    }

    /**
     * @return the dhcpServers
     */
    public Collection<DhcpServer> getDhcpServers() {
        return dhcpServers;
    }

    /**
     * @param dhcpServerGroupName
     *            the dhcpServerGroupName to set
     */
    public void setDhcpServerGroupName(String dhcpServerGroupName) {
        this.dhcpServerGroupName = dhcpServerGroupName;
    }

    /**
     * @param remoteBackupServiceName
     *            the remoteBackupServiceName to set
     */
    public void setRemoteBackupServiceName(String remoteBackupServiceName) {
        this.remoteBackupServiceName = remoteBackupServiceName;
    }

    /**
     * @param dhcpServers
     *            the dhcpServers to set
     */
    public void setDhcpServers(Collection<DhcpServer> dhcpServers) {
        this.dhcpServers = dhcpServers;
    }

}
