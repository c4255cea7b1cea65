/*
 * Holds the DHCPv6 relay setup for one interface, reported under the DHCPV6 feature: source and
 * link addresses, a collection of Dhcpv6RelayDestAddr destinations and a single Dhcpv6RelayOptCfg.
 * Equality and hashing use only the interface name beyond the superclass, so the nested
 * destinations and options do not affect them. Destinations are either replaced through the setter
 * or appended through addDhcpv6RelayDestAddrs.
 */
package com.huawei.vmf.adapter.fservice.dhcpv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Dhcpv6RelayIfCfg extends DeployableMO {
    private static final long serialVersionUID = 7646349901394192015L;

    /**
     * Each key's value matches the field it labels; SOURCE_ADDRESS is "sourceAddr", not
     * "sourceAddress".
     */
    public static final String IF_NAME = "ifName";
    public static final String SOURCE_ADDRESS = "sourceAddr";
    public static final String LINK_ADDRESS = "linkAddress";
    public static final String DHCPV6_RELAY_DEST_ADDRS = "dhcpv6RelayDestAddrs";
    public static final String DHCPV6_RELAY_OPT_CFG = "dhcpv6RelayOptCfg";

    private String ifName;
    private String sourceAddr;
    private String linkAddress;
    private Collection<Dhcpv6RelayDestAddr> dhcpv6RelayDestAddrs;
    private Dhcpv6RelayOptCfg dhcpv6RelayOptCfg;

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    /**
     * Returns the live collection, or null if nothing was set or added; changes made through it
     * show up here.
     */
    public Collection<Dhcpv6RelayDestAddr> getDhcpv6RelayDestAddrs() {
        return dhcpv6RelayDestAddrs;
    }

    public void setDhcpv6RelayDestAddrs(Collection<Dhcpv6RelayDestAddr> dhcpv6RelayDestAddrs) {
        this.dhcpv6RelayDestAddrs = dhcpv6RelayDestAddrs;
    }

    public Dhcpv6RelayOptCfg getDhcpv6RelayOptCfg() {
        return dhcpv6RelayOptCfg;
    }

    public void setDhcpv6RelayOptCfg(Dhcpv6RelayOptCfg dhcpv6RelayOptCfg) {
        this.dhcpv6RelayOptCfg = dhcpv6RelayOptCfg;
    }

    public FeatureName getFeatureName() {
        return FeatureName.DHCPV6;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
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
        Dhcpv6RelayIfCfg other = (Dhcpv6RelayIfCfg) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * Null or empty input returns with no change. Otherwise an ArrayList is created on first use
     * and the input is appended. Duplicates are kept, even ones equal by interface name and
     * address. A collection given earlier to the setter is appended into in place.
     */
    public void addDhcpv6RelayDestAddrs(Collection<Dhcpv6RelayDestAddr> dhcpv6RelayDestAddrs) {
        if (CollectionUtils.isEmpty(dhcpv6RelayDestAddrs)) {
            return;
        }

        if (null == this.dhcpv6RelayDestAddrs) {
            this.dhcpv6RelayDestAddrs = new ArrayList<Dhcpv6RelayDestAddr>();
        }
        this.dhcpv6RelayDestAddrs.addAll(dhcpv6RelayDestAddrs);
    }
}
