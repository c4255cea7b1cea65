/*
 * Holds one vlink import setting for a VRF under the DIRECTRT feature, with device and VR identity
 * taken from DeployableMO. A record is keyed by the parent key plus vrfName and addressFamily, so
 * IPv4 and IPv6 entries for the same VRF stay distinct. routePolicyName is the carried value and
 * plays no part in equality, hashing or toString.
 */
package com.huawei.vmf.adapter.fservice.route.model.direct;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 直连路由vlink虚链引入归档
 */
public class DrVlinkVpn extends DeployableMO
{
    private static final long serialVersionUID = 6184050251428185044L;

    public static final String VRF_NAME = "vrfName";

    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * The constant name runs ROUTE and POLICY together differently from the field, but the string
     * itself matches the field name routePolicyName.
     */
    public static final String ROUTEPOLICY_NAME = "routePolicyName";

    /**
     * VDEVVRF名称
     */
    private String vrfName;

    /**
     * 地址族
     */
    private Integer addressFamily;

    /**
     * 关联路由策略(vrf)
     */
    private String routePolicyName;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DrVlinkVpn other = (DrVlinkVpn) obj;
        // Both vrfName and addressFamily must match, so changing only the route policy keeps two
        // records equal.
        return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.addressFamily, other.addressFamily);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.DIRECTRT;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // The hash follows the order of equals, vrfName first and then addressFamily, with each
        // null adding 0, which keeps equals and hashCode consistent.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        // addressFamily is printed as its raw number; see ADDRESS_FAMILY_ENUM for what 1 and 2
        // mean.
        builder.append(", addressFamily=");
        builder.append(addressFamily);
        builder.append("]");
        return builder.toString();
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public Integer getAddressFamily()
    {
        return addressFamily;
    }

    public String getRoutePolicyName()
    {
        return routePolicyName;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    public void setAddressFamily(Integer addressFamily)
    {
        this.addressFamily = addressFamily;
    }

    public void setRoutePolicyName(String routePolicyName)
    {
        this.routePolicyName = routePolicyName;
    }

    /** 地址族取值 **/
    public static final class ADDRESS_FAMILY_ENUM
    {
        /** IPV4 **/
        public static final Integer IPV4UNI = 1;

        /** IPV6 **/
        public static final Integer IPV6UNI = 2;
    }
}
