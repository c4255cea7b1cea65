/*
 * Holds one DHCPv6 relay server, reported under the DHCPV6 feature: a VRF name, a server address
 * and an operation mask. IPv6 addresses are normalised as they are set. Equality and hashing use
 * the VRF name and address, not the mask.
 */
package com.huawei.vmf.adapter.fservice.dhcpv6.model;

import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Locale;
import java.util.Objects;

public class ServerAddrV6 extends VmfMO {

    private static final long serialVersionUID = -6066236038975129708L;

    public static final String VRF_NAME = "vrfName";

    public static final String SERVER_IP = "serverIp";

    private String vrfName;
    private String serverIp;
    /**
     * No key constant exists for operMask, and it takes no part in equals or hashCode.
     */
    private Integer operMask;

    public void setServerIp(String serverIp) {

        // IPv6 input passes through IpAddressUtil.transitIPv6Addr and is upper-cased with
        // Locale.ENGLISH, so the result does not depend on the default locale. Because serverIp is
        // part of equals, inputs whose converted forms differ only in letter case end up equal.
        // Anything isIPV6 rejects is stored unchanged.
        if (IpAddressUtil.isIPV6(serverIp)) {
            this.serverIp = IpAddressUtil.transitIPv6Addr(serverIp).toUpperCase(Locale.ENGLISH);
        } else {
            this.serverIp = serverIp;
        }
    }

    public FeatureName getFeatureName() {
        return FeatureName.DHCPV6;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((serverIp == null) ? 0 : serverIp.hashCode());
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
        ServerAddrV6 other = (ServerAddrV6) obj;
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(serverIp, other.serverIp);
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getServerIp() {
        return serverIp;
    }

    public Integer getOperMask() {
        return operMask;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setOperMask(Integer operMask) {
        this.operMask = operMask;
    }
}
