/*
 * Holds one bind that links a VRF and an address family to two tunnel interface indexes.
 * MvpnStaticSite gathers these in a collection. All four fields, along with the parent comparison,
 * make up identity. So two binds for the same VRF that point at different indexes are different
 * entries, and both survive in a set. Reports the same MVPNSTATIC feature as the site that holds
 * it.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class MvpnVmtnlBind extends DeployableMO {

    public static final String VRF_NAME = "vrfName";

    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * Keys for the two index fields; like the others, each string matches its field name.
     */
    public static final String VM_TNL_IF_INDEX = "vmTnlIfIndex";

    public static final String BI_TE_TNL_IF_INDEX = "biTeTnlIfIndex";

    private static final long serialVersionUID = 8351765331141454199L;

    private String vrfName;
    private Integer addressFamily;
    /**
     * vmTnlIfIndex is numeric, while biTeTnlIfIndex below is kept as text and compared with
     * String.equals, so "07" and "7" count as different binds.
     */
    private Integer vmTnlIfIndex;
    private String biTeTnlIfIndex;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // All four fields feed the hash, each adding 0 when null; equals checks the same four, so
        // equal binds hash alike.
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((biTeTnlIfIndex == null) ? 0 : biTeTnlIfIndex.hashCode());
        result = prime * result + ((vmTnlIfIndex == null) ? 0 : vmTnlIfIndex.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The parent comparison runs first; only then are the class and the four fields checked.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MvpnVmtnlBind other = (MvpnVmtnlBind) obj;
        // The four blocks share one pattern: both null passes, exactly one null fails, and
        // otherwise the field's own equals decides.
        if (addressFamily == null) {
            if (other.addressFamily != null)
                return false;
        } else if (!addressFamily.equals(other.addressFamily))
            return false;
        if (biTeTnlIfIndex == null) {
            if (other.biTeTnlIfIndex != null)
                return false;
        } else if (!biTeTnlIfIndex.equals(other.biTeTnlIfIndex))
            return false;
        if (vmTnlIfIndex == null) {
            if (other.vmTnlIfIndex != null)
                return false;
        } else if (!vmTnlIfIndex.equals(other.vmTnlIfIndex))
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
        // Prints the parent device and VR ids, then all four fields, with null shown as the word
        // null.
        builder.append("mvpnVmtnlBind [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", addressFamily=");
        builder.append(addressFamily);
        builder.append(", vmTnlIfIndex=");
        builder.append(vmTnlIfIndex);
        builder.append(", biTeTnlIfIndex=");
        builder.append(biTeTnlIfIndex);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public FeatureName getFeatureName() {
        // Reports MVPNSTATIC, matching MvpnStaticSite, so a site and its binds fall under the same
        // feature.
        return FeatureName.MVPNSTATIC;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public Integer getVmTnlIfIndex() {
        return vmTnlIfIndex;
    }

    public String getBiTeTnlIfIndex() {
        return biTeTnlIfIndex;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setVmTnlIfIndex(Integer vmTnlIfIndex) {
        this.vmTnlIfIndex = vmTnlIfIndex;
    }

    public void setBiTeTnlIfIndex(String biTeTnlIfIndex) {
        this.biTeTnlIfIndex = biTeTnlIfIndex;
    }

    /**
     * Integer codes for addressFamily, the same values the site and the tunnel models use.
     */
    public static final class ADDRESS_FAMILY_ENUM{

        public static final Integer IPV4UNICAST = 0;
        public static final Integer IPV6UNICAST = 1;

    }
}
