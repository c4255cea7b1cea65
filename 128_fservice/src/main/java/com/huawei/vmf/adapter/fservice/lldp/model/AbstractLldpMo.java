package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * @description LLDP抽象节点。
 *
 */
@Getter
@Setter
public abstract class AbstractLldpMo extends VmfMO {

    /**
     * serialVersionUID。
     */
    private static final long serialVersionUID = -2185007911057198063L;

    /**
     * These keys are the property names of the fields below, one for one. Renaming a field without
     * its key would break any lookup by name.
     */
    public static final String
        AGGREGATION_PORT_ID = "aggregationPortId",

        AUTO_NEG_ADVERTISED_CAP = "autoNegAdvertisedCap",

        AUTO_NEG_ENABLED = "autoNegEnabled",

        AUTO_NEG_SUPPORTED = "autoNegSupported",

        IF_NAME = "ifName",

        LINK_AGGREGATION_ENABLED = "linkAggregationEnabled",

        LINK_AGGREGATION_SUPPORTED = "linkAggregationSupported",

        MAXIMUM_FRAME_SIZE = "maximumFrameSize",

        OPER_MAU_TYPE = "operMauType",

        PORT_DESCRIPTION = "portDescription",
        
        PORT_ID = "portId",

        PORT_ID_SUBTYPE = "portIdSubtype",

        PORT_VLAN_ID = "portVlanId";
        
    
    /**
     * -- SETTER --
     *  设置聚合组口ID。
     *
     * -- GETTER --
     *  返回聚合组口ID。

     */
    private Integer aggregationPortId;

    /**
     * -- SETTER --
     *  设置能力使能。
     *
     * -- GETTER --
     *  返回能力使能。

     */
    private String autoNegAdvertisedCap;

    /**
     * -- SETTER --
     *  设置端口自适应模式使能状态：0：禁用。1：使能。
     *
     * -- GETTER --
     *  返回端口自适应模式使能状态：
     *  0：禁用。
     *  1：使能。

     */
    private Integer autoNegEnabled;

    /**
     * -- SETTER --
     *  设置端口自适应模式支持状态：0：不支持。1：支持。
     *
     * -- GETTER --
     *  返回端口自适应模式支持状态：
     *  0：不支持。
     *  1：支持。

     */
    private Integer autoNegSupported;

    /**
     * -- SETTER --
     *  设置接口名称。
     *
     * -- GETTER --
     *  返回接口名称。

     */
    private String ifName;

    /**
     * -- SETTER --
     *  设置聚合状态：0：禁用。1：使能。
     *
     * -- GETTER --
     *  返回聚合状态：
     *  0：禁用。
     *  1：使能。

     */
    private Integer linkAggregationEnabled;

    /**
     * -- SETTER --
     *  设置聚合能力：0：不支持。1：支持。
     *
     * -- GETTER --
     *  返回聚合能力：
     *  0：不支持。
     *  1：支持。

     */
    private Integer linkAggregationSupported;

    /**
     * -- SETTER --
     *  设置最大帧值。
     *
     * -- GETTER --
     *  返回最大帧值。

     */
    private Integer maximumFrameSize;

    /**
     * -- SETTER --
     *  设置当前工作模式，取值在0到49范围内。
     *
     * -- GETTER --
     *  返回当前工作模式，取值在0到49范围内。

     */
    private Integer operMauType;

    /**
     * -- SETTER --
     *  设置端口描述。
     *
     * -- GETTER --
     *  返回端口描述。

     */
    private String portDescription;

    /**
     * -- SETTER --
     *  设置端口ID。
     *
     * -- GETTER --
     *  返回端口ID。

     */
    private String portId;

    /**
     * -- SETTER --
     *  设置端口ID信息，输入范围：
     *  0：other
     *  1：interfaceAlias
     *  2：portComponent
     *  3：macAddress
     *  4：networkAddress
     *  5：interfaceName
     *  6：agentCircuitId
     *  7：local
     *
     * -- GETTER --
     *  返回端口ID信息，取值范围：
     *  0：other
     *  1：interfaceAlias
     *  2：portComponent
     *  3：macAddress
     *  4：networkAddress
     *  5：interfaceName
     *  6：agentCircuitId
     *  7：local

     */
    private Integer portIdSubtype;

    /**
     * -- SETTER --
     *  设置端口VLANID。
     *
     * -- GETTER --
     *  返回端口VLANID。

     */
    private Integer portVlanId;

    /**
     * Two LLDP nodes are equal only when the superclass state matches, the concrete subclass is
     * the same, and ifName is equal. No other port attribute is compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class check. If super.equals returns false on a
        // null argument, obj.getClass() below is never reached with null.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison keeps two different subclasses with the same ifName from being
        // equal, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AbstractLldpMo other = (AbstractLldpMo)obj;
        return Objects.equals(this.ifName, other.ifName);
    }

    /**
     * @description 返回所属的功能域。
     * @return {@link FeatureName}
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LLDP;
    }

    /**
     * Mixes the superclass hash with ifName only, matching the fields equals compares. A null
     * ifName adds 0. Any field added to equals must be added here as well.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }

    /**
     * Each of these holder classes gives the 0 and 1 codes for the flag field of the same name.
     */
    public static final class AUTO_NEG_ENABLED_ENUM {
        public static final Integer NO = 0, YES = 1;
    }

    public static final class AUTO_NEG_SUPPORTED_ENUM {
        public static final Integer NO = 0, YES = 1;
    }

    public static final class LINK_AGGREGATION_ENABLED_ENUM {
        public static final Integer NO = 0, YES = 1;
    }

    public static final class LINK_AGGREGATION_SUPPORTED_ENUM {
        public static final Integer NO = 0, YES = 1;
    }

    /**
     * Codes for operMauType. The numbering does not follow speed order: the gigabit SX through 10G
     * SW types take 0 to 15, UNKNOWN and the 10 and 100 Mb types take 16 to 40, and the 40G and
     * 100G types take 41 to 49. The full set is 0 to 49.
     */
    public static final class OPER_MAU_TYPE_ENUM {
        public static final Integer
        		UNKNOWN = 16,						/* 未知模式 */
        		DOT3_MAU_TYPE_AUI = 17,				/* AUI接口 */
        		DOT3_MAU_TYPE10_BASE5 = 18, 		/* 同轴电缆 */
        		DOT3_MAU_TYPE_FOIRL = 19,			/* FOIRL */
        		DOT3_MAU_TYPE10_BASE2 = 20,			/* 细同轴电缆 */
        		DOT3_MAU_TYPE10_BASE_T = 21,		/* UTP 双绞线 */
        		DOT3_MAU_TYPE10_BASE_FP = 22,		/* passive hub */
        		DOT3_MAU_TYPE10_BASE_FB = 23,		/* synchronous hub */
        		DOT3_MAU_TYPE10_BASE_FL = 24,		/* FL接口 */
        		DOT3_MAU_TYPE10_BROAD36 = 25,		/* broadband DTE */
        		DOT3_MAU_TYPE10_BASE_THD = 26,		/* UTP 双绞线半双工 */
        		DOT3_MAU_TYPE10_BASE_TFD = 27,		/* UTP 双绞线全双工 */
        		DOT3_MAU_TYPE10_BASE_FLHD = 28,		/* FL接口半双工 */
        		DOT3_MAU_TYPE10_BASE_FLFD = 29,		/* FL接口全双工 */
        		DOT3_MAU_TYPE100_BASE_T4 = 30,		/* UTP 双绞线4线制 */
        		DOT3_MAU_TYPE100_BASE_TXHD = 31,	/* UTP 双绞线半双工 */
        		DOT3_MAU_TYPE100_BASE_TXFD = 32,	/* UTP 双绞线全双工 */
        		DOT3_MAU_TYPE100_BASE_FXHD = 33,	/* FX接口半双工  */
        		DOT3_MAU_TYPE100_BASE_FXFD = 34,	/* FX接口全双工 */
        		DOT3_MAU_TYPE100_BASE_T2_HD = 35,	/* UTP 双绞线半双工 */
        		DOT3_MAU_TYPE100_BASE_T2_FD = 36,	/* UTP 双绞线全双工 */
        		DOT3_MAU_TYPE1000_BASE_XHD = 37,	/* X接口半双工 */
        		DOT3_MAU_TYPE1000_BASE_XFD = 38,	/* X接口全双工  */
        		DOT3_MAU_TYPE1000_BASE_LXHD = 39,	/* LX 接口半双工 */
        		DOT3_MAU_TYPE1000_BASE_LXFD = 40,	/* LX 接口全双工 */
        		DOT3_MAU_TYPE1000_BASE_SXHD = 0,	/* SX接口半双工 */
        		DOT3_MAU_TYPE1000_BASE_SXFD = 1,	/* SX接口全双工 */
        		DOT3_MAU_TYPE1000_BASE_CXHD = 2,	/* CX接口半双工 */
        		DOT3_MAU_TYPE1000_BASE_CXFD = 3,	/* CX接口全双工 */
        		DOT3_MAU_TYPE1000_BASE_THD = 4,		/* UTP 双绞线半双工 */
        		DOT3_MAU_TYPE1000_BASE_TFD = 5,		/* UTP 双绞线全双工 */
        		DOT3_MAU_TYPE10_GIG_BASE_X = 6,		/* X接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_LX4 = 7,	/* LX4接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_R = 8,		/* R接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_ER = 9,	/* ER接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_LR = 10,	/* LR接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_SR = 11,	/* SR接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_W = 12,	/* W接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_EW = 13,	/* EW 接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_LW = 14,	/* LW 接口 */
        		DOT3_MAU_TYPE10_GIG_BASE_SW = 15,	/* SW 接口 */
        		DOT3_MAU_TYPE40_GIG_BASE_KR4 = 41,		/* KR4接口 */
        		DOT3_MAU_TYPE40_GIG_BASE_CR4 = 42,		/* CR4接口 */
        		DOT3_MAU_TYPE40_GIG_BASE_SR4 = 43,		/* SR4接口 */
        		DOT3_MAU_TYPE40_GIG_BASE_FR = 44,		/* FR接口 */
        		DOT3_MAU_TYPE40_GIG_BASE_LR4 = 45,		/* LR4接口 */
        		DOT3_MAU_TYPE100_GIG_BASE_CR10 = 46,	/* CR10接口 */
        		DOT3_MAU_TYPE100_GIG_BASE_SR10 = 47,	/* SR10接口 */
        		DOT3_MAU_TYPE100_GIG_BASE_LR4 = 48,		/* LR4接口 */
        		DOT3_MAU_TYPE100_GIG_BASE_ER4 = 49;		/* ER4接口 */
    }

    /**
     * Codes for portIdSubtype, 0 to 7, matching the list in the field's own comment.
     */
    public static final class PORT_ID_SUBTYPE_ENUM {
        public static final Integer
                AGENT_CIRCUIT_ID = 6,
                INTERFACE_ALIAS = 1,
                INTERFACE_NAME = 5,
                LOCAL = 7,
                MAC_ADDRESS = 3,
                NETWORK_ADDRESS = 4,
                OTHER = 0,
                PORT_COMPONENT = 2;
    }
}
