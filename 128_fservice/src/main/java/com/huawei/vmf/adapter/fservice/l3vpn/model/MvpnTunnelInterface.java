/*
 * Holds one MVPN tunnel interface entry: a VRF, an address family, an mtlNum value, and the
 * interface's IP address and mask length. Identity is the VRF name, the address family and mtlNum,
 * on top of the parent comparison. The IP address and mask length are data only, so editing them
 * leaves equals and hashCode unchanged. The mtlNum and the mask length are stored as Long rather
 * than Integer.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MvpnTunnelInterface extends VmfMO {

    private static final long serialVersionUID = -6787652478382280794L;

    /**
     * Field-name keys whose strings match the private field names below.
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String MTL_NUM = "mtlNum";

    public static final String MTUNNEL_IF_IP_ADDRESS = "mtunnelIfIpAddress";

    public static final String MTUNNEL_IF_IP_MASK_LENGTH = "mtunnelIfIpMaskLength";

    public static final String VRF_NAME = "vrfName";

    private Integer addressFamily;

    /**
     * As a Long its hash is the Long hashCode, which XORs the high and low 32 bits; for a value of
     * 5 that is just 5.
     */
    private Long mtlNum;

    private String mtunnelIfIpAddress;

    /**
     * Address and mask length are not part of identity and are not printed by toString.
     */
    private Long mtunnelIfIpMaskLength;

    private String vrfName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The parent comparison comes before the class check, so the cast only runs once both have
        // passed.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MvpnTunnelInterface other = (MvpnTunnelInterface) obj;
        // Compares the three key fields with Objects.equals, so null matches only null; the &&
        // chain stops at the first mismatch.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(addressFamily, other.addressFamily) && Objects.equals(mtlNum, other.mtlNum);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MVPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same three fields that equals checks, with a null field adding 0.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((mtlNum == null) ? 0 : mtlNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the parent device and VR ids plus the three key fields.
        builder.append("MvpnTunnelInterface [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", addressFamily=");
        builder.append(addressFamily);
        builder.append(", mtlNum=");
        builder.append(mtlNum);
        builder.append("]");
        return builder.toString();
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public Long getMtlNum() {
        return mtlNum;
    }

    public String getMtunnelIfIpAddress() {
        return mtunnelIfIpAddress;
    }

    public Long getMtunnelIfIpMaskLength() {
        return mtunnelIfIpMaskLength;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setMtlNum(Long mtlNum) {
        this.mtlNum = mtlNum;
    }

    public void setMtunnelIfIpAddress(String mtunnelIfIpAddress) {
        this.mtunnelIfIpAddress = mtunnelIfIpAddress;
    }

    public void setMtunnelIfIpMaskLength(Long mtunnelIfIpMaskLength) {
        this.mtunnelIfIpMaskLength = mtunnelIfIpMaskLength;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
}
