package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 接口eqos phb配置表
 */
public class QosIfPhb extends VmfMO
{
    /**
     * Model class for per-interface PHB settings; equality and hashing use only ifName,
     * operateType, vlanMode, groupId and mapType on top of the base class.
     */
    private static final long serialVersionUID = -6696329538369115144L;

    /**
     * Property-name keys; each string matches the field of the same name below, so renaming a
     * field means changing its key too.
     */
    public static final String IF_NAME = "ifName";// 物理接口或子接口

    public static final String OPERATE_TYPE = "operateType";

    public static final String DS_NAME = "dsName";

    public static final String VLAN_MODE = "vlanMode";

    public static final String VLAN_ID = "vlanId";// 格式为1~4094,4095或者*～*_1~4094

    public static final String GROUP_ID = "groupId";

    public static final String MAP_TYPE = "mapType";

    public static final String PROFILE_NAME = "profileName";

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
     * 缺省值: 
     * </pre>
     */
    private String ifName;

    /**
     * <pre>
     * 类型: UnsignedInt
     * 长度: —
     * 公共类型: 否
     * 可选项: 
     * ENABLE__启用
     * DISABLE__禁用
     * 
     * 是否可读: true
     * 是否可写: true
     * 缺省值: 
     * </pre>
     */
    private Integer operateType;

    /**
     * <pre>
     * 类型: string
     * 长度: 1--31
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: true
     * 缺省值: 
     * </pre>
     */
    private String dsName;

    /**
     * <pre>
     * 类型: boolean
     * 长度: —
     * 公共类型: 否
     * 可选项: 
     * FALSE__1:1
     * TRUE__N:1
     * 
     * 是否可读: true
     * 是否可写: true
     * 缺省值: 
     * </pre>
     */
    private Boolean vlanMode;

    /**
     * <pre>
     * 类型: string
     * 长度: 1--4095
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: true
     * 缺省值: 
     * </pre>
     */
    private String vlanId;

    /**
     * <pre>
     * 类型: UnsignedInt
     * 长度: —
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: true
     * 缺省值: 
     * </pre>
     */
    private Integer groupId;

    /**
     * <pre>
     * 类型: UnsignedInt
     * 长度: —
     * 公共类型: 否
     * 可选项: 
     * NONE__无
     * INNER_8021P__Inner-8021p
     * OUTER_8021P__Outer-8021p
     * DSCP__DSCP
     * MPLS_EXP__MPLS-Exp
     * 
     * 是否可读: true
     * 是否可写: false
     * 缺省值: -1
     * </pre>
     */
    private Integer mapType;

    /**
     * @param profileName profileName
     */
    public void setProfileName(String profileName)
    {
        // A null profile name is stored as the placeholder "--", so the getter never returns null
        // once this setter has been called.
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
        // Null becomes "--" here, so two objects whose names were both set to null compare equal
        // through ifName.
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
     * @param mapType mapType
     */
    public void setMapType(Integer mapType)
    {
        // Null is stored as -1, the documented default, which is outside the MAP_TYPE_ENUM values
        // 0 to 4.
        if (null == mapType)
        {
            this.mapType = -1;
        }
        else
        {
            this.mapType = mapType;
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
        // Fields mixed in here must stay the same set that equals compares; profileName, dsName
        // and vlanId are left out of both.
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((operateType == null) ? 0 : operateType.hashCode());
        result = prime * result + ((vlanMode == null) ? 0 : vlanMode.hashCode());
        result = prime * result + ((groupId == null) ? 0 : groupId.hashCode());
        result = prime * result + ((mapType == null) ? 0 : mapType.hashCode());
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
        // The base class check runs first and is expected to reject null, because obj.getClass()
        // below would fail on null otherwise.
        if (!super.equals(obj))
            return false;
        // An exact class match is required, so a subclass instance never equals a plain QosIfPhb.
        if (getClass() != obj.getClass())
            return false;
        QosIfPhb other = (QosIfPhb)obj;
        return Objects.equals(ifName, other.ifName) && Objects.equals(operateType, other.operateType)
            && Objects.equals(vlanMode, other.vlanMode) && Objects.equals(groupId, other.groupId)
            && Objects.equals(mapType, other.mapType);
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
     * @return operateType
     */
    public Integer getOperateType()
    {
        return operateType;
    }

    /**
     * @return dsName
     */
    public String getDsName()
    {
        return dsName;
    }

    /**
     * @return vlanMode
     */
    public Boolean getVlanMode()
    {
        return vlanMode;
    }

    /**
     * @return vlanId
     */
    public String getVlanId()
    {
        return vlanId;
    }

    /**
     * @return groupId
     */
    public Integer getGroupId()
    {
        return groupId;
    }

    /**
     * @return mapType
     */
    public Integer getMapType()
    {
        return mapType;
    }

    /**
     * @param operateType operateType
     */
    public void setOperateType(Integer operateType)
    {
        // Unlike ifName, a null passed here is stored as null and not replaced with a placeholder.
        this.operateType = operateType;
    }

    /**
     * @param dsName dsName
     */
    public void setDsName(String dsName)
    {
        this.dsName = dsName;
    }

    /**
     * @param vlanMode vlanMode
     */
    public void setVlanMode(Boolean vlanMode)
    {
        this.vlanMode = vlanMode;
    }

    /**
     * @param vlanId vlanId
     */
    public void setVlanId(String vlanId)
    {
        this.vlanId = vlanId;
    }

    /**
     * @param groupId groupId
     */
    public void setGroupId(Integer groupId)
    {
        this.groupId = groupId;
    }

    /**
     * OPERATE_TYPE_ENUM
     */
    public static final class OPERATE_TYPE_ENUM
    {
        /**
         * This holder class is never serialized itself; the constants are boxed Integers, so
         * compare them to field values with equals, not ==.
         */
        private static final long serialVersionUID = 1L;

        /**
         * ENABLE__启用
         */
        public static final Integer ENABLE = 0;

        /**
         * DISABLE__禁用
         */
        public static final Integer DISABLE = 1;

    }

    /**
     * MAP_TYPE_ENUM
     */
    public static final class MAP_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * NONE__无
         */
        public static final Integer NONE = 0;

        /**
         * INNER_8021P__Inner-8021p
         */
        public static final Integer INNER_8021P = 1;

        /**
         * OUTER_8021P__Outer-8021p
         */
        public static final Integer OUTER_8021P = 2;

        /**
         * DSCP__DSCP
         */
        public static final Integer DSCP = 3;

        /**
         * MPLS_EXP__MPLS-Exp
         */
        public static final Integer MPLS_EXP = 4;

    }

}
