/*
 * Models one BGP routing table entry as a managed object, carrying per-route attributes such as
 * prefix, next hop, AS path, labels and flags, with a getter and setter for each. Identity is
 * defined by a subset of those attributes: hashCode, equals and toString all use the same nine key
 * fields (VRF name, address family, prefix, mask, route type flag, table ID, RD, source peer and
 * add-path ID) together with the superclass state. Three derived predicates read the flags: isBest
 * and isSelect test bits of routeTypeFlag, and isEffective scans flagString for a '>' character.
 * Two nested holders give the integer codes stored in afType and origin.
 */
package com.huawei.vmf.adapter.fservice.bgp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * BGP路由表信息
 */
public class RoutingTable extends VmfMO

{
    /**
     * Fixed serialization version; it must stay unchanged while the serialized field layout stays
     * compatible, or deserializing older streams fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2271280137262266412L;
    
    /**
     * Each of the 33 string constants holds the exact name of one field declared below, spelling
     * and case included, so renaming a field means updating its constant too.
     */
    public static final String VRF_NAME = "vrfName";
    
    public static final String AF_TYPE = "afType";
    
    public static final String NETWORK_PREFIX = "networkPrefix";
    
    public static final String PREFIX_MASK = "prefixMask";
    
    public static final String ROUTE_TYPE_FLAG = "routeTypeFlag";
    
    public static final String IM_TABLE_ID = "imTableId";
    
    public static final String NEXTHOP = "nexthop";
    
    public static final String LOC_PRF = "locPrf";
    
    public static final String PREF_VAL = "prefVal";
    
    public static final String PREFRENCE = "prefrence";
    
    public static final String PATH_AS = "pathAs";
    
    public static final String ORIGIN = "origin";
    
    public static final String MED = "med";
    
    public static final String FLAG_STRING = "flagString";
    
    public static final String RD = "rd";
    
    public static final String RT_WORSE_RESON = "rtWorseReson";
    
    public static final String PEER_STRING = "peerString";
    
    public static final String TIME = "time";
    
    public static final String COMMUNITY = "community";
    
    public static final String EXT_COMMUNITY = "extCommunity";
    
    public static final String FROM = "from";
    
    public static final String IF_NAME = "ifName";
    
    public static final String ORIGINATOR = "originator";
    
    public static final String CLUSTER_LIST = "clusterList";
    
    public static final String REMOTE_ROUTE_ID = "remoteRouteId";
    
    public static final String RELAY_NEXTHOP = "relayNexthop";
    
    public static final String RELAYTNL_NAME = "relaytnlName";
    
    public static final String IS_ATOMIC_AGGRE = "isAtomicAggre";
    
    public static final String AGGREGATOR_AS = "aggregatorAs";
    
    public static final String AGGREGATOR_ID = "aggregatorId";
    
    public static final String IN_LABEL = "inLabel";
    
    public static final String OUT_LABEL = "outLabel";
    
    /**
     * The value keeps the capital "ID" of the field name pathID, unlike the lower camel case of
     * the other constants.
     */
    public static final String PATH_ID = "pathID";
    
    // VRF实例名
    private String vrfName;
    
    // 地址族类型，参考AF_TYPE_ENUM
    private Integer afType;
    
    // 网络前缀
    private String networkPrefix;
    
    // 前缀长度
    private Integer prefixMask;
    
    // 路由类型标志位，可组合
    private Integer routeTypeFlag;
    
    // 所属VRF实例的表ID
    private Long imTableId;
    
    // 下一跳地址
    private String nexthop;
    
    // Local路由优先级
    private Long locPrf;
    
    // 首选值
    private Long prefVal;
    
    // 路由优先级
    private Integer prefrence;
    
    // 路由的AS路径
    private String pathAs;
    
    // 路由产生来源（枚举，取值为igp、egp或incomplete）
    private Integer origin;
    
    // Med路由优先级
    private Long med;
    
    // 标识，其中包含有效标识
    private String flagString;
    
    // RD值
    private String rd;
    
    // 路由差的原因
    private String rtWorseReson;
    
    // 对等体字符串
    private String peerString;
    
    // 路由的时间
    private Long time;
    
    // 社区属性
    private String community;
    
    // 扩展团体属性
    private String extCommunity;
    
    // 路由来源的BGP对等体
    private String from;
    
    // 出接口
    private String ifName;
    
    // Originator属性标识一个BGP路由条目的始发路由器
    private String originator;
    
    // 聚簇列表
    private String clusterList;
    
    // RemoteRouteId
    private String remoteRouteId;
    
    // Relay Nexthop
    private String relayNexthop;
    
    // Relay隧道名称
    private String relaytnlName;
    
    // 路由是否是原子汇总
    private Boolean isAtomicAggre;
    
    // 汇总的自治系统号
    private String aggregatorAs;
    
    // 汇总路由器ID
    private String aggregatorId;
    
    // IN LABEL
    private Long inLabel;
    
    // out LABEL
    private Long outLabel;
    
    // ADD-PATH ID
    private String pathID;
    
    /**
     * Reports BGP for every instance, whatever afType or vrfName hold.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.BGP;
    }
    
    /** {@inheritDoc} */
    @Override
    public int hashCode()
    {
        // Uses the same nine key fields as equals, so equal objects always produce equal hashes;
        // non-key attributes such as nexthop or med never affect the hash.
        final int prime = 31;
        // Starting from the superclass hash folds its state in; for example, with super.hashCode()
        // = h and all nine fields null, each step multiplies by 31, giving 31^9 * h, wrapped to 32
        // bits on overflow.
        int result = super.hashCode();
        // A null field contributes 0, so null and an object whose hashCode is 0 cannot be told
        // apart here; equals still separates them.
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        result = prime * result + ((this.afType == null) ? 0 : this.afType.hashCode());
        result = prime * result + ((this.networkPrefix == null) ? 0 : this.networkPrefix.hashCode());
        result = prime * result + ((this.prefixMask == null) ? 0 : this.prefixMask.hashCode());
        result = prime * result + ((this.routeTypeFlag == null) ? 0 : this.routeTypeFlag.hashCode());
        result = prime * result + ((this.imTableId == null) ? 0 : this.imTableId.hashCode());
        result = prime * result + ((this.rd == null) ? 0 : this.rd.hashCode());
        result = prime * result + ((this.from == null) ? 0 : this.from.hashCode());
        result = prime * result + ((this.pathID == null) ? 0 : this.pathID.hashCode());
        return result;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj)
    {
        // Fast path for the same reference, skipping all field comparisons.
        if (this == obj)
        {
            return true;
        }
        // The superclass check runs first, so two entries that differ in base-class state are
        // unequal even when every routing key below matches.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match is required, so a subclass instance is never equal to a plain
        // RoutingTable, which keeps equals symmetric; it also makes the cast below safe.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        RoutingTable other = (RoutingTable)obj;
        // Objects.equals treats two nulls as equal, so two entries that both lack a VRF name match
        // on this field.
        if (!Objects.equals(this.vrfName, other.vrfName))
        {
            return false;
        }
        if (!Objects.equals(this.afType, other.afType))
        {
            return false;
        }
        if (!Objects.equals(this.networkPrefix, other.networkPrefix))
        {
            return false;
        }
        if (!Objects.equals(this.prefixMask, other.prefixMask))
        {
            return false;
        }
        if (!Objects.equals(this.routeTypeFlag, other.routeTypeFlag))
        {
            return false;
        }
        // imTableId is a Long, compared by value through Objects.equals rather than by reference.
        if (!Objects.equals(this.imTableId, other.imTableId))
        {
            return false;
        }
        if (!Objects.equals(this.rd, other.rd))
        {
            return false;
        }
        if (!Objects.equals(this.from, other.from))
        {
            return false;
        }
        // Only the nine key fields take part; two entries with different nexthop, med, community
        // or labels but the same keys are equal, and a set will keep only one of them.
        if (!Objects.equals(this.pathID, other.pathID))
        {
            return false;
        }
        return true;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString()
    {
        // Prints device and VR identifiers from the superclass followed by the same nine key
        // fields that equality uses; other attributes are left out of the text.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(this.vrfName);
        builder.append(", afType=");
        builder.append(this.afType);
        builder.append(", networkPrefix=");
        builder.append(this.networkPrefix);
        builder.append(", prefixMask=");
        builder.append(this.prefixMask);
        builder.append(", routeTypeFlag=");
        builder.append(this.routeTypeFlag);
        builder.append(", imTableId=");
        builder.append(this.imTableId);
        builder.append(", rd=");
        builder.append(this.rd);
        builder.append(", from=");
        builder.append(this.from);
        builder.append(", pathID=");
        builder.append(this.pathID);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * 路由类型标志位中是否置有最优位（0x200000）
     *
     * @return boolean
     */
    public boolean isBest()
    {
        // An absent flag is treated as not best rather than failing on unboxing.
        if (routeTypeFlag == null)
        {
            return false;
        }
        
        int iRouteTypeFlag = routeTypeFlag.intValue();
        // Bit 21 is tested alone; for example 0x300000 & 0x200000 = 0x200000, so the result is
        // true, while 0x100000 & 0x200000 = 0, so the result is false.
        return (iRouteTypeFlag & 0x200000) != 0;
    }
    
    /**
     * 路由类型标志位中是否置有选中位（0x100000）
     *
     * @return boolean
     */
    public boolean isSelect()
    {
        // An absent flag is treated as not selected.
        if (routeTypeFlag == null)
        {
            return false;
        }
        
        int iRouteTypeFlag = routeTypeFlag.intValue();
        // Bit 20 is tested independently of bit 21; 0x300000 is both selected and best, while
        // 0x100000 is selected but not best.
        return (iRouteTypeFlag & 0x100000) != 0;
    }
    
    // 标识字符串中含有 ">" 即为有效路由
    public boolean isEffective()
    {
        // A missing flag string counts as not effective.
        if (flagString == null)
        {
            return false;
        }
        
        // A '>' anywhere in the string counts, whatever its position or the other flag characters
        // around it.
        return flagString.contains(">");
    }
    
    public String getVrfName()
    {
        return vrfName;
    }
    
    public Integer getAfType()
    {
        return afType;
    }
    
    public String getNetworkPrefix()
    {
        return networkPrefix;
    }
    
    public Integer getPrefixMask()
    {
        return prefixMask;
    }
    
    /**
     * routeTypeFlag feeds both the bit predicates and equality, so callers reading it directly see
     * the raw combined mask rather than the decoded bits.
     */
    public Integer getRouteTypeFlag()
    {
        return routeTypeFlag;
    }
    
    public Long getImTableId()
    {
        return imTableId;
    }
    
    public String getNexthop()
    {
        return nexthop;
    }
    
    public Long getLocPrf()
    {
        return locPrf;
    }
    
    public Long getPrefVal()
    {
        return prefVal;
    }
    
    public Integer getPrefrence()
    {
        return prefrence;
    }
    
    public String getPathAs()
    {
        return pathAs;
    }
    
    public Integer getOrigin()
    {
        return origin;
    }
    
    public Long getMed()
    {
        return med;
    }
    
    /**
     * The raw flag text that isEffective scans; it is not part of equality or the hash.
     */
    public String getFlagString()
    {
        return flagString;
    }
    
    public String getRd()
    {
        return rd;
    }
    
    public String getRtWorseReson()
    {
        return rtWorseReson;
    }
    
    public String getPeerString()
    {
        return peerString;
    }
    
    public Long getTime()
    {
        return time;
    }
    
    public String getCommunity()
    {
        return community;
    }
    
    public String getExtCommunity()
    {
        return extCommunity;
    }
    
    public String getFrom()
    {
        return from;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public String getOriginator()
    {
        return originator;
    }
    
    public String getClusterList()
    {
        return clusterList;
    }
    
    public String getRemoteRouteId()
    {
        return remoteRouteId;
    }
    
    public String getRelayNexthop()
    {
        return relayNexthop;
    }
    
    public String getRelaytnlName()
    {
        return relaytnlName;
    }
    
    public Boolean getIsAtomicAggre()
    {
        return isAtomicAggre;
    }
    
    public String getAggregatorAs()
    {
        return aggregatorAs;
    }
    
    public String getAggregatorId()
    {
        return aggregatorId;
    }
    
    public Long getInLabel()
    {
        return inLabel;
    }
    
    public Long getOutLabel()
    {
        return outLabel;
    }
    
    public String getPathID()
    {
        return pathID;
    }
    
    /**
     * vrfName is a key field; changing it, or any other key field, after the object is placed in a
     * hash-based collection changes its hash and makes it unreachable there.
     */
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
    
    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }
    
    public void setNetworkPrefix(String networkPrefix)
    {
        this.networkPrefix = networkPrefix;
    }
    
    public void setPrefixMask(Integer prefixMask)
    {
        this.prefixMask = prefixMask;
    }
    
    /**
     * Setting this changes the results of isBest and isSelect as well as the hash and equality.
     */
    public void setRouteTypeFlag(Integer routeTypeFlag)
    {
        this.routeTypeFlag = routeTypeFlag;
    }
    
    public void setImTableId(Long imTableId)
    {
        this.imTableId = imTableId;
    }
    
    public void setNexthop(String nexthop)
    {
        this.nexthop = nexthop;
    }
    
    public void setLocPrf(Long locPrf)
    {
        this.locPrf = locPrf;
    }
    
    public void setPrefVal(Long prefVal)
    {
        this.prefVal = prefVal;
    }
    
    public void setPrefrence(Integer prefrence)
    {
        this.prefrence = prefrence;
    }
    
    public void setPathAs(String pathAs)
    {
        this.pathAs = pathAs;
    }
    
    public void setOrigin(Integer origin)
    {
        this.origin = origin;
    }
    
    public void setMed(Long med)
    {
        this.med = med;
    }
    
    /**
     * Setting this changes only isEffective; equality and the hash ignore it.
     */
    public void setFlagString(String flagString)
    {
        this.flagString = flagString;
    }
    
    public void setRd(String rd)
    {
        this.rd = rd;
    }
    
    public void setRtWorseReson(String rtWorseReson)
    {
        this.rtWorseReson = rtWorseReson;
    }
    
    public void setPeerString(String peerString)
    {
        this.peerString = peerString;
    }
    
    public void setTime(Long time)
    {
        this.time = time;
    }
    
    public void setCommunity(String community)
    {
        this.community = community;
    }
    
    public void setExtCommunity(String extCommunity)
    {
        this.extCommunity = extCommunity;
    }
    
    public void setFrom(String from)
    {
        this.from = from;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    public void setOriginator(String originator)
    {
        this.originator = originator;
    }
    
    public void setClusterList(String clusterList)
    {
        this.clusterList = clusterList;
    }
    
    public void setRemoteRouteId(String remoteRouteId)
    {
        this.remoteRouteId = remoteRouteId;
    }
    
    public void setRelayNexthop(String relayNexthop)
    {
        this.relayNexthop = relayNexthop;
    }
    
    public void setRelaytnlName(String relaytnlName)
    {
        this.relaytnlName = relaytnlName;
    }
    
    public void setIsAtomicAggre(Boolean isAtomicAggre)
    {
        this.isAtomicAggre = isAtomicAggre;
    }
    
    public void setAggregatorAs(String aggregatorAs)
    {
        this.aggregatorAs = aggregatorAs;
    }
    
    public void setAggregatorId(String aggregatorId)
    {
        this.aggregatorId = aggregatorId;
    }
    
    public void setInLabel(Long inLabel)
    {
        this.inLabel = inLabel;
    }
    
    public void setOutLabel(Long outLabel)
    {
        this.outLabel = outLabel;
    }
    
    /**
     * pathID is the last key field; entries for the same prefix that differ only in this ID
     * compare unequal and stay distinct in sets and maps.
     */
    public void setPathID(String pathID)
    {
        this.pathID = pathID;
    }
    
    /***
     * 地址族实例类型：IPV4UNI ipv4单播，IPV4MULTI ipv4组播，IPV4VPN ipv4vpn实例，IPV6UNI ipv6单播，
     * IPV6VPN ipv6vpn实例，IPV4FLOW ipv4流量实例，L2VPNAD L2VPN实例
     */
    public static final class AF_TYPE_ENUM
    {
        /**
         * Codes 0 to 6 are the values afType is meant to hold; since afType is a boxed Integer,
         * compare it with these using equals or Objects.equals, as the equality method does.
         */
        public static final Integer IPV4UNI = 0;
        
        public static final Integer IPV4MULTI = 1;
        
        public static final Integer IPV4VPN = 2;
        
        public static final Integer IPV6UNI = 3;
        
        public static final Integer IPV6VPN = 4;
        
        public static final Integer IPV4FLOW = 5;
        
        /**
         * Highest defined address family code; values outside 0 to 6 are not checked by the
         * setter.
         */
        public static final Integer L2VPNAD = 6;
        
    }
    
    /***
     * 路由来源：IGP igp，EGP egp，INCOMPLETE incomplete
     */
    public static final class ORIGIN_ENUM
    {
        /**
         * Codes 0 to 2 are the values the origin field is meant to hold; origin is not a key
         * field, so entries differing only in origin are still equal.
         */
        public static final Integer IGP = 0;
        
        public static final Integer EGP = 1;
        
        public static final Integer INCOMPLETE = 2;
        
    }
}
