/*
 * Models a QoS VPN group, mapped to the device table VPNGROUP_CFG_INFO, as a group name plus a
 * collection of QosVpnInstance members. addQosVpnInstances creates that collection on first use
 * and then grows it. Identity uses only the inherited VmfMO state and vpnGroupName, so two groups
 * with different member lists still compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * <p>
 * QosVpnGroup表，对应网元表名：VPNGROUP_CFG_INFO
 * </p>
 */
public class QosVpnGroup extends VmfMO
{
    
    public static final String VPN_GROUP_NAME = "vpnGroupName";
    
    public static final String QOS_VPN_INSTANCES = "qosVpnInstances";
    
    private static final long serialVersionUID = 7840594406380058606L;

    /**
     * VPN组名
     */
    private String vpnGroupName;
    
    /**
     * VPN表
     */
    private Collection<QosVpnInstance> qosVpnInstances;

    /**
     * Null or empty input returns at once, because Spring's CollectionUtils.isEmpty covers both,
     * so the field stays null if it was never filled. Otherwise an ArrayList is created on first
     * use and the items are appended. Duplicates are kept.
     */
    public void addQosVpnInstances(Collection<QosVpnInstance> qosVpnInstanceList)
    {
        if (CollectionUtils.isEmpty(qosVpnInstanceList))
        {
            return;
        }
        
        if (null == qosVpnInstances)
        {
            qosVpnInstances = new ArrayList<QosVpnInstance>();
        }
        qosVpnInstances.addAll(qosVpnInstanceList);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Hashes only vpnGroupName on top of the inherited hash, matching equals, so adding
        // members never changes a group's hash.
        int result = super.hashCode();
        result = prime * result + ((vpnGroupName == null) ? 0 : vpnGroupName.hashCode());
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
        QosVpnGroup other = (QosVpnGroup)obj;
        if (!Objects.equals(vpnGroupName, other.vpnGroupName))
        {
            return false;
        }
        return true;
    }

    /**
     * @return Returns the vpnGroupName.
     */
    public String getVpnGroupName()
    {
        return vpnGroupName;
    }

    /**
     * @return Returns the qosVpnInstances.
     */
    public Collection<QosVpnInstance> getQosVpnInstances()
    {
        return qosVpnInstances;
    }

    /**
     * @param vpnGroupName The vpnGroupName to set.
     */
    public void setVpnGroupName(String vpnGroupName)
    {
        this.vpnGroupName = vpnGroupName;
    }

    /**
     * @param qosVpnInstances The qosVpnInstances to set.
     */
    public void setQosVpnInstances(Collection<QosVpnInstance> qosVpnInstances)
    {
        // Stores the given reference without copying it, so a later addQosVpnInstances call also
        // changes the caller's collection.
        this.qosVpnInstances = qosVpnInstances;
    }
}
