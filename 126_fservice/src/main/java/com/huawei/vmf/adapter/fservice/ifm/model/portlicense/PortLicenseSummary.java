/*
 * Summarizes port licenses by license code, count and port type, with a second code field carried
 * alongside. equals and hashCode both use licenseCode, licenseCount and portType and skip
 * safeLicenseCode. So two summaries that differ only in that field are equal and produce the same
 * hash.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.portlicense;

import java.io.Serializable;
import java.util.Objects;

public class PortLicenseSummary implements Serializable {
    private static final long serialVersionUID = -3717307332867292848L;
    private String licenseCode;
    private String safeLicenseCode;
    private Integer licenseCount;
    private Integer portType;

    @Override
    public int hashCode() {
        final int prime = 31;
        // With all three fields null the result is 31 * 31 * 31 = 29791; each non-null field adds
        // its own hash at its step.
        int result = 1;
        result = prime * result + ((this.licenseCode == null) ? 0 : this.licenseCode.hashCode());
        result = prime * result + ((this.licenseCount == null) ? 0 : this.licenseCount.hashCode());
        result = prime * result + ((this.portType == null) ? 0 : this.portType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null before getClass is called on the argument, which would throw otherwise.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PortLicenseSummary other = (PortLicenseSummary) obj;
        // Objects.equals makes each comparison null-safe, so a null count matches only another
        // null count.
        return Objects.equals(this.licenseCode, other.licenseCode)
            && Objects.equals(this.licenseCount, other.licenseCount) && Objects.equals(this.portType, other.portType);
    }

    public String getLicenseCode() {
        return this.licenseCode;
    }

    public String getSafeLicenseCode() {
        return this.safeLicenseCode;
    }

    public Integer getLicenseCount() {
        return this.licenseCount;
    }

    public Integer getPortType() {
        return this.portType;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setSafeLicenseCode(String safeLicenseCode) {
        this.safeLicenseCode = safeLicenseCode;
    }

    public void setLicenseCount(Integer licenseCount) {
        this.licenseCount = licenseCount;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }
}
