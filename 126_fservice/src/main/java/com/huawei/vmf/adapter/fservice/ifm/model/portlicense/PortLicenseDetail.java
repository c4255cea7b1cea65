/*
 * Describes one port license record tied to a device: device ID and name, a license code and a
 * second code field, a consume type, a license count and a port type, all set through setters.
 * Equality and hashing use devID, licenseCode, comsumeType, licenseCount and portType, and leave
 * devName and safeLicenseCode out. Two records that differ only in those two fields are therefore
 * equal and hash alike. Nested constants give the two consume type values.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.portlicense;

import java.io.Serializable;
import java.util.Objects;

public class PortLicenseDetail implements Serializable {
    private static final long serialVersionUID = 2449350967915878466L;

    private Integer devID;
    private String devName;
    private String licenseCode;
    private String safeLicenseCode;
    /**
     * Meant to hold a COMSUME_TYPE_ENUM value, UNCOMSUMED as 0 or COMSUMED as 1; being an Integer
     * it can also be null, which matches neither.
     */
    private Integer comsumeType;
    private Integer licenseCount;
    private Integer portType;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Hashes the same five fields that equals compares, so equal records share a hash; with
        // all five null the result is 31 to the fifth power, 28629151.
        int result = 1;
        result = prime * result + ((this.devID == null) ? 0 : this.devID.hashCode());
        result = prime * result + ((this.licenseCode == null) ? 0 : this.licenseCode.hashCode());
        result = prime * result + ((this.comsumeType == null) ? 0 : this.comsumeType.hashCode());
        result = prime * result + ((this.licenseCount == null) ? 0 : this.licenseCount.hashCode());
        result = prime * result + ((this.portType == null) ? 0 : this.portType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The null check comes before getClass, which would otherwise throw on a null argument.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PortLicenseDetail other = (PortLicenseDetail) obj;
        // Each field goes through Objects.equals, so null matches null and Integer values compare
        // by number, not by reference.
        return Objects.equals(this.devID, other.devID) && Objects.equals(this.licenseCode, other.licenseCode)
            && Objects.equals(this.comsumeType, other.comsumeType)
            && Objects.equals(this.licenseCount, other.licenseCount)
            && Objects.equals(this.portType, other.portType);
    }

    public Integer getDevID() {
        return this.devID;
    }

    public String getDevName() {
        return this.devName;
    }

    public String getLicenseCode() {
        return this.licenseCode;
    }

    public String getSafeLicenseCode() {
        return this.safeLicenseCode;
    }

    public Integer getComsumeType() {
        return this.comsumeType;
    }

    public Integer getLicenseCount() {
        return this.licenseCount;
    }

    public Integer getPortType() {
        return this.portType;
    }

    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setSafeLicenseCode(String safeLicenseCode) {
        this.safeLicenseCode = safeLicenseCode;
    }

    public void setComsumeType(Integer comsumeType) {
        this.comsumeType = comsumeType;
    }

    public void setLicenseCount(Integer licenseCount) {
        this.licenseCount = licenseCount;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    /**
     * Plain int constants rather than a Java enum, so setComsumeType stores any Integer without
     * checking it against these two values.
     */
    public static final class COMSUME_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final int UNCOMSUMED = 0;
        public static final int COMSUMED = 1;
    }
}
