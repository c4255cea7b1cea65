/*
 * Represents one hop of an MPLS explicit path: the owning path's name, the hop's index, an address
 * or SID label with its label type, and codes for node inclusion, interface direction and hop
 * mode. Equality and hashing use only the inherited VmfMO identity, the path name and the hop
 * index. Two hops at the same position on the same path therefore match even when their addresses
 * or labels differ. The nested classes hold the Integer codes for the type, interface-direction,
 * mode and SID-type fields.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 显式路径跳
 *
 */
public class ExplicitPathHop extends VmfMO
{

    /**
     * 序列号
     */
    private static final long serialVersionUID = 854027548215976429L;

    /**
     * 显式路径名称
     */
    public static final String EXPLICIT_PATH_NAME = "explicitPathName";

    /**
     * 显式路径跳的索引
     */
    public static final String MPLS_TUNNEL_HOP_INDEX = "mplsTunnelHopIndex";

    /**
     * 显式路径跳的ip地址
     */
    public static final String MPLS_TUNNEL_HOP_IP_ADDR = "mplsTunnelHopIpAddr";

    /**
     * 显式路径跳的节点
     */
    public static final String MPLS_TUNNEL_HOP_TYPE = "mplsTunnelHopType";

    /**
     * 显式路径跳的接口方向
     */
    public static final String MPLS_TUNNEL_HOP_INT_TYPE = "mplsTunnelHopIntType";

    /**
     * 显式路径跳的类型
     */
    public static final String MPLS_TUNNEL_HOP_MODE = "mplsTunnelHopMode";

    /**
     * 显式路径跳的SID标签
     */
    public static final String MPLS_TUNNEL_HOP_SID_LABEL = "mplsTunnelHopSidLabel";

    /**
     * 显式路径跳的SID类型
     */
    public static final String MPLS_TUNNEL_HOP_SID_LABEL_TYPE = "mplsTunnelHopSidLabelType";

    /**
     * Matched case-sensitively in equals, unlike ExplicitPath, which ignores case, so a hop for
     * path1 and a hop for PATH1 are unequal.
     */
    private String explicitPathName;

    /**
     * Declared as a Long, not an Integer. equals compares it with Objects.equals, so a null index
     * equals only another null index.
     */
    private Long mplsTunnelHopIndex;

    private String mplsTunnelHopIpAddr;

    private Integer mplsTunnelHopType;

    private Integer mplsTunnelHopIntType;

    private Integer mplsTunnelHopMode;

    private Integer mplsTunnelHopSidLabel;

    private Integer mplsTunnelHopSidLabelType;

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        ExplicitPathHop other = (ExplicitPathHop) obj;

        // Only the name and the index count here. Hops p1/2 with SID label 100 and p1/2 with SID
        // label 200 are equal, so a HashSet given both keeps just the first.
        return (Objects.equals(explicitPathName, other.explicitPathName)
                && Objects.equals(mplsTunnelHopIndex, other.mplsTunnelHopIndex));
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same two fields as equals, with null mapped to 0, so equal hops always produce
        // the same hash.
        result = prime * result + ((explicitPathName == null) ? 0 : explicitPathName.hashCode());
        result = prime * result + ((mplsTunnelHopIndex == null) ? 0 : mplsTunnelHopIndex.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // The concatenation lists every field, so the mode, address and SID fields that equals
        // ignores still appear in the output.
        String builder = "ExplicitPathHop [devID=" + this.getDevID() + ", vrID=" + this.getVrID()
                + ", explicitPathName=" + this.explicitPathName + ", mplsTunnelHopIndex=" + this.mplsTunnelHopIndex
                + ", mplsTunnelHopIpAddr=" + this.mplsTunnelHopIpAddr + ", mplsTunnelHopType=" + this.mplsTunnelHopType
                + ", mplsTunnelHopIntType=" + this.mplsTunnelHopIntType + ", mplsTunnelHopMode="
                + this.mplsTunnelHopMode + ", mplsTunnelHopSidLabel=" + this.mplsTunnelHopSidLabel
                + ", mplsTunnelHopSidLabelType=" + this.mplsTunnelHopSidLabelType + "]";
        return builder;
    }

    public String getExplicitPathName()
    {
        return explicitPathName;
    }

    public Long getMplsTunnelHopIndex()
    {
        return mplsTunnelHopIndex;
    }

    public String getMplsTunnelHopIpAddr()
    {
        return mplsTunnelHopIpAddr;
    }

    public Integer getMplsTunnelHopType()
    {
        return mplsTunnelHopType;
    }

    public Integer getMplsTunnelHopIntType()
    {
        return mplsTunnelHopIntType;
    }

    public Integer getMplsTunnelHopMode()
    {
        return mplsTunnelHopMode;
    }

    public Integer getMplsTunnelHopSidLabel()
    {
        return mplsTunnelHopSidLabel;
    }

    public Integer getMplsTunnelHopSidLabelType()
    {
        return mplsTunnelHopSidLabelType;
    }

    public void setExplicitPathName(final String explicitPathName)
    {
        this.explicitPathName = explicitPathName;
    }

    public void setMplsTunnelHopIndex(final Long mplsTunnelHopIndex)
    {
        this.mplsTunnelHopIndex = mplsTunnelHopIndex;
    }

    public void setMplsTunnelHopIpAddr(final String mplsTunnelHopIpAddr)
    {
        this.mplsTunnelHopIpAddr = mplsTunnelHopIpAddr;
    }

    public void setMplsTunnelHopType(final Integer mplsTunnelHopType)
    {
        this.mplsTunnelHopType = mplsTunnelHopType;
    }

    public void setMplsTunnelHopIntType(final Integer mplsTunnelHopIntType)
    {
        this.mplsTunnelHopIntType = mplsTunnelHopIntType;
    }

    public void setMplsTunnelHopMode(final Integer mplsTunnelHopMode)
    {
        this.mplsTunnelHopMode = mplsTunnelHopMode;
    }

    public void setMplsTunnelHopSidLabel(final Integer mplsTunnelHopSidLabel)
    {
        this.mplsTunnelHopSidLabel = mplsTunnelHopSidLabel;
    }

    public void setMplsTunnelHopSidLabelType(final Integer mplsTunnelHopSidLabelType)
    {
        this.mplsTunnelHopSidLabelType = mplsTunnelHopSidLabelType;
    }


    /**
     * 显式路径跳的SID类型
     *
     */
    public static final class MPLS_TUNNEL_HOP_SID_LABEL_TYPE_ENUM
    {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * SID label types run from 1 to 3 for mplsTunnelHopSidLabelType. Zero is not among them,
         * unlike the mode codes.
         */
        public static final Integer ADJACENCY = 1; // 邻接

        public static final Integer PREFIX = 2; // 前缀

        public static final Integer BINDING = 3; // 绑定
    }

    /**
     * 显式路径跳的类型
     *
     */
    public static final class MPLS_TUNNEL_HOP_MODE_ENUM
    {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * Mode codes start at 0, so a zero mode means the IPv4-address form, not an unset value.
         * An unset mode is null.
         */
        public static final Integer IPV4_ADDRESS = 0; // IPV4地址

        public static final Integer SID_LABEL = 1; // SID(LABEL)

        public static final Integer SID_IPV6 = 2; // SID(IPV6)
    }

    /**
     * 显式路径跳的接口方向
     *
     */
    public static final class MPLS_TUNNEL_HOP_INT_TYPE_ENUM
    {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        public static final Integer OUTGOING = 1; // 出接口

        public static final Integer INCOMING = 2; // 入接口

        /**
         * DEFAULT is -1, outside the 1 and 2 used for the two real directions, so it cannot be
         * mistaken for either.
         */
        public static final Integer DEFAULT = -1; // 默认值
    }

    /**
     * 显式路径跳的节点
     *
     */
    public static final class MPLS_TUNNEL_HOP_TYPE_ENUM
    {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * Declared highest first, with 1 for strict include, 2 for loose include and 3 for
         * exclude, so compare these by constant, not by declaration order.
         */
        public static final Integer EXCLUDE = 3; // 排除节点

        public static final Integer INCLUDE_LOOSE = 2; // 包含节点松散

        public static final Integer INCLUDE_STRICT = 1; // 包含节点严格
    }
}
