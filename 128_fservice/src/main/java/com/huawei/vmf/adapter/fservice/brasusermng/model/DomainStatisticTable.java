/*
 * Records per-domain usage figures for the feature returned by getFeatureName: how many users
 * accessed the domain and how many are online, plus IPv4 and IPv6 address totals, used counts and
 * used percentages. Rows are identified by domainName alone, together with VmfMO's own state, so
 * none of the figures affects equals or hashCode. Each field has a getter, a setter and a constant
 * whose value spells the field name.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DomainStatisticTable extends VmfMO {

    private static final long serialVersionUID = 6467101098414028273L;

    /**
     * Constant values spell their fields exactly, including the IP and IPv6 casing.
     */
    public static final String DOMAIN_NAME = "domainName";

    public static final String DOMAIN_ACCESSED_NUMBER = "domainAccessedNumber";

    public static final String DOMAIN_ONLINE_NUMBER = "domainOnlineNumber";

    public static final String DOMAIN_IP_TOTAL_NUMBER = "domainIPTotalNumber";

    public static final String DOMAIN_IP_USED_NUMBER = "domainIPUsedNumber";

    public static final String DOMAIN_IP_USED_PERCENT = "domainIPUsedPercent";

    public static final String DOMAIN_IPV6_ADDRESS_TOTAL_NUMBER = "domainIPv6AddressTotalNumber";

    public static final String DOMAIN_IPV6_ADDRESS_USED_NUMBER = "domainIPv6AddressUsedNumber";

    public static final String DOMAIN_IPV6_ADDRESS_USED_PERCENT = "domainIPv6AddressUsedPercent";

    private String domainName;

    private Integer domainAccessedNumber;

    private Integer domainOnlineNumber;

    private Integer domainIPTotalNumber;

    private Integer domainIPUsedNumber;

    /**
     * Usage percentages are kept as strings rather than numbers, so no range or format is
     * enforced. Nothing here recomputes them from the used and total counts.
     */
    private String domainIPUsedPercent;

    private Integer domainIPv6AddressTotalNumber;

    private Integer domainIPv6AddressUsedNumber;

    private String domainIPv6AddressUsedPercent;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASUSERMNG;
    }

    /**
     * Folds the superclass hash h with the domain name: 31*h plus the name's hash, or plus 0 when
     * the name is null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        return result;
    }

    /**
     * Two rows with the same domain name and matching superclass state are equal whatever their
     * counts. A null domain name matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The exact class check stops a subclass instance from comparing equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DomainStatisticTable other = (DomainStatisticTable) obj;
        return Objects.equals(domainName, other.domainName);
    }

    public String getDomainName() {
        return domainName;
    }

    public Integer getDomainAccessedNumber() {
        return domainAccessedNumber;
    }

    public Integer getDomainOnlineNumber() {
        return domainOnlineNumber;
    }

    public Integer getDomainIPTotalNumber() {
        return domainIPTotalNumber;
    }

    public Integer getDomainIPUsedNumber() {
        return domainIPUsedNumber;
    }

    public String getDomainIPUsedPercent() {
        return domainIPUsedPercent;
    }

    public Integer getDomainIPv6AddressTotalNumber() {
        return domainIPv6AddressTotalNumber;
    }

    public Integer getDomainIPv6AddressUsedNumber() {
        return domainIPv6AddressUsedNumber;
    }

    public String getDomainIPv6AddressUsedPercent() {
        return domainIPv6AddressUsedPercent;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setDomainAccessedNumber(Integer domainAccessedNumber) {
        this.domainAccessedNumber = domainAccessedNumber;
    }

    public void setDomainOnlineNumber(Integer domainOnlineNumber) {
        this.domainOnlineNumber = domainOnlineNumber;
    }

    public void setDomainIPTotalNumber(Integer domainIPTotalNumber) {
        this.domainIPTotalNumber = domainIPTotalNumber;
    }

    public void setDomainIPUsedNumber(Integer domainIPUsedNumber) {
        this.domainIPUsedNumber = domainIPUsedNumber;
    }

    public void setDomainIPUsedPercent(String domainIPUsedPercent) {
        this.domainIPUsedPercent = domainIPUsedPercent;
    }

    public void setDomainIPv6AddressTotalNumber(Integer domainIPv6AddressTotalNumber) {
        this.domainIPv6AddressTotalNumber = domainIPv6AddressTotalNumber;
    }

    public void setDomainIPv6AddressUsedNumber(Integer domainIPv6AddressUsedNumber) {
        this.domainIPv6AddressUsedNumber = domainIPv6AddressUsedNumber;
    }

    public void setDomainIPv6AddressUsedPercent(String domainIPv6AddressUsedPercent) {
        this.domainIPv6AddressUsedPercent = domainIPv6AddressUsedPercent;
    }

}
