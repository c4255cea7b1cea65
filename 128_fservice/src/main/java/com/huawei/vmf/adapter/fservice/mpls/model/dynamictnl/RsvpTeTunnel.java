/*
 * Models one RSVP-TE tunnel as a deployable object of the MPLS feature. It holds scalar attributes
 * as nullable wrapper fields, string constants naming each attribute, and nested classes of
 * integer codes for the coded fields. The collections of bound services, LSPs and affinities start
 * null and are built by the add methods on the first non-empty add. The setters replace them
 * outright. Equality and hashing combine the inherited identity with the tunnel name, so the name
 * must be set before an instance is used as a hash key.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.L3vpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.VplsLdpPwInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Extends DeployableMO, which supplies the device id, VR id and deploy status that toString
 * prints. Its equals and hashCode are combined with the tunnel name below. Every wrapper field
 * here except signalProtocol starts null, so readers must treat null as "not set" rather than as
 * false or zero.
 */
public class RsvpTeTunnel extends DeployableMO
{
    /**
     * 属性隧道管理状态（建议使用用户定义）管理状态
     */
    public static final String ADMIN_STATUS = "adminStatus";
    
    /**
     * 属性创建双向隧道（建议使用用户定义）双向隧道
     */
    public static final String BI_DIRECTIONAL = "biDirectional";
    
    /**
     * 属性绑定的双向静态隧道名（建议使用用户定义）绑定的双向静态隧道名称
     */
    public static final String BIND_BI_STATIC_LSP_NAME = "bindBiStaticLspName";
    
    /**
     * 属性热备倒换Reason
     */
    public static final String HOT_STANDBY_SWITCH_REASON = "hotStandbySwitchReason";
    
    /**
     * 属性快速重路由状态接口3：IFRR_STATUS_ENUM
     */
    public static final String IFRR_STATUS = "ifrrStatus";
    
    /**
     * 属性需要绑定该隧道的L3VPN实例的信息
     */
    public static final String L3VPN_INFOS = "l3vpnInfos";
    
    /**
     * 属性隧道绑定的LDP PW
     */
    public static final String LDP_PW_INFOS = "ldpPwInfos";
    
    /**
     * 属性隧道工作LSP
     */
    public static final String LSPS = "lsps";
    
    /**
     * 属性出节点LSR ID
     */
    public static final String MPLS_TUNNEL_EGRESS_LSRID = "mplsTunnelEgressLSRId";
    
    /**
     * 属性隧道索引（建议使用用户定义）索引值
     */
    public static final String MPLS_TUNNEL_INDEX = "mplsTunnelIndex";
    
    /**
     * 属性入节点LSR ID
     */
    public static final String MPLS_TUNNEL_INGRESS_LSRID = "mplsTunnelIngressLSRId";
    
    /**
     * 属性隧道工作状态
     */
    public static final String OPER_STATUS = "operStatus";
    
    /**
     * 属性被动建立隧道
     */
    public static final String PASSIVE_TUNNEL = "passiveTunnel";
    
    /**
     * 属性是否为绑定PW使用的隧道（RSVP机制下使用的隧道）
     */
    public static final String RESV_FOR_BINDING = "resvForBinding";
    
    /**
     * 属性RsvpTeTunnelAdv类
     */
    public static final String RSVP_TE_TUNNEL_ADV = "rsvpTeTunnelAdv";
    
    /**
     * 属性RSVPTETUNNELBFD类
     */
    public static final String RSVP_TE_TUNNEL_BFD = "rsvpTeTunnelBfd";
    
    /**
     * 属性RSVPTETUNNELBITERROR类
     */
    public static final String RSVP_TE_TUNNEL_BITERROR = "rsvpTeTunnelBitError";
    
    /**
     * 属性这是约束参数一个数据类
     */
    public static final String RSVP_TE_TUNNEL_PATH_CONSTRAINT =
            "rsvpTeTunnelPathConstraint";
    
    /**
     * 属性隧道锁
     */
    public static final String IS_TNL_LOCKED = "isTnlLocked";
    
    /**
     * 属性通流的使能状态
     */
    public static final String TRAFFIC_ENABLE = "trafficEnable";
    
    /**
     * 属性隧道信令协议
     */
    public static final String SIGNAL_PROTOCOL = "signalProtocol";
    
    /**
     * 属性描述
     */
    public static final String STRDESCRIPTION = "strDescription";
    
    /**
     * 属性是否使用SPLIT TUNNEL命令行
     */
    public static final String IS_SPLIT_TUNNEL = "isSplitTunnel";
    
    /**
     * 属性PW绑定的Static RSVP TUNNEL信息
     */
    public static final String STATIC_PW_INFOS = "staticPwInfos";
    
    /**
     * 属性配置隧道倒换PW信息
     */
    public static final String SWITCH_PW_INFOS = "switchPwInfos";
    
    /**
     * 属性隧道名
     */
    public static final String TUNNEL_NAME = "tunnelName";
    
    /**
     * 属性隧道状态
     */
    public static final String TUNNEL_STATE = "tunnelState";
    
    /**
     * 属性用户自定义隧道名
     */
    public static final String USER_DEFINED_NAME = "userDefinedName";
    
    /**
     * 属性用户绑定标签
     */
    public static final String USER_LABEL = "userLabel";
    
    /**
     * 属性隧道绑定的VPLS LDP PW
     */
    public static final String VPLS_LDP_PW_INFOS = "vplsLdpPwInfos";
    
    /**
     * 属性主用LSP类型
     */
    public static final String WORKING_LSP_TYPE = "workingLspType";
    
    /**
     * 属性主用LSPID
     */
    public static final String WORKING_LSP_ID = "workingLspId";
    
    /**
     * 属性EXP模式接口
     */
    public static final String EXP_MODE = "expMode";
    
    /**
     * 属性EXP值接口
     */
    public static final String EXP_VALUE = "expValue";
    
    /**
     * 属性隧道描述用户定义
     */
    public static final String TNL_DESCRIPTION = "tnlDescription";
    
    /**
     * 属性路径包含的所有亲和属性
     */
    public static final String RSVP_TE_TUNNEL_PATH_INC_ALL_AFFS =
            "rsvpTeTunnelPathIncAllAffs";
    
    /**
     * 属性功能描述PCE授权能力
     */
    public static final String PCE_DELEGATION = "pceDelegation";
    
    /**
     * Pins the serialization version; changing it makes previously serialized tunnels fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3181700118222397664L;
    
    /**
     * 管理状态
     */
    private Integer adminStatus;
    
    /**
     * 双向TE隧道
     */
    private Boolean biDirectional;
    
    /**
     * 关联的静态隧道名称
     */
    private String bindBiStaticLspName;
    
    /**
     * 主用隧道倒换原因
     */
    private String hotStandbySwitchReason;
    
    /**
     * 快速重路由状态接口3：IFRR_STATUS_ENUM
     */
    private Integer ifrrStatus;
    
    /**
     * 需要绑定该隧道的L3VPN实例的信息
     */
    private Collection<L3vpnInfo> l3vpnInfos;
    
    /**
     * 隧道绑定的LDP PW
     */
    private Collection<LdpPwInfo> ldpPwInfos;
    
    /**
     * 隧道工作LSP
     */
    private Collection<Lsp> lsps;
    
    /**
     * 出节点LSR ID
     */
    private String mplsTunnelEgressLSRId;
    
    /**
     * 索引值
     */
    private Integer mplsTunnelIndex;
    
    /**
     * 入节点LSR ID
     */
    private String mplsTunnelIngressLSRId;
    
    /**
     * 运行状态
     */
    private Integer operStatus;
    
    /**
     * 被动建立隧道
     */
    private Boolean passiveTunnel;
    
    /**
     * 是否为绑定PW使用的隧道（RSVP机制下使用的隧道）
     */
    private Boolean resvForBinding;
    
    /**
     * 此为RsvpTeTunnelAdv的附属对象
     */
    private RsvpTeTunnelAdv rsvpTeTunnelAdv;
    
    /**
     * 此为RsvpTeTunnelBfd的附属对象
     */
    private RsvpTeTunnelBfd rsvpTeTunnelBfd;
    
    /**
     * 此为RsvpTeTunnelBitError的附属对象
     */
    private RsvpTeTunnelBitError rsvpTeTunnelBitError;
    
    /**
     * 此为约束参数的附属对象
     */
    private RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint;
    
    /**
     * 隧道锁
     */
    private Boolean isTnlLocked;
    
    /**
     * 信令协议接口3：SIGNAL_PROTOCOL_ENUM
     */
    private Integer signalProtocol = 1; // 默认值为1
    
    /**
     * 描述
     */
    private String strDescription;
    
    /**
     * 是否使用SPLIT TUNNEL命令行
     */
    private Boolean isSplitTunnel;
    
    /**
     * PW绑定的Static RSVP TUNNEL信息
     */
    private Collection<StaticPwInfo> staticPwInfos;
    
    /**
     * 配置隧道倒换PW信息
     */
    private Collection<SwitchPwInfo> switchPwInfos;
    
    /**
     * 隧道名
     */
    private String tunnelName;
    
    /**
     * 隧道状态接口3：TUNNEL_STATE_ENUM
     */
    private Integer tunnelState;
    
    /**
     * 用户自定义隧道名
     */
    private String userDefinedName;
    
    /**
     * 用户绑定标签
     */
    private String userLabel;
    
    /**
     * 隧道绑定的VPLS LDP PW
     */
    private Collection<VplsLdpPwInfo> vplsLdpPwInfos;
    
    /**
     * 主用LSP类型接口3：WORKING_LSP_TYPE_ENUM
     */
    private Integer workingLspType;
    
    /**
     * 主用LSPID
     */
    private Integer workingLspId;
    
    /**
     * 通流的使能状态
     */
    private Boolean trafficEnable;
    
    /**
     * EXP模式接口3：EXP_MODE_ENUM
     */
    private Integer expMode;
    
    /**
     * EXP值接口3：EXP_VALUE_ENUM
     */
    private Integer expValue;
    
    /**
     * 隧道描述用户定义
     */
    private String tnlDescription;
    
    /**
     * 功能描述PCE授权能力接口3：PCE_DELEGATION_ENUM
     */
    private Integer pceDelegation;
    
    /**
     * 路径包含的所有亲和属性
     */
    private Collection<RsvpTeTunnelPathIncAllAff> rsvpTeTunnelPathIncAllAffs;
    
    /**
     * 添加一组记录，参数为空时不做处理<p>
     * 
     * @param l3vpnInfos 参数类型：Collection&lt;L3vpnInfo&gt;
     */
    public void addL3vpnInfos(Collection<L3vpnInfo> l3vpnInfos)
    {
        // A null or empty argument returns at once, before any list is created, so the field stays
        // null until a non-empty add or a setter call.
        if (CollectionUtils.isEmpty(l3vpnInfos))
        {
            return;
        }
        
        // The list is created lazily on the first real add. If setL3vpnInfos has already assigned
        // a collection, the elements go into that caller-owned object instead of a new ArrayList.
        if (null == this.l3vpnInfos)
        {
            this.l3vpnInfos = new ArrayList<L3vpnInfo>();
        }
        
        // The default ArrayList keeps duplicates and order. Example: existing [a] plus [a, b]
        // gives [a, a, b].
        this.l3vpnInfos.addAll(l3vpnInfos);
    }
    
    /**
     * 添加一组记录，参数为空时不做处理<p>
     * 
     * @param ldpPwInfos 参数类型：Collection&lt;LdpPwInfo&gt;
     */
    public void addLdpPwInfos(Collection<LdpPwInfo> ldpPwInfos)
    {
        // Same guard as the other add methods: null and empty arguments are ignored, so a call
        // with an empty list never turns a null field into an empty list.
        if (CollectionUtils.isEmpty(ldpPwInfos))
        {
            return;
        }
        
        if (null == this.ldpPwInfos)
        {
            // Created only when no collection exists yet, so a collection already assigned by
            // setLdpPwInfos is appended to, not replaced.
            this.ldpPwInfos = new ArrayList<LdpPwInfo>();
        }
        
        this.ldpPwInfos.addAll(ldpPwInfos);
    }
    
    /**
     * 添加一组记录，参数为空时不做处理<p>
     * 
     * @param lsps 参数类型：Collection&lt;Lsp&gt;
     */
    public void addLsps(Collection<Lsp> lsps)
    {
        // Ignoring empty input keeps getLsps returning null, not an empty list, when nothing was
        // ever added; callers must handle both.
        if (CollectionUtils.isEmpty(lsps))
        {
            return;
        }
        
        if (null == this.lsps)
        {
            this.lsps = new ArrayList<Lsp>();
        }
        
        // Appends the given LSPs after any already present, keeping order for the default list; no
        // check against duplicates is made.
        this.lsps.addAll(lsps);
    }
    
    /**
     * 添加一组记录，参数为空时不做处理<p>
     * 
     * @param staticPwInfos 参数类型：Collection&lt;StaticPwInfo&gt;
     */
    public void addStaticPwInfos(Collection<StaticPwInfo> staticPwInfos)
    {
        // Null or empty input is a no-op, which lets callers pass query results directly without
        // checking them first.
        if (CollectionUtils.isEmpty(staticPwInfos))
        {
            return;
        }
        
        if (null == this.staticPwInfos)
        {
            // Lazy creation means the field stays null on tunnels that never bind a static PW.
            this.staticPwInfos = new ArrayList<StaticPwInfo>();
        }
        
        this.staticPwInfos.addAll(staticPwInfos);
    }
    
    /**
     * 添加一组记录，参数为空时不做处理<p>
     * 
     * @param switchPwInfos 参数类型：Collection&lt;SwitchPwInfo&gt;
     */
    public void addSwitchPwInfos(Collection<SwitchPwInfo> switchPwInfos)
    {
        // Empty input is ignored here as well, so an empty result from a caller cannot clear or
        // initialize the switch PW list.
        if (CollectionUtils.isEmpty(switchPwInfos))
        {
            return;
        }
        
        if (null == this.switchPwInfos)
        {
            this.switchPwInfos = new ArrayList<SwitchPwInfo>();
        }
        
        // Adds to whatever collection is present, including one handed in through
        // setSwitchPwInfos; changes made here are visible to whoever owns that collection.
        this.switchPwInfos.addAll(switchPwInfos);
    }
    
    /**
     * 添加一组记录，参数为空时不做处理<p>
     * 
     * @param vplsLdpPwInfos 参数类型：Collection&lt;VplsLdpPwInfo&gt;
     */
    public void addVplsLdpPwInfos(Collection<VplsLdpPwInfo> vplsLdpPwInfos)
    {
        // Returns early on null or empty input, so the field keeps its current value, null or not.
        if (CollectionUtils.isEmpty(vplsLdpPwInfos))
        {
            return;
        }
        
        if (null == this.vplsLdpPwInfos)
        {
            this.vplsLdpPwInfos = new ArrayList<VplsLdpPwInfo>();
        }
        
        // Repeated calls accumulate; to replace the bound VPLS PWs instead, use setVplsLdpPwInfos.
        this.vplsLdpPwInfos.addAll(vplsLdpPwInfos);
    }
    
    /**
     * 添加一组记录，参数为空时不做处理<p>
     * 
     * @param rsvpTeTunnelPathIncAllAffs 参数类型：Collection&lt;RsvpTeTunnelPathIncAllAff&gt;
     */
    public void addRsvpTeTunnelPathIncAllAffs(Collection<RsvpTeTunnelPathIncAllAff> rsvpTeTunnelPathIncAllAffs)
    {
        // Follows the same null-or-empty guard as the other add methods, so affinities stay null
        // unless at least one is supplied.
        if (CollectionUtils.isEmpty(rsvpTeTunnelPathIncAllAffs))
        {
            return;
        }
        
        if (null == this.rsvpTeTunnelPathIncAllAffs)
        {
            // Only the first non-empty add allocates the list; later calls reuse it.
            this.rsvpTeTunnelPathIncAllAffs = new ArrayList<RsvpTeTunnelPathIncAllAff>();
        }
        
        this.rsvpTeTunnelPathIncAllAffs.addAll(rsvpTeTunnelPathIncAllAffs);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Same reference returns true without consulting the superclass or the tunnel name.
        if (this == obj)
        {
            return true;
        }
        // The inherited comparison runs first; only when DeployableMO considers the objects equal
        // does the tunnel name get checked.
        if (!super.equals(obj))
        {
            return false;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass never equals a plain RsvpTeTunnel even with the same name.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        RsvpTeTunnel other = (RsvpTeTunnel) obj;
        // Among this class's own fields, only tunnelName counts. Two tunnels with the same
        // inherited identity and name are equal even if index, states or bound PWs differ.
        // Objects.equals treats two null names as equal.
        return Objects.equals(tunnelName, other.tunnelName);
    }
    
    /**
     * Every instance reports MPLS regardless of its field values.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash so that objects equal under equals, which also requires
        // super.equals, produce the same hash.
        int result = super.hashCode();
        // Mixes in the name with factor 31, and a null name adds 0. Example: super hash 7 and name
        // hash 100 give 31 * 7 + 100 = 317.
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Prints only identifying fields and the deploy status. The collections and sub-objects
        // are left out, so logging a tunnel does not walk its bound PWs or LSPs. deployStatus is
        // read as an inherited field, not through a getter.
        builder.append("RsvpTeTunnel [devID=")
                .append(getDevID())
                .append(", vrID=")
                .append(getVrID())
                .append(", tunnelName=")
                .append(tunnelName)
                .append(",bindBiStaticLspName=")
                .append(bindBiStaticLspName)
                .append(", deployStatus=")
                .append(deployStatus)
                .append("]");
        return builder.toString();
    }

    public Integer getAdminStatus() {
        return adminStatus;
    }

    public Boolean getBiDirectional() {
        return biDirectional;
    }

    public String getBindBiStaticLspName() {
        return bindBiStaticLspName;
    }

    public String getHotStandbySwitchReason() {
        return hotStandbySwitchReason;
    }

    public Integer getIfrrStatus() {
        return ifrrStatus;
    }

    /**
     * Returns the live field, not a copy; it is null until addL3vpnInfos or setL3vpnInfos assigns
     * it, and changes made through the result affect this tunnel.
     */
    public Collection<L3vpnInfo> getL3vpnInfos() {
        return l3vpnInfos;
    }

    public Collection<LdpPwInfo> getLdpPwInfos() {
        return ldpPwInfos;
    }

    /**
     * May be null when no LSP was added; a non-null result is the same collection that addLsps
     * appends to.
     */
    public Collection<Lsp> getLsps() {
        return lsps;
    }

    public String getMplsTunnelEgressLSRId() {
        return mplsTunnelEgressLSRId;
    }

    public Integer getMplsTunnelIndex() {
        return mplsTunnelIndex;
    }

    public String getMplsTunnelIngressLSRId() {
        return mplsTunnelIngressLSRId;
    }

    public Integer getOperStatus() {
        return operStatus;
    }

    public Boolean getPassiveTunnel() {
        return passiveTunnel;
    }

    public Boolean getResvForBinding() {
        return resvForBinding;
    }

    public RsvpTeTunnelAdv getRsvpTeTunnelAdv() {
        return rsvpTeTunnelAdv;
    }

    public RsvpTeTunnelBfd getRsvpTeTunnelBfd() {
        return rsvpTeTunnelBfd;
    }

    public RsvpTeTunnelBitError getRsvpTeTunnelBitError() {
        return rsvpTeTunnelBitError;
    }

    public RsvpTeTunnelPathConstraint getRsvpTeTunnelPathConstraint() {
        return rsvpTeTunnelPathConstraint;
    }

    public Boolean getIsTnlLocked() {
        return isTnlLocked;
    }

    /**
     * Returns 1, the value of SIGNAL_PROTOCOL_ENUM.RSVPTE, unless a setter has changed it.
     */
    public Integer getSignalProtocol() {
        return signalProtocol;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public Boolean getIsSplitTunnel() {
        return isSplitTunnel;
    }

    public Collection<StaticPwInfo> getStaticPwInfos() {
        return staticPwInfos;
    }

    public Collection<SwitchPwInfo> getSwitchPwInfos() {
        return switchPwInfos;
    }

    /**
     * The tunnel name is the only field of this class that takes part in equals and hashCode.
     */
    public String getTunnelName() {
        return tunnelName;
    }

    public Integer getTunnelState() {
        return tunnelState;
    }

    public String getUserDefinedName() {
        return userDefinedName;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public Collection<VplsLdpPwInfo> getVplsLdpPwInfos() {
        return vplsLdpPwInfos;
    }

    public Integer getWorkingLspType() {
        return workingLspType;
    }

    public Integer getWorkingLspId() {
        return workingLspId;
    }

    public Boolean getTrafficEnable() {
        return trafficEnable;
    }

    public Integer getExpMode() {
        return expMode;
    }

    public Integer getExpValue() {
        return expValue;
    }

    public String getTnlDescription() {
        return tnlDescription;
    }

    public Integer getPceDelegation() {
        return pceDelegation;
    }

    public Collection<RsvpTeTunnelPathIncAllAff> getRsvpTeTunnelPathIncAllAffs() {
        return rsvpTeTunnelPathIncAllAffs;
    }

    public void setAdminStatus(Integer adminStatus) {
        this.adminStatus = adminStatus;
    }

    public void setBiDirectional(Boolean biDirectional) {
        this.biDirectional = biDirectional;
    }

    public void setBindBiStaticLspName(String bindBiStaticLspName) {
        this.bindBiStaticLspName = bindBiStaticLspName;
    }

    public void setHotStandbySwitchReason(String hotStandbySwitchReason) {
        this.hotStandbySwitchReason = hotStandbySwitchReason;
    }

    public void setIfrrStatus(Integer ifrrStatus) {
        this.ifrrStatus = ifrrStatus;
    }

    /**
     * Stores the reference as given, without copying. Later addL3vpnInfos calls write into this
     * same object, and outside changes to it show through. Passing null resets to the lazy state.
     */
    public void setL3vpnInfos(Collection<L3vpnInfo> l3vpnInfos) {
        this.l3vpnInfos = l3vpnInfos;
    }

    public void setLdpPwInfos(Collection<LdpPwInfo> ldpPwInfos) {
        this.ldpPwInfos = ldpPwInfos;
    }

    /**
     * Replaces any LSPs gathered by addLsps; the earlier list is dropped, not merged.
     */
    public void setLsps(Collection<Lsp> lsps) {
        this.lsps = lsps;
    }

    public void setMplsTunnelEgressLSRId(String mplsTunnelEgressLSRId) {
        this.mplsTunnelEgressLSRId = mplsTunnelEgressLSRId;
    }

    public void setMplsTunnelIndex(Integer mplsTunnelIndex) {
        this.mplsTunnelIndex = mplsTunnelIndex;
    }

    public void setMplsTunnelIngressLSRId(String mplsTunnelIngressLSRId) {
        this.mplsTunnelIngressLSRId = mplsTunnelIngressLSRId;
    }

    public void setOperStatus(Integer operStatus) {
        this.operStatus = operStatus;
    }

    public void setPassiveTunnel(Boolean passiveTunnel) {
        this.passiveTunnel = passiveTunnel;
    }

    public void setResvForBinding(Boolean resvForBinding) {
        this.resvForBinding = resvForBinding;
    }

    public void setRsvpTeTunnelAdv(RsvpTeTunnelAdv rsvpTeTunnelAdv) {
        this.rsvpTeTunnelAdv = rsvpTeTunnelAdv;
    }

    public void setRsvpTeTunnelBfd(RsvpTeTunnelBfd rsvpTeTunnelBfd) {
        this.rsvpTeTunnelBfd = rsvpTeTunnelBfd;
    }

    public void setRsvpTeTunnelBitError(RsvpTeTunnelBitError rsvpTeTunnelBitError) {
        this.rsvpTeTunnelBitError = rsvpTeTunnelBitError;
    }

    public void setRsvpTeTunnelPathConstraint(RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint) {
        this.rsvpTeTunnelPathConstraint = rsvpTeTunnelPathConstraint;
    }

    public void setIsTnlLocked(Boolean isTnlLocked) {
        this.isTnlLocked = isTnlLocked;
    }

    /**
     * The field is initialized to 1 (RSVPTE); passing null here removes that default, and
     * getSignalProtocol then returns null.
     */
    public void setSignalProtocol(Integer signalProtocol) {
        this.signalProtocol = signalProtocol;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public void setIsSplitTunnel(Boolean isSplitTunnel) {
        this.isSplitTunnel = isSplitTunnel;
    }

    public void setStaticPwInfos(Collection<StaticPwInfo> staticPwInfos) {
        this.staticPwInfos = staticPwInfos;
    }

    public void setSwitchPwInfos(Collection<SwitchPwInfo> switchPwInfos) {
        this.switchPwInfos = switchPwInfos;
    }

    /**
     * Changes the equality key. Renaming an instance already held in a HashSet or used as a
     * HashMap key changes its hash, and lookups for that entry then miss it.
     */
    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setTunnelState(Integer tunnelState) {
        this.tunnelState = tunnelState;
    }

    public void setUserDefinedName(String userDefinedName) {
        this.userDefinedName = userDefinedName;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    /**
     * Replaces the VPLS PW collection by reference; addVplsLdpPwInfos will append to the object
     * passed here.
     */
    public void setVplsLdpPwInfos(Collection<VplsLdpPwInfo> vplsLdpPwInfos) {
        this.vplsLdpPwInfos = vplsLdpPwInfos;
    }

    public void setWorkingLspType(Integer workingLspType) {
        this.workingLspType = workingLspType;
    }

    public void setWorkingLspId(Integer workingLspId) {
        this.workingLspId = workingLspId;
    }

    public void setTrafficEnable(Boolean trafficEnable) {
        this.trafficEnable = trafficEnable;
    }

    public void setExpMode(Integer expMode) {
        this.expMode = expMode;
    }

    public void setExpValue(Integer expValue) {
        this.expValue = expValue;
    }

    public void setTnlDescription(String tnlDescription) {
        this.tnlDescription = tnlDescription;
    }

    public void setPceDelegation(Integer pceDelegation) {
        this.pceDelegation = pceDelegation;
    }

    /**
     * Assigns the affinity collection directly; a later add appends to it instead of creating a
     * new list.
     */
    public void setRsvpTeTunnelPathIncAllAffs(Collection<RsvpTeTunnelPathIncAllAff> rsvpTeTunnelPathIncAllAffs) {
        this.rsvpTeTunnelPathIncAllAffs = rsvpTeTunnelPathIncAllAffs;
    }

	/**
	 * Integer codes stored in pceDelegation. They are plain constants, not a Java enum, so the
	 * field is not restricted to these three values.
	 */
	public static final class PCE_DELEGATION_ENUM {
    	public static final Integer ACTIVE = 0;//具备主动能力（包括主动能力和状态上报能力）
    	public static final Integer ONLY_STATUS_REPORT = 1;//只具备状态上报能力
    	public static final Integer NO = 2;//无控制器托管能力
    }
    
    /**
     * Codes for expValue: 0 to 7 for the named classes plus 0xFF for NONE, which lies outside that
     * range. Compare with equals, not ==, since these are Integer objects.
     */
    public static final class EXP_VALUE_ENUM {
    	public static final Integer AF1 = 1;
    	public static final Integer AF2 = 2;
    	public static final Integer AF3 = 3;
    	public static final Integer AF4 = 4;
    	public static final Integer BE = 0;
    	public static final Integer CS6 = 6;
    	public static final Integer CS7 = 7;
    	public static final Integer EF = 5;
    	public static final Integer NONE = 0xFF;
    }
    
    /**
     * Codes for expMode; UNIFORM is 1 and PIPE is 2, and 0 is not a named value.
     */
    public static final class EXP_MODE_ENUM {
    	public static final Integer PIPE = 2;
    	public static final Integer UNIFORM = 1;
    }
    
    /**
     * Codes for workingLspType; the values are not contiguous, since 1 has no name.
     */
    public static final class WORKING_LSP_TYPE_ENUM {
    	public static final Integer BEST_EFFORT = 4;
    	public static final Integer HOT_STANDBY = 2;
    	public static final Integer ORDINARY = 3;
    	public static final Integer PRIMARY = 0;
    }
    
    public static final class TUNNEL_BIT_ERR_MODE_ENUM {
    	public static final Integer UNIDIRECTIONAL = 0;
    	public static final Integer BIDIRECTIONAL = 1;
    }
    
    /**
     * 隧道状态接口3：TUNNEL_STATE_ENUM
     */
    public static final class TUNNEL_STATE_ENUM {
    	/**
    	 * Codes 0 to 8 for tunnelState. Here UP is 0, the opposite of OPER_STATUS_ENUM and
    	 * ADMIN_STATUS_ENUM, where UP is 1, so the codes must not be mixed between fields.
    	 */
    	public static final Integer UP = 0;
    	public static final Integer DOWN = 1;
    	public static final Integer SETTING = 2;
    	public static final Integer MBBWAIT_FOR_DELETING = 3;
    	public static final Integer MBBWAIT_FOR_SWITCH = 4;
    	public static final Integer ALL_PATH_READY = 5;
    	public static final Integer PRI_READY_BACKUP_SETTING = 6;
    	public static final Integer PRI_DOWN_BACKUP_SETTING = 7;
    	public static final Integer BACKUP_IN_USE_PRI_SETTING = 8;
    }
    
    /**
     * 信令协议接口3：SIGNAL_PROTOCOL_ENUM
     */
    public static final class SIGNAL_PROTOCOL_ENUM {
    	/**
    	 * Pairs text names with integer codes. The signalProtocol field is an Integer, so it holds
    	 * RSVPTE (1) or CRSTATIC (3). The String constants are a separate textual form and cannot
    	 * be assigned to that field.
    	 */
    	public static final String RSVP_TE = "RSVPTE";
    	public static final Integer RSVPTE = 1;
    	public static final String STATIC_CR = "CRSTATIC";
    	public static final Integer CRSTATIC = 3;
    }
    
    /**
     * Codes for operStatus: 0 is down and 1 is up. These are Integer constants, so compare them
     * with equals, because == on boxed values outside the small cached range compares references.
     */
    public static final class OPER_STATUS_ENUM {
    	public static final Integer DOWN = 0;
    	public static final Integer UP = 1;
    }
    
    /**
     * Codes for ifrrStatus: 1 when switched over, 0 when not.
     */
    public static final class IFRR_STATUS_ENUM {
    	public static final Integer SWITCH_OVER = 1;
    	public static final Integer UN_SWITCH_OVER = 0;
    }
    
    /**
     * Codes for adminStatus, matching the numbers of OPER_STATUS_ENUM, so administrative and
     * operational state can be compared code for code.
     */
    public static final class ADMIN_STATUS_ENUM {
    	public static final Integer DOWN = 0;
    	public static final Integer UP = 1;
    }
}
