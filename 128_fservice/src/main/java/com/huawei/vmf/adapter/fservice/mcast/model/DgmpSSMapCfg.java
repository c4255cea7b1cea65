/*
 * Holds a DGMP SSM mapping entry for one VRF and address family: a mapping group, a source
 * address, and two mask values, ssmmapingMask and maskLen, each with a 0/1 flag field. equals and
 * hashCode cover all eight fields in the same order on top of the VmfMO fields, so every field
 * counts toward identity.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 配置SSM静态组播
 */
public class DgmpSSMapCfg extends VmfMO {
    private static final long serialVersionUID = -4572600802730469962L;

    /**
     * Property names of the fields; IS_SSMAP_MASK keeps the capitalised spelling of isSSMapMask.
     */
    public static final String SSMMAPING_GRP = "ssmmapingGrp";

    public static final String IS_SSMAP_MASK = "isSSMapMask";

    public static final String SSMMAPING_MASK = "ssmmapingMask";

    public static final String IS_MASK_LEN = "isMaskLen";

    public static final String MASK_LEN = "maskLen";

    public static final String SRC_ADDR = "srcAddr";

    public static final String ADDR_FAMILY = "addrFamily";

    public static final String VRF_NAME = "vrfName";

    private String ssmmapingGrp;

    private String ssmmapingMask;

    private Integer isSSMapMask;

    private Integer isMaskLen;

    private Integer maskLen;

    private String srcAddr;

    private Integer addrFamily;

    private String vrfName;

    /**
     * Codes for the two flags, 0 for FALSE and 1 for TRUE; ADDRESS_FAMILY_ENUM gives 0 and 1 for
     * the IPv4 and IPv6 unicast values of addrFamily.
     */
    public static final class IS_SSMAP_MASK_ENUM {
        public static final Integer FALSE = 0;
        public static final Integer TRUE = 1;
    }

    public static final class IS_MASK_LEN_ENUM {
        public static final Integer FALSE = 0;
        public static final Integer TRUE = 1;
    }

    public static final class ADDRESS_FAMILY_ENUM {

        public static final Integer IPV4UNICAST = 0;

        public static final Integer IPV6UNICAST = 1;

    }

    /**
     * Reports the DGMP feature, as the DgmpIfCfg and DgmpQingStGRPCfg models do.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGMP;
    }

    /**
     * The null and class checks come before super.equals, so VmfMO never sees a foreign type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DgmpSSMapCfg that = (DgmpSSMapCfg) o;
        // Every field is compared null-safely, so fields left unset (such as the mask fields that
        // their flags may leave unused) are equal only when both are null.
        if (!Objects.equals(this.ssmmapingGrp, that.ssmmapingGrp)) {
            return false;
        }
        if (!Objects.equals(this.ssmmapingMask, that.ssmmapingMask)) {
            return false;
        }
        if (!Objects.equals(this.isSSMapMask, that.isSSMapMask)) {
            return false;
        }
        if (!Objects.equals(this.isMaskLen, that.isMaskLen)) {
            return false;
        }
        if (!Objects.equals(this.maskLen, that.maskLen)) {
            return false;
        }
        if (!Objects.equals(this.srcAddr, that.srcAddr)) {
            return false;
        }
        if (!Objects.equals(this.addrFamily, that.addrFamily)) {
            return false;
        }
        return Objects.equals(this.vrfName, that.vrfName);
    }

    /**
     * Combines the eight fields in equals order as result = 31 * result + h, with 0 for null; for
     * example with base hash 0 and only vrfName set, every earlier step stays 0, so the result is
     * exactly vrfName.hashCode().
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((ssmmapingGrp != null) ? ssmmapingGrp.hashCode() : 0);
        result = 31 * result + ((ssmmapingMask != null) ? ssmmapingMask.hashCode() : 0);
        result = 31 * result + ((isSSMapMask != null) ? isSSMapMask.hashCode() : 0);
        result = 31 * result + ((isMaskLen != null) ? isMaskLen.hashCode() : 0);
        result = 31 * result + ((maskLen != null) ? maskLen.hashCode() : 0);
        result = 31 * result + ((srcAddr != null) ? srcAddr.hashCode() : 0);
        result = 31 * result + ((addrFamily != null) ? addrFamily.hashCode() : 0);
        result = 31 * result + ((vrfName != null) ? vrfName.hashCode() : 0);
        return result;
    }

    public String getSsmmapingGrp() {
        return ssmmapingGrp;
    }

    public String getSsmmapingMask() {
        return ssmmapingMask;
    }

    public Integer getIsSSMapMask() {
        return isSSMapMask;
    }

    public Integer getIsMaskLen() {
        return isMaskLen;
    }

    public Integer getMaskLen() {
        return maskLen;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public Integer getAddrFamily() {
        return addrFamily;
    }

    public String getVrfName() {
        return vrfName;
    }

    /**
     * All eight fields feed hashCode, so changing any of them on an object already in a hash-based
     * collection leaves it filed under its old hash.
     */
    public void setSsmmapingGrp(String ssmmapingGrp) {
        this.ssmmapingGrp = ssmmapingGrp;
    }

    public void setSsmmapingMask(String ssmmapingMask) {
        this.ssmmapingMask = ssmmapingMask;
    }

    public void setIsSSMapMask(Integer isSSMapMask) {
        this.isSSMapMask = isSSMapMask;
    }

    public void setIsMaskLen(Integer isMaskLen) {
        this.isMaskLen = isMaskLen;
    }

    public void setMaskLen(Integer maskLen) {
        this.maskLen = maskLen;
    }

    public void setSrcAddr(String srcAddr) {
        this.srcAddr = srcAddr;
    }

    /**
     * Takes the codes from ADDRESS_FAMILY_ENUM.
     */
    public void setAddrFamily(Integer addrFamily) {
        this.addrFamily = addrFamily;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
}
