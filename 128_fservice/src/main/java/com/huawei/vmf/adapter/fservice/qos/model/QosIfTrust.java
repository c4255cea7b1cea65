package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 子接口eqostrust表
 */
public class QosIfTrust extends VmfMO
{
    /**
     * Per-interface trust settings; dsName and vlanId are left out of equals and hashCode, so
     * entries differing only in those count as equal.
     */
    private static final long serialVersionUID = -152508457354330422L;

    public static final String IF_NAME = "ifName";// 物理端口或子接口名，格式如：F0/0、GE1/0/0/1及其子接口

    public static final String TRUST_TYPE = "trustType";

    public static final String DIRECT_TYPE = "directType";

    public static final String DS_NAME = "dsName";

    public static final String VLAN_MODE = "vlanMode";

    public static final String VLAN_ID = "vlanId";// 格式为1~4094,4095或者*～*_1~4094

    public static final String GROUP_ID = "groupId";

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
     * 类型: Int
     * 长度: —
     * 公共类型: 否
     * 可选项: 
     * TRUST_TYPE_ENUM_8021P__802.1p
     * DS__DSCP
     * INNER_8021P__Inner-8021p
     * OUTER_8021P__Outer-8021p
     * 
     * 是否可读: true
     * 是否可写: true
     * 缺省值: 
     * </pre>
     */
    private Integer trustType;

    /**
     * <pre>
     * 类型: Int
     * 长度: —
     * 公共类型: 否
     * 可选项: 
     * INBOUND__入方向
     * OUTBOUND__出方向
     * IN_OUTBOUND__出入双方向
     * 
     * 是否可读: true
     * 是否可写: true
     * 缺省值: 
     * </pre>
     */
    private Integer directType;

    /**
     * <pre>
     * 类型: string
     * 长度: 1--31
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: true
     * 缺省值: —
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
     * 缺省值: —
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
     * @param ifName ifName
     */
    public void setIfName(String ifName)
    {
        // A null name is stored as "--", so after this setter the field is never null.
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
        // The fields hashed here are the same five that equals compares; keep the two lists in
        // step.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((trustType == null) ? 0 : trustType.hashCode());
        result = prime * result + ((directType == null) ? 0 : directType.hashCode());
        result = prime * result + ((vlanMode == null) ? 0 : vlanMode.hashCode());
        result = prime * result + ((groupId == null) ? 0 : groupId.hashCode());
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
        // The base class check comes before getClass and the cast and is relied on to reject null.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        QosIfTrust other = (QosIfTrust)obj;
        return Objects.equals(ifName, other.ifName) && Objects.equals(trustType, other.trustType)
            && Objects.equals(directType, other.directType) && Objects.equals(vlanMode, other.vlanMode)
            && Objects.equals(groupId, other.groupId);
    }

    /**
     * @return ifName
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * @return trustType
     */
    public Integer getTrustType()
    {
        return trustType;
    }

    /**
     * @return directType
     */
    public Integer getDirectType()
    {
        return directType;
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
     * @param trustType trustType
     */
    public void setTrustType(Integer trustType)
    {
        // The value is stored as given; TRUST_TYPE_ENUM uses 0 to 3 and DIRECT_TYPE_ENUM uses 0 to
        // 2, and neither range is checked here.
        this.trustType = trustType;
    }

    /**
     * @param directType directType
     */
    public void setDirectType(Integer directType)
    {
        this.directType = directType;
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
     * DIRECT_TYPE_ENUM
     */
    public static final class DIRECT_TYPE_ENUM
    {
        /**
         * These are boxed Integer constants, so compare them to field values with equals rather
         * than ==.
         */
        private static final long serialVersionUID = 1L;

        /**
         * INBOUND__入方向
         */
        public static final Integer INBOUND = 0;

        /**
         * OUTBOUND__出方向
         */
        public static final Integer OUTBOUND = 1;

        /**
         * IN_OUTBOUND__出入双方向
         */
        public static final Integer IN_OUTBOUND = 2;

    }

    /**
     * TRUST_TYPE_ENUM
     */
    public static final class TRUST_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * TRUST_TYPE_ENUM_8021P__802.1p
         */
        public static final Integer TRUST_TYPE_ENUM_8021P = 0;

        /**
         * DS__DSCP
         */
        public static final Integer DS = 1;

        /**
         * INNER_8021P__Inner-8021p
         */
        public static final Integer INNER_8021P = 2;

        /**
         * OUTER_8021P__Outer-8021p
         */
        public static final Integer OUTER_8021P = 3;

    }

}
