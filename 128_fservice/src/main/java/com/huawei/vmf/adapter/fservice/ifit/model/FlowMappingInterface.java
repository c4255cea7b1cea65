/*
 * Describes an interface and its integer mapping type as an IFIT-marked object, with the type
 * codes held in MAPPING_TYPE_ENUM. Unlike the VPN-level object, it identifies itself by both
 * fields: equals and hashCode use interfaceName and mappingType together. As a result, the same
 * interface name may appear once per mapping type in a hash set.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class FlowMappingInterface extends VmfMO
{

    /**
     * Each key is the exact name of its field.
     */
    public static final String INTERFACE_NAME = "interfaceName";

    public static final String MAPPING_TYPE = "mappingType";

    private static final long serialVersionUID = 2895213587125308251L;

    private String interfaceName;

    private Integer mappingType;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFIT;
    }

    public String getInterfaceName()
    {
        return interfaceName;
    }

    public Integer getMappingType()
    {
        return mappingType;
    }

    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }

    public void setMappingType(Integer mappingType)
    {
        this.mappingType = mappingType;
    }

    /**
     * Null-safe on both fields: two nulls match, but a null against a value does not. Parent state
     * is not compared, and canEqual keeps the check symmetric for subclasses.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof FlowMappingInterface))
        {
            return false;
        }
        FlowMappingInterface other = (FlowMappingInterface) o;
        if (!other.canEqual((Object) this))
        {
            return false;
        }
        Object this$interfaceName = this.interfaceName;
        Object other$interfaceName = other.interfaceName;
        if (this$interfaceName == null ? other$interfaceName != null
                : !this$interfaceName.equals(other$interfaceName))
        {
            return false;
        }
        Object this$mappingType = this.mappingType;
        Object other$mappingType = other.mappingType;
        if (this$mappingType == null ? other$mappingType != null
                : !this$mappingType.equals(other$mappingType))
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof FlowMappingInterface;
    }

    /**
     * Folds both fields in order, using multiplier 59 and the value 43 for null. With both fields
     * null the steps are 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        Object $interfaceName = this.interfaceName;
        result = result * 59 + ($interfaceName == null ? 43 : $interfaceName.hashCode());
        Object $mappingType = this.mappingType;
        result = result * 59 + ($mappingType == null ? 43 : $mappingType.hashCode());
        return result;
    }

    /**
     * Codes 1 and 2; mappingType is a plain Integer, so other values are not rejected here.
     */
    public static final class MAPPING_TYPE_ENUM
    {

        public static final Integer INGRESS = 1;

        public static final Integer EGRESS = 2;

    }

}
