package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * BGP对等体地址簇配置。
 */
public class PeerAF extends VmfMO
{
    
    /**
     * <pre>
     * Add-Path模式取值
     * </pre>
     */
    public static final class ADD_PATH_MODE_ENUM {
        /**
         * The enum holders are constant containers, not Java enums: fields are raw Integer codes
         * and nothing restricts a field such as addPathMode to the listed values.
         */
        private static final long serialVersionUID = 1L;
        public static final Integer BOTH = 1;
        public static final Integer RECEIVE = 2;
        public static final Integer SEND = 3;
        /**
         * NULL is the code 0, a distinct value from a Java null in the addPathMode field.
         */
        public static final Integer NULL = 0;
    }

    /**
     * <pre>
     * 封装类型取值
     * </pre>
     */
    public static final class ADVERTISE_ENCAP_TYPE_ENUM {
        /**
         * MPLS is 0, so a default of 0 for advertiseEncapType would read as MPLS rather than as
         * unset.
         */
        public static final Integer MPLS = 0;
        public static final Integer VXLAN = 1;
    }

    /**
     * <pre>
     * BGP连接状态取值
     * </pre>
     */
    public static final class BGP_CUR_STATE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Codes are not in declaration order; comparisons should use the named constants rather
         * than assume ordering by state progression.
         */
        public static final Integer ACTIVE = 3;
        public static final Integer CONNECT = 2;
        public static final Integer ESTABLISHED = 6;
        public static final Integer IDLE = 1;
        public static final Integer OPENCONFIRM = 5;
        public static final Integer OPENSENT = 4;
        public static final Integer IDLE_ADMIN = 7;
    }

    /**
     * <pre>
     * ESAD兼容模式取值
     * </pre>
     */
    public static final class ESAD_COMPATIBLE_ENUM {
        /**
         * DEFAULT, ENABLE, DISABLE, TRUE and FALSE are five separate codes; TRUE and FALSE are not
         * aliases of ENABLE and DISABLE.
         */
        public static final Integer DEFAULT = 0;
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
        public static final Integer TRUE = 3;
        public static final Integer FALSE = 4;
    }

    /**
     * <pre>
     * EXP模式取值
     * </pre>
     */
    public static final class EXP_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer UNIFORM = 1;
        public static final Integer PIPE = 2;
        /**
         * NULL is 0 here as in the other mode holders, while the meaningful modes start at 1.
         */
        public static final Integer NULL = 0;
    }

    /**
     * <pre>
     * 下一跳配置取值
     * </pre>
     */
    public static final class NEXT_HOP_CONFIGURE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INVARIABLE = 2;
        public static final Integer LOCAL = 1;
        /**
         * LOCAL is 1 and INVARIABLE is 2, so the order of the codes differs from the order they
         * are declared in.
         */
        public static final Integer NULL = 0;
    }

    /**
     * <pre>
     * 路由上限处理方式取值
     * </pre>
     */
    public static final class ROUTE_LIMIT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer ALERT_ONLY = 1;
        public static final Integer IDLE_FOREVER = 2;
        public static final Integer IDLE_TIMEOUT = 3;
        /**
         * NOPARAMETER is 0; the limit handling modes start at 1.
         */
        public static final Integer NOPARAMETER = 0;
    }

    /**
     * The fixed serialization id means that changing fields changes the serialized form without
     * changing this id.
     */
    private static final long serialVersionUID = 8719044111982346372L;
    
    /**
     * Property name constants must match the field names spelled exactly, since they are plain
     * strings used to refer to the fields.
     */
    public static final String AF_TYPE = "afType";
    
    public static final String ALLOW_AS_LOOP_ENABLE = "allowAsLoopEnable";
    
    public static final String ALLOW_AS_LOOP_LIMIT = "allowAsLoopLimit";
    
    public static final String BGP_CUR_STATE = "bgpCurState";
    
    public static final String EXPORT_ACL_NAME_OR_NUM = "exportAclNameOrNum";
    
    public static final String EXPORT_ACL6_NAME_OR_NUM = "exportAcl6NameOrNum";
    
    public static final String EXPORT_AS_PATH_FILTER = "exportAsPathFilter";
    
    public static final String EXPORT_AS_PATH_NAME_OR_NUM = "exportAsPathNameOrNum";
    
    public static final String EXPORT_PREF_FILT_NAME = "exportPrefFiltName";
    
    public static final String EXPORT_PREF6_FILT_NAME = "exportPref6FiltName";
    
    public static final String EXPORT_RT_POLICY_NAME = "exportRtPolicyName";
    
    public static final String IMPORT_ACL_NAME_OR_NUM = "importAclNameOrNum";
    
    public static final String IMPORT_ACL6_NAME_OR_NUM = "importAcl6NameOrNum";
    
    public static final String IMPORT_AS_PATH_FILTER = "importAsPathFilter";
    
    public static final String IMPORT_AS_PATH_NAME_OR_NUM = "importAsPathNameOrNum";
    
    public static final String IMPORT_PREF_FILT_NAME = "importPrefFiltName";
    
    public static final String IMPORT_PREF6_FILT_NAME = "importPref6FiltName";
    
    public static final String IMPORT_RT_POLICY_NAME = "importRtPolicyName";
    
    public static final String MESSAGE_RECEIVED = "messageReceived";
    
    public static final String MESSAGE_SENT = "messageSent";
    
    public static final String NEXT_HOP_CONFIGURE = "nextHopConfigure";
    
    public static final String PEER_GROUP_NAME = "peerGroupName";
    
    public static final String PREFERRED_VALUE = "preferredValue";
    
    public static final String PUBLIC_AS_ONLY = "publicAsOnly";
    
    public static final String PUBLIC_AS_ONLY_FORCE = "publicAsOnlyForce";
    
    public static final String REFLECT_CLIENT = "reflectClient";
    
    public static final String REMOTE_ADDRESS = "remoteAddress";
    
    public static final String REV_UPDATE_COUNT = "revUpdateCount";
    
    public static final String ROUTE_LIMIT = "routeLimit";
    
    public static final String ROUTE_LIMIT_IDLE_TIMEOUT = "routeLimitIdleTimeout";
    
    public static final String ROUTE_LIMIT_PERCENT = "routeLimitPercent";
    
    public static final String ROUTE_LIMIT_TYPE = "routeLimitType";
    
    public static final String SENT_UPDATE_COUNT = "sentUpdateCount";
    
    public static final String SUBSTITUTE_AS_ENABLE = "substituteAsEnable";
    
    public static final String UPE_ENABLE = "upeEnable";
    
    public static final String VRF_NAME = "vrfName";
    
    public static final String ADVERTISE_COMMUNITY = "advertiseCommunity";
    
    public static final String LABEL_ROUTE_CAPABILITY = "labelRouteCapability";
    
    public static final String DEF_ORIGINATES = "defOriginates";
    
    public static final String EXP_MODE = "expMode";
    
    public static final String ADVERTISE_EXT_COMMUNITY = "advertiseExtCommunity";
    
    /**
     * Holds the default route origination entries for this peer address family; null until set or
     * first added to.
     */
    private Collection<DefOriginate> defOriginates;
    
    public static final String SOOSTRING = "soostring";
    
    public static final String ADD_PATH_MODE = "addPathMode";
    
    public static final String ADV_ADD_PATH_NUM = "advAddPathNum";
    
    public static final String MAC_IP_RT_ENABLE = "macIpRtEnable";
    
    public static final String MAC_RT_ENABLE = "macRtEnable";
    
    public static final String REORIGINATED_RT_ENABLE = "reoriginatedRtEnable";
    
    public static final String ADVERTISE_IRB = "advertiseIrb";
    
    public static final String ADVERTISE_ARP = "advertiseArp";
    
    public static final String ESAD_COMPATIBLE = "esadCompatible";
    
    public static final String ADVERTISE_ENCAP_TYPE = "advertiseEncapType";
    
    public static final String DEFAULT_RT_ADV_ENABLE = "defaultRtAdvEnable";
    
    public static final String KEEP_ALL_ROUTES = "keepAllRoutes";
    
    public static final String ACCEPT_PREFIX_ENABLE = "acceptPrefixEnable";
    
    /**
     * 向指定对等体发送共同体属性。
     */
    private Boolean advertiseCommunity;
    
    /**
     * 向指定对等体发送扩展共同体属性。
     */
    private Boolean advertiseExtCommunity;
    
    /**
     * BGP地址簇类型。
     */
    private Integer afType;
    
    /**
     * 允许本端AS号出现在对等体发布来的Update消息中。
     */
    private Boolean allowAsLoopEnable;
    
    /**
     * 允许重复本端AS号的次数。
     */
    private Long allowAsLoopLimit;
    
    /**
     * BGP连接当前状态。
     */
    private Integer bgpCurState;
    
    /**
     * 对发送的路由信息应用访问控制列表。
     */
    private String exportAcl6NameOrNum;
    
    /**
     * 对发送的路由信息应用的访问控制列表。
     */
    private String exportAclNameOrNum;
    
    /**
     * 对发送的路由信息应用的AS-Path过滤器列表号。
     */
    private Long exportAsPathFilter;
    
    /**
     * 对发送的路由信息应用的AS-Path过滤器。
     */
    private String exportAsPathNameOrNum;
    
    /**
     * 对发送的路由信息应用的前缀列表。
     */
    private String exportPref6FiltName;
    
    /**
     * 对发送的路由信息应用的前缀列表。
     */
    private String exportPrefFiltName;
    
    /**
     * 对发送的路由信息应用的路由策略。
     */
    private String exportRtPolicyName;
    
    /**
     * 对接收的路由信息应用的访问控制列表。
     */
    private String importAcl6NameOrNum;
    
    /**
     * 对接收的路由信息应用的访问控制列表。
     */
    private String importAclNameOrNum;
    
    /**
     * 对接收的路由信息应用的AS-Path过滤器列表号。
     */
    private Long importAsPathFilter;
    
    /**
     * 对接收的路由信息应用的AS-Path过滤器。
     */
    private String importAsPathNameOrNum;
    
    /**
     * 对接收的路由信息应用的前缀列表。
     */
    private String importPref6FiltName;
    
    /**
     * 对接收的路由信息应用的前缀列表。
     */
    private String importPrefFiltName;
    
    /**
     * 对接收的路由信息应用的路由策略。
     */
    private String importRtPolicyName;
    
    /**
     * 接收到的消息总数。
     */
    private Long messageReceived;
    
    /**
     * 发送的消息总数。
     */
    private Long messageSent;
    
    /**
     * 向指定对等体发布路由时是否将下一跳属性改为本地地址。
     */
    private Integer nextHopConfigure;
    
    /**
     * Peer所属的组名。
     */
    private String peerGroupName;
    
    /**
     * 为指定对等体组或对等体设置首选值。
     */
    private Long preferredValue;
    
    /**
     * 发布路由时只携带公有AS号。
     */
    private Boolean publicAsOnly;
    
    /**
     * 发布路由时强制只携带公有AS号。
     */
    private Boolean publicAsOnlyForce;
    
    /**
     * 配置本地设备为指定对等体或对等体组的路由反射器。
     */
    private Boolean reflectClient;
    
    /**
     * 对等体的IP地址。
     */
    private String remoteAddress;
    
    /**
     * 接收的Update消息总数。
     */
    private Long revUpdateCount;
    
    /**
     * 能够接收路由表项的数量的上限。
     */
    private Long routeLimit;
    
    /**
     * 路由数超过上限后处于Idle状态的时间。
     */
    private Integer routeLimitIdleTimeout;
    
    /**
     * 路由数告警阈值百分比。
     */
    private Integer routeLimitPercent;
    
    /**
     * 路由数超过上限时的处理方式。
     */
    private Integer routeLimitType;
    
    /**
     * 发送的Update消息总数。
     */
    private Long sentUpdateCount;
    
    /**
     * 使用本地AS的地址替换对等体公告路由中包含的用户AS地址。
     */
    private Boolean substituteAsEnable;
    
    /**
     * 配置UPE设备在PE间与Spoke PE间建立MP-BGP邻居关系。
     */
    private Boolean upeEnable;
    
    /**
     * 该字段用于指定VPN名字。
     */
    private String vrfName;
    
    /**
     * 与对等体交换带标签路由的能力。
     */
    private Boolean labelRouteCapability;
    
    /**
     * EXP模式。
     */
    private Integer expMode;
    
    /**
     * 地址簇下是否允许从对等体或对等体组对所有路由增加路径（Addpath），并配置功能相关参数。
     */
    private Integer addPathMode;
    
    /**
     * 发布的Add-Path路由数量。
     */
    private Integer advAddPathNum;
    
    /**
     * MAC IP路由开关。
     */
    private Boolean macIpRtEnable;
    
    /**
     * MAC路由开关。
     */
    private Boolean macRtEnable;
    
    /**
     * 重新生成路由开关。
     */
    private Boolean reoriginatedRtEnable;
    
    /**
     * 选择是否发布IRB路由。
     */
    private Boolean advertiseIrb;
    
    /**
     * 选择是否发布ARP路由。
     */
    private Boolean advertiseArp;
    
    /**
     * ESAD路由兼容模式。
     */
    private Integer esadCompatible;
    
    /**
     * 配置封装类型。
     */
    private Integer advertiseEncapType;
    
    /**
     * 本端设备开启默认向对等体发送缺省路由。
     */
    private Boolean defaultRtAdvEnable;
    
    /**
     * 保存从对等体接收的所有路由。
     */
    private Boolean keepAllRoutes;
    
    /**
     * 对等体接收路由的控制开关，表示默认能接收路由前缀。
     */
    private Boolean acceptPrefixEnable;
    
    /**
     * Site of Origin（SOO）字段用于前缀标识来源（站点），防止这个路由被重新反射回原站点。
     */
    private String soostring;
    
    /**
     * 追加 defOriginates 中的元素
     * 
     * @param defOriginates 要追加的 defOriginates
     */
    public void addDefOriginates(Collection<DefOriginate> defOriginates)
    {
        // A null or empty argument is a no-op and leaves defOriginates untouched, so a still-null
        // list stays null rather than becoming an empty list.
        if (CollectionUtils.isEmpty(defOriginates))
        {
            return;
        }
        // The list is created lazily on the first non-empty add; readers of getDefOriginates must
        // still handle null.
        if (null == this.defOriginates)
        {
            this.defOriginates = new ArrayList<>();
        }
        // Elements are appended without deduplication, so adding the same entries twice keeps both
        // copies. If the collection was supplied through setDefOriginates, it is the caller's
        // object that grows, and an unmodifiable one would make this call fail.
        this.defOriginates.addAll(defOriginates);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass check comes before the class check, so whatever VmfMO.equals compares
        // must also match; a null obj is expected to be rejected there before obj.getClass() is
        // reached.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match rather than instanceof keeps equality symmetric if a subclass adds
        // its own key fields.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        // Identity is the superclass identity plus vrfName, afType and remoteAddress; counters,
        // filters and every other setting are ignored, so two objects for the same peer address
        // family compare equal even when their configuration or statistics differ.
        PeerAF other = (PeerAF)obj;
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
            && Objects.equals(remoteAddress, other.remoteAddress);
    }
    
    /**
     * Ties this model object to the BGP feature so handling keyed on FeatureName picks it up.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.BGP;
    }
    
    @Override
    public int hashCode()
    {
        // Must combine exactly the fields compared in equals, or equal objects could land in
        // different hash buckets; add or drop key fields in both methods together.
        final int prime = 31;
        int result = super.hashCode();
        // A null key field contributes 0, matching Objects.equals treating two nulls as equal. For
        // example, with a superclass hash h, all three fields null gives 31*31*31*h.
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        result = prime * result + (afType == null ? 0 : afType.hashCode());
        result = prime * result + (remoteAddress == null ? 0 : remoteAddress.hashCode());
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // Prints the same key fields plus devID and vrID from the superclass, so log lines
        // identify the object without dumping filters or counters.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", afType=");
        builder.append(afType);
        builder.append(", remoteAddress=");
        builder.append(remoteAddress);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * 获取 defOriginates
     * 
     * @return 返回 defOriginates
     */
    public Collection<DefOriginate> getDefOriginates()
    {
        // Returns the internal collection itself, which may be null; callers changing it change
        // this object.
        return defOriginates;
    }
    
    /**
     * 获取 advertiseCommunity
     * 
     * @return 返回 advertiseCommunity
     */
    public Boolean getAdvertiseCommunity()
    {
        return advertiseCommunity;
    }
    
    /**
     * 获取 advertiseExtCommunity
     * 
     * @return 返回 advertiseExtCommunity
     */
    public Boolean getAdvertiseExtCommunity()
    {
        return advertiseExtCommunity;
    }
    
    /**
     * 获取 afType
     * 
     * @return 返回 afType
     */
    public Integer getAfType()
    {
        return afType;
    }
    
    /**
     * 获取 allowAsLoopEnable
     * 
     * @return 返回 allowAsLoopEnable
     */
    public Boolean getAllowAsLoopEnable()
    {
        return allowAsLoopEnable;
    }
    
    /**
     * 获取 allowAsLoopLimit
     * 
     * @return 返回 allowAsLoopLimit
     */
    public Long getAllowAsLoopLimit()
    {
        return allowAsLoopLimit;
    }
    
    /**
     * 获取 bgpCurState
     * 
     * @return 返回 bgpCurState
     */
    public Integer getBgpCurState()
    {
        return bgpCurState;
    }
    
    /**
     * 获取 exportAcl6NameOrNum
     * 
     * @return 返回 exportAcl6NameOrNum
     */
    public String getExportAcl6NameOrNum()
    {
        return exportAcl6NameOrNum;
    }
    
    /**
     * 获取 exportAclNameOrNum
     * 
     * @return 返回 exportAclNameOrNum
     */
    public String getExportAclNameOrNum()
    {
        return exportAclNameOrNum;
    }
    
    /**
     * 获取 exportAsPathFilter
     * 
     * @return 返回 exportAsPathFilter
     */
    public Long getExportAsPathFilter()
    {
        return exportAsPathFilter;
    }
    
    /**
     * 获取 exportAsPathNameOrNum
     * 
     * @return 返回 exportAsPathNameOrNum
     */
    public String getExportAsPathNameOrNum()
    {
        return exportAsPathNameOrNum;
    }
    
    /**
     * 获取 exportPref6FiltName
     * 
     * @return 返回 exportPref6FiltName
     */
    public String getExportPref6FiltName()
    {
        return exportPref6FiltName;
    }
    
    /**
     * 获取 exportPrefFiltName
     * 
     * @return 返回 exportPrefFiltName
     */
    public String getExportPrefFiltName()
    {
        return exportPrefFiltName;
    }
    
    /**
     * 获取 exportRtPolicyName
     * 
     * @return 返回 exportRtPolicyName
     */
    public String getExportRtPolicyName()
    {
        return exportRtPolicyName;
    }
    
    /**
     * 获取 importAcl6NameOrNum
     * 
     * @return 返回 importAcl6NameOrNum
     */
    public String getImportAcl6NameOrNum()
    {
        return importAcl6NameOrNum;
    }
    
    /**
     * 获取 importAclNameOrNum
     * 
     * @return 返回 importAclNameOrNum
     */
    public String getImportAclNameOrNum()
    {
        return importAclNameOrNum;
    }
    
    /**
     * 获取 importAsPathFilter
     * 
     * @return 返回 importAsPathFilter
     */
    public Long getImportAsPathFilter()
    {
        return importAsPathFilter;
    }
    
    /**
     * 获取 importAsPathNameOrNum
     * 
     * @return 返回 importAsPathNameOrNum
     */
    public String getImportAsPathNameOrNum()
    {
        return importAsPathNameOrNum;
    }
    
    /**
     * 获取 importPref6FiltName
     * 
     * @return 返回 importPref6FiltName
     */
    public String getImportPref6FiltName()
    {
        return importPref6FiltName;
    }
    
    /**
     * 获取 importPrefFiltName
     * 
     * @return 返回 importPrefFiltName
     */
    public String getImportPrefFiltName()
    {
        return importPrefFiltName;
    }
    
    /**
     * 获取 importRtPolicyName
     * 
     * @return 返回 importRtPolicyName
     */
    public String getImportRtPolicyName()
    {
        return importRtPolicyName;
    }
    
    /**
     * 获取 messageReceived
     * 
     * @return 返回 messageReceived
     */
    public Long getMessageReceived()
    {
        return messageReceived;
    }
    
    /**
     * 获取 messageSent
     * 
     * @return 返回 messageSent
     */
    public Long getMessageSent()
    {
        return messageSent;
    }
    
    /**
     * 获取 nextHopConfigure
     * 
     * @return 返回 nextHopConfigure
     */
    public Integer getNextHopConfigure()
    {
        return nextHopConfigure;
    }
    
    /**
     * 获取 peerGroupName
     * 
     * @return 返回 peerGroupName
     */
    public String getPeerGroupName()
    {
        return peerGroupName;
    }
    
    /**
     * 获取 preferredValue
     * 
     * @return 返回 preferredValue
     */
    public Long getPreferredValue()
    {
        return preferredValue;
    }
    
    /**
     * 获取 publicAsOnly
     * 
     * @return 返回 publicAsOnly
     */
    public Boolean getPublicAsOnly()
    {
        return publicAsOnly;
    }
    
    /**
     * 获取 publicAsOnlyForce
     * 
     * @return 返回 publicAsOnlyForce
     */
    public Boolean getPublicAsOnlyForce()
    {
        return publicAsOnlyForce;
    }
    
    /**
     * 获取 reflectClient
     * 
     * @return 返回 reflectClient
     */
    public Boolean getReflectClient()
    {
        return reflectClient;
    }
    
    /**
     * 获取 remoteAddress
     * 
     * @return 返回 remoteAddress
     */
    public String getRemoteAddress()
    {
        return remoteAddress;
    }
    
    /**
     * 获取 revUpdateCount
     * 
     * @return 返回 revUpdateCount
     */
    public Long getRevUpdateCount()
    {
        return revUpdateCount;
    }
    
    /**
     * 获取 routeLimit
     * 
     * @return 返回 routeLimit
     */
    public Long getRouteLimit()
    {
        return routeLimit;
    }
    
    /**
     * 获取 routeLimitIdleTimeout
     * 
     * @return 返回 routeLimitIdleTimeout
     */
    public Integer getRouteLimitIdleTimeout()
    {
        return routeLimitIdleTimeout;
    }
    
    /**
     * 获取 routeLimitPercent
     * 
     * @return 返回 routeLimitPercent
     */
    public Integer getRouteLimitPercent()
    {
        return routeLimitPercent;
    }
    
    /**
     * 获取 routeLimitType
     * 
     * @return 返回 routeLimitType
     */
    public Integer getRouteLimitType()
    {
        return routeLimitType;
    }
    
    /**
     * 获取 sentUpdateCount
     * 
     * @return 返回 sentUpdateCount
     */
    public Long getSentUpdateCount()
    {
        return sentUpdateCount;
    }
    
    /**
     * 获取 substituteAsEnable
     * 
     * @return 返回 substituteAsEnable
     */
    public Boolean getSubstituteAsEnable()
    {
        return substituteAsEnable;
    }
    
    /**
     * 获取 upeEnable
     * 
     * @return 返回 upeEnable
     */
    public Boolean getUpeEnable()
    {
        return upeEnable;
    }
    
    /**
     * 获取 vrfName
     * 
     * @return 返回 vrfName
     */
    public String getVrfName()
    {
        return vrfName;
    }
    
    /**
     * 获取 labelRouteCapability
     * 
     * @return 返回 labelRouteCapability
     */
    public Boolean getLabelRouteCapability()
    {
        return labelRouteCapability;
    }
    
    /**
     * 获取 expMode
     * 
     * @return 返回 expMode
     */
    public Integer getExpMode()
    {
        return expMode;
    }
    
    /**
     * 获取 addPathMode
     * 
     * @return 返回 addPathMode
     */
    public Integer getAddPathMode()
    {
        return addPathMode;
    }
    
    /**
     * 获取 advAddPathNum
     * 
     * @return 返回 advAddPathNum
     */
    public Integer getAdvAddPathNum()
    {
        return advAddPathNum;
    }
    
    /**
     * 获取 macIpRtEnable
     * 
     * @return 返回 macIpRtEnable
     */
    public Boolean getMacIpRtEnable()
    {
        return macIpRtEnable;
    }
    
    /**
     * 获取 macRtEnable
     * 
     * @return 返回 macRtEnable
     */
    public Boolean getMacRtEnable()
    {
        return macRtEnable;
    }
    
    /**
     * 获取 reoriginatedRtEnable
     * 
     * @return 返回 reoriginatedRtEnable
     */
    public Boolean getReoriginatedRtEnable()
    {
        return reoriginatedRtEnable;
    }
    
    /**
     * 获取 advertiseIrb
     * 
     * @return 返回 advertiseIrb
     */
    public Boolean getAdvertiseIrb()
    {
        return advertiseIrb;
    }
    
    /**
     * 获取 advertiseArp
     * 
     * @return 返回 advertiseArp
     */
    public Boolean getAdvertiseArp()
    {
        return advertiseArp;
    }
    
    /**
     * 获取 esadCompatible
     * 
     * @return 返回 esadCompatible
     */
    public Integer getEsadCompatible()
    {
        return esadCompatible;
    }
    
    /**
     * 获取 advertiseEncapType
     * 
     * @return 返回 advertiseEncapType
     */
    public Integer getAdvertiseEncapType()
    {
        return advertiseEncapType;
    }
    
    /**
     * 获取 defaultRtAdvEnable
     * 
     * @return 返回 defaultRtAdvEnable
     */
    public Boolean getDefaultRtAdvEnable()
    {
        return defaultRtAdvEnable;
    }
    
    /**
     * 获取 keepAllRoutes
     * 
     * @return 返回 keepAllRoutes
     */
    public Boolean getKeepAllRoutes()
    {
        return keepAllRoutes;
    }
    
    /**
     * 获取 acceptPrefixEnable
     * 
     * @return 返回 acceptPrefixEnable
     */
    public Boolean getAcceptPrefixEnable()
    {
        return acceptPrefixEnable;
    }
    
    /**
     * 获取 soostring
     * 
     * @return 返回 soostring
     */
    public String getSoostring()
    {
        return soostring;
    }
    
    /**
     * 设置 defOriginates 的值
     * 
     * @param defOriginates 要设置的 defOriginates
     */
    public void setDefOriginates(Collection<DefOriginate> defOriginates)
    {
        // Stores the given reference as is, so later changes made through either reference are
        // seen by both.
        this.defOriginates = defOriginates;
    }
    
    /**
     * 设置 advertiseCommunity 的值
     * 
     * @param advertiseCommunity 要设置的 advertiseCommunity
     */
    public void setAdvertiseCommunity(Boolean advertiseCommunity)
    {
        this.advertiseCommunity = advertiseCommunity;
    }
    
    /**
     * 设置 advertiseExtCommunity 的值
     * 
     * @param advertiseExtCommunity 要设置的 advertiseExtCommunity
     */
    public void setAdvertiseExtCommunity(Boolean advertiseExtCommunity)
    {
        this.advertiseExtCommunity = advertiseExtCommunity;
    }
    
    /**
     * 设置 afType 的值
     * 
     * @param afType 要设置的 afType
     */
    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }
    
    /**
     * 设置 allowAsLoopEnable 的值
     * 
     * @param allowAsLoopEnable 要设置的 allowAsLoopEnable
     */
    public void setAllowAsLoopEnable(Boolean allowAsLoopEnable)
    {
        this.allowAsLoopEnable = allowAsLoopEnable;
    }
    
    /**
     * 设置 allowAsLoopLimit 的值
     * 
     * @param allowAsLoopLimit 要设置的 allowAsLoopLimit
     */
    public void setAllowAsLoopLimit(Long allowAsLoopLimit)
    {
        this.allowAsLoopLimit = allowAsLoopLimit;
    }
    
    /**
     * 设置 bgpCurState 的值
     * 
     * @param bgpCurState 要设置的 bgpCurState
     */
    public void setBgpCurState(Integer bgpCurState)
    {
        this.bgpCurState = bgpCurState;
    }
    
    /**
     * 设置 exportAcl6NameOrNum 的值
     * 
     * @param exportAcl6NameOrNum 要设置的 exportAcl6NameOrNum
     */
    public void setExportAcl6NameOrNum(String exportAcl6NameOrNum)
    {
        this.exportAcl6NameOrNum = exportAcl6NameOrNum;
    }
    
    /**
     * 设置 exportAclNameOrNum 的值
     * 
     * @param exportAclNameOrNum 要设置的 exportAclNameOrNum
     */
    public void setExportAclNameOrNum(String exportAclNameOrNum)
    {
        this.exportAclNameOrNum = exportAclNameOrNum;
    }
    
    /**
     * 设置 exportAsPathFilter 的值
     * 
     * @param exportAsPathFilter 要设置的 exportAsPathFilter
     */
    public void setExportAsPathFilter(Long exportAsPathFilter)
    {
        this.exportAsPathFilter = exportAsPathFilter;
    }
    
    /**
     * 设置 exportAsPathNameOrNum 的值
     * 
     * @param exportAsPathNameOrNum 要设置的 exportAsPathNameOrNum
     */
    public void setExportAsPathNameOrNum(String exportAsPathNameOrNum)
    {
        this.exportAsPathNameOrNum = exportAsPathNameOrNum;
    }
    
    /**
     * 设置 exportPref6FiltName 的值
     * 
     * @param exportPref6FiltName 要设置的 exportPref6FiltName
     */
    public void setExportPref6FiltName(String exportPref6FiltName)
    {
        this.exportPref6FiltName = exportPref6FiltName;
    }
    
    /**
     * 设置 exportPrefFiltName 的值
     * 
     * @param exportPrefFiltName 要设置的 exportPrefFiltName
     */
    public void setExportPrefFiltName(String exportPrefFiltName)
    {
        this.exportPrefFiltName = exportPrefFiltName;
    }
    
    /**
     * 设置 exportRtPolicyName 的值
     * 
     * @param exportRtPolicyName 要设置的 exportRtPolicyName
     */
    public void setExportRtPolicyName(String exportRtPolicyName)
    {
        this.exportRtPolicyName = exportRtPolicyName;
    }
    
    /**
     * 设置 importAcl6NameOrNum 的值
     * 
     * @param importAcl6NameOrNum 要设置的 importAcl6NameOrNum
     */
    public void setImportAcl6NameOrNum(String importAcl6NameOrNum)
    {
        this.importAcl6NameOrNum = importAcl6NameOrNum;
    }
    
    /**
     * 设置 importAclNameOrNum 的值
     * 
     * @param importAclNameOrNum 要设置的 importAclNameOrNum
     */
    public void setImportAclNameOrNum(String importAclNameOrNum)
    {
        this.importAclNameOrNum = importAclNameOrNum;
    }
    
    /**
     * 设置 importAsPathFilter 的值
     * 
     * @param importAsPathFilter 要设置的 importAsPathFilter
     */
    public void setImportAsPathFilter(Long importAsPathFilter)
    {
        this.importAsPathFilter = importAsPathFilter;
    }
    
    /**
     * 设置 importAsPathNameOrNum 的值
     * 
     * @param importAsPathNameOrNum 要设置的 importAsPathNameOrNum
     */
    public void setImportAsPathNameOrNum(String importAsPathNameOrNum)
    {
        this.importAsPathNameOrNum = importAsPathNameOrNum;
    }
    
    /**
     * 设置 importPref6FiltName 的值
     * 
     * @param importPref6FiltName 要设置的 importPref6FiltName
     */
    public void setImportPref6FiltName(String importPref6FiltName)
    {
        this.importPref6FiltName = importPref6FiltName;
    }
    
    /**
     * 设置 importPrefFiltName 的值
     * 
     * @param importPrefFiltName 要设置的 importPrefFiltName
     */
    public void setImportPrefFiltName(String importPrefFiltName)
    {
        this.importPrefFiltName = importPrefFiltName;
    }
    
    /**
     * 设置 importRtPolicyName 的值
     * 
     * @param importRtPolicyName 要设置的 importRtPolicyName
     */
    public void setImportRtPolicyName(String importRtPolicyName)
    {
        this.importRtPolicyName = importRtPolicyName;
    }
    
    /**
     * 设置 messageReceived 的值
     * 
     * @param messageReceived 要设置的 messageReceived
     */
    public void setMessageReceived(Long messageReceived)
    {
        this.messageReceived = messageReceived;
    }
    
    /**
     * 设置 messageSent 的值
     * 
     * @param messageSent 要设置的 messageSent
     */
    public void setMessageSent(Long messageSent)
    {
        this.messageSent = messageSent;
    }
    
    /**
     * 设置 nextHopConfigure 的值
     * 
     * @param nextHopConfigure 要设置的 nextHopConfigure
     */
    public void setNextHopConfigure(Integer nextHopConfigure)
    {
        this.nextHopConfigure = nextHopConfigure;
    }
    
    /**
     * 设置 peerGroupName 的值
     * 
     * @param peerGroupName 要设置的 peerGroupName
     */
    public void setPeerGroupName(String peerGroupName)
    {
        this.peerGroupName = peerGroupName;
    }
    
    /**
     * 设置 preferredValue 的值
     * 
     * @param preferredValue 要设置的 preferredValue
     */
    public void setPreferredValue(Long preferredValue)
    {
        this.preferredValue = preferredValue;
    }
    
    /**
     * 设置 publicAsOnly 的值
     * 
     * @param publicAsOnly 要设置的 publicAsOnly
     */
    public void setPublicAsOnly(Boolean publicAsOnly)
    {
        this.publicAsOnly = publicAsOnly;
    }
    
    /**
     * 设置 publicAsOnlyForce 的值
     * 
     * @param publicAsOnlyForce 要设置的 publicAsOnlyForce
     */
    public void setPublicAsOnlyForce(Boolean publicAsOnlyForce)
    {
        this.publicAsOnlyForce = publicAsOnlyForce;
    }
    
    /**
     * 设置 reflectClient 的值
     * 
     * @param reflectClient 要设置的 reflectClient
     */
    public void setReflectClient(Boolean reflectClient)
    {
        this.reflectClient = reflectClient;
    }
    
    /**
     * 设置 remoteAddress 的值
     * 
     * @param remoteAddress 要设置的 remoteAddress
     */
    public void setRemoteAddress(String remoteAddress)
    {
        this.remoteAddress = remoteAddress;
    }
    
    /**
     * 设置 revUpdateCount 的值
     * 
     * @param revUpdateCount 要设置的 revUpdateCount
     */
    public void setRevUpdateCount(Long revUpdateCount)
    {
        this.revUpdateCount = revUpdateCount;
    }
    
    /**
     * 设置 routeLimit 的值
     * 
     * @param routeLimit 要设置的 routeLimit
     */
    public void setRouteLimit(Long routeLimit)
    {
        this.routeLimit = routeLimit;
    }
    
    /**
     * 设置 routeLimitIdleTimeout 的值
     * 
     * @param routeLimitIdleTimeout 要设置的 routeLimitIdleTimeout
     */
    public void setRouteLimitIdleTimeout(Integer routeLimitIdleTimeout)
    {
        this.routeLimitIdleTimeout = routeLimitIdleTimeout;
    }
    
    /**
     * 设置 routeLimitPercent 的值
     * 
     * @param routeLimitPercent 要设置的 routeLimitPercent
     */
    public void setRouteLimitPercent(Integer routeLimitPercent)
    {
        this.routeLimitPercent = routeLimitPercent;
    }
    
    /**
     * 设置 routeLimitType 的值
     * 
     * @param routeLimitType 要设置的 routeLimitType
     */
    public void setRouteLimitType(Integer routeLimitType)
    {
        this.routeLimitType = routeLimitType;
    }
    
    /**
     * 设置 sentUpdateCount 的值
     * 
     * @param sentUpdateCount 要设置的 sentUpdateCount
     */
    public void setSentUpdateCount(Long sentUpdateCount)
    {
        this.sentUpdateCount = sentUpdateCount;
    }
    
    /**
     * 设置 substituteAsEnable 的值
     * 
     * @param substituteAsEnable 要设置的 substituteAsEnable
     */
    public void setSubstituteAsEnable(Boolean substituteAsEnable)
    {
        this.substituteAsEnable = substituteAsEnable;
    }
    
    /**
     * 设置 upeEnable 的值
     * 
     * @param upeEnable 要设置的 upeEnable
     */
    public void setUpeEnable(Boolean upeEnable)
    {
        this.upeEnable = upeEnable;
    }
    
    /**
     * 设置 vrfName 的值
     * 
     * @param vrfName 要设置的 vrfName
     */
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
    
    /**
     * 设置 labelRouteCapability 的值
     * 
     * @param labelRouteCapability 要设置的 labelRouteCapability
     */
    public void setLabelRouteCapability(Boolean labelRouteCapability)
    {
        this.labelRouteCapability = labelRouteCapability;
    }
    
    /**
     * 设置 expMode 的值
     * 
     * @param expMode 要设置的 expMode
     */
    public void setExpMode(Integer expMode)
    {
        this.expMode = expMode;
    }
    
    /**
     * 设置 addPathMode 的值
     * 
     * @param addPathMode 要设置的 addPathMode
     */
    public void setAddPathMode(Integer addPathMode)
    {
        this.addPathMode = addPathMode;
    }
    
    /**
     * 设置 advAddPathNum 的值
     * 
     * @param advAddPathNum 要设置的 advAddPathNum
     */
    public void setAdvAddPathNum(Integer advAddPathNum)
    {
        this.advAddPathNum = advAddPathNum;
    }
    
    /**
     * 设置 macIpRtEnable 的值
     * 
     * @param macIpRtEnable 要设置的 macIpRtEnable
     */
    public void setMacIpRtEnable(Boolean macIpRtEnable)
    {
        this.macIpRtEnable = macIpRtEnable;
    }
    
    /**
     * 设置 macRtEnable 的值
     * 
     * @param macRtEnable 要设置的 macRtEnable
     */
    public void setMacRtEnable(Boolean macRtEnable)
    {
        this.macRtEnable = macRtEnable;
    }
    
    /**
     * 设置 reoriginatedRtEnable 的值
     * 
     * @param reoriginatedRtEnable 要设置的 reoriginatedRtEnable
     */
    public void setReoriginatedRtEnable(Boolean reoriginatedRtEnable)
    {
        this.reoriginatedRtEnable = reoriginatedRtEnable;
    }
    
    /**
     * 设置 advertiseIrb 的值
     * 
     * @param advertiseIrb 要设置的 advertiseIrb
     */
    public void setAdvertiseIrb(Boolean advertiseIrb)
    {
        this.advertiseIrb = advertiseIrb;
    }
    
    /**
     * 设置 advertiseArp 的值
     * 
     * @param advertiseArp 要设置的 advertiseArp
     */
    public void setAdvertiseArp(Boolean advertiseArp)
    {
        this.advertiseArp = advertiseArp;
    }
    
    /**
     * 设置 esadCompatible 的值
     * 
     * @param esadCompatible 要设置的 esadCompatible
     */
    public void setEsadCompatible(Integer esadCompatible)
    {
        this.esadCompatible = esadCompatible;
    }
    
    /**
     * 设置 advertiseEncapType 的值
     * 
     * @param advertiseEncapType 要设置的 advertiseEncapType
     */
    public void setAdvertiseEncapType(Integer advertiseEncapType)
    {
        this.advertiseEncapType = advertiseEncapType;
    }
    
    /**
     * 设置 defaultRtAdvEnable 的值
     * 
     * @param defaultRtAdvEnable 要设置的 defaultRtAdvEnable
     */
    public void setDefaultRtAdvEnable(Boolean defaultRtAdvEnable)
    {
        this.defaultRtAdvEnable = defaultRtAdvEnable;
    }
    
    /**
     * 设置 keepAllRoutes 的值
     * 
     * @param keepAllRoutes 要设置的 keepAllRoutes
     */
    public void setKeepAllRoutes(Boolean keepAllRoutes)
    {
        this.keepAllRoutes = keepAllRoutes;
    }
    
    /**
     * 设置 acceptPrefixEnable 的值
     * 
     * @param acceptPrefixEnable 要设置的 acceptPrefixEnable
     */
    public void setAcceptPrefixEnable(Boolean acceptPrefixEnable)
    {
        this.acceptPrefixEnable = acceptPrefixEnable;
    }
    
    /**
     * 设置 soostring 的值
     * 
     * @param soostring 要设置的 soostring
     */
    public void setSoostring(String soostring)
    {
        this.soostring = soostring;
    }
}
