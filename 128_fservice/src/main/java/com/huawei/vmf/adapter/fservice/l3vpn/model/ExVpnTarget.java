/*
 * Describes one VPN target entry of a VRF in the L3VPN feature: an RT value string, an integer RT
 * type saying export or import, an address family type and an extended address family code. String
 * constants name each field as a key, and nested classes list the codes for the RT type and
 * extended family. The first four fields are protected and extAddrFamily is private, so subclasses
 * reach the last one only through its getter and setter. Equality, hashing and toString all cover
 * the same five fields on top of the superclass.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/*EVPN VPN target 拓展类*/
public class ExVpnTarget extends VmfMO {

    // VRF name
    public static final String VRF_NAME = "vrfName";
    // address family type
    public static final String AF_TYPE = "afType";
    // RT value of Vpn target
    public static final String VRF_RTVALUE = "vrfRTValue";
    // RT type of Vpn target
    public static final String VRF_RTTYPE = "vrfRTType";
    // ext address family
    public static final String EXT_ADDR_FAMILY = "extAddrFamily";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2072452826699234468L;

    // address family type
    protected Integer afType;

    // RT type of Vpn target
    protected Integer vrfRTType;
    // RT value of Vpn target
    protected String vrfRTValue;
    // VRF name
    protected String vrfName;

    // extended address family type
    private Integer extAddrFamily;

    /**
     * 0 marks an export community and 1 an import one; the vrfRTType setter accepts any Integer
     * without checking.
     */
    public static final class VRF_RTTYPE_ENUM {

        // export extCommunity of Vpn target
        public static final Integer EXPORT_EXTCOMMUNITY = 0;

        // import extCommunity of Vpn target
        public static final Integer IMPORT_EXTCOMMUNITY = 1;

    }

    /**
     * EVPN, code 0, is the only family listed; extAddrFamily may also be left null.
     */
    public static final class EXT_ADDR_FAMILY_ENUM {

        // evpn
        public static final Integer EVPN = 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class check after the superclass: a subclass instance with equal fields does not
        // match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ExVpnTarget other = (ExVpnTarget) obj;

        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
                && Objects.equals(vrfRTValue, other.vrfRTValue) && Objects.equals(vrfRTType, other.vrfRTType)
                && Objects.equals(extAddrFamily, other.extAddrFamily);
    }

    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Same five fields as equals, each multiplied in by 31 with null adding 0, so equal
        // targets hash alike when the superclass hashes agree.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((vrfRTValue == null) ? 0 : vrfRTValue.hashCode());
        result = prime * result + ((vrfRTType == null) ? 0 : vrfRTType.hashCode());
        result = prime * result + ((extAddrFamily == null) ? 0 : extAddrFamily.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // No space before the bracket, so output reads like ExVpnTarget[devID=..., vrID=...,
        // vrfName=...]; the RT type prints as its integer code, not a constant name.
        builder.append(this.getClass().getSimpleName()).append("[devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", vrfName=").append(vrfName).append(", afType=").append(afType)
                .append(", vrfRTValue=").append(vrfRTValue).append(", vrfRTType=").append(vrfRTType)
                .append(", extAddrFamily=").append(extAddrFamily).append("]");
        return builder.toString();
    }

    public Integer getAfType() {
        return afType;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getVrfRTType() {
        return vrfRTType;
    }

    public String getVrfRTValue() {
        return vrfRTValue;
    }

    public Integer getExtAddrFamily() {
        return extAddrFamily;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVrfRTType(Integer vrfRTType) {
        this.vrfRTType = vrfRTType;
    }

    public void setVrfRTValue(String vrfRTValue) {
        this.vrfRTValue = vrfRTValue;
    }

    public void setExtAddrFamily(Integer extAddrFamily) {
        this.extAddrFamily = extAddrFamily;
    }

}
