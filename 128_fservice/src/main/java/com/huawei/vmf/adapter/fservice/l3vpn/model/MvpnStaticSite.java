/*
 * Holds one static multicast VPN site for a VRF and address family, together with the
 * MvpnVmtnlBind entries that belong to it. Identity is the VRF name and the address family on top
 * of the parent comparison. The bind collection plays no part in equals or hashCode, so two sites
 * with different binds still match. addMvpnAps appends binds and creates the list on first use,
 * while setMvpnVmtnlBinds replaces the collection reference outright. Both this class and its
 * binds report the MVPNSTATIC feature.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class MvpnStaticSite extends DeployableMO {

    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String MVPN_VMTNL_BINDS = "mvpnVmtnlBinds";

    private static final long serialVersionUID = 5409156178531341904L;
    private String vrfName;
    private Integer addressFamily;

    /**
     * Stays null until binds are first added or set; getMvpnVmtnlBinds returns this same reference
     * and may return null.
     */
    private Collection<MvpnVmtnlBind> mvpnVmtnlBinds;

    /**
     * A null or empty argument does nothing and leaves a null list null. Otherwise an ArrayList is
     * created if needed and every element is appended in order, with no check for duplicates:
     * adding the same bind twice stores it twice.
     */
    public void addMvpnAps(Collection<MvpnVmtnlBind> mvpnVmtnlBinds) {
        if (CollectionUtils.isEmpty(mvpnVmtnlBinds)) {
            return;
        }
        if (null == this.mvpnVmtnlBinds) {
            this.mvpnVmtnlBinds = new ArrayList<>();
        }
        this.mvpnVmtnlBinds.addAll(mvpnVmtnlBinds);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field adds 0, so a site with both key fields unset hashes to 31*31 times the
        // parent hash.
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The parent check runs first, so the class check and the cast below are reached only when
        // the parent already reports equality.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MvpnStaticSite other = (MvpnStaticSite) obj;
        // For each key field, both null counts as a match, one null is a mismatch, and otherwise
        // the field's equals decides.
        if (addressFamily == null) {
            if (other.addressFamily != null)
                return false;
        } else if (!addressFamily.equals(other.addressFamily))
            return false;
        if (vrfName == null) {
            if (other.vrfName != null)
                return false;
        } else if (!vrfName.equals(other.vrfName))
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Shows the parent device and VR ids and the two key fields; the binds are not printed.
        builder.append("mvpnStaticSite [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", addressFamily=");
        builder.append(addressFamily);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public FeatureName getFeatureName() {
        // Shares the MVPNSTATIC feature with MvpnVmtnlBind, unlike the MVPN tag on the tunnel
        // models.
        return FeatureName.MVPNSTATIC;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public Collection<MvpnVmtnlBind> getMvpnVmtnlBinds() {
        return mvpnVmtnlBinds;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setMvpnVmtnlBinds(Collection<MvpnVmtnlBind> mvpnVmtnlBinds) {
        this.mvpnVmtnlBinds = mvpnVmtnlBinds;
    }

    public static final class ADDRESS_FAMILY_ENUM{

        public static final Integer IPV4UNICAST = 0;
        public static final Integer IPV6UNICAST = 1;

    }
}
