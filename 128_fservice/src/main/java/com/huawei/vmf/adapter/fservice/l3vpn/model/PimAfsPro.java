/*
 * Keys PIM settings for a VRF by address family, under the MVPN feature. Only vrfName and
 * addressFamily are stored. Both of them, plus the parent comparison, form identity in equals and
 * hashCode. The nested class lists the codes the family field holds.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PimAfsPro extends VmfMO {

    /**
     * String keys for naming data; the first two match the stored field names.
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String VRF_NAME = "vrfName";

    public static final String PIM_AFS_IF_CFG = "PimAfsIfCfg";

    public static final String PIM_AFS_SITE_CFG = "pimAfsSiteCfg";

    private static final long serialVersionUID = 4741926620934980658L;
    private Integer addressFamily;
    private String vrfName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MVPN;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        PimAfsPro other = (PimAfsPro) obj;
        // Both key fields use Objects.equals, so two entries with the same VRF and a null family
        // are equal.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(addressFamily, other.addressFamily);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash mixes the VRF name, then the family, each adding 0 when null.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        return result;
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * Family codes: 0 for IPv4 unicast, 1 for IPv6 unicast.
     */
    public static final class ADDRESS_FAMILY_ENUM{

        public static final Integer IPV4UNICAST = 0;
        public static final Integer IPV6UNICAST = 1;

    }
}
