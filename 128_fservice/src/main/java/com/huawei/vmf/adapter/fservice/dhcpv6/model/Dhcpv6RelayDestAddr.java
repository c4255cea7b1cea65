/*
 * Holds one DHCPv6 relay destination as an interface name and a destination address, reported
 * under the DHCPV6 feature. Both fields, together with the superclass state, define equality and
 * the hash, and both are stored exactly as given.
 */
package com.huawei.vmf.adapter.fservice.dhcpv6.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Dhcpv6RelayDestAddr extends VmfMO {

    private static final long serialVersionUID = -2938324552195153046L;

    public static final String IF_NAME = "ifName";

    public static final String DESTINATION_ADDRESS = "destinationAddress";

    private String ifName;

    private String destinationAddress;

    public FeatureName getFeatureName() {
        return FeatureName.DHCPV6;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        // Fields fold in order. With both null the result is 31*31 times the superclass hash; a
        // non-null interface name adds 31 times its hash, and the address adds its own hash.
        result = prime * result + ((destinationAddress == null) ? 0 : destinationAddress.hashCode());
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
        Dhcpv6RelayDestAddr other = (Dhcpv6RelayDestAddr) obj;
        // Comparison is plain text, so two spellings of one address are not equal.
        return Objects.equals(ifName, other.ifName) && Objects.equals(destinationAddress, other.destinationAddress);
    }

    public String getIfName() {
        return ifName;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }
}
