/*
 * Models one EVPN instance as a VmfMO record for the EVPN feature. It carries scalar settings such
 * as RD, type, tunnel and routing policies, pipe and QoS modes, SRv6 locators and MAC-duplication
 * detection, plus six child collections: RTs, ESI bindings, E-tree members, BD bindings, EVPL
 * bindings and tunnel infos. Identity is the inherited VmfMO part plus evpnName alone, so two
 * instances with the same name are equal whatever their settings or children. Children are either
 * replaced whole through the set methods or appended through the add methods, which create the
 * list on first use. Integer-coded settings take their values from the nested holder classes
 * ending in _ENUM.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class EvpnInstance extends VmfMO {

    /**
     * Attribute-name keys, one per field or child collection, each holding the field's own name
     * (COLOR_ENUM holds "color", the name of the color field).
     */
    public static final String EVPN_NAME = "evpnName";
    public static final String EVPN_TYPE = "evpnType";
    public static final String TRUST_TYPE = "trustType";
    public static final String COLOR_ENUM = "color";
    public static final String SERVICE_CLASS = "serviceClass";
    public static final String EG_PIPE_MODE = "egPipeMode";
    public static final String ING_PIPE_MODE = "ingPipeMode";
    public static final String PIPE_MODE = "pipeMode";
    public static final String REMOTE_FRR_ENABLE = "remoteFrrEnable";
    public static final String LOCAL_REMOTE_FRR_ENABLE = "localRemoteFrrEnable";
    public static final String ISOLATE_SPOKEN = "isolateSpoken";
    public static final String EVPN_RD = "evpnRD";
    public static final String EVPN_RTS = "evpnRTs";
    public static final String EVPN_ESI_IF_BINDINGS = "evpnEsiIfBindings";
    public static final String ETREE_IF_MEMBERS = "etreeIfMembers";
    public static final String EVPN_BD_BINDINGS = "evpnBdBindings";
    public static final String EVPN_EVPL_BINDINGS = "evpnEvplBindings";
    public static final String TNL_POLICY_NAME = "tnlPolicyName";
    public static final String EVPN_DESCRIPTION = "evpnDescription";
    public static final String EXPORT_ACL_NAME_OR_ID = "exportAclNameOrId";
    public static final String IMPORT_ACL_NAME_OR_ID = "importAclNameOrId";
    public static final String IM_POLICY_NAME = "imPolicyName";
    public static final String EX_POLICY_NAME = "exPolicyName";
    public static final String SPLIT_MODE = "splitMode";
    public static final String DS_NAME = "dsName";
    public static final String SR_IPV6_PLY_MODE = "srIpv6PlyMode";
    public static final String LOCATOR_NAME_1 = "locatorName1";
    public static final String LOCATOR_NAME_2 = "locatorName2";
    public static final String DOWN_SWITCH = "downSwitch";
    public static final String ETREE_ENABLE = "etreeEnable";
    public static final String MAC_DUP_TIMES = "macDupTimes";
    public static final String MAC_DUP_CYCLE = "macDupCycle";
    public static final String MAC_DUP_RECYCLE = "macDupRecycle";
    public static final String MAC_DUP_BLACK_HOLE = "macDupBlackHole";
    public static final String MAC_DUP_SRC_BLOCK = "macDupSrcBlock";

    /**
     * Keys for the defaultColor field and, below, the evpnTunnelInfos collection, following the
     * same name-equals-field rule as the keys above.
     */
    public static final String DEFAULT_COLOR = "defaultColor";
    private static final long serialVersionUID = -2464644978857724589L;

    public static final String EVPN_TUNNEL_INFOS = "evpnTunnelInfos";

    /**
     * EVPN名称： 配置EVPN实例的名称。
     */
    private String evpnName;

    /**
     * EVPN的RD： 配置EVPN实例的路由区分符
     */
    private String evpnRD;

    /**
     * EVPN类型： 配置EVPN实例类型
     */
    private Integer evpnType;

    /**
     * 基于ACL过滤的导出策略名称
     */
    private String exportAclNameOrId;

    /**
     * 基于ACL过滤的导入策略名称
     */
    private String importAclNameOrId;

    /**
     * 隧道选择策略： 绑定VPN实例与隧道选择策略。
     */
    private String tnlPolicyName;

    /**
     * 基于IP前缀过滤的导入策略名称
     */
    private String imPolicyName;

    /**
     * 基于IP前缀过滤的导出策略名称
     */
    private String exPolicyName;

    /**
     * 本地远端FRR保护使能
     */
    private Integer localRemoteFrrEnable;

    /**
     * 远端反向FRR保护使能
     */
    private Integer remoteFrrEnable;

    /**
     * EVPN描述： 配置EVPN的业务描述信息。
     */
    private String evpnDescription;

    /**
     * 分片封装： 是否基于IP层进行分片转发
     */
    private Boolean splitMode;

    /**
     * PIPE模式
     */
    private Integer pipeMode;

    /**
     * 入口PIPE模式
     */
    private Integer ingPipeMode;

    /**
     * 出口PIPE模式
     */
    private Integer egPipeMode;

    /**
     * PIPE模式下DSCP值
     */
    private Integer serviceClass;

    /**
     * 着色颜色
     */
    private Integer color;

    /**
     * DS域名称
     */
    private String dsName;

    /**
     * Trust类型
     */
    private Integer trustType;

    /**
     * SR-IPv6隧道封装模式
     */
    private Integer srIpv6PlyMode;

    /**
     * 外层IPV6隧道定位器名称
     */
    private String locatorName1;

    /**
     * 内层IPV6隧道定位器名称
     */
    private String locatorName2;

    /**
     * EVPN隔离使能： 配置EVPN实例的隔离使能开关。
     */
    private Integer isolateSpoken;

    /**
     * 内部开关状态： 标识该VPN内部业务状态。
     */
    private Boolean downSwitch;

    /**
     * EVPN etree使能： 配置EVPN实例下EtreeIfMember使能功能的开关。
     */
    private Boolean etreeEnable;

    /**
     * 重复攻击检测-检测次数
     */
    private Integer macDupTimes;

    /**
     * 重复攻击检测-检测周期
     */
    private Integer macDupCycle;

    /**
     * 重复攻击检测-回收时间
     */
    private Integer macDupRecycle;

    /**
     * 重复攻击检测-黑洞配置
     */
    private Boolean macDupBlackHole;

    /**
     * 重复攻击检测-黑洞报源端口功能
     */
    private Boolean macDupSrcBlock;

    /**
     * 默认颜色
     */
    private Long defaultColor;

    /**
     * EVPN的RT列表
     */
    private Collection<EvpnRT> evpnRTs;

    /**
     * EVPN的ESI绑定接口列表
     */
    private Collection<EvpnEsiIfBinding> evpnEsiIfBindings;

    /**
     * EVPN的Etree接口成员列表
     */
    private Collection<EtreeIfMember> etreeIfMembers;

    /**
     * EVPN的BD绑定列表
     */
    private Collection<EvpnBdBinding> evpnBdBindings;

    /**
     * EVPN的EVPL绑定列表
     */
    private Collection<EvpnEvplBinding> evpnEvplBindings;

    /**
     * EVPN实例对应的隧道信息
     */
    private Collection<EvpnTunnelInfo> evpnTunnelInfos;

    /**
     * Two instances match when the inherited VmfMO fields match and evpnName matches, with null
     * equal to null. RD, type, every other setting and all child collections are ignored, so an
     * edited copy still equals the original.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals one of this
        // class, keeping equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EvpnInstance other = (EvpnInstance) obj;
        return Objects.equals(evpnName, other.evpnName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    /**
     * Uses the same fields as equals, so equal instances share a hash. With super.hashCode() = h
     * and evpnName null the result is 31 * h; a non-null name adds its String hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((evpnName == null) ? 0 : evpnName.hashCode());
        return result;
    }

    /**
     * Prints the class name, the device and VR IDs from VmfMO, the name and the RD, in the form
     * EvpnInstance[devID=..., vrID=..., evpnName=..., evpnRD=...]. A null RD prints as the text
     * null, and child collections and the other settings are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", evpnName=");
        builder.append(this.evpnName);
        builder.append(", evpnRD=");
        builder.append(this.evpnRD);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Appends RTs to the held collection. Duplicates are not filtered, so adding the same RT twice
     * keeps two entries. If the field holds a collection given to setEvpnRTs, addAll changes that
     * caller's collection in place, and it must accept additions.
     */
    public void addEvpnRTs(Collection<EvpnRT> evpnRTs) {
        // CollectionUtils.isEmpty treats null and size 0 alike; both return before the list is
        // created, so a field that was null stays null.
        if (CollectionUtils.isEmpty(evpnRTs)) {
            return;
        }
        // The list is created lazily, only once there is something to add. For example, with the
        // field null, adding [a, b] and then [c] leaves [a, b, c], and a later empty add changes
        // nothing.
        if (null == this.evpnRTs) {
            this.evpnRTs = new ArrayList<>();
        }
        this.evpnRTs.addAll(evpnRTs);
    }

    /**
     * Same append rules as addEvpnRTs: null or empty input is skipped, an ArrayList is created on
     * first use, and duplicates are kept.
     */
    public void addEvpnEsiIfBindings(Collection<EvpnEsiIfBinding> evpnEsiIfBindings) {
        if (CollectionUtils.isEmpty(evpnEsiIfBindings)) {
            return;
        }
        if (null == this.evpnEsiIfBindings) {
            this.evpnEsiIfBindings = new ArrayList<>();
        }
        this.evpnEsiIfBindings.addAll(evpnEsiIfBindings);
    }

    /**
     * Appends E-tree members. Nothing here checks etreeEnable, so members can be added while that
     * flag is false or null.
     */
    public void addEtreeIfMembers(Collection<EtreeIfMember> etreeIfMembers) {
        if (CollectionUtils.isEmpty(etreeIfMembers)) {
            return;
        }
        if (null == this.etreeIfMembers) {
            this.etreeIfMembers = new ArrayList<>();
        }
        this.etreeIfMembers.addAll(etreeIfMembers);
    }

    /**
     * Appends BD bindings under the same skip, lazy-create and keep-duplicates rules as the other
     * add methods.
     */
    public void addEvpnBdBindings(Collection<EvpnBdBinding> evpnBdBindings) {
        if (CollectionUtils.isEmpty(evpnBdBindings)) {
            return;
        }
        if (null == this.evpnBdBindings) {
            this.evpnBdBindings = new ArrayList<>();
        }
        this.evpnBdBindings.addAll(evpnBdBindings);
    }

    /**
     * Appends EVPL bindings. Since EvpnEvplBinding equality uses evplId and evpnName, callers that
     * need uniqueness must check before adding; the list itself keeps both copies.
     */
    public void addEvpnEvplBindings(Collection<EvpnEvplBinding> evpnEvplBindings) {
        if (CollectionUtils.isEmpty(evpnEvplBindings)) {
            return;
        }
        if (null == this.evpnEvplBindings) {
            this.evpnEvplBindings = new ArrayList<>();
        }
        this.evpnEvplBindings.addAll(evpnEvplBindings);
    }

    /**
     * Appends tunnel infos under the same rules, into the collection returned by
     * getEvpnTunnelInfos.
     */
    public void addEvpnTunnelInfos(Collection<EvpnTunnelInfo> evpnTunnelInfos) {
        if (CollectionUtils.isEmpty(evpnTunnelInfos)) {
            return;
        }
        if (null == this.evpnTunnelInfos) {
            this.evpnTunnelInfos = new ArrayList<>();
        }
        this.evpnTunnelInfos.addAll(evpnTunnelInfos);
    }

    /**
     * Codes 0 to 2 for srIpv6PlyMode. The setter accepts any Integer, so these values are
     * conventions that callers keep, not checks made here.
     */
    public static final class SR_IPV6_PLY_MODE_ENUM {
        public static final Integer NULL = 0;
        public static final Integer BE = 1;
        public static final Integer TE = 2;
    }

    /**
     * Codes for isolateSpoken: 0 for DEFAULT and 1 for ISOLATE_FLAG.
     */
    public static final class ISOLATE_SPOKEN_ENUM {
        public static final Integer DEFAULT = 0;
        public static final Integer ISOLATE_FLAG = 1;
    }

    /**
     * Codes 0 to 2 for trustType.
     */
    public static final class TRUST_TYPE_ENUM {
        public static final Integer OUTPRI = 0;
        public static final Integer INPRI = 1;
        public static final Integer IPDSCP = 2;
    }

    /**
     * Codes for the color field. Note that color is Integer, while defaultColor is a separate Long
     * field.
     */
    public static final class COLOR_ENUM {
        public static final Integer GREEN = 0;
        public static final Integer RED = 1;
        public static final Integer YELLOW = 2;
    }

    /**
     * Codes 0 to 7 for serviceClass. BE here is 4, while SR_IPV6_PLY_MODE_ENUM.BE is 1, so
     * comparisons must name the right holder class.
     */
    public static final class SERVICE_CLASS_ENUM {
        public static final Integer AF1 = 0;
        public static final Integer AF2 = 1;
        public static final Integer AF3 = 2;
        public static final Integer AF4 = 3;
        public static final Integer BE = 4;
        public static final Integer CS6 = 5;
        public static final Integer CS7 = 6;
        public static final Integer EF = 7;
    }

    /**
     * EG_PIPE_MODE_ENUM, ING_PIPE_MODE_ENUM and PIPE_MODE_ENUM use identical values 0 to 2. A code
     * read from one of egPipeMode, ingPipeMode or pipeMode can therefore be stored in another
     * unchanged.
     */
    public static final class EG_PIPE_MODE_ENUM {
        public static final Integer PIPE = 0;
        public static final Integer SHORT_PIPE = 1;
        public static final Integer UNIFORM = 2;
    }

    public static final class ING_PIPE_MODE_ENUM {
        public static final Integer PIPE = 0;
        public static final Integer SHORT_PIPE = 1;
        public static final Integer UNIFORM = 2;
    }

    public static final class PIPE_MODE_ENUM {
        public static final Integer PIPE = 0;
        public static final Integer SHORT_PIPE = 1;
        public static final Integer UNIFORM = 2;
    }

    /**
     * FRR codes where ENABLE is 0 and DISABLE is 1, the reverse of the 1-for-true pattern used
     * elsewhere; DEFAULT is 2. A truthiness test on these values would give the wrong answer.
     */
    public static final class REMOTE_FRR_ENABLE_ENUM {
        public static final Integer ENABLE = 0;
        public static final Integer DISABLE = 1;
        public static final Integer DEFAULT = 2;
    }

    /**
     * Same 0, 1, 2 meaning as REMOTE_FRR_ENABLE_ENUM, for localRemoteFrrEnable.
     */
    public static final class LOCAL_REMOTE_FRR_ENABLE_ENUM {
        public static final Integer ENABLE = 0;
        public static final Integer DISABLE = 1;
        public static final Integer DEFAULT = 2;
    }

    /**
     * Codes 0 to 4 for evpnType, with NORMAL as 0.
     */
    public static final class EVPN_TYPE_ENUM {
        public static final Integer NORMAL = 0;
        public static final Integer BDEVPN = 1;
        public static final Integer VPWSEVPN = 2;
        public static final Integer IEVPN = 3;
        public static final Integer BEVPN = 4;
    }

    public String getEvpnName() {
        return evpnName;
    }

    public String getEvpnRD() {
        return evpnRD;
    }

    public Integer getEvpnType() {
        return evpnType;
    }

    public String getExportAclNameOrId() {
        return exportAclNameOrId;
    }

    public String getImportAclNameOrId() {
        return importAclNameOrId;
    }

    public String getTnlPolicyName() {
        return tnlPolicyName;
    }

    public String getImPolicyName() {
        return imPolicyName;
    }

    public String getExPolicyName() {
        return exPolicyName;
    }

    public Integer getLocalRemoteFrrEnable() {
        return localRemoteFrrEnable;
    }

    public Integer getRemoteFrrEnable() {
        return remoteFrrEnable;
    }

    public String getEvpnDescription() {
        return evpnDescription;
    }

    /**
     * This and the other Boolean and Integer getters return null for values never set, so callers
     * that unbox the result must check for null first.
     */
    public Boolean getSplitMode() {
        return splitMode;
    }

    public Integer getPipeMode() {
        return pipeMode;
    }

    public Integer getIngPipeMode() {
        return ingPipeMode;
    }

    public Integer getEgPipeMode() {
        return egPipeMode;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getColor() {
        return color;
    }

    public String getDsName() {
        return dsName;
    }

    public Integer getTrustType() {
        return trustType;
    }

    public Integer getSrIpv6PlyMode() {
        return srIpv6PlyMode;
    }

    public String getLocatorName1() {
        return locatorName1;
    }

    public String getLocatorName2() {
        return locatorName2;
    }

    public Integer getIsolateSpoken() {
        return isolateSpoken;
    }

    public Boolean getDownSwitch() {
        return downSwitch;
    }

    public Boolean getEtreeEnable() {
        return etreeEnable;
    }

    public Integer getMacDupTimes() {
        return macDupTimes;
    }

    public Integer getMacDupCycle() {
        return macDupCycle;
    }

    public Integer getMacDupRecycle() {
        return macDupRecycle;
    }

    public Boolean getMacDupBlackHole() {
        return macDupBlackHole;
    }

    public Boolean getMacDupSrcBlock() {
        return macDupSrcBlock;
    }

    /**
     * Long, unlike the Integer color field, so the two cannot be compared with equals without
     * conversion.
     */
    public Long getDefaultColor() {
        return defaultColor;
    }

    /**
     * Returns the held collection itself, or null if nothing was set or added. Changes made
     * through the returned reference show up in this instance.
     */
    public Collection<EvpnRT> getEvpnRTs() {
        return evpnRTs;
    }

    public Collection<EvpnEsiIfBinding> getEvpnEsiIfBindings() {
        return evpnEsiIfBindings;
    }

    public Collection<EtreeIfMember> getEtreeIfMembers() {
        return etreeIfMembers;
    }

    public Collection<EvpnBdBinding> getEvpnBdBindings() {
        return evpnBdBindings;
    }

    public Collection<EvpnEvplBinding> getEvpnEvplBindings() {
        return evpnEvplBindings;
    }

    public Collection<EvpnTunnelInfo> getEvpnTunnelInfos() {
        return evpnTunnelInfos;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setEvpnRD(String evpnRD) {
        this.evpnRD = evpnRD;
    }

    public void setEvpnType(Integer evpnType) {
        this.evpnType = evpnType;
    }

    public void setExportAclNameOrId(String exportAclNameOrId) {
        this.exportAclNameOrId = exportAclNameOrId;
    }

    public void setImportAclNameOrId(String importAclNameOrId) {
        this.importAclNameOrId = importAclNameOrId;
    }

    public void setTnlPolicyName(String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    public void setImPolicyName(String imPolicyName) {
        this.imPolicyName = imPolicyName;
    }

    public void setExPolicyName(String exPolicyName) {
        this.exPolicyName = exPolicyName;
    }

    public void setLocalRemoteFrrEnable(Integer localRemoteFrrEnable) {
        this.localRemoteFrrEnable = localRemoteFrrEnable;
    }

    public void setRemoteFrrEnable(Integer remoteFrrEnable) {
        this.remoteFrrEnable = remoteFrrEnable;
    }

    public void setEvpnDescription(String evpnDescription) {
        this.evpnDescription = evpnDescription;
    }

    public void setSplitMode(Boolean splitMode) {
        this.splitMode = splitMode;
    }

    public void setPipeMode(Integer pipeMode) {
        this.pipeMode = pipeMode;
    }

    public void setIngPipeMode(Integer ingPipeMode) {
        this.ingPipeMode = ingPipeMode;
    }

    public void setEgPipeMode(Integer egPipeMode) {
        this.egPipeMode = egPipeMode;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setTrustType(Integer trustType) {
        this.trustType = trustType;
    }

    public void setSrIpv6PlyMode(Integer srIpv6PlyMode) {
        this.srIpv6PlyMode = srIpv6PlyMode;
    }

    public void setLocatorName1(String locatorName1) {
        this.locatorName1 = locatorName1;
    }

    public void setLocatorName2(String locatorName2) {
        this.locatorName2 = locatorName2;
    }

    public void setIsolateSpoken(Integer isolateSpoken) {
        this.isolateSpoken = isolateSpoken;
    }

    public void setDownSwitch(Boolean downSwitch) {
        this.downSwitch = downSwitch;
    }

    public void setEtreeEnable(Boolean etreeEnable) {
        this.etreeEnable = etreeEnable;
    }

    public void setMacDupTimes(Integer macDupTimes) {
        this.macDupTimes = macDupTimes;
    }

    public void setMacDupCycle(Integer macDupCycle) {
        this.macDupCycle = macDupCycle;
    }

    public void setMacDupRecycle(Integer macDupRecycle) {
        this.macDupRecycle = macDupRecycle;
    }

    public void setMacDupBlackHole(Boolean macDupBlackHole) {
        this.macDupBlackHole = macDupBlackHole;
    }

    public void setMacDupSrcBlock(Boolean macDupSrcBlock) {
        this.macDupSrcBlock = macDupSrcBlock;
    }

    public void setDefaultColor(Long defaultColor) {
        this.defaultColor = defaultColor;
    }

    /**
     * Stores the given reference without copying. A later addEvpnRTs appends into it, and passing
     * null returns the field to its unset state, so the next non-empty add creates a new list.
     */
    public void setEvpnRTs(Collection<EvpnRT> evpnRTs) {
        this.evpnRTs = evpnRTs;
    }

    public void setEvpnEsiIfBindings(Collection<EvpnEsiIfBinding> evpnEsiIfBindings) {
        this.evpnEsiIfBindings = evpnEsiIfBindings;
    }

    public void setEtreeIfMembers(Collection<EtreeIfMember> etreeIfMembers) {
        this.etreeIfMembers = etreeIfMembers;
    }

    public void setEvpnBdBindings(Collection<EvpnBdBinding> evpnBdBindings) {
        this.evpnBdBindings = evpnBdBindings;
    }

    public void setEvpnEvplBindings(Collection<EvpnEvplBinding> evpnEvplBindings) {
        this.evpnEvplBindings = evpnEvplBindings;
    }

    /**
     * Replaces the tunnel infos whole; set after add discards what was added, while add after set
     * appends to the set collection.
     */
    public void setEvpnTunnelInfos(Collection<EvpnTunnelInfo> evpnTunnelInfos) {
        this.evpnTunnelInfos = evpnTunnelInfos;
    }

}
