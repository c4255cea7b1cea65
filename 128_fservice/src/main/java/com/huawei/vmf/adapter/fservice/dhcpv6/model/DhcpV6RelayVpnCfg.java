/*
 * Holds DHCPv6 relay settings keyed by a VRF name: a hop limit, a server-policy code and a
 * collection of ServerAddrV6 servers, reported under the DHCPV6 feature. Equality and hashing use
 * only the VRF name on top of whatever the superclass compares. Two objects that differ only in
 * hop limit, policy or servers are therefore equal. Servers are either replaced whole through the
 * setter or appended through addServerAddrV6s.
 */
package com.huawei.vmf.adapter.fservice.dhcpv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class DhcpV6RelayVpnCfg extends DeployableMO {
    private static final long serialVersionUID = 6936801916579056662L;

    /**
     * Each key's value is the name of the field it labels, e.g. SERVER_ADDRS matches
     * serverAddrV6s.
     */
    public static final String VRF_NAME = "vrfName";
    public static final String HOP_LIMIT = "hopLimit";
    public static final String SERVER_POLICY = "serverPolicy";
    public static final String SERVER_ADDRS = "serverAddrV6s";

    private String vrfName;
    private Integer hopLimit;
    private Integer serverPolicy;
    private Collection<ServerAddrV6> serverAddrV6s;

    public FeatureName getFeatureName() {
        return FeatureName.DHCPV6;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null name adds 0; for vrfName "ab" the string hash is 97*31+98 = 3105, so the result
        // is 31 times the superclass hash plus 3105.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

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
        DhcpV6RelayVpnCfg other = (DhcpV6RelayVpnCfg) obj;
        return Objects.equals(vrfName, other.vrfName);
    }

    /**
     * Null or empty input is a no-op. Otherwise an ArrayList is created on first use and the input
     * is appended, duplicates included. A collection given earlier to the setter is appended into
     * in place.
     */
    public void addServerAddrV6s(Collection<ServerAddrV6> serverAddrV6s) {
        if (CollectionUtils.isEmpty(serverAddrV6s)) {
            return;
        }

        if (null == this.serverAddrV6s) {
            this.serverAddrV6s = new ArrayList<ServerAddrV6>();
        }
        this.serverAddrV6s.addAll(serverAddrV6s);
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getHopLimit() {
        return hopLimit;
    }

    public Integer getServerPolicy() {
        return serverPolicy;
    }

    public Collection<ServerAddrV6> getServerAddrV6s() {
        return serverAddrV6s;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setHopLimit(Integer hopLimit) {
        this.hopLimit = hopLimit;
    }

    public void setServerPolicy(Integer serverPolicy) {
        this.serverPolicy = serverPolicy;
    }


    public void setServerAddrV6s(Collection<ServerAddrV6> serverAddrV6s) {
        this.serverAddrV6s = serverAddrV6s;
    }

    /**
     * Integer codes named for serverPolicy; setServerPolicy stores any Integer without checking it
     * against them.
     */
    public static final class SERVER_POLICY_ENUM {
        public static final Integer LOAD_BALANCE = 1;
        public static final Integer BROADCAST = 2;
    }
}
