/*
 * Holds one VPN instance's address-family configuration for the L3VPN feature as a mutable model
 * object. It carries scalar settings such as route distinguisher, label modes, pipe and TTL modes,
 * policy names and colours, plus collections of peers, targets, tunnels, routing tables,
 * destinations and loopbacks. Callers fill it through setters, which replace a whole value or
 * collection, or through add methods, which append to a collection and create it on first use.
 * Identity is the superclass equality plus vrfName and afType, and hashCode and toString read the
 * same pair, so two objects with the same keys but different settings compare equal. The nested
 * constant classes list the integer codes that several fields take.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 *
 * L3VPN绑定VPN实例和地址簇对象
 *
 *
 */
public class VpnInstAF extends VmfMO {
    /**
     * Fixed serialization version: changing it makes instances serialized under the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = -1992143115335000606L;

    /**
     * Each string constant in this class spells the name of the field that stores that attribute,
     * for example VRF_RD is "vrfRD" for the vrfRD field, so a constant can stand in for the field
     * name written as a literal.
     */
    public static final String AF_TYPE = "afType";

    public static final String COLOR = "color";

    public static final String DS_NAME = "dsName";

    public static final String EX_POLICY_NAME = "exPolicyName";

    public static final String IM_POLICY_NAME = "imPolicyName";

    public static final String L3VPN_TUNNEL_INFOS = "l3vpnTunnelInfos";

    public static final String PIPE_MODE = "pipeMode";

    /**
     * These three keys name the fields declared just below, which are grouped apart from the other
     * fields but follow the same naming rule.
     */
    public static final String IS_PIPE_MODE = "isPipeMode";

    public static final String ING_PIPE_MODE = "ingPipeMode";

    public static final String EG_PIPE_MODE = "egPipeMode";

    /**
     * A Boolean rather than boolean, so it has three states: null when never set, true or false.
     */
    private Boolean isPipeMode;

    /**
     * Takes ING_PIPE_MODE_ENUM codes, where 1 to 3 are transmission modes and -1 (INVALID) is
     * documented as delete.
     */
    private Integer ingPipeMode;

    /**
     * Same code set as ingPipeMode, taken from EG_PIPE_MODE_ENUM for the outbound direction.
     */
    private Integer egPipeMode;

    public static final String ROUTING_TABLES = "routingTables";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String TNL_POLICY_NAME = "tnlPolicyName";

    public static final String TRANSIT_VPN = "transitVpn";

    public static final String TTL_MODE = "ttlMode";

    public static final String VPN_FRR = "vpnFrr";

    public static final String VPN_PEERS = "vpnPeers";

    public static final String VPN_TARGETS = "vpnTargets";

    public static final String EX_VPN_TARGETS = "exVpnTargets";

    public static final String VPN_TUNNELS = "vpnTunnels";

    public static final String PEER_TUNNELS = "peerTunnels";

    public static final String VPN_TUNNEL_PEERS = "vpnTunnelPeers";

    public static final String VRF_LABEL = "vrfLabel";

    public static final String VRF_LABEL_MODE = "vrfLabelMode";

    public static final String VRF_LABEL_OPERATE_MODE = "vrfLabelOperateMode";

    public static final String VRF_NAME = "vrfName";

    public static final String VRF_RD = "vrfRD";

    public static final String VRF_STATUS = "vrfStatus";

    public static final String L3VPN_LOOPBACKS = "l3vpnLoopbacks";

    public static final String IM_EVPN_POL_NAME = "imEvpnPolName";

    public static final String EX_EVPN_POL_NAME = "exEvpnPolName";

    public static final String EVPN_MPLS_ROUTING = "evpnMplsRouting";

    public static final String EVPN_TNL_POLICY = "evpnTnlPolicy";

    public static final String LSP_OPERATION = "lspOperation";

    public static final String VPN_DESTINATIONS = "vpnDestinations";

    public static final String DEFAULT_COLOR = "defaultColor";

    public static final String EVPN_DEFAULT_COLOR = "evpnDefaultColor";

    /**
     * 地址簇类型
     */
    private Integer afType;

    /**
     * Takes a COLOR_ENUM code: 1 green, 2 red, 3 yellow. The setter stores any Integer, or null,
     * without checking it against those codes.
     */
    private Integer color;

    private String dsName;

    private String exPolicyName;

    private String imPolicyName;

    /**
     * L3VPN隧道信息，出接口方式
     */
    private Collection<L3vpnTunnelInfo> l3vpnTunnelInfos;

    /**
     * Uses PIPE_MODE_ENUM codes, which have the same numbers as the directional ingPipeMode and
     * egPipeMode codes.
     */
    private Integer pipeMode;

    private Collection<RoutingTable> routingTables;

    /**
     * 业务QoS，L3VPN QoS
     */
    private Integer serviceClass;

    private String tnlPolicyName;

    private Boolean transitVpn;

    /**
     * Takes TTL_MODE_ENUM codes 1 (pipe) or 2 (uniform). There is no zero code, so 0 matches
     * neither constant.
     */
    private Integer ttlMode;

    private Boolean vpnFrr;

    /**
     * Each VpnPeer carries its own vrfName and afType. The add and set methods here store peers as
     * given and do not copy this instance's values into them.
     */
    private Collection<VpnPeer> vpnPeers;

    private Collection<VpnTarget> vpnTargets;

    private Collection<ExVpnTarget> exVpnTargets;

    private Collection<VpnTunnel> vpnTunnels;

    private Collection<VpnTunnelPeer> vpnTunnelPeers;

    private Collection<PeerTunnel> peerTunnels;

    private Collection<VpnDestination> vpnDestinations;

    private Integer vrfLabel;

    /**
     * Takes VRF_LABEL_MODE_ENUM codes: 0 per instance, 1 per route, 2 per next hop.
     */
    private Integer vrfLabelMode;

    /**
     * Takes VRF_LABEL_OPERATE_MODE_ENUM codes 0 (POP) or 1 (POPGO). These are the same numbers
     * lspOperation uses, so the value alone does not show which field it came from.
     */
    private Integer vrfLabelOperateMode;

    /**
     * One of the two local fields that equals, hashCode and toString read. Changing it while the
     * object is a HashSet element or HashMap key leaves it under its old hash, so lookups by the
     * new value miss it.
     */
    private String vrfName;

    private String vrfRD;

    /**
     * Takes VRF_STATUS_ENUM codes: 0 down, 1 up.
     */
    private Integer vrfStatus;

    private String imEvpnPolName;

    private String exEvpnPolName;

    private Boolean evpnMplsRouting;

    private String evpnTnlPolicy;

    private Integer lspOperation;

    /**
     * defaultColor and evpnDefaultColor are Long, unlike the Integer color field. Long.equals
     * returns false for an Integer of the same number, so comparing them with COLOR_ENUM constants
     * needs a conversion.
     */
    private Long defaultColor;

    private Long evpnDefaultColor;

    private Collection<L3vpnLoopback> l3vpnLoopbacks;

    /**
     * Appends to l3vpnTunnelInfos. A null or empty argument changes nothing, and a null field is
     * first replaced by a new ArrayList. The elements are then added in the argument's iteration
     * order, with duplicates kept. If the field currently holds a collection passed to
     * setl3vpnTunnelInfos, the elements go into that same caller-owned instance.
     */
    public void addL3vpnTunnelInfos(Collection<L3vpnTunnelInfo> l3vpnTunnelInfos) {
        // CollectionUtils.isEmpty is true for both null and empty input, so a field that was never
        // filled stays null rather than becoming an empty list.
        if (CollectionUtils.isEmpty(l3vpnTunnelInfos)) {
            return;
        }
        if (null == this.l3vpnTunnelInfos) {
            this.l3vpnTunnelInfos = new ArrayList<L3vpnTunnelInfo>();
        }
        this.l3vpnTunnelInfos.addAll(l3vpnTunnelInfos);
    }

    /**
     * Same append rule as addL3vpnTunnelInfos, applied to routingTables.
     */
    public void addRoutingTables(Collection<RoutingTable> routingTables) {
        if (CollectionUtils.isEmpty(routingTables)) {
            return;
        }
        if (null == this.routingTables) {
            this.routingTables = new ArrayList<RoutingTable>();
        }
        this.routingTables.addAll(routingTables);
    }

    /**
     * Same append rule for vpnPeers. No deduplication happens even though VpnPeer defines equals:
     * adding [a] and then [a, b] leaves [a, a, b].
     */
    public void addVpnPeers(Collection<VpnPeer> vpnPeers) {
        if (CollectionUtils.isEmpty(vpnPeers)) {
            return;
        }
        if (null == this.vpnPeers) {
            this.vpnPeers = new ArrayList<VpnPeer>();
        }
        this.vpnPeers.addAll(vpnPeers);
    }

    /**
     * Same append rule for vpnTargets.
     */
    public void addVpnTargets(Collection<VpnTarget> vpnTargets) {
        if (CollectionUtils.isEmpty(vpnTargets)) {
            return;
        }
        if (null == this.vpnTargets) {
            this.vpnTargets = new ArrayList<VpnTarget>();
        }
        this.vpnTargets.addAll(vpnTargets);
    }

    /**
     * Same append rule for exVpnTargets, kept in a list separate from vpnTargets.
     */
    public void addExVpnTargets(Collection<ExVpnTarget> exVpnTargets) {
        if (CollectionUtils.isEmpty(exVpnTargets)) {
            return;
        }
        if (null == this.exVpnTargets) {
            this.exVpnTargets = new ArrayList<ExVpnTarget>();
        }
        this.exVpnTargets.addAll(exVpnTargets);
    }

    /**
     * Same append rule for vpnTunnels.
     */
    public void addVpnTunnels(Collection<VpnTunnel> vpnTunnels) {
        if (CollectionUtils.isEmpty(vpnTunnels)) {
            return;
        }
        if (null == this.vpnTunnels) {
            this.vpnTunnels = new ArrayList<VpnTunnel>();
        }
        this.vpnTunnels.addAll(vpnTunnels);
    }

    /**
     * Same append rule for vpnTunnelPeers.
     */
    public void addVpnTunnelPeers(Collection<VpnTunnelPeer> vpnTunnelPeers) {
        if (CollectionUtils.isEmpty(vpnTunnelPeers)) {
            return;
        }
        if (null == this.vpnTunnelPeers) {
            this.vpnTunnelPeers = new ArrayList<VpnTunnelPeer>();
        }
        this.vpnTunnelPeers.addAll(vpnTunnelPeers);
    }

    /**
     * Same append rule for peerTunnels.
     */
    public void addPeerTunnels(Collection<PeerTunnel> peerTunnels) {
        if (CollectionUtils.isEmpty(peerTunnels)) {
            return;
        }
        if (null == this.peerTunnels) {
            this.peerTunnels = new ArrayList<PeerTunnel>();
        }
        this.peerTunnels.addAll(peerTunnels);
    }

    /**
     * Same append rule for vpnDestinations.
     */
    public void addVpnDestinations(Collection<VpnDestination> vpnDestinations) {
        if (CollectionUtils.isEmpty(vpnDestinations)) {
            return;
        }
        if (null == this.vpnDestinations) {
            this.vpnDestinations = new ArrayList<VpnDestination>();
        }
        this.vpnDestinations.addAll(vpnDestinations);
    }

    /**
     * Returns true only when the superclass equality holds, the runtime classes match exactly, and
     * vrfName and afType match, with null equal to null. All collections and the other settings
     * are ignored, so two instances that differ only in their peers are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first, so whatever it compares must already match before the
        // local keys are examined.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact getClass comparison rather than instanceof means an instance of a subclass
        // never equals a plain VpnInstAF, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpnInstAF other = (VpnInstAF) obj;
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType);
    }

    /**
     * Returns the L3VPN constant whatever the field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    /**
     * Combines the superclass hash with vrfName and afType, the same fields equals compares, so
     * equal objects get equal hashes, and a null field adds 0. Example: with superclass hash h,
     * vrfName null and afType 1, the result is 31 * (31 * h + 0) + 1 = 961h + 1, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        return result;
    }

    /**
     * Replaces the collection reference outright, unlike addL3vpnTunnelInfos, which appends.
     * Passing null clears the field, and after the call this object shares the caller's collection
     * rather than holding a copy.
     */
    public void setl3vpnTunnelInfos(Collection<L3vpnTunnelInfo> l3vpnTunnelInfos) {
        this.l3vpnTunnelInfos = l3vpnTunnelInfos;
    }

    /**
     * Same append rule as the other add methods, for l3vpnLoopbacks.
     */
    public void addL3vpnLoopbacks(Collection<L3vpnLoopback> l3vpnLoopbacks) {
        if (CollectionUtils.isEmpty(l3vpnLoopbacks)) {
            return;
        }
        if (null == this.l3vpnLoopbacks) {
            this.l3vpnLoopbacks = new ArrayList<L3vpnLoopback>();
        }
        this.l3vpnLoopbacks.addAll(l3vpnLoopbacks);
    }

    /**
     * toString
     *
     * @return toString
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // Prints only devID, vrID, vrfName and afType, for example "VpnInstAF [devID=...,
        // vrID=..., vrfName=vpn1, afType=1]". A null field prints as "null", and no collection
        // contents or other settings appear.
        StringBuilder builder = new StringBuilder();
        builder.append("VpnInstAF [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", afType=");
        builder.append(afType);
        builder.append("]");
        return builder.toString();
    }

    public Boolean getIsPipeMode() {
        return isPipeMode;
    }

    public Integer getIngPipeMode() {
        return ingPipeMode;
    }

    public Integer getEgPipeMode() {
        return egPipeMode;
    }

    public Integer getAfType() {
        return afType;
    }

    public Integer getColor() {
        return color;
    }

    public String getDsName() {
        return dsName;
    }

    public String getExPolicyName() {
        return exPolicyName;
    }

    public String getImPolicyName() {
        return imPolicyName;
    }

    /**
     * Collection getters return the stored instance itself, so changes a caller makes to it change
     * this object. A collection that was never set or added to comes back null, not empty.
     */
    public Collection<L3vpnTunnelInfo> getL3vpnTunnelInfos() {
        return l3vpnTunnelInfos;
    }

    public Integer getPipeMode() {
        return pipeMode;
    }

    public Collection<RoutingTable> getRoutingTables() {
        return routingTables;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public String getTnlPolicyName() {
        return tnlPolicyName;
    }

    public Boolean getTransitVpn() {
        return transitVpn;
    }

    public Integer getTtlMode() {
        return ttlMode;
    }

    public Boolean getVpnFrr() {
        return vpnFrr;
    }

    public Collection<VpnPeer> getVpnPeers() {
        return vpnPeers;
    }

    public Collection<VpnTarget> getVpnTargets() {
        return vpnTargets;
    }

    public Collection<ExVpnTarget> getExVpnTargets() {
        return exVpnTargets;
    }

    public Collection<VpnTunnel> getVpnTunnels() {
        return vpnTunnels;
    }

    public Collection<VpnTunnelPeer> getVpnTunnelPeers() {
        return vpnTunnelPeers;
    }

    public Collection<PeerTunnel> getPeerTunnels() {
        return peerTunnels;
    }

    public Collection<VpnDestination> getVpnDestinations() {
        return vpnDestinations;
    }

    public Integer getVrfLabel() {
        return vrfLabel;
    }

    public Integer getVrfLabelMode() {
        return vrfLabelMode;
    }

    public Integer getVrfLabelOperateMode() {
        return vrfLabelOperateMode;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getVrfRD() {
        return vrfRD;
    }

    public Integer getVrfStatus() {
        return vrfStatus;
    }

    public String getImEvpnPolName() {
        return imEvpnPolName;
    }

    public String getExEvpnPolName() {
        return exEvpnPolName;
    }

    public Boolean getEvpnMplsRouting() {
        return evpnMplsRouting;
    }

    public String getEvpnTnlPolicy() {
        return evpnTnlPolicy;
    }

    public Integer getLspOperation() {
        return lspOperation;
    }

    public Long getDefaultColor() {
        return defaultColor;
    }

    public Long getEvpnDefaultColor() {
        return evpnDefaultColor;
    }

    public Collection<L3vpnLoopback> getL3vpnLoopbacks() {
        return l3vpnLoopbacks;
    }

    /**
     * Setters store values as given, with no range check against the code classes declared at the
     * end of this class.
     */
    public void setIsPipeMode(Boolean isPipeMode) {
        this.isPipeMode = isPipeMode;
    }

    public void setIngPipeMode(Integer ingPipeMode) {
        this.ingPipeMode = ingPipeMode;
    }

    public void setEgPipeMode(Integer egPipeMode) {
        this.egPipeMode = egPipeMode;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setExPolicyName(String exPolicyName) {
        this.exPolicyName = exPolicyName;
    }

    public void setImPolicyName(String imPolicyName) {
        this.imPolicyName = imPolicyName;
    }

    public void setPipeMode(Integer pipeMode) {
        this.pipeMode = pipeMode;
    }

    /**
     * Replaces the reference, unlike addRoutingTables. The other collection setters below behave
     * the same way toward their add methods.
     */
    public void setRoutingTables(Collection<RoutingTable> routingTables) {
        this.routingTables = routingTables;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setTnlPolicyName(String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    public void setTransitVpn(Boolean transitVpn) {
        this.transitVpn = transitVpn;
    }

    public void setTtlMode(Integer ttlMode) {
        this.ttlMode = ttlMode;
    }

    public void setVpnFrr(Boolean vpnFrr) {
        this.vpnFrr = vpnFrr;
    }

    public void setVpnPeers(Collection<VpnPeer> vpnPeers) {
        this.vpnPeers = vpnPeers;
    }

    public void setVpnTargets(Collection<VpnTarget> vpnTargets) {
        this.vpnTargets = vpnTargets;
    }

    public void setExVpnTargets(Collection<ExVpnTarget> exVpnTargets) {
        this.exVpnTargets = exVpnTargets;
    }

    public void setVpnTunnels(Collection<VpnTunnel> vpnTunnels) {
        this.vpnTunnels = vpnTunnels;
    }

    public void setVpnTunnelPeers(Collection<VpnTunnelPeer> vpnTunnelPeers) {
        this.vpnTunnelPeers = vpnTunnelPeers;
    }

    public void setPeerTunnels(Collection<PeerTunnel> peerTunnels) {
        this.peerTunnels = peerTunnels;
    }

    public void setVpnDestinations(Collection<VpnDestination> vpnDestinations) {
        this.vpnDestinations = vpnDestinations;
    }

    public void setVrfLabel(Integer vrfLabel) {
        this.vrfLabel = vrfLabel;
    }

    public void setVrfLabelMode(Integer vrfLabelMode) {
        this.vrfLabelMode = vrfLabelMode;
    }

    public void setVrfLabelOperateMode(Integer vrfLabelOperateMode) {
        this.vrfLabelOperateMode = vrfLabelOperateMode;
    }

    /**
     * Changes part of the equality key, which also changes hashCode, so re-key any hash-based
     * collection holding this object after calling it.
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVrfRD(String vrfRD) {
        this.vrfRD = vrfRD;
    }

    public void setVrfStatus(Integer vrfStatus) {
        this.vrfStatus = vrfStatus;
    }

    public void setImEvpnPolName(String imEvpnPolName) {
        this.imEvpnPolName = imEvpnPolName;
    }

    public void setExEvpnPolName(String exEvpnPolName) {
        this.exEvpnPolName = exEvpnPolName;
    }

    public void setEvpnMplsRouting(Boolean evpnMplsRouting) {
        this.evpnMplsRouting = evpnMplsRouting;
    }

    public void setEvpnTnlPolicy(String evpnTnlPolicy) {
        this.evpnTnlPolicy = evpnTnlPolicy;
    }

    public void setLspOperation(Integer lspOperation) {
        this.lspOperation = lspOperation;
    }

    public void setDefaultColor(Long defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setEvpnDefaultColor(Long evpnDefaultColor) {
        this.evpnDefaultColor = evpnDefaultColor;
    }

    public void setL3vpnLoopbacks(Collection<L3vpnLoopback> l3vpnLoopbacks) {
        this.l3vpnLoopbacks = l3vpnLoopbacks;
    }

    /**
     * Codes for lspOperation: 0 POP and 1 POPGO. The constants are Integer objects, so compare
     * them with equals. The == operator matches only because autoboxing caches small values.
     */
    public static final class LSP_OPERATION_ENUM {
        public static final Integer POP = 0;

        public static final Integer POPGO = 1;
    }

    /**
     * VRF状态
     */
    public static final class VRF_STATUS_ENUM {
        /**
         * Down
         */
        public static final Integer DOWN = 0;

        /**
         * UP
         */
        public static final Integer UP = 1;
    }

    /**
     * Codes for vrfLabelOperateMode, numerically identical to LSP_OPERATION_ENUM.
     */
    public static final class VRF_LABEL_OPERATE_MODE_ENUM {
        public static final Integer POP = 0;

        public static final Integer POPGO = 1;
    }

    /**
     * Codes for vrfLabelMode, running from 0 to 2.
     */
    public static final class VRF_LABEL_MODE_ENUM {
        /**
         * VPN实例标签模式
         */
        public static final Integer PER_INSTANCE = 0;

        public static final Integer PER_ROUTE = 1;

        public static final Integer PER_NEXT_HOP = 2;
    }

    /**
     * Codes for ttlMode, starting at 1 rather than 0.
     */
    public static final class TTL_MODE_ENUM {
        /**
         * Pipe：VPN维护的路由，IP TTL进行管道传输，公网维护的路由，IP TTL进行统一传输
         */
        public static final Integer PIPE = 1;

        /**
         * Uniform：VPN维护的路由，IP TTL进行统一传输
         */
        public static final Integer UNIFORM = 2;
    }

    /**
     * 业务QoS（VPN VPN与服务等级的对应关系）
     */
    public static final class SERVICE_CLASS_ENUM {

        /**
         * AF1服务等级
         */
        public static final Integer AF1 = 1;

        /**
         * AF2服务等级
         */
        public static final Integer AF2 = 2;

        /**
         * AF3服务等级
         */
        public static final Integer AF3 = 3;

        /**
         * AF4服务等级
         */
        public static final Integer AF4 = 4;

        /**
         * BE服务等级
         */
        public static final Integer BE = 5;

        /**
         * CS6服务等级
         */
        public static final Integer CS6 = 6;

        /**
         * CS7服务等级
         */
        public static final Integer CS7 = 7;

        /**
         * EF服务等级
         */
        public static final Integer EF = 8;
    }

    /**
     * Three Integer codes, 0 ACTIVE, 1 STATIC and 2 STATIC_5G, held in the same form as the other
     * code classes.
     */
    public static final class VRF_L3VPN_TYPE {
        public static final Integer ACTIVE = 0;

        public static final Integer STATIC = 1;

        public static final Integer STATIC_5G = 2;
    }

    /**
     * 绿/红/黄
     */
    public static final class COLOR_ENUM {
        /**
         * 绿色
         */
        public static final Integer GREEN = 1;

        /**
         * 红色
         */
        public static final Integer RED = 2;

        /**
         * 黄色
         */
        public static final Integer YELLOW = 3;
    }

    /**
     * L3VPN入方向透明传输
     */
    public static final class ING_PIPE_MODE_ENUM {
        /**
         * Pipe传输到保持原优先级透传的出接口
         */
        public static final Integer PIPE = 1;

        /**
         * Short-Pipe传输
         */
        public static final Integer SHORT_PIPE = 2;

        /**
         * Uniform传输
         */
        public static final Integer UNIFORM = 3;

        /**
         * 删除
         */
        public static final Integer INVALID = -1;
    }

    /**
     * L3VPN出方向透明传输
     */
    public static final class EG_PIPE_MODE_ENUM {
        /**
         * Pipe传输到保持原优先级透传的出接口
         */
        public static final Integer PIPE = 1;

        /**
         * Short-Pipe传输
         */
        public static final Integer SHORT_PIPE = 2;

        /**
         * Uniform传输
         */
        public static final Integer UNIFORM = 3;

        /**
         * 删除
         */
        public static final Integer INVALID = -1;
    }

    /**
     * Codes for pipeMode, with the same values as ING_PIPE_MODE_ENUM and EG_PIPE_MODE_ENUM,
     * including -1 documented as delete.
     */
    public static final class PIPE_MODE_ENUM {

        public static final Integer PIPE = 1;

        public static final Integer SHORT_PIPE = 2;

        public static final Integer UNIFORM = 3;

        /**
         * 删除
         */
        public static final Integer INVALID = -1;
    }

    /**
     * Codes for afType, which is part of the equality key. Two instances with the same vrfName,
     * one IPV4UNI (1) and one IPV6UNI (2), are not equal and hash differently.
     */
    public static final class AF_TYPE_ENUM {

        public static final Integer IPV4UNI = 1;

        public static final Integer IPV6UNI = 2;
    }
}
