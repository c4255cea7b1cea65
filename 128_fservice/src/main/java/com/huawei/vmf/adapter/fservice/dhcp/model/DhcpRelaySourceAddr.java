package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * DHCP Source地址
 * 
 */
public class DhcpRelaySourceAddr extends VmfMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * interfaceName 接口名
     */
    public static final String INTERFACE_NAME = "interfaceName";

    /**
     * sourceAddr 中继source地址
     */
    public static final String SOURCE_ADDR = "sourceAddr";

    /**
     * 
     * vrfName 中继服务器所属VPN 空表示不属于任何VPN
     *
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * interfaceName 接口名
     */
    private String interfaceName;

    /**
     * sourceAddr 中继source地址
     */
    private String sourceAddr;

    /**
     * 
     * vrfName 中继服务器所属VPN 空表示不属于任何VPN
     *
     */
    private String vrfName;

    /**
     * {@inheritDoc}<br>
     */
    public FeatureName getFeatureName() {
        // Every instance reports the DHCP feature.
        return FeatureName.DHCP;
    }

    /** {@inheritDoc}<br> */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only the interface name joins the parent hash, matching equals.
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    /** {@inheritDoc}<br> */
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
        DhcpRelaySourceAddr other = (DhcpRelaySourceAddr) obj;
        // Two source addresses on the same interface are equal even with different addresses or
        // VPNs, so one per interface survives in a set.
        return Objects.equals(interfaceName, other.interfaceName);
    }

    /**
     * 获取key
     * 
     * @return key
     */
    public String getKey() {
        // The key is only the interface name, so it may be null and ignores sourceAddr and
        // vrfName.
        return interfaceName;
    }

    /**
     * @return Returns the interfaceName.
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * @return Returns the sourceAddr.
     */
    public String getSourceAddr() {
        return sourceAddr;
    }

    /**
     * @return Returns the vrfName.
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * @param interfaceName The interfaceName to set.
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * @param sourceAddr The sourceAddr to set.
     */
    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    /**
     * @param vrfName The vrfName to set.
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

}
