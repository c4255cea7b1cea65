/*
 * Holds general DHCPv6 settings, reported under the DHCPV6 feature: an enable flag, a DUID format
 * code and string, and a source-IP-adaptive flag. Equality and hashing use only the enable flag
 * beyond the superclass. Objects with different DUID or source-IP settings therefore compare equal
 * when the flag matches.
 */
package com.huawei.vmf.adapter.fservice.dhcpv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Dhcpv6CommonCfg extends DeployableMO {
    private static final long serialVersionUID = -3335291677822991596L;

    /**
     * Each key's value is the name of the field it labels.
     */
    public static final String DHCPV6_ENABLE = "dhcpv6Enable";

    public static final String DUID_FORMAT = "duidFormat";

    public static final String DUID_STRING = "duidString";

    public static final String SOURCE_IP_ADAPTIVE = "sourceIpAdaptive";

    private Boolean dhcpv6Enable;
    private Integer duidFormat;
    private Boolean sourceIpAdaptive;
    private String duidString;

    public FeatureName getFeatureName() {
        return FeatureName.DHCPV6;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false. An enabled config hashes to 31
        // times the superclass hash plus 1231, and a null flag adds 0.
        result = prime * result + ((dhcpv6Enable == null) ? 0 : dhcpv6Enable.hashCode());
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
        Dhcpv6CommonCfg other = (Dhcpv6CommonCfg) obj;
        return Objects.equals(dhcpv6Enable, other.dhcpv6Enable);
    }

    public Boolean getDhcpv6Enable() {
        return dhcpv6Enable;
    }

    public Integer getDuidFormat() {
        return duidFormat;
    }

    public Boolean getSourceIpAdaptive() {
        return sourceIpAdaptive;
    }

    public String getDuidString() {
        return duidString;
    }

    public void setDhcpv6Enable(Boolean dhcpv6Enable) {
        this.dhcpv6Enable = dhcpv6Enable;
    }


    public void setDuidFormat(Integer duidFormat) {
        this.duidFormat = duidFormat;
    }

    public void setSourceIpAdaptive(Boolean sourceIpAdaptive) {
        this.sourceIpAdaptive = sourceIpAdaptive;
    }

    public void setDuidString(String duidString) {
        this.duidString = duidString;
    }

    /**
     * Integer codes for duidFormat, from 0 (INVALID) to 2 (USER_DEFINED); setDuidFormat stores any
     * Integer without checking it against them.
     */
    public static final class DUID_FORMAT_ENUM {

        public static final Integer INVALID = 0;

        public static final Integer LLT = 1;

        public static final Integer USER_DEFINED = 2;
    }
}
