package com.huawei.vmf.adapter.fservice.brasipv6addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * One IPv6 address pool, keyed by its name. Beyond the VmfMO state, equals and hashCode look at
 * poolName only. Two pools with the same name compare equal even when type, RUI flag, prefix,
 * DHCPv6 group or DNS servers differ, which matters when instances are kept in hash-based
 * collections.
 */
public class Ipv6Pool extends VmfMO {

    /**
     * Ipv6Pool
     */
    private static final long serialVersionUID = 4887298656672899199L;

    /**
     * IPv6 pool name.
     */
    public static final String POOL_NAME = "poolName";

    /**
     * Type of IPv6 address pool: 0--local-allocated. and so on.
     */
    public static final String POOL_TYPE = "poolType";

    /**
     * The flg of RUI type: true--Supported and false--not supported.
     */
    public static final String RUI_TYPE = "ruiType";

    /**
     * IPv6 prefix name.
     */
    public static final String PREFIX_NAME = "prefixName";

    /**
     * DHCP server group bound.
     */
    public static final String DHCPV6_SERVER_GROUP = "dhcpv6ServerGroup";

    /**
     * primary DNS server address.
     */
    public static final String DNS_SERVER_ADDRESS = "dnsServerAddress";

    /**
     * secondary DNS server address.
     */
    public static final String DNS_SERVER_ADDRESS2 = "dnsServerAddress2";

    /**
     * poolName
     */
    private String poolName;

    /**
     * poolType
     */
    private Integer poolType;

    /**
     * ruiType
     */
    private Boolean ruiType;

    /**
     * prefixName
     */
    private String prefixName;

    /**
     * dhcpv6ServerGroup
     */
    private String dhcpv6ServerGroup;

    /**
     * dnsServerAddress
     */
    private String dnsServerAddress;

    /**
     * dnsServerAddress2
     */
    private String dnsServerAddress2;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV6ADDRMNG;
    }

    /**
     * Uses poolName alone, matching equals. A null name adds 0. Example: super hash h and poolName
     * "a" give 31*h + 97, since "a".hashCode() is 97.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
        return result;
    }

    /**
     * The exact class match keeps subclass instances unequal and runs before the cast.
     * Objects.equals makes two null names equal.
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
        Ipv6Pool other = (Ipv6Pool) obj;
        return (Objects.equals(this.poolName, other.poolName));
    }

    /**
     * @return the poolName
     */
    public String getPoolName() {
        return poolName;
    }

    /**
     * @return the poolType
     */
    public Integer getPoolType() {
        return poolType;
    }

    /**
     * @return the ruiType
     */
    public Boolean getRuiType() {
        // Boolean, so the flag has three states: null when unset, true or false. Unboxing a null
        // one throws NullPointerException.
        return ruiType;
    }

    /**
     * @return the prefixName
     */
    public String getPrefixName() {
        return prefixName;
    }

    /**
     * @return the dhcpv6ServerGroup
     */
    public String getDhcpv6ServerGroup() {
        return dhcpv6ServerGroup;
    }

    /**
     * @return the dnsServerAddress
     */
    public String getDnsServerAddress() {
        return dnsServerAddress;
    }

    /**
     * @return the dnsServerAddress2
     */
    public String getDnsServerAddress2() {
        return dnsServerAddress2;
    }

    /**
     * @param poolName the poolName to set
     */
    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * @param poolType the poolType to set
     */
    public void setPoolType(Integer poolType) {
        this.poolType = poolType;
    }

    /**
     * @param ruiType the ruiType to set
     */
    public void setRuiType(Boolean ruiType) {
        this.ruiType = ruiType;
    }

    /**
     * @param prefixName the prefixName to set
     */
    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    /**
     * @param dhcpv6ServerGroup the dhcpv6ServerGroup to set
     */
    public void setDhcpv6ServerGroup(String dhcpv6ServerGroup) {
        this.dhcpv6ServerGroup = dhcpv6ServerGroup;
    }

    /**
     * @param dnsServerAddress the dnsServerAddress to set
     */
    public void setDnsServerAddress(String dnsServerAddress) {
        this.dnsServerAddress = dnsServerAddress;
    }

    /**
     * @param dnsServerAddress2 the dnsServerAddress2 to set
     */
    public void setDnsServerAddress2(String dnsServerAddress2) {
        this.dnsServerAddress2 = dnsServerAddress2;
    }

    /**
     * Integer codes for poolType. LOCAL is the 0 named in the POOL_TYPE key comment. Both sides
     * are Integer objects, so compare them with equals rather than ==.
     */
    public static final class POOL_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer LOCAL = 0;

        public static final Integer DELEGATION = 1;

        public static final Integer REMOTE = 2;

        public static final Integer RELAY = 3;

    }

}
