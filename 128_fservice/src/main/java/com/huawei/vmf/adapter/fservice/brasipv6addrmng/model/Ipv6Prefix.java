package com.huawei.vmf.adapter.fservice.brasipv6addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * One IPv6 prefix, keyed by prefixName. Beyond the VmfMO state, equals and hashCode read only the
 * name. Changing the prefix, its type, delegation length, VPN instance, link address, upId or any
 * flag leaves equality and hash unchanged.
 */
public class Ipv6Prefix extends VmfMO {

    /**
     * Ipv6Prefix
     */
    private static final long serialVersionUID = -6555598307052084108L;

    /**
     * IPv6 prefix name.
     */
    public static final String PREFIX_NAME = "prefixName";

    /**
     * IPv6 prefix type: 0--Local prefix. and so on.
     */
    public static final String PREFIX_TYPE = "prefixType";

    /**
     * Local IPv6 prefix.
     */
    public static final String PREFIX = "prefix";

    /**
     * IPv6 prefix length for client.
     */
    public static final String DELEGATION_PREFIX_LENGTH = "delegationPrefixLength";

    /**
     * VPN instance
     */
    public static final String VPN_INSTANCE = "vpnInstance";

    /**
     * These keys follow the same rule as the documented ones above: each string equals its field
     * name. LOCKENABLE's key and field are both the all-lowercase "lockenable", and the getter is
     * getLockenable, so that spelling has to stay consistent across all three.
     */
    public static final String LINK_ADDRESS = "linkAddress";

    public static final String SLAAC_UNSHARE_ONLY_ENABLE = "slaacUnshareOnlyEnable";

    public static final String PD_UNSHARE_ONLY_ENABLE = "pdUnshareOnlyEnable";

    public static final String LOCKENABLE = "lockenable";

    public static final String DHCPV6_ONLY_ENABLE = "dhcpv6OnlyEnable";

    /**
     * upId is a boxed Integer, is null until set, and plays no part in equality.
     */
    public static final String UP_ID = "upId";

    /**
     * prefixName
     */
    private String prefixName;

    /**
     * prefixType
     */
    private Integer prefixType;

    /**
     * prefix
     */
    private String prefix;

    /**
     * delegationPrefixLength
     */
    private Integer delegationPrefixLength;

    /**
     * vpnInstance
     */
    private String vpnInstance;

    /**
     * linkAddress
     */
    private String linkAddress;

    /**
     * slaacUnshareOnlyEnable
     */
    private Boolean slaacUnshareOnlyEnable;

    /**
     * pdUnshareOnlyEnable
     */
    private Boolean pdUnshareOnlyEnable;

    /**
     * lockenable
     */
    private Boolean lockenable;

    /**
     * dhcpv6OnlyEnable
     */
    private Boolean dhcpv6OnlyEnable;

    /**
     * upId
     */
    private Integer upId;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV6ADDRMNG;
    }

    /**
     * Uses prefixName alone, matching equals. A null name adds 0. Example: super hash h and
     * prefixName "a" give 31*h + 97.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((prefixName == null) ? 0 : prefixName.hashCode());
        return result;
    }

    /**
     * The order matches the pool classes: identity, then VmfMO equality, then an exact class match
     * before the cast. Two null names count as equal.
     */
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
        Ipv6Prefix other = (Ipv6Prefix) obj;
        return (Objects.equals(this.prefixName, other.prefixName));
    }

    /**
     * @return the prefixName
     */
    public String getPrefixName() {
        return prefixName;
    }

    /**
     * @return the prefixType
     */
    public Integer getPrefixType() {
        return prefixType;
    }

    /**
     * @return the prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * @return the delegationPrefixLength
     */
    public Integer getDelegationPrefixLength() {
        return delegationPrefixLength;
    }

    /**
     * @return the vpnInstance
     */
    public String getVpnInstance() {
        return vpnInstance;
    }

    /**
     * @return the linkAddress
     */
    public String getLinkAddress() {
        return linkAddress;
    }

    /**
     * @return the slaacUnshareOnlyEnable
     */
    public Boolean getSlaacUnshareOnlyEnable() {
        // The four ...Enable flags and lockenable are Boolean, so each can be null as well as true
        // or false. Unboxing a null flag throws NullPointerException.
        return slaacUnshareOnlyEnable;
    }

    /**
     * @return the pdUnshareOnlyEnable
     */
    public Boolean getPdUnshareOnlyEnable() {
        return pdUnshareOnlyEnable;
    }

    /**
     * @return the lockenable
     */
    public Boolean getLockenable() {
        return lockenable;
    }

    /**
     * @return the dhcpv6OnlyEnable
     */
    public Boolean getDhcpv6OnlyEnable() {
        return dhcpv6OnlyEnable;
    }

    /**
     * @return the upId
     */
    public Integer getUpId() {
        return upId;
    }

    /**
     * @param prefixName the prefixName to set
     */
    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    /**
     * @param prefixType the prefixType to set
     */
    public void setPrefixType(Integer prefixType) {
        this.prefixType = prefixType;
    }

    /**
     * @param prefix the prefix to set
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * @param delegationPrefixLength the delegationPrefixLength to set
     */
    public void setDelegationPrefixLength(Integer delegationPrefixLength) {
        this.delegationPrefixLength = delegationPrefixLength;
    }

    /**
     * @param vpnInstance the vpnInstance to set
     */
    public void setVpnInstance(String vpnInstance) {
        this.vpnInstance = vpnInstance;
    }

    /**
     * @param linkAddress the linkAddress to set
     */
    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    /**
     * @param slaacUnshareOnlyEnable the slaacUnshareOnlyEnable to set
     */
    public void setSlaacUnshareOnlyEnable(Boolean slaacUnshareOnlyEnable) {
        this.slaacUnshareOnlyEnable = slaacUnshareOnlyEnable;
    }

    /**
     * @param pdUnshareOnlyEnable the pdUnshareOnlyEnable to set
     */
    public void setPdUnshareOnlyEnable(Boolean pdUnshareOnlyEnable) {
        this.pdUnshareOnlyEnable = pdUnshareOnlyEnable;
    }

    /**
     * @param lockenable the lockenable to set
     */
    public void setLockenable(Boolean lockenable) {
        this.lockenable = lockenable;
    }

    /**
     * @param dhcpv6OnlyEnable the dhcpv6OnlyEnable to set
     */
    public void setDhcpv6OnlyEnable(Boolean dhcpv6OnlyEnable) {
        this.dhcpv6OnlyEnable = dhcpv6OnlyEnable;
    }

    /**
     * @param upId the upId to set
     */
    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    /**
     * Integer codes for prefixType, running 0 to 2. Unlike Ipv6Pool.POOL_TYPE_ENUM, there is no
     * RELAY code. Compare with equals, since both sides are Integer objects.
     */
    public static final class PREFIX_TYPE_ENUM {

        public static final Integer LOCAL = 0;

        public static final Integer DELEGATION = 1;

        public static final Integer REMOTE = 2;

    }

}
