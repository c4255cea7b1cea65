package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * IPv6重定向下一跳IP地址。
 */
public class QosRdrNhp6 extends VmfMO
{
    private static final long serialVersionUID = 579615905366819378L;

    /**
     * 行为名。
     * <p>
     * 传输动作的行为名。<br>
     * 字符串。
     */
    public static final String BEHAVIOR_NAME = "behaviorName";
    
    /**
     * 重定向动作类型。
     * <p>
     * 重定向动作类型。<br>
     * 数值类型。<br>
     */
    public static final String RDR_TYPE = "rdrType";
    
    /**
     * 重定向下一跳IPv4地址或IPv6地址。
     * <p>
     * 重定向下一跳IPv4地址或IPv6地址。<br>
     * 字符串类型。<br>
     */
    public static final String NEXT_HOP = "nextHop";
    
    /**
     * 出接口名称。
     * <p>
     * 出接口名称。<br>
     * 字符串类型。<br>
     */
    public static final String IF_NAME = "ifName";
    
    /**
     * VPN实例名称。
     * <p>
     * VPN实例名称。<br>
     * 字符串。
     */
    public static final String VPN_NAME = "vpnName";
    
    /**
     * NQA测试例的管理员名称。
     * <p>
     * NQA测试例的管理员名称。<br>
     * 字符串。
     */
    public static final String NQA_ADMIN_NAME = "nqaAdminName";
    
    /**
     * NQA测试例名称。
     * <p>
     * NQA测试例名称。<br>
     * 字符串。
     */
    public static final String NQA_INSTANCE = "nqaInstance";

    private String behaviorName;

    private Integer rdrType;

    private String nextHop;

    private String ifName;

    private String vpnName;

    private String nqaAdminName;

    private String nqaInstance;

    /**
     * get featureName.
     *
     * @return featureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /**
     * Identity is behaviorName, rdrType and nextHop. Interface, VPN and NQA names do not affect
     * equality or the hash.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((behaviorName == null) ? 0 : behaviorName.hashCode());
        // A null rdrType hashes as 0, the same contribution as a null behaviorName or nextHop.
        result = prime * result + ((rdrType == null) ? 0 : rdrType.hashCode());
        result = prime * result + ((nextHop == null) ? 0 : nextHop.hashCode());
        return result;
    }

    /**
     * This must stay aligned with hashCode on the same three fields so hashed collections behave
     * correctly.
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
        // An exact class check means this class and QosRdrNhp never compare equal, even with the
        // same field values.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosRdrNhp6 other = (QosRdrNhp6)obj;
        if (!Objects.equals(behaviorName, other.behaviorName))
        {
            return false;
        }
        if (!Objects.equals(rdrType, other.rdrType))
        {
            return false;
        }
        // The address is compared as raw text with no normalisation, so differently written forms
        // of one IPv6 address compare unequal.
        if (!Objects.equals(nextHop, other.nextHop))
        {
            return false;
        }

        return true;
    }

    /**
     * get behaviorName.
     *
     * @return behaviorName
     */
    public String getBehaviorName()
    {
        return behaviorName;
    }

    /**
     * get rdrType.
     *
     * @return rdrType
     */
    public Integer getRdrType()
    {
        return rdrType;
    }

    /**
     * get nextHop.
     *
     * @return nextHop
     */
    public String getNextHop()
    {
        return nextHop;
    }

    /**
     * get ifName.
     *
     * @return ifName
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * get vpnName.
     *
     * @return vpnName
     */
    public String getVpnName()
    {
        return vpnName;
    }

    /**
     * get nqaAdminName.
     *
     * @return nqaAdminName
     */
    public String getNqaAdminName()
    {
        return nqaAdminName;
    }

    /**
     * get nqaInstance.
     *
     * @return nqaInstance
     */
    public String getNqaInstance()
    {
        return nqaInstance;
    }

    /**
     * set behaviorName.
     *
     * @param behaviorName behaviorName
     */
    public void setBehaviorName(String behaviorName)
    {
        this.behaviorName = behaviorName;
    }

    /**
     * set rdrType.
     *
     * @param rdrType rdrType
     */
    public void setRdrType(Integer rdrType)
    {
        this.rdrType = rdrType;
    }

    /**
     * set nextHop.
     *
     * @param nextHop nextHop
     */
    public void setNextHop(String nextHop)
    {
        this.nextHop = nextHop;
    }

    /**
     * set ifName.
     *
     * @param ifName ifName
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    /**
     * set vpnName.
     *
     * @param vpnName vpnName
     */
    public void setVpnName(String vpnName)
    {
        this.vpnName = vpnName;
    }

    /**
     * set nqaAdminName.
     *
     * @param nqaAdminName nqaAdminName
     */
    public void setNqaAdminName(String nqaAdminName)
    {
        this.nqaAdminName = nqaAdminName;
    }

    /**
     * set nqaInstance.
     *
     * @param nqaInstance nqaInstance
     */
    public void setNqaInstance(String nqaInstance)
    {
        this.nqaInstance = nqaInstance;
    }
}
