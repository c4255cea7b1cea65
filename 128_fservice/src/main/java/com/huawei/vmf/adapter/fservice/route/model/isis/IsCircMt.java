/*
 * Holds the IS-IS settings of one interface within one process, address family and multi-topology,
 * tagged with the ISISCOMM feature and extending VmfMO rather than DeployableMO. Identity is the
 * parent key plus instanceId, addressFamily, mtId and ifName. The level costs, BFD timers and
 * flags, and prefix-SID fields are carried settings and never enter equals, hashCode or toString.
 * Every field except frrBindingFlag has a matching name constant.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * IsIs接口配置表
 */
public class IsCircMt extends VmfMO
{

    private static final long serialVersionUID = -7921610272899921240L;

    /**
     * The constants are listed in a different order from the fields below, so match them by name,
     * not by position, when adding one.
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String INSTANCE_ID = "instanceId";

    public static final String MT_ID = "mtId";

    public static final String IF_NAME = "ifName";

    public static final String BFD_ENABLE = "bfdEnable";

    public static final String BFD_BLOCK_EN = "bfdBlockEn";

    public static final String BFD_MIN_RX = "bfdMinRx";

    public static final String BFD_MIN_TX = "bfdMinTx";

    public static final String BFD_MULTIPLIER_NUMBER = "bfdMultiplierNumber";

    public static final String PREFIX_SID_TYPE = "prefixSidType";

    public static final String PREFIX_LABEL = "prefixLabel";

    public static final String NODE_FLAG = "nodeFlag";

    public static final String LEVEL1_COST = "level1Cost";

    public static final String LEVEL2_COST = "level2Cost";

    /** level1的Cost取值 **/
    private Long level1Cost;

    /** level2的Cost取值 **/
    private Long level2Cost;

    /**
     * 地址族类型 1-IPV4Unicast 2-IPV6Unicast
     **/
    private Integer addressFamily;

    /** 进程ID取值 **/
    private Long instanceId;

    /** MTID */
    private Long mtId;

    /** 接口名称 */
    private String ifName;

    /** 重用BFD会话配置目标 */
    private Boolean bfdEnable;

    /** 接收间隔 */
    private Long bfdMinRx;

    /** 发送间隔 */
    private Long bfdMinTx;

    /** 使能检测倍数 */
    private Long bfdMultiplierNumber;

    /** 是否配置TI-LFA/Intra-TI-LFA使用 */
    private Boolean frrBindingFlag;

    /** 阻塞使能参数 */
    private Boolean bfdBlockEn;

    /**
     * prefixSIDType prefix-sid类型
     * 0-noset
     * 1-abosolute
     * 2-index
     **/
    private Integer prefixSidType;

    /** prefix的label值 */
    private Long prefixLabel;

    /** 接口是否发布nodeflag */
    private Boolean nodeFlag;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Parent fields are compared first, so a mismatch there returns false before any IS-IS key
        // is read.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        IsCircMt other = (IsCircMt) obj;
        // All four key fields must match through Objects.equals, which treats two nulls as equal;
        // for example, the same interface in mtId 0 and in mtId 2 gives two distinct records.
        return Objects.equals(this.instanceId, other.instanceId)
            && Objects.equals(this.addressFamily, other.addressFamily) && Objects.equals(this.mtId, other.mtId)
            && Objects.equals(this.ifName, other.ifName);
    }

    /**
     * Reports ISISCOMM, unlike the direct-route records, which report DIRECTRT.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.ISISCOMM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Folds in the same four keys in the same order as equals; with all four null, the result
        // is 31^4 = 923521 times the parent hash, wrapping on int overflow.
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((mtId == null) ? 0 : mtId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Only identity is printed: device, VR and the four key fields, leaving out costs and BFD
        // settings.
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceId=");
        builder.append(instanceId);
        builder.append(", addressFamily=");
        builder.append(addressFamily);
        builder.append(", mtId=");
        builder.append(mtId);
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append("]");
        return builder.toString();
    }

    /**
     * level1Cost and level2Cost are kept separately for each IS-IS level and returned boxed, so
     * callers must handle null when a level has no cost set.
     */
    public Long getLevel1Cost()
    {
        return level1Cost;
    }

    public Long getLevel2Cost()
    {
        return level2Cost;
    }

    public Integer getAddressFamily()
    {
        return addressFamily;
    }

    public Long getInstanceId()
    {
        return instanceId;
    }

    public Long getMtId()
    {
        return mtId;
    }

    public String getIfName()
    {
        return ifName;
    }

    public Boolean getBfdEnable()
    {
        return bfdEnable;
    }

    /**
     * The Rx and Tx intervals and the multiplier are stored as given; nothing here checks their
     * range or how they relate to each other.
     */
    public Long getBfdMinRx()
    {
        return bfdMinRx;
    }

    public Long getBfdMinTx()
    {
        return bfdMinTx;
    }

    public Long getBfdMultiplierNumber()
    {
        return bfdMultiplierNumber;
    }

    public Boolean getFrrBindingFlag()
    {
        return frrBindingFlag;
    }

    public Boolean getBfdBlockEn()
    {
        return bfdBlockEn;
    }

    /**
     * Returns the raw code; compare it with the PREFIX_SID_TYPE_ENUM values using equals rather
     * than ==, since both sides are boxed Integer objects.
     */
    public Integer getPrefixSidType()
    {
        return prefixSidType;
    }

    public Long getPrefixLabel()
    {
        return prefixLabel;
    }

    public Boolean getNodeFlag()
    {
        return nodeFlag;
    }

    /**
     * Setters store values as given, null included, so a null level cost stays null rather than
     * taking a default.
     */
    public void setLevel1Cost(Long level1Cost)
    {
        this.level1Cost = level1Cost;
    }

    public void setLevel2Cost(Long level2Cost)
    {
        this.level2Cost = level2Cost;
    }

    public void setAddressFamily(Integer addressFamily)
    {
        this.addressFamily = addressFamily;
    }

    public void setInstanceId(Long instanceId)
    {
        this.instanceId = instanceId;
    }

    public void setMtId(Long mtId)
    {
        this.mtId = mtId;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setBfdEnable(Boolean bfdEnable)
    {
        this.bfdEnable = bfdEnable;
    }

    public void setBfdMinRx(Long bfdMinRx)
    {
        this.bfdMinRx = bfdMinRx;
    }

    public void setBfdMinTx(Long bfdMinTx)
    {
        this.bfdMinTx = bfdMinTx;
    }

    public void setBfdMultiplierNumber(Long bfdMultiplierNumber)
    {
        this.bfdMultiplierNumber = bfdMultiplierNumber;
    }

    public void setFrrBindingFlag(Boolean frrBindingFlag)
    {
        this.frrBindingFlag = frrBindingFlag;
    }

    public void setBfdBlockEn(Boolean bfdBlockEn)
    {
        this.bfdBlockEn = bfdBlockEn;
    }

    public void setPrefixSidType(Integer prefixSidType)
    {
        this.prefixSidType = prefixSidType;
    }

    public void setPrefixLabel(Long prefixLabel)
    {
        this.prefixLabel = prefixLabel;
    }

    public void setNodeFlag(Boolean nodeFlag)
    {
        this.nodeFlag = nodeFlag;
    }

    /**
     * prefixSIDType prefix-sid类型
     * 0-noset
     * 1-abosolute
     * 2-index
     **/
    public static final class PREFIX_SID_TYPE_ENUM
    {
        /**
         * These are boxed Integer constants, so they can be compared directly with the Integer
         * field prefixSidType through equals.
         */
        public static final Integer NO_SET = 0;

        public static final Integer ABSOLUTE = 1;

        public static final Integer INDEX = 2;
    }
}
