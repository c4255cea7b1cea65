package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * LDP With TE 流量映射表
 */
public class QosLdpTraffic extends VmfMO
{
    /**
     * Per-interface LDP traffic mapping; equality and hashing use only the base class plus ifName,
     * so profileName and traffictype never distinguish entries.
     */
    private static final long serialVersionUID = 8762039225612516713L;

    public static final String IF_NAME = "ifName";// 物理接口或者子接口

    public static final String PROFILE_NAME = "profileName";

    public static final String TRAFFICTYPE = "traffictype";

    /**
     * <pre>
     * 类型: string
     * 长度: 1--4095
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: false
     * 缺省值: —
     * </pre>
     */
    private String profileName;

    /**
     * <pre>
     * 类型: string
     * 长度: 1--47
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: true
     * 缺省值: —
     * </pre>
     */
    private String ifName;

    /**
     * <pre>
     * 类型: UnsignedInt
     * 长度: —
     * 公共类型: 否
     * 可选项: 
     * LDP_TRAFFIC__LDP流量
     * 
     * 
     * 是否可读: true
     * 是否可写: false
     * 缺省值: -1
     * </pre>
     */
    private Integer traffictype;

    /**
     * @param profileName profileName
     */
    public void setProfileName(String profileName)
    {
        // Null is stored as the placeholder "--".
        if (null == profileName)
        {
            this.profileName = "--";
        }
        else
        {
            this.profileName = profileName;
        }
    }

    /**
     * @param ifName ifName
     */
    public void setIfName(String ifName)
    {
        if (null == ifName)
        {
            this.ifName = "--";
        }
        else
        {
            this.ifName = ifName;
        }
    }

    /**
     * @param traffictype traffictype
     */
    public void setTraffictype(Integer traffictype)
    {
        // Null becomes -1, the documented default; the only enum value, LDP_TRAFFIC, is 1, so -1
        // marks "not set".
        if (null == traffictype)
        {
            this.traffictype = -1;
        }
        else
        {
            this.traffictype = traffictype;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /**
     * 计算实例元素hash值
     * <br>
     * @return 返回hashCode
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is hashed here, matching the single field compared in equals.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * 比较两个实例是否相同
     * <br>
     * @param obj 对象
     * @return 返回是否相同
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        QosLdpTraffic other = (QosLdpTraffic)obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * @return profileName
     */
    public String getProfileName()
    {
        return profileName;
    }

    /**
     * @return ifName
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * @return traffictype
     */
    public Integer getTraffictype()
    {
        return traffictype;
    }

    /**
     * TRAFFICTYPE_ENUM
     */
    public static final class TRAFFICTYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * LDP_TRAFFIC__LDP流量
         */
        public static final Integer LDP_TRAFFIC = 1;

    }

}
