/*
 * Describes a protection switch operation on a VSI's pseudowire group: the local instance name,
 * the peer group name and the switch type. It extends the plain managed-object base and reports
 * the L2VPN feature. Unlike the neighbouring VSI models, all three of its own fields take part in
 * equality and hashing. A manual entry and a clear entry for the same group are therefore distinct
 * objects.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiProtectSwitchGroup extends VmfMO
{
    private static final long serialVersionUID = 4385285254560897266L;
    
    public final static String INSTANCE_NAME = "instanceName";

    public final static String PROTECT_GROUP_NAME = "protectGroupName";

    public final static String PROTECT_SWITCH_TYPE = "protectSwitchType";
    
    /**
     * 本端PW组实例名称，VSI名称
     */
    private String instanceName;

    /**
     * 对端PW组名称，所选的两条主备PW实例对应的对端ID必须一致 
     */
    private String protectGroupName;

    /**
     * 主备倒换类型
     */
    private Integer protectSwitchType;
    
    /**
     * 
     * protectSwitchType的枚举值
     * 
     */
    public final static class PROTECT_SWITCH_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Switch type codes: -1 is invalid, 1 is manual and 2 is clear.
         */
        public final static Integer INVALID = -1;
        
        public final static Integer MANUAL = 1;
        
        public final static Integer CLEAR = 2;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }

    /**
     * After the identity shortcut, the inherited check and an exact class match, group name,
     * instance name and switch type must all be equal, each null matching null.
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
        VsiProtectSwitchGroup other = (VsiProtectSwitchGroup)obj;
        return Objects.equals(this.protectGroupName, other.protectGroupName) && 
               Objects.equals(this.instanceName, other.instanceName) &&
               Objects.equals(this.protectSwitchType, other.protectSwitchType);
    }

    /**
     * Folds the fields in a fixed order, instance name, group name, then switch type, multiplying
     * by 31 before each, with null adding 0. With all three null the result is the inherited hash
     * times 29791, which is 31 cubed. Equal objects hash alike because the same fields feed both
     * methods.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = (result * prime) + (this.instanceName == null ? 0 : this.instanceName.hashCode());
        result = (result * prime) + (this.protectGroupName == null ? 0 : this.protectGroupName.hashCode());
        result = (result * prime) + (this.protectSwitchType == null ? 0 : this.protectSwitchType.hashCode());
        return result;
    }

    /**
     * @return the instanceName
     */
    public String getInstanceName()
    {
        return instanceName;
    }

    /**
     * @return the protectGroupName
     */
    public String getProtectGroupName()
    {
        return protectGroupName;
    }

    /**
     * @return the protectSwitchType
     */
    public Integer getProtectSwitchType()
    {
        return protectSwitchType;
    }

    /**
     * @param instanceName the instanceName to set
     */
    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }

    /**
     * @param protectGroupName the protectGroupName to set
     */
    public void setProtectGroupName(String protectGroupName)
    {
        this.protectGroupName = protectGroupName;
    }

    /**
     * @param protectSwitchType the protectSwitchType to set
     */
    public void setProtectSwitchType(Integer protectSwitchType)
    {
        // Stores the type as given; values outside the defined codes are not rejected here.
        this.protectSwitchType = protectSwitchType;
    }

   
}
