/*
 * Holds one interface's QoS trust record on top of the device, profile and interface-name fields
 * of QosRefItem, and adds the interface's identity, speed, statuses, deploy status, physical type,
 * layer-2 flag and 8021p trust value. Objects are filled through setters and read through getters.
 * Equality adds five things to what QosRefItem already compares: deployStatus, the inherited
 * device ID, ifDescr, ifIndex and the interface name. Speed, the admin and operational statuses,
 * physical type, the layer-2 flag and trust8021p appear in toString but never decide equality or
 * hashing.
 */
package com.huawei.vmf.adapter.fservice.qos.view;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class QosIfTrustRefItem extends QosRefItem
{
    private static final long serialVersionUID = 309551240836661139L;
    
    // 接口物理描述字符串
    private String ifDescr;
    
    // 接口索引
    private Long ifIndex;
    
    // 接口实际速率
    private Long ifOperSpeed;
    
    // 接口管理状态
    private Integer ifAdminStatus;
    
    // 接口实际状态
    private Integer ifOperStatus;
    
    // 策略下发状态
    protected Integer deployStatus;
    
    // 物理类型字符串
    private String ifPhyType;
    
    // 是否为二层交换口
    private Boolean isL2SwitchPort;
    
    // 信任8021p
    private Integer trust8021p;
    
    /**
     * Hides QosRefItem.DEV_ID, whose value is "ID". Code that writes QosIfTrustRefItem.DEV_ID gets
     * "devID", and code that writes QosRefItem.DEV_ID gets "ID", because a static field is picked
     * by the type named in the source, not by the object.
     */
    public static final String DEV_ID = "devID";
    
    /**
     * Likewise hides QosRefItem.IF_NAME ("IfName"). The two keys differ only in the case of the
     * first letter, so the class named when reading the constant decides which spelling is used.
     */
    public static final String IF_NAME = "ifName";
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    /**
     * Extends QosRefItem's hash with the five added equality fields, in the order equals checks
     * them, with each null counting as 0. With all five null the result is super.hashCode() * 31^5
     * = super.hashCode() * 28629151, and int overflow wraps. A field mixed in here must also be
     * compared in equals, or equal objects could hash differently.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.deployStatus == null ? 0 : this.deployStatus.hashCode());
        result = prime * result + (this.getDevID() == null ? 0 : this.getDevID().hashCode());
        result = prime * result + (this.ifDescr == null ? 0 : this.ifDescr.hashCode());
        result = prime * result + (this.ifIndex == null ? 0 : this.ifIndex.hashCode());
        result = prime * result + (this.getIfName() == null ? 0 : this.getIfName().hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // QosRefItem.equals already requires the same runtime class and equal device type, IP,
        // name, interface name and profile name, so a false there ends the check.
        if (!super.equals(obj))
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        // The cast is reached only when both objects have exactly this class. Each block below
        // treats two nulls as equal and a null against a non-null as different.
        QosIfTrustRefItem other = (QosIfTrustRefItem) obj;
        if (this.deployStatus == null)
        {
            if (other.deployStatus != null)
            {
                return false;
            }
        }
        else if (!this.deployStatus.equals(other.deployStatus))
        {
            return false;
        }
        if (this.getDevID() == null)
        {
            if (other.getDevID() != null)
            {
                return false;
            }
        }
        else if (!this.getDevID().equals(other.getDevID()))
        {
            return false;
        }
        if (this.ifDescr == null)
        {
            if (other.ifDescr != null)
            {
                return false;
            }
        }
        else if (!this.ifDescr.equals(other.ifDescr))
        {
            return false;
        }
        if (this.ifIndex == null)
        {
            if (other.ifIndex != null)
            {
                return false;
            }
        }
        else if (!this.ifIndex.equals(other.ifIndex))
        {
            return false;
        }
        if (this.getIfName() == null)
        {
            if (other.getIfName() != null)
            {
                return false;
            }
        }
        else if (!this.getIfName().equals(other.getIfName()))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Prints the device ID and the interface and trust fields, but not the devType, devIP, devName
     * or profileName held by QosRefItem.
     */
    @Override
    public String toString()
    {
        return "QosIfTrustRefItem [devID=" + this.getDevID() + ", ifDescr=" + this.ifDescr + ", ifIndex=" + this.ifIndex
            + ", ifName=" + this.getIfName() + ", ifOperSpeed=" + this.ifOperSpeed + ", ifAdminStatus="
            + this.ifAdminStatus + ", ifOperStatus=" + this.ifOperStatus + ", deployStatus=" + this.deployStatus
            + ", ifPhyType=" + this.ifPhyType + ", isL2SwitchPort=" + this.isL2SwitchPort + ", trust8021p="
            + this.trust8021p + "]";
    }
    
    public String getIfDescr()
    {
        return ifDescr;
    }
    
    public Long getIfIndex()
    {
        return ifIndex;
    }
    
    public Long getIfOperSpeed()
    {
        return ifOperSpeed;
    }
    
    public Integer getIfAdminStatus()
    {
        return ifAdminStatus;
    }
    
    public Integer getIfOperStatus()
    {
        return ifOperStatus;
    }
    
    public Integer getDeployStatus()
    {
        return deployStatus;
    }
    
    public String getIfPhyType()
    {
        return ifPhyType;
    }
    
    public Boolean getIsL2SwitchPort()
    {
        return isL2SwitchPort;
    }
    
    public Integer getTrust8021p()
    {
        return trust8021p;
    }
    
    public void setIfDescr(String ifDescr)
    {
        this.ifDescr = ifDescr;
    }
    
    public void setIfIndex(Long ifIndex)
    {
        this.ifIndex = ifIndex;
    }
    
    public void setIfOperSpeed(Long ifOperSpeed)
    {
        this.ifOperSpeed = ifOperSpeed;
    }
    
    public void setIfAdminStatus(Integer ifAdminStatus)
    {
        this.ifAdminStatus = ifAdminStatus;
    }
    
    public void setIfOperStatus(Integer ifOperStatus)
    {
        this.ifOperStatus = ifOperStatus;
    }
    
    public void setDeployStatus(Integer deployStatus)
    {
        this.deployStatus = deployStatus;
    }
    
    public void setIfPhyType(String ifPhyType)
    {
        this.ifPhyType = ifPhyType;
    }
    
    public void setIsL2SwitchPort(Boolean isL2SwitchPort)
    {
        this.isL2SwitchPort = isL2SwitchPort;
    }
    
    public void setTrust8021p(Integer trust8021p)
    {
        this.trust8021p = trust8021p;
    }
    
}
