package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * MVPN-IPMSI tunnel cfg
 */
public class MvpnIpmsiTunnelCfg extends VmfMO {

    /**
     * address family
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * vrf name
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * tunnel mode etc.
     */
    public static final String TUNNEL_MODE = "tunnelMode";

    /**
     * TE P2MP template
     */
    public static final String P2MP_TEMPLATE = "teP2MPTemplate";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1835559950496439354L;

    /**
     * -----------------属性start-----------------
     */
    private Integer addressFamily;

    private String vrfName;

    private Integer tunnelMode;

    private String teP2MPTemplate;

    /**
     * ----------------属性end-----------------
     */

    public FeatureName getFeatureName() {
        return FeatureName.MVPN;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The null and exact-class test comes before super.equals, so the parent comparison only
        // ever sees a non-null object of this same class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MvpnIpmsiTunnelCfg that = (MvpnIpmsiTunnelCfg)o;

        // Identity is address family, VRF and tunnel mode; teP2MPTemplate is not compared, so
        // entries differing only in template are equal.
        if (!Objects.equals(addressFamily, that.addressFamily)) {
            return false;
        }
        if (!Objects.equals(vrfName, that.vrfName)) {
            return false;
        }
        // Two configurations for the same VRF and family with different tunnel modes stay distinct
        // entries.
        return Objects.equals(tunnelMode, that.tunnelMode);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same three fields as equals and omits teP2MPTemplate, so equal objects hash
        // alike.
        result = 31 * result + (addressFamily == null ? 0 : addressFamily.hashCode());
        result = 31 * result + (vrfName == null ? 0 : vrfName.hashCode());
        result = 31 * result + (tunnelMode == null ? 0 : tunnelMode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unlike the other models, this output leaves out the parent's device and VR identifiers.
        final StringBuilder sb = new StringBuilder("MvpnIpmsiTunnelCfg[");
        sb.append("addressFamily=").append(addressFamily);
        sb.append(", vrfName='").append(vrfName).append('\'');
        sb.append(", tunnelMode=").append(tunnelMode);
        sb.append(", teP2MPTemplate='").append(teP2MPTemplate).append('\'');
        sb.append(']');
        return sb.toString();
    }

    /**
     * ----------------Getter方法 begin----------------
     */
    /**
     * The getter method of 'addressFamily'.
     * 
     * @return the addressFamily
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }

    /**
     * The getter method of 'vrfName'.
     * 
     * @return the vrfName
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * The getter method of 'tunnelMode'.
     * 
     * @return the tunnelMode
     */
    public Integer getTunnelMode() {
        return tunnelMode;
    }

    /**
     * The getter method of 'teP2MPTemplate'.
     * 
     * @return the teP2MPTemplate
     */
    public String getTeP2MPTemplate() {
        return teP2MPTemplate;
    }
    /**
     * ----------------Getter方法 end----------------
     */

    /**
     * Sets the addressFamily.
     *
     * @param addressFamily addressFamily
     */
    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    /**
     * Sets the vrfName.
     *
     * @param vrfName vrfName
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * Sets the tunnelMode.
     *
     * @param tunnelMode tunnelMode
     */
    public void setTunnelMode(Integer tunnelMode) {
        this.tunnelMode = tunnelMode;
    }

    /**
     * Sets the teP2MPTemplate.
     *
     * @param teP2MPTemplate teP2MPTemplate
     */
    public void setTeP2MPTemplate(String teP2MPTemplate) {
        this.teP2MPTemplate = teP2MPTemplate;
    }
    /**
     * ----------------Setter方法 end----------------
     */

    /**
     * Address family enum.
     *
     * <strong>Value sets:</strong>
     * <ul>
     * <li>IPV4UNICAST = 0</li>
     * <li>IPV6UNICAST = 1</li>
     * </ul>
     * 
     */
    public static final class ADDRESS_FAMILY_ENUM {

        /**
         * IPv4 unicast
         */
        public static final Integer IPV4UNICAST = 0;

        /**
         * IPv6 unicast
         */
        public static final Integer IPV6UNICAST = 1;
    }

    /**
     * Tunnel mode enum.
     *
     * <strong>Value sets:</strong>
     * <ul>
     * <li>PIMSM = 1</li>
     * <li>PIMSSM = 2</li>
     * <li>P2_MPTE = 3</li>
     * <li>P2_MPMLDP = 4</li>
     * <li>MP2_MPMLDP = 5</li>
     * </ul>
     * 
     */
    public static final class TUNNEL_MODE_ENUM {

        /** pimsm */
        public static final Integer PIMSM = 1;

        /** pimssm */
        public static final Integer PIMSSM = 2;

        /** p2_mpte */
        public static final Integer P2_MPTE = 3;

        /** p2mp模式ldp. */
        public static final Integer P2_MPMLDP = 4;

        /** mp2mp模式ldp */
        public static final Integer MP2_MPMLDP = 5;

    }

}
