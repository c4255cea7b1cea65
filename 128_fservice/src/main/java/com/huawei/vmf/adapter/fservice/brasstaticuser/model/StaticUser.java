/*
 * Holds one static-user entry for the feature reported by getFeatureName as a plain mutable bean:
 * nineteen private fields, each paired with a getter, a setter and a public string constant whose
 * value is exactly the field's name. Identity is narrower than the data. Equals and hashCode look
 * only at the IPv4 start and end addresses, the IPv6 start and end addresses and the VPN name,
 * plus whatever the VmfMO superclass compares. Fields use wrapper types, so any of them can be
 * null and the getters hand that null back as is.
 */
package com.huawei.vmf.adapter.fservice.brasstaticuser.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StaticUser extends VmfMO {

    private static final long serialVersionUID = -393262709547441383L;

    /**
     * Each constant's value is spelled exactly like the field it names, so renaming a field should
     * be mirrored in its constant.
     */
    public static final String START_IP_ADDRESS = "startIpAddress";

    public static final String END_IP_ADDRESS = "endIpAddress";

    public static final String INTERFACE_NAME = "interfaceName";

    public static final String VLAN_ID = "vlanId";

    public static final String MAC_ADDRESS = "macAddress";

    public static final String DOMAIN_NAME = "domainName";

    public static final String DETECT_ENABLE = "detectEnable";

    public static final String VPN_NAME = "vpnName";

    public static final String QINQ_VLAN_ID = "qinqVlanId";

    public static final String EXPORT_ENABLE = "exportEnable";

    public static final String GATEWAY_IP_ADDRESS = "gatewayIpAddress";

    public static final String DESCRIPTION = "description";

    public static final String START_IPV6_ADDRESS = "startIpv6Address";

    public static final String END_IPV6_ADDRESS = "endIpv6Address";

    public static final String START_IPV6_PREFIX = "startIpv6Prefix";

    public static final String END_IPV6_PREFIX = "endIpv6Prefix";

    public static final String PREFIX_LENGTH = "prefixLength";

    public static final String GATEWAY_IPV6_ADDRESS = "gatewayIpv6Address";

    public static final String KEEP_ONLINE_ENABLE = "keepOnlineEnable";

    private String startIpAddress;

    private String endIpAddress;

    private String interfaceName;

    /**
     * VLAN ids, the prefix length and the enable flags are wrapper types with no range or
     * consistency check in this class, so null or out-of-range values stay possible after any
     * setter.
     */
    private Integer vlanId;

    private String macAddress;

    private String domainName;

    private Boolean detectEnable;

    private String vpnName;

    private Integer qinqVlanId;

    private Boolean exportEnable;

    private String gatewayIpAddress;

    private String description;

    private String startIpv6Address;

    private String endIpv6Address;

    /**
     * IPv6 prefixes are held as text, separately from prefixLength; nothing here ties the two
     * together or validates either.
     */
    private String startIpv6Prefix;

    private String endIpv6Prefix;

    private Integer prefixLength;

    private String gatewayIpv6Address;

    private Boolean keepOnlineEnable;

    /**
     * Returns the same feature tag for every instance, independent of any field value.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASSTATICUSER;
    }

    /**
     * Folds the superclass hash with the five key fields in a chain that multiplies by 31 at each
     * step, with a null field adding 0. With all five null and a superclass hash of h, the result
     * is h*31^5, that is h*28629151 with int overflow wrapping. Only fields that equals compares
     * take part, so equal objects get equal hashes as long as the superclass keeps its own pair
     * consistent.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Changing any of these five fields after the object is placed in a hash-based collection
        // changes its hash, and the collection will no longer find it.
        result = prime * result + ((startIpAddress == null) ? 0 : startIpAddress.hashCode());
        result = prime * result + ((endIpAddress == null) ? 0 : endIpAddress.hashCode());
        result = prime * result + ((startIpv6Address == null) ? 0 : startIpv6Address.hashCode());
        result = prime * result + ((endIpv6Address == null) ? 0 : endIpv6Address.hashCode());
        result = prime * result + ((vpnName == null) ? 0 : vpnName.hashCode());
        return result;
    }

    /**
     * Two entries are equal when the superclass agrees, the runtime classes are identical, and the
     * five address and VPN fields match, with two nulls counting as a match through
     * Objects.equals. Interface, VLAN, MAC, domain, gateway, flags and description are ignored, so
     * entries that differ only there compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first, and obj.getClass() is read only after it passes.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison rather than instanceof: a subclass instance never equals a
        // StaticUser, which keeps equals symmetric across the hierarchy.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail because the class check above has already matched.
        StaticUser other = (StaticUser) obj;
        return Objects.equals(startIpAddress, other.startIpAddress)
                && Objects.equals(endIpAddress, other.endIpAddress)
                && Objects.equals(startIpv6Address, other.startIpv6Address)
                && Objects.equals(endIpv6Address, other.endIpv6Address)
                && Objects.equals(vpnName, other.vpnName);
    }

    public String getStartIpAddress() {
        return startIpAddress;
    }

    public String getEndIpAddress() {
        return endIpAddress;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDomainName() {
        return domainName;
    }

    public Boolean getDetectEnable() {
        return detectEnable;
    }

    public String getVpnName() {
        return vpnName;
    }

    public Integer getQinqVlanId() {
        return qinqVlanId;
    }

    public Boolean getExportEnable() {
        return exportEnable;
    }

    public String getGatewayIpAddress() {
        return gatewayIpAddress;
    }

    public String getDescription() {
        return description;
    }

    public String getStartIpv6Address() {
        return startIpv6Address;
    }

    public String getEndIpv6Address() {
        return endIpv6Address;
    }

    public String getStartIpv6Prefix() {
        return startIpv6Prefix;
    }

    public String getEndIpv6Prefix() {
        return endIpv6Prefix;
    }

    public Integer getPrefixLength() {
        return prefixLength;
    }

    public String getGatewayIpv6Address() {
        return gatewayIpv6Address;
    }

    public Boolean getKeepOnlineEnable() {
        return keepOnlineEnable;
    }

    public void setStartIpAddress(String startIpAddress) {
        this.startIpAddress = startIpAddress;
    }

    public void setEndIpAddress(String endIpAddress) {
        this.endIpAddress = endIpAddress;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setDetectEnable(Boolean detectEnable) {
        this.detectEnable = detectEnable;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setQinqVlanId(Integer qinqVlanId) {
        this.qinqVlanId = qinqVlanId;
    }

    public void setExportEnable(Boolean exportEnable) {
        this.exportEnable = exportEnable;
    }

    public void setGatewayIpAddress(String gatewayIpAddress) {
        this.gatewayIpAddress = gatewayIpAddress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartIpv6Address(String startIpv6Address) {
        this.startIpv6Address = startIpv6Address;
    }

    public void setEndIpv6Address(String endIpv6Address) {
        this.endIpv6Address = endIpv6Address;
    }

    public void setStartIpv6Prefix(String startIpv6Prefix) {
        this.startIpv6Prefix = startIpv6Prefix;
    }

    public void setEndIpv6Prefix(String endIpv6Prefix) {
        this.endIpv6Prefix = endIpv6Prefix;
    }

    public void setPrefixLength(Integer prefixLength) {
        this.prefixLength = prefixLength;
    }

    public void setGatewayIpv6Address(String gatewayIpv6Address) {
        this.gatewayIpv6Address = gatewayIpv6Address;
    }

    public void setKeepOnlineEnable(Boolean keepOnlineEnable) {
        this.keepOnlineEnable = keepOnlineEnable;
    }

}
