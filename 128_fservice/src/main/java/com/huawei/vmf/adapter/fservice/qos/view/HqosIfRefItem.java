package com.huawei.vmf.adapter.fservice.qos.view;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 端口磁带Model，对应网元表名：QINQ_CFG_APP_INFO
 * </p>
 */
public class HqosIfRefItem extends QosRefItem
{
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 9025368483250135192L;

    /**
     * These constants hold mixed-case column names, unlike the camel-case field names they map
     * onto.
     */
    public static final String DIRECTION = "Direction";
    
    public static final String PRO_APP_TYPE = "ProAppType";
    
    public static final String GROUP_NAME = "QinqGroupName";
    
    public static final String BEGIN_VLAN_ID = "VlanIDBegin";
    
    public static final String END_VLAN_ID = "VlanIDEnd";
    
    public static final String CE_BEGIN_VLAN_ID = "CEVlanIDBegin";
    
    public static final String CE_END_VLAN_ID = "CEVlanIDEnd";
    
    public static final String APP_PE_VLAN = "PEVlanID";
    
    /**
     * The identifyType field comment lists 0 for QinQ, 1 for MAC address and 2 for IP address.
     */
    public static final String IDENTIFY_TYPE = "QinqIdentifier";
    
    /**
     * 设备类型
     */
    private Integer devTypeID;
    
    /**
     * 方向
     */
    private Integer direction;
    
    /**
     * 业务类型
     */
    private Integer proAppType;
    
    /**
     * 组名
     */
    private String groupName;
    
    /**
     * Vlan起始值
     */
    private Integer ceBeginVlanID;
    
    /**
     * Vlan结束值
     */
    private Integer ceEndVlanID;
    
    /**
     * PE侧外层vlanID
     */
    private Long vlanIdBgn;
    
    /**
     * PE侧内层VLANID
     */
    private Integer vlanIdEnd;
    
    /**
     * 应用类型+PEVLAN标签
     */
    private Integer appPeVlan;
    
    /**
     * 0：Qinq 1：MAC地址 2：IP地址
     */
    private Integer identifyType;

    /**
     * Every item of this type reports the QoS feature.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /**
     * Identity is profile name, interface name and direction on top of the superclass hash. VLAN
     * ranges, group name and the other fields play no part, so two items differing only there are
     * equal.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Profile and interface names come through the inherited getters, so an override of those
        // getters changes the hash too.
        result = prime * result + ((getProfileName() == null) ? 0 : getProfileName().hashCode());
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
        // The superclass rejects null and unequal base state before the cast further down.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        HqosIfRefItem other = (HqosIfRefItem)obj;
        // Checks the same three keys hashCode uses, keeping hashCode and equals consistent.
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
    
    /**
     * @return Returns the devTypeID.
     */
    public Integer getDevTypeID()
    {
        return devTypeID;
    }
    
    /**
     * @return Returns the direction.
     */
    public Integer getDirection()
    {
        return direction;
    }
    
    /**
     * @return Returns the proAppType.
     */
    public Integer getProAppType()
    {
        return proAppType;
    }
    
    /**
     * @return Returns the groupName.
     */
    public String getGroupName()
    {
        return groupName;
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
     * @return Returns the vlanIdBgn.
     */
    public Long getVlanIdBgn()
    {
        // Unlike the other VLAN fields this one is a Long, so callers must not treat it as an
        // Integer.
        return vlanIdBgn;
    }
    
    /**
     * @return Returns the vlanIdEnd.
     */
    public Integer getVlanIdEnd()
    {
        return vlanIdEnd;
    }
    
    /**
     * @return Returns the appPeVlan.
     */
    public Integer getAppPeVlan()
    {
        return appPeVlan;
    }
    
    /**
     * @return Returns the identifyType.
     */
    public Integer getIdentifyType()
    {
        return identifyType;
    }
    
    /**
     * @param devTypeID The devTypeID to set.
     */
    public void setDevTypeID(Integer devTypeID)
    {
        this.devTypeID = devTypeID;
    }
    
    /**
     * @param direction The direction to set.
     */
    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }
    
    /**
     * @param proAppType The proAppType to set.
     */
    public void setProAppType(Integer proAppType)
    {
        this.proAppType = proAppType;
    }
    
    /**
     * @param groupName The groupName to set.
     */
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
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
     * @param vlanIdBgn The vlanIdBgn to set.
     */
    public void setVlanIdBgn(Long vlanIdBgn)
    {
        this.vlanIdBgn = vlanIdBgn;
    }
    
    /**
     * @param vlanIdEnd The vlanIdEnd to set.
     */
    public void setVlanIdEnd(Integer vlanIdEnd)
    {
        this.vlanIdEnd = vlanIdEnd;
    }
    
    /**
     * @param appPeVlan The appPeVlan to set.
     */
    public void setAppPeVlan(Integer appPeVlan)
    {
        this.appPeVlan = appPeVlan;
    }
    
    /**
     * @param identifyType The identifyType to set.
     */
    public void setIdentifyType(Integer identifyType)
    {
        this.identifyType = identifyType;
    }
}
