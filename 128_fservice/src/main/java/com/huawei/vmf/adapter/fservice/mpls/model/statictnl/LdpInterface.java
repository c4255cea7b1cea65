/*
 * Describes LDP configuration on one interface within a VPN instance: the interface name, the VRF
 * name and the Hello send period. Values are handled through plain accessors, and getFeatureName
 * tags the object as MPLS. equals and hashCode use vrfName and ifName on top of VmfMO, so the
 * Hello period is treated as a setting rather than part of identity. Two objects for the same
 * interface with different periods therefore compare equal.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * LDP的配置信息
 * 
 */
public class LdpInterface extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2307248756687364883L;

    public static final String HELLO_SEND_TIME = "helloSendTime";
    
    public static final String VRF_NAME = "vrfName";
    
    public static final String IF_NAME = "ifName";
    
    // Hello发送周期
    private Integer helloSendTime;
    
    // VPN实例名称
    private String vrfName;
    
    // 接口名称
    private String ifName;

    /**
     * Compares vrfName and then ifName with Objects.equals, where null matches null. helloSendTime
     * is not compared.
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
        LdpInterface other = (LdpInterface)obj;
        return Objects.equals(vrfName, other.vrfName)
                && Objects.equals(ifName, other.ifName);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // vrfName is folded in before ifName, each with its own multiplication by 31, using the
        // same fields as equals.
        result = prime * result
                + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result
                + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // Prints helloSendTime too, so objects that compare equal can still print differently.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", helloSendTime=");
        builder.append(helloSendTime);
        builder.append("]");
        return builder.toString();
    }

    public Integer getHelloSendTime()
    {
        return helloSendTime;
    }

    public String getIfName()
    {
        return ifName;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public void setHelloSendTime(Integer helloSendTime)
    {
        this.helloSendTime = helloSendTime;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
}
