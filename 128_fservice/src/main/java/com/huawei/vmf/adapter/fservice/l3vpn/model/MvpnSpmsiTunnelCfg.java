/*
 * Holds one tunnel configuration entry of the MVPN feature as a plain data object: a VRF and
 * address family, a group prefix, a source prefix, a tunnel mode and three tunable values. The
 * public string constants carry each field's name, so other code can refer to a field without
 * repeating the literal. Identity is seven fields plus whatever the parent class compares. The
 * template, threshold and limit never take part in equals or hashCode, so two entries that differ
 * only in those values match and hash alike. The nested constant classes list the integer codes
 * that the family and mode fields hold.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MvpnSpmsiTunnelCfg extends VmfMO {
    /**
     * Field-name keys: each string spells exactly the private field it labels, so renaming a field
     * means changing its key to match.
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String VRF_NAME = "vrfName";

    public static final String GROUP_ADDR = "groupAddr";

    public static final String GROUP_MASK_LENGTH = "groupMaskLength";

    public static final String SOURCE_ADDR = "sourceAddr";

    public static final String SOURCE_MASK_LENGTH = "sourceMaskLength";

    public static final String TUNNEL_MODE = "tunnelMode";

    public static final String P2MPTE_TEMPLATE = "p2mpteTemplate";

    public static final String THRESHOLD_VALUE = "thresholdValue";

    public static final String TNL_LIMIT = "tnlLimit";

    /**
     * Fixed serial version, so serialized forms stay readable for as long as the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = -2480596342607361400L;


    /**
     * Holds one of the ADDRESS_FAMILY_ENUM codes (0 or 1) when set; nothing in this class checks
     * the value.
     */
    private Integer addressFamily;


    private String vrfName;


    /**
     * The group address is stored as text and compared with String.equals, so two spellings of the
     * same address count as different entries.
     */
    private String groupAddr;


    private Integer groupMaskLength;


    private String sourceAddr;


    private Integer sourceMaskLength;




    /**
     * Holds a TUNNEL_MODE_ENUM code from 1 to 5; it is the last field that counts toward identity.
     */
    private Integer tunnelMode;


    /**
     * The template, threshold and limit are payload only: equals and hashCode ignore them, so
     * changing them on an entry held in a HashSet keeps it findable.
     */
    private String p2mpteTemplate;


    private Integer thresholdValue;


    private Integer tnlLimit;

    @Override
    public String toString() {
        // Prints all ten fields and wraps string values in single quotes, so a null string shows
        // as 'null' while a null number shows as a bare null.
        StringBuilder sb = new StringBuilder("MvpnSpmsiTunnelCfg[");
        sb.append("addressFamily=").append(addressFamily);
        sb.append(", vrfName='").append(vrfName).append('\'');
        sb.append(", groupAddr='").append(groupAddr).append('\'');
        sb.append(", groupMaskLength=").append(groupMaskLength);
        sb.append(", sourceAddr='").append(sourceAddr).append('\'');
        sb.append(", sourceMaskLength=").append(sourceMaskLength);
        sb.append(", tunnelMode=").append(tunnelMode);
        sb.append(", p2mpteTemplate='").append(p2mpteTemplate).append('\'');
        sb.append(", thresholdValue=").append(thresholdValue);
        sb.append(", tnlLimit=").append(tnlLimit);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; after that the runtime classes must match exactly,
        // so a subclass instance never equals a plain MvpnSpmsiTunnelCfg.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // The parent comparison runs before the field checks, so any state compared in VmfMO also
        // decides equality here.
        if (!super.equals(o))
            return false;

        MvpnSpmsiTunnelCfg that = (MvpnSpmsiTunnelCfg) o;

        // Any of the seven key fields may be unset; two unset fields count as equal.
        if (!Objects.equals(addressFamily, that.addressFamily))
            return false;
        if (!Objects.equals(vrfName, that.vrfName))
            return false;
        if (!Objects.equals(groupAddr, that.groupAddr))
            return false;
        if (!Objects.equals(groupMaskLength, that.groupMaskLength))
            return false;
        if (!Objects.equals(sourceAddr, that.sourceAddr))
            return false;
        if (!Objects.equals(sourceMaskLength, that.sourceMaskLength))
            return false;
        return Objects.equals(tunnelMode, that.tunnelMode);
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and mixes in the same seven fields that equals compares,
        // which keeps equal entries on equal hashes.
        int result = super.hashCode();
        // An unset key field contributes 0 to the hash.
        result = 31 * result + Objects.hashCode(addressFamily);
        result = 31 * result + Objects.hashCode(vrfName);
        result = 31 * result + Objects.hashCode(groupAddr);
        result = 31 * result + Objects.hashCode(groupMaskLength);
        result = 31 * result + Objects.hashCode(sourceAddr);
        result = 31 * result + Objects.hashCode(sourceMaskLength);
        result = 31 * result + Objects.hashCode(tunnelMode);
        return result;
    }


    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MVPN;
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getGroupAddr() {
        return groupAddr;
    }

    public Integer getGroupMaskLength() {
        return groupMaskLength;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public Integer getSourceMaskLength() {
        return sourceMaskLength;
    }


    public Integer getTunnelMode() {
        return tunnelMode;
    }

    public String getP2mpteTemplate() {
        return p2mpteTemplate;
    }

    public Integer getThresholdValue() {
        return thresholdValue;
    }

    public Integer getTnlLimit() {
        return tnlLimit;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setGroupAddr(String groupAddr) {
        this.groupAddr = groupAddr;
    }

    public void setGroupMaskLength(Integer groupMaskLength) {
        this.groupMaskLength = groupMaskLength;
    }

    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public void setSourceMaskLength(Integer sourceMaskLength) {
        this.sourceMaskLength = sourceMaskLength;
    }


    public void setTunnelMode(Integer tunnelMode) {
        this.tunnelMode = tunnelMode;
    }

    public void setP2mpteTemplate(String p2mpteTemplate) {
        this.p2mpteTemplate = p2mpteTemplate;
    }

    public void setThresholdValue(Integer thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public void setTnlLimit(Integer tnlLimit) {
        this.tnlLimit = tnlLimit;
    }

    /**
     * Codes are boxed Integers so they can go straight into setAddressFamily and be compared with
     * Objects.equals against the stored field.
     */
    public static final class ADDRESS_FAMILY_ENUM{

        public static final Integer IPV4UNICAST = 0;
        public static final Integer IPV6UNICAST = 1;

    }

    /**
     * Codes for tunnelMode; the value 3 names the mode for which a p2mpteTemplate would apply,
     * going by the constant name only.
     */
    public static final class TUNNEL_MODE_ENUM{
        public static final Integer PIMSM = 1;
        public static final Integer PIMSSM = 2;
        public static final Integer P2_MPTE = 3;
        public static final Integer P2_MPMLDP = 4;
        public static final Integer MP2_MPMLDP = 5;
    }
}
