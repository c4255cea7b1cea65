package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * MVPN spmsi-next generation.<b> NG stands for next generation. MVPN obtains information required
 * for deploying multicast VPN (including multicast domains and spmsi tunnels) and users' multicast
 * source and group addresses by advertising autod MVPN routes based on NG BGP signaling. Then, The
 * multicast source and group addresses of users can be appended to the multicast domain through
 * MVPN routes. Therefore, a change in the multicast source or group address of a user does not
 * result in a change to the current spmsi tunnel. Only when the traffic flow of a user is changed,
 * the spmsi tunnel is switched. This MO describes spmsi access configuration under the MVPN
 * instance, including the spmsi tunnel switching mode (advertisement RT route mode, MDT Advertise
 * mode) and configurations of delayed spmsi switching and convergence during spmsi switching.
 */

public class MvpnNGSpmsi extends VmfMO {
    /**
     * IP version type
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * vrf name
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * revert delay time of spmsi
     */
    public static final String REVERT_DELAY_TIME_OF_SPMSI = "revertDelayTimeOfSpmsi";

    /**
     * hold down time Of spmsi
     */
    public static final String HOLD_DOWN_TIME_OF_SPMSI = "holdDownTimeOfSpmsi";

    /**
     * switch delay Of spmsi
     */
    public static final String SWITCH_DELAY_OF_SPMSI = "switchDelayOfSpmsi";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3977758803839898926L;
    
    /**
     * address family
     */
    private Integer addressFamily;
    
    /**
     * vrf name
     */
    private String vrfName;
    
    /**
     * revert delay time of spmsi
     */
    private Integer revertDelayTimeOfSpmsi;
    
    /**
     * hold down time of spmsi
     */
    private Integer holdDownTimeOfSpmsi;
    
    /**
     * switch delay of spmsi
     */
    private Integer switchDelayOfSpmsi;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof accepts subclasses as well as this class.
        if (!(o instanceof MvpnNGSpmsi)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MvpnNGSpmsi that = (MvpnNGSpmsi)o;

        // Only VRF and address family decide equality; the revert, hold-down and switch delay
        // values are ignored, so differing timer settings for one VRF compare equal.
        return Objects.equals(getVrfName(), that.getVrfName())
            && Objects.equals(getAddressFamily(), that.getAddressFamily());

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        final int prime = 31;
        // Mirrors equals by hashing only vrfName and addressFamily over the parent hash, which is
        // required for use in hash-based collections.
        result = prime * result + (getVrfName() != null ? getVrfName().hashCode() : 0);
        result = prime * result + (getAddressFamily() != null ? getAddressFamily().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MvpnNGSpmsi{");
        // Prints every field, including the timers that equals ignores, so two equal objects can
        // print differently.
        sb.append("devID=").append(getDevID());
        sb.append(", vrID=").append(getVrID());
        sb.append(", vrfName='").append(vrfName).append('\'');
        sb.append(", addressFamily=").append(addressFamily);
        sb.append(", revertDelayTimeOfSpmsi=").append(revertDelayTimeOfSpmsi);
        sb.append(", holdDownTimeOfSpmsi=").append(holdDownTimeOfSpmsi);
        sb.append(", switchDelayOfSpmsi=").append(switchDelayOfSpmsi);
        sb.append('}');
        return sb.toString();
    }

    public FeatureName getFeatureName() {
        return FeatureName.MVPN;
    }

    /**
     * ------------ Getter方法 begin------------
     */
    /**
     * Get address family
     * @return Integer
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }
    
    /**
     * The getter method of 'vrfName'.
     * @return the vrfName
     */
    public String getVrfName() {
        return vrfName;
    }
    
    /**
     * Get revert delay time of spmsi
     * @return Integer
     */
    public Integer getRevertDelayTimeOfSpmsi() {
        // The timer values are stored as given; no unit or range is checked in this class, and
        // null means unset.
        return revertDelayTimeOfSpmsi;
    }
    
    /**
     * Get hold down time of spmsi
     * @return Integer
     */
    public Integer getHoldDownTimeOfSpmsi() {
        return holdDownTimeOfSpmsi;
    }
    
    /**
     * Get switch delay of spmsi
     * @return Integer
     */
    public Integer getSwitchDelayOfSpmsi() {
        return switchDelayOfSpmsi;
    }

    /**
     * Set address family
     * @param addressFamily   Integer
     */
    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }
    
    /**
     * Set vpn name
     * @param vrfName   String
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
    
    /**
     * Set revert delay time of spmsi
     * @param revertDelayTimeOfSpmsi   Integer
     */
    public void setRevertDelayTimeOfSpmsi(Integer revertDelayTimeOfSpmsi) {
        this.revertDelayTimeOfSpmsi = revertDelayTimeOfSpmsi;
    }
    
    /**
     * Set hold down time of spmsi
     * @param holdDownTimeOfSpmsi   Integer
     */
    public void setHoldDownTimeOfSpmsi(Integer holdDownTimeOfSpmsi) {
        this.holdDownTimeOfSpmsi = holdDownTimeOfSpmsi;
    }
    
    /**
     * Set switch delay of spmsi
     * @param switchDelayOfSpmsi   Integer
     */
    public void setSwitchDelayOfSpmsi(Integer switchDelayOfSpmsi) {
        this.switchDelayOfSpmsi = switchDelayOfSpmsi;
    }

    /**
     * Address Family enum
     * 
     * <br>
     * <p>
     * <strong>Value sets:</strong>
     * <ul>
     * <li>IPV4UNICAST = 0</li>
     * <li>IPV6UNICAST = 1</li>
     * </ul>
     * </p>
     */
    public static final class ADDRESS_FAMILY_ENUM {

        /** IPv4 unicast */
        public static final Integer IPV4UNICAST = 0;

        /** IPv6 unicast */
        public static final Integer IPV6UNICAST = 1;
    }


}
