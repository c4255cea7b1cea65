/*
 * Describes one license type for ports: an interface type, a physical type, a license type string,
 * a low and a high interface speed, and a description. All six fields take part in equals and
 * hashCode, so a difference in any one, the description included, makes two objects unequal.
 * IF_TYPE holds the text of the ifType field name.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.portlicense;

import java.io.Serializable;

public class PortLicenseType implements Serializable {
    private static final long serialVersionUID = 167558440266900988L;
    public static final String IF_TYPE = "ifType";
    /**
     * Integer rather than int, so an unset interface type stays null and only equals another null.
     */
    private Integer ifType;
    private String ifPhyType;
    private String licenseType;
    /**
     * The setters store both speed bounds as given, with no order enforced between the low and the
     * high value.
     */
    private Long lowIfSpeed;
    private Long highIfSpeed;
    private String licenseDesc;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Fields are added in the same order equals checks them; with all six null the result is
        // 31 to the sixth power, 887503681, which still fits in an int, while real field hashes
        // make the sum wrap silently as int arithmetic does.
        int result = 1;
        result = prime * result + ((this.highIfSpeed == null) ? 0 : this.highIfSpeed.hashCode());
        result = prime * result + ((this.ifPhyType == null) ? 0 : this.ifPhyType.hashCode());
        result = prime * result + ((this.ifType == null) ? 0 : this.ifType.hashCode());
        result = prime * result + ((this.licenseDesc == null) ? 0 : this.licenseDesc.hashCode());
        result = prime * result + ((this.licenseType == null) ? 0 : this.licenseType.hashCode());
        result = prime * result + ((this.lowIfSpeed == null) ? 0 : this.lowIfSpeed.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null is rejected here because getClass on the argument would throw otherwise.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PortLicenseType other = (PortLicenseType) obj;
        // Each block returns false at the first mismatch: a null field matches only null,
        // otherwise Long.equals compares values, so two separate Long objects holding 1000 are
        // equal.
        if (this.highIfSpeed == null) {
            if (other.highIfSpeed != null) {
                return false;
            }
        } else if (!this.highIfSpeed.equals(other.highIfSpeed)) {
            return false;
        }
        // The string fields use String.equals, so the comparison is case-sensitive.
        if (this.ifPhyType == null) {
            if (other.ifPhyType != null) {
                return false;
            }
        } else if (!this.ifPhyType.equals(other.ifPhyType)) {
            return false;
        }
        if (this.ifType == null) {
            if (other.ifType != null) {
                return false;
            }
        } else if (!this.ifType.equals(other.ifType)) {
            return false;
        }
        if (this.licenseDesc == null) {
            if (other.licenseDesc != null) {
                return false;
            }
        } else if (!this.licenseDesc.equals(other.licenseDesc)) {
            return false;
        }
        if (this.licenseType == null) {
            if (other.licenseType != null) {
                return false;
            }
        } else if (!this.licenseType.equals(other.licenseType)) {
            return false;
        }
        if (this.lowIfSpeed == null) {
            if (other.lowIfSpeed != null) {
                return false;
            }
        } else if (!this.lowIfSpeed.equals(other.lowIfSpeed)) {
            return false;
        }
        // Reached only when all six field pairs matched.
        return true;
    }

    public Integer getIfType() {
        return this.ifType;
    }

    public String getIfPhyType() {
        return this.ifPhyType;
    }

    public String getLicenseType() {
        return this.licenseType;
    }

    public Long getLowIfSpeed() {
        return this.lowIfSpeed;
    }

    public Long getHighIfSpeed() {
        return this.highIfSpeed;
    }

    public String getLicenseDesc() {
        return this.licenseDesc;
    }

    public void setIfType(Integer ifType) {
        this.ifType = ifType;
    }

    public void setIfPhyType(String ifPhyType) {
        this.ifPhyType = ifPhyType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public void setLowIfSpeed(Long lowIfSpeed) {
        this.lowIfSpeed = lowIfSpeed;
    }

    public void setHighIfSpeed(Long highIfSpeed) {
        this.highIfSpeed = highIfSpeed;
    }

    public void setLicenseDesc(String licenseDesc) {
        this.licenseDesc = licenseDesc;
    }

}
