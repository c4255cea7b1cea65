/*
 * Holds MPLS TE settings as a VmfMO managed object: automatic FRR and CSPF flags, plus a composite
 * type code whose known values live in COMPOSITE_TYPE_ENUM. Beyond the parent's identity, only
 * compositeType counts; the two flags affect only toString. The class reports itself under the
 * MPLS feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * MPLS TE信息
 */
public class MplsTeSite extends VmfMO
{
    
    private static final long serialVersionUID = 4445306992815443624L;
    
    private Boolean autoFrrEnable;
    
    private Integer compositeType;
    
    private Boolean enableCspf;
    
    public static final String AUTO_FRR_ENABLE = "autoFrrEnable";
    
    public static final String COMPOSITE_TYPE = "compositeType";
    
    public static final String ENABLE_CSPF = "enableCspf";
    
    public Boolean getAutoFrrEnable()
    {
        return autoFrrEnable;
    }
    
    public void setAutoFrrEnable(Boolean autoFrrEnable)
    {
        this.autoFrrEnable = autoFrrEnable;
    }
    
    public Integer getCompositeType()
    {
        return compositeType;
    }
    
    public void setCompositeType(Integer compositeType)
    {
        this.compositeType = compositeType;
    }
    
    public Boolean getEnableCspf()
    {
        return enableCspf;
    }
    
    public void setEnableCspf(Boolean enableCspf)
    {
        this.enableCspf = enableCspf;
    }
    
    /**
     * Equal when the parent check passes, the classes match exactly, and compositeType matches,
     * null equal to null. Objects differing only in the FRR or CSPF flags compare equal.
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
        MplsTeSite other = (MplsTeSite)obj;
        return Objects.equals(compositeType, other.compositeType);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * The parent hash is folded once with compositeType as 31 * s + h, null counted as 0; for
     * example, parent hash 2 and type 1 give 63.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((compositeType == null) ? 0 : compositeType.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        
        builder.append(", ");
        builder.append(AUTO_FRR_ENABLE);
        builder.append("=");
        builder.append(autoFrrEnable);
        
        builder.append(", ");
        builder.append(COMPOSITE_TYPE);
        builder.append("=");
        builder.append(compositeType);
        
        builder.append(", ");
        builder.append(ENABLE_CSPF);
        builder.append("=");
        builder.append(enableCspf);
        
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * A holder of boxed Integer constants rather than a Java enum: CSPF_CFG is 0 and MPLS_TE_SITE
     * is 1. Compare them with compositeType using equals, since == on boxed values is reliable
     * only inside the Integer cache.
     */
    public static final class COMPOSITE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * CSPF_CFG
         */
        public static final Integer CSPF_CFG = 0;
        
        /**
         * MPLS TE
         */
        public static final Integer MPLS_TE_SITE = 1;
    }
    
}
