/*
 * Per-interface DHCP setting: an interface name and the IP TTL for relayed packets, deployable
 * under the DHCP feature; equality and hashing extend the parent's with the interface name.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * DHCP接口表: the IP TTL of the DHCP packets an interface relays.
 */
public class DhcpInterface extends DeployableMO {
    private static final long serialVersionUID = 6712594330121752907L;

    /**
     * interfaceName 接口名
     */
    private String interfaceName;

    /**
     * ipTTL 中继报文的IP TTL
     */
    private Integer ipTTL;

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setIpTTL(Integer ipTTL) {
        this.ipTTL = ipTTL;
    }

    public Integer getIpTTL() {
        return ipTTL;
    }

    public FeatureName getFeatureName() {
        return FeatureName.DHCP;
    }

    /** {@inheritDoc}<br> */
    @Override
    public int hashCode() {
        // Mixes the parent's hash with the interface name's, 0 when the name is null, so objects
        // equal under equals hash alike; ipTTL is left out, so two entries differing only in TTL
        // hash the same.
        return 31 * super.hashCode() + ((interfaceName == null) ? 0 : interfaceName.hashCode());
    }

    /** {@inheritDoc}<br> */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj) || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(interfaceName, ((DhcpInterface) obj).interfaceName);
    }
}
