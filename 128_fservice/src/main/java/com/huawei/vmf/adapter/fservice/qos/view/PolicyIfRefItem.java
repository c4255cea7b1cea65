package com.huawei.vmf.adapter.fservice.qos.view;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 端口磁带Model，对应网元表名：UNI_EPL_TABLE
 * </p>
 */
public class PolicyIfRefItem extends QosRefItem
{
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -5096222266493272341L;

    /**
     * These constants hold mixed-case column names; ENABLE_LAYER maps to the layer field.
     */
    public static final String DIRECTION = "Direction";
    
    public static final String ENABLE_LAYER = "iEnableLayer";
    
    public static final String VLAN_ID = "VlanID";
    
    public static final String CE_BEGIN_VLAN_ID = "CEVlanIDBegin";
    
    public static final String CE_END_VLAN_ID = "CEVlanIDEnd";
    
    public static final String APP_PE_VLAN = "PEVlanID";
    
    /**
     * 设备类型
     */
    private Integer devTypeID;
    
    /**
     * 策略名
     */
    private String policyName;
    
    /**
     * 方向
     */
    private Integer direction;
    
    /**
     * 层级
     */
    private Integer layer;
    
    /**
     * Vlan起始值
     */
    private Integer ceBeginVlanID;
    
    /**
     * Vlan结束值
     */
    private Integer ceEndVlanID;
    
    /**
     * 基于VLAN匹配
     */
    private String vlanId;
    
    /**
     * 应用类型+PEVlan标签
     */
    private Integer peVlanId;

    /**
     * Every item of this type reports the QoS feature.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /**
     * Identity is policy name, interface name and direction plus the superclass hash. Layer, VLAN
     * fields and device type are excluded.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((getIfName() == null) ? 0 : getIfName().hashCode());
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
        // The superclass check runs first and rejects null before getClass is called on obj.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PolicyIfRefItem other = (PolicyIfRefItem)obj;
        // Checks the same three keys hashCode uses; null on both sides counts as equal.
        if (!Objects.equals(policyName, other.policyName))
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
    
    /**
     * @return Returns the devTypeID.
     */
    public Integer getDevTypeID()
    {
        return devTypeID;
    }
    
    /**
     * @return Returns the policyName.
     */
    public String getPolicyName()
    {
        return policyName;
    }
    
    /**
     * @return Returns the direction.
     */
    public Integer getDirection()
    {
        return direction;
    }
    
    /**
     * @return Returns the layer.
     */
    public Integer getLayer()
    {
        return layer;
    }
    
    /**
     * @return Returns the ceBeginVlanID.
     */
    public Integer getCeBeginVlanID()
    {
        return ceBeginVlanID;
    }
    
    /**
     * @return Returns the ceEndVlanID.
     */
    public Integer getCeEndVlanID()
    {
        return ceEndVlanID;
    }
    
    /**
     * @return Returns the vlanId.
     */
    public String getVlanId()
    {
        return vlanId;
    }
    
    /**
     * @return Returns the peVlanId.
     */
    public Integer getPeVlanId()
    {
        return peVlanId;
    }
    
    /**
     * @param devTypeID The devTypeID to set.
     */
    public void setDevTypeID(Integer devTypeID)
    {
        this.devTypeID = devTypeID;
    }
    
    /**
     * @param policyName The policyName to set.
     */
    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }
    
    /**
     * @param direction The direction to set.
     */
    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }
    
    /**
     * @param layer The layer to set.
     */
    public void setLayer(Integer layer)
    {
        this.layer = layer;
    }
    
    /**
     * @param ceBeginVlanID The ceBeginVlanID to set.
     */
    public void setCeBeginVlanID(Integer ceBeginVlanID)
    {
        this.ceBeginVlanID = ceBeginVlanID;
    }
    
    /**
     * @param ceEndVlanID The ceEndVlanID to set.
     */
    public void setCeEndVlanID(Integer ceEndVlanID)
    {
        this.ceEndVlanID = ceEndVlanID;
    }
    
    /**
     * @param vlanId The vlanId to set.
     */
    public void setVlanId(String vlanId)
    {
        this.vlanId = vlanId;
    }
    
    /**
     * @param peVlanId The peVlanId to set.
     */
    public void setPeVlanId(Integer peVlanId)
    {
        this.peVlanId = peVlanId;
    }
}
