/*
 * Holds the CAR settings of an interface, mapped to the device table QOS_IF_CAR_CFG, adding
 * direction and a VLAN string to the shared QosRefItem fields. equals and hashCode both use the
 * inherited state plus device IP, device name, profile name, interface name and direction, so the
 * hash contract holds. vlanId takes no part in identity.
 */
package com.huawei.vmf.adapter.fservice.qos.view;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 端口磁带Model，对应网元表名：QOS_IF_CAR_CFG
 * </p>
 */
public class QosIfCarRefItem extends QosRefItem
{
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -1296409529751842964L;

    /**
     * Keys written with leading capitals, unlike the field names direction and vlanId.
     */
    public static final String DIRECTION = "Direction";
    
    public static final String VLAN_ID = "VlanID";
    
    /**
     * 方向
     */
    private Integer direction;
    
    /**
     * vlan配置
     */
    private String vlanId;

    @Override
    public FeatureName getFeatureName()
    {
        // Every instance reports FeatureName.QOS.
        return FeatureName.QOS;
    }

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
        QosIfCarRefItem other = (QosIfCarRefItem)obj;
        // Each pair of values is compared with Objects.equals, so two nulls pass and a null
        // against a value fails.
        if (!Objects.equals(getDevIP(), other.getDevIP()))
        {
            return false;
        }
        if (!Objects.equals(getDevName(), other.getDevName()))
        {
            return false;
        }
        if (!Objects.equals(getProfileName(), other.getProfileName()))
        {
            return false;
        }
        if (!Objects.equals(getIfName(), other.getIfName()))
        {
            return false;
        }
        if (!Objects.equals(direction, other.direction))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds the same five values that equals checks into the inherited hash, in the same
        // order, with null giving 0. With super = 1 and all five null, the result is 31^5 =
        // 28629151.
        int result = super.hashCode();
        result = prime * result + ((getDevIP() == null) ? 0 : getDevIP().hashCode());
        result = prime * result + ((getDevName() == null) ? 0 : getDevName().hashCode());
        result = prime * result + ((getProfileName() == null) ? 0 : getProfileName().hashCode());
        result = prime * result + ((getIfName() == null) ? 0 : getIfName().hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        return result;
    }
    
    /**
     * @return Returns the direction.
     */
    public Integer getDirection()
    {
        return direction;
    }
    
    /**
     * @return Returns the vlanId.
     */
    public String getVlanId()
    {
        return vlanId;
    }
    
    /**
     * @param direction The direction to set.
     */
    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }
    
    /**
     * @param vlanId The vlanId to set.
     */
    public void setVlanId(String vlanId)
    {
        this.vlanId = vlanId;
    }
}
