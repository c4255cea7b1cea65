/*
 * Holds the DiffServ settings applied to an interface, mapped to the device table QOS_IF_DS. It
 * adds direction, a VLAN match string and the integer switches trust8021p, qinqMode and phbDisable
 * to the shared QosRefItem fields. Identity is the inherited one plus direction only, so two items
 * that differ only in the VLAN string or the switches count as equal.
 */
package com.huawei.vmf.adapter.fservice.qos.view;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * <p>
 * 端口磁带Model，对应网元表名：QOS_IF_DS
 * </p>
 */
public class QosDsIfRefItem extends QosRefItem
{
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -683312538369135436L;

    /**
     * The keys are not all spelled like their fields: trust8021p uses "trust", qinqMode uses
     * "qinq", and direction and vlanId use names with a leading capital.
     */
    public static final String TRUST_8021P = "trust";
    
    public static final String QINQ_MODE = "qinq";
    
    public static final String PHB_DISABLE = "phbDisable";
    
    public static final String DIRECTION = "Direction";
    
    public static final String VLAN_ID = "VlanID";
    
    /**
     * This class declares no profileName field, so this key refers to the profile name reached
     * through the inherited getProfileName.
     */
    public static final String PROFILE_NAME = "profileName";
    
    /**
     * 方向
     */
    private Integer direction;
    
    /**
     * 匹配vlan ID
     */
    private String vlanId;
    
    /**
     * 信任802.1P优先级功能
     */
    private Integer trust8021p;
    
    /**
     * Qinq减少(QinQ Reduction)功能
     */
    private Integer qinqMode;
    
    /**
     * 见到业务模型的标识
     */
    private Integer phbDisable;

    @Override
    public FeatureName getFeatureName()
    {
        // Every instance reports FeatureName.QOS.
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Adds only direction to the inherited hash. With super = 7 and direction = 1, the result
        // is 7 * 31 + 1 = 218; with a null direction it is 217.
        int result = super.hashCode();
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        return result;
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
        QosDsIfRefItem other = (QosDsIfRefItem)obj;
        // Two null directions are equal, and a null never equals a value. Integer.equals compares
        // values, not boxes.
        if (direction == null)
        {
            if (other.direction != null)
            {
                return false;
            }
        }
        else if (!direction.equals(other.direction))
        {
            return false;
        }
        return true;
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
     * @return Returns the trust8021p.
     */
    public Integer getTrust8021p()
    {
        return trust8021p;
    }
    
    /**
     * @return Returns the qinqMode.
     */
    public Integer getQinqMode()
    {
        return qinqMode;
    }
    
    /**
     * @return Returns the phbDisable.
     */
    public Integer getPhbDisable()
    {
        return phbDisable;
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
    
    /**
     * @param trust8021p The trust8021p to set.
     */
    public void setTrust8021p(Integer trust8021p)
    {
        this.trust8021p = trust8021p;
    }
    
    /**
     * @param qinqMode The qinqMode to set.
     */
    public void setQinqMode(Integer qinqMode)
    {
        this.qinqMode = qinqMode;
    }
    
    /**
     * @param phbDisable The phbDisable to set.
     */
    public void setPhbDisable(Integer phbDisable)
    {
        this.phbDisable = phbDisable;
    }
}
