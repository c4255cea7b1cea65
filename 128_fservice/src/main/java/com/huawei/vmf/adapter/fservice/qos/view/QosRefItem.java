/*
 * Base QoS view record extended by QosIfTrustRefItem, QosShapingIfRefItem and
 * QosLdpTrafficIfRefItem; it carries the device type, IP and name, the QoS profile name and the
 * interface name, and reports the QOS feature. From SERVICE_NAME onward, the string constants
 * equal the field names of the subclasses: serviceName in QosShapingIfRefItem, and the interface
 * and trust fields in QosIfTrustRefItem. The first six are capitalised and match no field name
 * here. Equality is whatever VmfMO.equals checks plus all five fields here, and hashCode mixes the
 * same five so the two stay consistent.
 */
package com.huawei.vmf.adapter.fservice.qos.view;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class QosRefItem extends VmfMO
{
    private static final long serialVersionUID = -7146058575382781661L;
    
    // 设备类型
    public static final String DEV_TYPE = "DevType";
    
    // 设备ID
    public static final String DEV_ID = "ID";
    
    // 设备IP地址
    public static final String DEV_IP = "IP";
    
    //主机名称
    public static final String DEV_NAME = "Name";
    
    // qos配置文件名称
    public static final String PROFILE_NAME = "ProfileName";
    
    // 接口名称
    public static final String IF_NAME = "IfName";
    
    // 业务名称
    public static final String SERVICE_NAME = "serviceName";
    
    // 接口索引
    public static final String IF_INDEX = "ifIndex";
    
    // 接口物理描述字符串
    public static final String IF_DESCR = "ifDescr";
    
    // 物理类型字符串
    public static final String IF_PHY_TYPE = "ifPhyType";
    
    // 是否为二层交换口
    public static final String IS_L2_SWITCH_PORT = "isL2SwitchPort";
    
    // 接口速率
    public static final String IF_OPER_SPEED = "ifOperSpeed";
    
    // 接口状态-管理状态
    public static final String IF_ADMIN_STATUS = "ifAdminStatus";
    
    // 接口状态-操作状态
    public static final String IF_OPER_STATUS = "ifOperStatus";
    
    // 策略下发状态
    public static final String IF_DEPLOY_STATUS = "deployStatus";
    
    // 信任流量8021p
    public static final String TRUST_8021P = "trust8021p";
    
    // 设备类型
    private Integer devType;
    
    // 设备IP
    private String devIP;
    
    // 设备名称
    private String devName;
    
    // qos配置文件名
    private String profileName;
    
    // 接口名称
    private String ifName;
    
    /**
     * Subclasses that do not override this, namely QosShapingIfRefItem and QosLdpTrafficIfRefItem,
     * report QOS through it.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    /**
     * Folds devIP, devName, devType, ifName and profileName into the parent hash as result = 31 *
     * result + fieldHash, with nulls as 0. For example, with a parent hash of 1 and only devType =
     * 2 set, the steps give 31, 961, 29793, 923583 and 28631073.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.devIP == null ? 0 : this.devIP.hashCode());
        result = prime * result + (this.devName == null ? 0 : this.devName.hashCode());
        result = prime * result + (this.devType == null ? 0 : this.devType.hashCode());
        result = prime * result + (this.ifName == null ? 0 : this.ifName.hashCode());
        result = prime * result + (this.profileName == null ? 0 : this.profileName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Delegates to VmfMO first, so anything that class compares must match before the fields
        // here are read.
        if (!super.equals(obj))
        {
            return false;
        }
        // Uses getClass rather than instanceof, so objects of two different subclasses, or a
        // subclass and a plain QosRefItem, never compare equal even when every field matches.
        // Subclasses that call super.equals inherit this exact-class rule.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        QosRefItem other = (QosRefItem) obj;
        if (this.devIP == null)
        {
            if (other.devIP != null)
            {
                return false;
            }
        }
        else if (!this.devIP.equals(other.devIP))
        {
            return false;
        }
        if (this.devName == null)
        {
            if (other.devName != null)
            {
                return false;
            }
        }
        else if (!this.devName.equals(other.devName))
        {
            return false;
        }
        if (this.devType == null)
        {
            if (other.devType != null)
            {
                return false;
            }
        }
        else if (!this.devType.equals(other.devType))
        {
            return false;
        }
        if (this.ifName == null)
        {
            if (other.ifName != null)
            {
                return false;
            }
        }
        else if (!this.ifName.equals(other.ifName))
        {
            return false;
        }
        if (this.profileName == null)
        {
            if (other.profileName != null)
            {
                return false;
            }
        }
        else if (!this.profileName.equals(other.profileName))
        {
            return false;
        }
        return true;
    }
    
    public Integer getDevType()
    {
        return devType;
    }
    
    public String getDevIP()
    {
        return devIP;
    }
    
    public String getDevName()
    {
        return devName;
    }
    
    public String getProfileName()
    {
        return profileName;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public void setDevType(Integer devType)
    {
        this.devType = devType;
    }
    
    public void setDevIP(String devIP)
    {
        this.devIP = devIP;
    }
    
    public void setDevName(String devName)
    {
        this.devName = devName;
    }
    
    public void setProfileName(String profileName)
    {
        this.profileName = profileName;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
}
