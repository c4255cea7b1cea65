/*
 * Describes one route-target (extended community) entry of an L3VPN instance: the VRF name, the
 * address family, the community value and whether the entry is an export or import target.
 * Equality and hashing combine the inherited state with all four fields. Entries that differ only
 * in direction (vrfRTType) therefore stay distinct in sets and maps. The string constants name the
 * fields, and VRF_RTTYPE_ENUM holds the codes meant for vrfRTType.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 配置VPN扩展团体信息<br/>
 * 
 */
public class VpnTarget extends VmfMO
{
    private static final long serialVersionUID = -7275899986197890164L;
    
    /** VPN实例名称 */
    public static final String VRF_NAME = "vrfName";

    /** 地址族类型 */
    public static final String AF_TYPE = "afType";

    /** 扩展团体的值 */
    public static final String VRF_RTVALUE = "vrfRTValue";

    /** 扩展团体的类型 */
    public static final String VRF_RTTYPE = "vrfRTType";

    /**
     * Nothing in this class limits vrfRTType to these two codes, because setVrfRTType accepts any
     * Integer, including null.
     */
    public static final class VRF_RTTYPE_ENUM
    {
        /** 出口扩展团体 */
        public static final Integer EXPORT_EXTCOMMUNITY = 0;

        /** 入口扩展团体 */
        public static final Integer IMPORT_EXTCOMMUNITY = 1;

    }

    /**
     * VPN实例名称
     */
    private String vrfName;

    /**
     * 地址族类型
     */
    private Integer afType;

    /**
     * 扩展团体的值
     */
    private String vrfRTValue;

    /**
     * 扩展团体的类型
     */
    private Integer vrfRTType;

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
        // Using getClass rather than instanceof means a subclass never equals a VpnTarget, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VpnTarget other = (VpnTarget)obj;
        // Objects.equals treats two null fields as equal, which matches the 0 that hashCode adds
        // for a null field.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
            && Objects.equals(vrfRTValue, other.vrfRTValue) && Objects.equals(vrfRTType, other.vrfRTType);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.L3VPN;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Each step computes result = 31 * result + fieldHash, in the same field order as equals.
        // For example, a superclass hash of 0 with only vrfName "a" (hash 97) set gives 97, then
        // 3007, 93217 and 2889727 after the three null fields. Larger values wrap silently, as
        // Java int arithmetic does.
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        result = prime * result + (afType == null ? 0 : afType.hashCode());
        result = prime * result + (vrfRTValue == null ? 0 : vrfRTValue.hashCode());
        result = prime * result + (vrfRTType == null ? 0 : vrfRTType.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The output includes devID and vrID from the superclass getters next to all four own
        // fields, and null values print as null.
        builder.append(getClass().getSimpleName())
            .append("[devID=")
            .append(getDevID())
            .append(", vrID=")
            .append(getVrID())
            .append(", vrfName=")
            .append(vrfName)
            .append(", afType=")
            .append(afType)
            .append(", vrfRTValue=")
            .append(vrfRTValue)
            .append(", vrfRTType=")
            .append(vrfRTType)
            .append("]");
        return builder.toString();
    }

    public Integer getAfType()
    {
        return afType;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public Integer getVrfRTType()
    {
        return vrfRTType;
    }

    public String getVrfRTValue()
    {
        return vrfRTValue;
    }

    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    public void setVrfRTType(Integer vrfRTType)
    {
        this.vrfRTType = vrfRTType;
    }

    public void setVrfRTValue(String vrfRTValue)
    {
        this.vrfRTValue = vrfRTValue;
    }
}
