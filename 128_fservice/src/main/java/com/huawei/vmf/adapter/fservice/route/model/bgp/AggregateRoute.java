/*
 * Holds one aggregate-route entry of the BGP feature as a VmfMO, identified within the base
 * object's identity by VRF name, address family, aggregate address and mask length. The other four
 * attributes (detail suppression, attribute policy, suppress policy and the AS-set flag) are
 * carried data only. They play no part in equals, hashCode or toString, so two entries that differ
 * only there compare equal. The string constants give the management-plane parameter names, and
 * each one matches a field name.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AggregateRoute extends VmfMO
{
    private static final long serialVersionUID = 2288759480180629618L;

    //管理面参数名称
    public static final String AF_TYPE="afType";
    public static final String AGGRE_ADDRESS="aggreAddress";
    public static final String DETAIL_SUPPRESSED="detailSuppressed";
    public static final String ATTRIBUTE_POLICY="attributePolicy";
    public static final String SUPPRESS_POLICY="suppressPolicy";
    public static final String MASK_LENGTH="maskLength";
    public static final String VRF_NAME="vrfName";
    public static final String AS_SET_ENABLE="asSetEnable";

    /**
     * Fields are boxed, so null means unset; equals and hashCode treat two nulls as equal, and a
     * null adds 0 to the hash.
     */
    private Integer  afType;
    private String   aggreAddress;
    private Boolean  detailSuppressed;
    private String   attributePolicy;
    private String   suppressPolicy;
    private Integer  maskLength;
    private String   vrfName;
    private Boolean  asSetEnable;

    /**
     * Checks the base identity through super.equals first, then requires the exact same runtime
     * class, so a subclass never equals this type. Only then does it cast, because moving the cast
     * ahead of the class check could throw ClassCastException. It compares vrfName, afType,
     * aggreAddress and maskLength with the null-tolerant Objects.equals.
     */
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
        AggregateRoute other = (AggregateRoute)obj;
        return Objects.equals(vrfName, other.vrfName)
            && Objects.equals(afType, other.afType)
            && Objects.equals(aggreAddress, other.aggreAddress)
            && Objects.equals(maskLength, other.maskLength); 
    }

    /**
     * Routes this object to the BGP feature.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.BGP;
    }

    /**
     * Extends the base hash with the same four key fields that equals uses, so equal objects get
     * equal hashes. Example: with base hash h and only maskLength set to 24, the result is 31^4*h
     * + 24 = 923521*h + 24, with int overflow wrapping.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((aggreAddress == null) ? 0 : aggreAddress.hashCode());
        result = prime * result + ((maskLength == null) ? 0 : maskLength.hashCode());
        return result;
    }

    /**
     * Prints the class name, the device and VR ids, and the four key fields only.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append("[devID=").append(getDevID());
        sb.append(", vrID=").append(getVrID());
        sb.append(", vrfName=").append(vrfName);
        sb.append(", afType=").append(afType);
        sb.append(", aggreAddress=").append(aggreAddress);
        sb.append(", maskLength=").append(maskLength);
        sb.append("]");
        return sb.toString();
    }


    public Integer getAfType()
    {
        return afType;
    }


    public Boolean getDetailSuppressed()
    {
        return detailSuppressed;
    }


    public String getAttributePolicy()
    {
        return attributePolicy;
    }


    public String getSuppressPolicy()
    {
        return suppressPolicy;
    }


    public String getAggreAddress()
    {
        return aggreAddress;
    }


    public Integer getMaskLength()
    {
        return maskLength;
    }


    public String getVrfName()
    {
        return vrfName;
    }


    public Boolean getAsSetEnable()
    {
        return asSetEnable;
    }


    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }


    public void setDetailSuppressed(Boolean detailSuppressed)
    {
        this.detailSuppressed = detailSuppressed;
    }


    public void setAttributePolicy(String attributePolicy)
    {
        this.attributePolicy = attributePolicy;
    }


    public void setSuppressPolicy(String suppressPolicy)
    {
        this.suppressPolicy = suppressPolicy;
    }


    public void setAggreAddress(String aggreAddress)
    {
        this.aggreAddress = aggreAddress;
    }


    public void setMaskLength(Integer maskLength)
    {
        this.maskLength = maskLength;
    }


    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }


    public void setAsSetEnable(Boolean asSetEnable)
    {
        this.asSetEnable = asSetEnable;
    }
}
