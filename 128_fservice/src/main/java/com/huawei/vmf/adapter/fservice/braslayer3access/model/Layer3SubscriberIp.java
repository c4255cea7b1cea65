/*
 * Holds one BRAS layer-3 subscriber address record. The record has IPv4 and IPv6 start and end
 * addresses, IPv6 start and end prefixes with a prefix length, a VPN name, a domain name and an
 * any-IP flag. All of these are plain nullable fields that are set and read through accessors.
 * getFeatureName always reports BRASLAYER3ACCESS. Equality and hashing start from the VmfMO
 * versions and then add six of the ten fields, so the end addresses, end prefix and prefix length
 * never affect whether two records match.
 */
package com.huawei.vmf.adapter.fservice.braslayer3access.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Layer3SubscriberIp extends VmfMO {
    private static final long serialVersionUID = -1156749675916519099L;

    /**
     * One constant per field follows, each holding a string spelled exactly as the name of its
     * matching field.
     */
    public static final String STARTIPADDRESS = "startIpAddress";

    public static final String ENDIPADDRESS = "endIpAddress";

    public static final String STARTIPV6ADDRESS = "startIpv6Address";

    public static final String ENDIPV6ADDRESS = "endIpv6Address";

    public static final String STARTIPV6PREFIX = "startIpv6Prefix";

    public static final String ENDIPV6PREFIX = "endIpv6Prefix";

    public static final String PREFIXLENGTH = "prefixLength";

    public static final String VPNNAME = "vpnName";

    public static final String DOMAINNAME = "domainName";

    public static final String ANYIPENABLE = "anyIpEnable";

    private String startIpAddress;

    private String endIpAddress;

    private String startIpv6Address;

    private String endIpv6Address;

    private String startIpv6Prefix;

    private String endIpv6Prefix;

    /**
     * Boxed so that an unset length stays null rather than 0; neither hashCode nor equals reads
     * it.
     */
    private Integer prefixLength;

    private String vpnName;

    private String domainName;

    /**
     * Three states: null means not set, which is distinct from false. hashCode maps null to 0, and
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    private Boolean anyIpEnable;

    public FeatureName getFeatureName() {
        return FeatureName.BRASLAYER3ACCESS;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in six fields with multiplier 31, with null
        // counting as 0. With superclass hash h and all six fields null, the result is 31^6 * h,
        // and int overflow wraps silently. The six fields are the ones equals compares, so equal
        // records hash alike.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((startIpAddress == null) ? 0 : startIpAddress.hashCode());
        result = prime * result + ((startIpv6Address == null) ? 0 : startIpv6Address.hashCode());
        result = prime * result + ((startIpv6Prefix == null) ? 0 : startIpv6Prefix.hashCode());
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        result = prime * result + ((anyIpEnable == null) ? 0 : anyIpEnable.hashCode());
        result = prime * result + ((vpnName == null) ? 0 : vpnName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The VmfMO check runs before the class test, and obj.getClass() below is only reached
        // once super.equals has accepted obj.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a Layer3SubscriberIp
        // even when its field values are the same.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Layer3SubscriberIp other = (Layer3SubscriberIp) obj;
        // Compares the same six fields that hashCode uses, and null equals null. Two records that
        // differ only in end addresses, end prefix or prefix length are equal.
        return Objects.equals(startIpAddress, other.startIpAddress)
                && Objects.equals(startIpv6Address, other.startIpv6Address)
                && Objects.equals(startIpv6Prefix, other.startIpv6Prefix) && Objects.equals(domainName, other.domainName)
                && Objects.equals(anyIpEnable, other.anyIpEnable) && Objects.equals(vpnName, other.vpnName);
    }

    public String getStartIpAddress() {
        return startIpAddress;
    }

    public String getEndIpAddress() {
        return endIpAddress;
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

    public String getVpnName() {
        return vpnName;
    }

    public String getDomainName() {
        return domainName;
    }

    public Boolean getAnyIpEnable() {
        return anyIpEnable;
    }

    public void setStartIpAddress(String startIpAddress) {
        this.startIpAddress = startIpAddress;
    }

    public void setEndIpAddress(String endIpAddress) {
        this.endIpAddress = endIpAddress;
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

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setAnyIpEnable(Boolean anyIpEnable) {
        this.anyIpEnable = anyIpEnable;
    }
}
