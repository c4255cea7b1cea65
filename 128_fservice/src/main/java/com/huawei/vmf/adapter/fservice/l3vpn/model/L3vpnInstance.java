/*
 * Models one L3VPN instance as a DeployableMO. It holds scalar settings: VRF name and id,
 * description, system and configured router ids, TTL and pipe modes, color, service class, two
 * statistics switches, a slice id and a scene config. It also holds child collections of
 * interfaces, static and automatic FRR entries, FRR routes, MVPN protection groups, address-family
 * entries and QoS policy applications. The string constants name these properties, and the nested
 * classes hold the integer codes stored in pipeMode, color, serviceClass and ttlMode. Child
 * collections are filled either by add methods, which append and create a list on first use, or by
 * setters that replace the reference. Equality and hashing add only vrfName to the superclass's,
 * and color and service class are readable only while pipeMode is set and not UNIFORM.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * L3VPN MO
 *
 */
public class L3vpnInstance extends DeployableMO {

    /**
     * Java serialization checks this value when reading a stream and rejects a stream written with
     * a different value, so changing it stops older serialized forms from loading.
     */
    private static final long serialVersionUID = 1450368080305130083L;

    /**
     * vrfName字段名称
     */
    public static final String VRF_NAME = "vrfName";
    /**
     * vrfId字段名称
     */
    public static final String VRF_ID = "vrfId";

    /**
     * 面向用户描述VPN实例
     */
    public static final String VRF_DESCRIPTION = "vrfDescription";

    /**
     * l3vpnIfs字段名称
     */
    public static final String L3VPN_IFS = "l3vpnIfs";

    /**
     * autoFrrs字段名称
     */
    public static final String AUTO_FRRS = "autoFrrs";

    /**
     * staticFrrs字段名称
     */
    public static final String STATIC_FRRS = "staticFrrs";

    /**
     * mvpnApss字段名称
     */
    public static final String MVPN_APSS = "mvpnApss";

    /**
     * vpnInstAFs字段名称
     */
    public static final String VPN_INST_AFS = "vpnInstAFs";

    /**
     * sysRouterId字段名称
     */
    public static final String SYS_ROUTER_ID = "sysRouterId";

    /**
     * cfgRouterId字段名称
     */
    public static final String CFG_ROUTER_ID = "cfgRouterId";

    /**
     * ttlMode字段名称
     */
    public static final String TTL_MODE = "ttlMode";

    /**
     * pipeMode字段名称
     */
    public static final String PIPE_MODE = "pipeMode";

    /**
     * serviceClass字段名称
     */
    public static final String SERVICE_CLASS = "serviceClass";

    /**
     * color字段名称
     */
    public static final String COLOR = "color";

    /**
     * <qos_l3vpn_policy_applys>字段名称
     */
    public static final String QOS_L3VPN_POLICY_APPLYS = "qosL3vpnPolicyApplys";

    /**
     * <vpn_static_enable>Static个数统计使能开关字段名称
     */
    public static final String VPN_STATIC_ENABLE = "vpnStaticEnable";

    /**
     * L3VPN流量统计使能字段名称
     */
    public static final String TRAFFIC_STATISTIC_ENABLE = "trafficStatisticEnable";

    /**
     * sliceInstanceId的字段名称
     */
    public static final String SLICE_INSTANCE_ID = "sliceInstanceId";

    /**
     * vpnSceneCfg的字段名称
     */
    public static final String VPN_SCENE_CFG = "vpnSceneCfg";

    /**
     * <pipe_mode>的枚举类
     *
     */
    public static final class PIPE_MODE_ENUM {
        /**
         * Pipe模式
         */
        public static final Integer PIPE = 1;

        /**
         * Short-Pipe模式
         */
        public static final Integer SHORT_PIPE = 2;

        /**
         * Uniform模式
         */
        public static final Integer UNIFORM = 3;
    }

    // 下面属性是为了获取IfBandToVrfContext而添加,不是本类字段
    /**
     * ifBandToVrfContext
     */
    public static final String IfBandToVrfContextPropertyName = "__IfBandToVrfContext__";

    /**
     * vrfToStaticArpContext
     */
    public static final String StaticArpContextPropertyName = "__StaticArpToVrfContext__";

    /**
     * <color>的枚举类
     *
     */
    public static final class COLOR_ENUM {

        /**
         * GREEN
         */
        public static final Integer GREEN = 1;

        /**
         * RED
         */
        public static final Integer RED = 2;

        /**
         * YELLOW
         */
        public static final Integer YELLOW = 3;
    }

    /**
     * <service_class>的枚举类
     *
     */
    public static final class SERVICE_CLASS_ENUM {
        /**
         * AF1
         */
        public static final Integer AF1 = 1;

        /**
         * AF2
         */
        public static final Integer AF2 = 2;

        /**
         * AF3
         */
        public static final Integer AF3 = 3;

        /**
         * AF4
         */
        public static final Integer AF4 = 4;

        /**
         * BE
         */
        public static final Integer BE = 5;

        /**
         * CS6
         */
        public static final Integer CS6 = 6;

        /**
         * CS7
         */
        public static final Integer CS7 = 7;

        /**
         * EF
         */
        public static final Integer EF = 8;
    }

    /**
     * <ttl_mode>的枚举类
     *
     */
    public static final class TTL_MODE_ENUM {

        /**
         * PIPE
         */
        public static final Integer PIPE = 1;

        /**
         * UNIFORM
         */
        public static final Integer UNIFORM = 2;
    }

    /**
     * l3vpnIfs
     */
    private Collection<L3vpnIf> l3vpnIfs;

    /**
     * mvpnApss
     */
    private Collection<MvpnAps> mvpnApss;

    /**
     * staticFrrs
     */
    private Collection<StaticFrr> staticFrrs;

    /**
     * autoFrrs
     */
    private Collection<AutoFrr> autoFrrs;

    /**
     * <auto_frr_route>
     */
    private Collection<AutoFrrRoute> autoFrrRoutes;

    /**
     * vpnSceneCfg
     */
    private VpnSceneCfg vpnSceneCfg;

    /**
     * sliceInstanceId
     */
    private Integer sliceInstanceId;

    /**
     * vpnInstAFs
     */
    private Collection<VpnInstAF> vpnInstAFs;

    /**
     * VPN实例名称
     */
    private String vrfName;

    /**
     * VPN实例ID
     */
    private String vrfId;

    /**
     * vrfDescription
     */
    private String vrfDescription;

    /**
     * ttlMode
     */
    private Integer ttlMode;

    /**
     * pipeMode
     */
    private Integer pipeMode;

    /**
     * color
     */
    private Integer color;

    /**
     * serviceClass
     */
    private Integer serviceClass;

    /**
     * sysRouterId
     */
    private String sysRouterId;

    /**
     * cfgRouterId
     */
    private String cfgRouterId;

    /**
     * Static个数统计使能开关
     */
    private Boolean vpnStaticEnable;

    /**
     * L3VPN流量统计使能
     */
    private Boolean trafficStatisticEnable;

    /**
     * l3vpnQosL3VpnPolicyApplys
     */
    private Collection<QosL3vpnPolicyApply> qosL3vpnPolicyApplys;

    /**
     * 添加接口与VPN实例关系
     *
     * @param l3vpnIfs 参数
     */
    public void addL3vpnIfs(final Collection<L3vpnIf> l3vpnIfs) {
        // A null or empty argument returns here, so a list that never received an element stays
        // null rather than empty, and readers of getL3vpnIfs must handle null.
        if (CollectionUtils.isEmpty(l3vpnIfs)) {
            return;
        }
        // The list is created only on the first non-empty add. If setL3vpnIfs stored a collection
        // earlier, elements go into that collection instead, and an unmodifiable one makes addAll
        // throw UnsupportedOperationException.
        if (null == this.l3vpnIfs) {
            this.l3vpnIfs = new ArrayList<>();
        }
        // In the ArrayList created above, elements keep the argument's iteration order and
        // duplicates are not removed, so adding the same interface twice stores it twice.
        this.l3vpnIfs.addAll(l3vpnIfs);
    }

    /**
     * 添加静态快速重路由
     *
     * @param staticFrrs 参数
     */
    public void addStaticFrrs(final Collection<StaticFrr> staticFrrs) {
        // Uses the same null-or-empty guard and lazy list creation as addL3vpnIfs; the new entries
        // go after any already present.
        if (CollectionUtils.isEmpty(staticFrrs)) {
            return;
        }
        if (null == this.staticFrrs) {
            this.staticFrrs = new ArrayList<>();
        }
        this.staticFrrs.addAll(staticFrrs);
    }

    /**
     * 添加mvpn保护组
     *
     * @param mvpnApss 参数
     */
    public void addMvpnApss(final Collection<MvpnAps> mvpnApss) {
        // A null or empty argument changes nothing, so this cannot reset mvpnApss;
        // setMvpnApss(null) does that.
        if (CollectionUtils.isEmpty(mvpnApss)) {
            return;
        }
        if (null == this.mvpnApss) {
            this.mvpnApss = new ArrayList<>();
        }
        this.mvpnApss.addAll(mvpnApss);
    }

    /**
     * 添加VPN实例基本属性
     *
     * @param vpnInstAFs 参数
     */
    public void addVpnInstAFs(final Collection<VpnInstAF> vpnInstAFs) {
        // Appends to what is already stored. A setVpnInstAFs followed by this call yields both
        // groups in that order, while this call followed by a setter discards what was added here.
        if (CollectionUtils.isEmpty(vpnInstAFs)) {
            return;
        }
        if (null == this.vpnInstAFs) {
            this.vpnInstAFs = new ArrayList<>();
        }
        this.vpnInstAFs.addAll(vpnInstAFs);
    }

    /**
     * 添加关联Qos策略信息
     *
     * @param qosL3vpnPolicyApplys 参数
     */
    public void addQosL3vpnPolicyApplys(final Collection<QosL3vpnPolicyApply> qosL3vpnPolicyApplys) {
        // The guard and lazy creation match the other add methods. Neither this method nor
        // setQosL3vpnPolicyApplys copies, so additions land in whatever collection the setter
        // stored.
        if (CollectionUtils.isEmpty(qosL3vpnPolicyApplys)) {
            return;
        }
        if (null == this.qosL3vpnPolicyApplys) {
            this.qosL3vpnPolicyApplys = new ArrayList<>();
        }
        this.qosL3vpnPolicyApplys.addAll(qosL3vpnPolicyApplys);
    }

    /**
     * Two instances are equal when super.equals accepts them, their runtime classes match and
     * their vrfName values are equal, with two nulls counting as equal. vrfId, the modes, the
     * flags and every child collection are ignored. For example, two objects that pass
     * super.equals, both with vrfName "vpnA" but with vrfIds "1" and "2", compare equal.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean isEqual = true;
        // The same reference returns true before any field is read.
        if (this == obj) {
            return isEqual;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Comparing exact classes rather than using instanceof keeps equals symmetric between this
        // class and any subclass.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final L3vpnInstance other = (L3vpnInstance) obj;
        // Objects.equals treats two nulls as equal and avoids a NullPointerException when
        // this.vrfName is null.
        isEqual = Objects.equals(this.vrfName, other.vrfName);
        return isEqual;
    }

    /**
     * @return 颜色，pipeMode为空或为UNIFORM时返回null
     */
    public Integer getColor() {
        // The stored color passes through only for a non-null pipeMode other than UNIFORM (3).
        // With pipeMode 1 or 2 and color 2 this returns 2, while pipeMode null or 3 gives null.
        // The field itself is untouched, so switching pipeMode back to 1 makes the earlier color
        // visible again.
        if (null != this.getPipeMode() && !PIPE_MODE_ENUM.UNIFORM.equals(this.getPipeMode())) {
            return this.color;
        }
        return null;
    }

    /**
     * Returns a constant tag that does not depend on any field; the loopback, tunnel and MVPN
     * protection-group models return the same value.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    /**
     * @return 服务等级，pipeMode为空或为UNIFORM时返回null
     */
    public Integer getServiceClass() {
        // Uses the same pipeMode gate as getColor. serviceClass 8 with pipeMode 2 returns 8, but
        // with pipeMode 3 or null this returns null, even though setServiceClass stored 8.
        if (null != this.getPipeMode() && !PIPE_MODE_ENUM.UNIFORM.equals(this.getPipeMode())) {
            return this.serviceClass;
        }
        return null;
    }

    /**
     * Mirrors equals by folding in only vrfName, with null contributing 0, so equal objects hash
     * alike provided the superclass's hashCode agrees with its equals. With superclass hash h and
     * vrfName null, the result is 31 * h, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        return result;
    }

    /**
     * 添加自动IP快速重路由
     *
     * @param autoFrrs 参数
     */
    public void addAutoFrrs(final Collection<AutoFrr> autoFrrs) {
        // An empty argument changes nothing, and a null field becomes a new ArrayList before the
        // addAll.
        if (CollectionUtils.isEmpty(autoFrrs)) {
            return;
        }
        if (null == this.autoFrrs) {
            this.autoFrrs = new ArrayList<>();
        }
        this.autoFrrs.addAll(autoFrrs);
    }

    /**
     * 添加L3VPN访问ip路由
     *
     * @param autoFrrRoutes 参数
     */
    public void addAutoFrrRoutes(final Collection<AutoFrrRoute> autoFrrRoutes) {
        // Appends routes to the same collection getAutoFrrRoutes returns, so a caller holding that
        // reference sees later additions.
        if (CollectionUtils.isEmpty(autoFrrRoutes)) {
            return;
        }
        if (null == this.autoFrrRoutes) {
            this.autoFrrRoutes = new ArrayList<>();
        }
        this.autoFrrRoutes.addAll(autoFrrRoutes);
    }

    /**
     * The superclass text is followed directly by "vrf=" with no separator, then ";deployStatus="
     * and the inherited deploy status. None of this class's other fields are added.
     */
    @Override
    public String toString() {
        final StringBuilder val = new StringBuilder(super.toString());
        val.append("vrf=").append(this.getVrfName());
        val.append(";deployStatus=").append(this.getDeployStatus());
        return val.toString();
    }

    /**
     * @param cfgRouterId 参数
     */
    public void setCfgRouterId(final String cfgRouterId) {
        this.cfgRouterId = cfgRouterId;
    }

    /**
     * @param color 参数
     */
    public void setColor(final Integer color) {
        // Stored as given with no range check; whether callers see it depends on pipeMode through
        // getColor.
        this.color = color;
    }

    /**
     * @param l3vpnIfs 参数
     */
    public void setL3vpnIfs(final Collection<L3vpnIf> l3vpnIfs) {
        // Keeps the caller's collection reference without copying, so outside changes to it show
        // here and later addL3vpnIfs calls write into it. Passing null makes the next add start a
        // fresh list.
        this.l3vpnIfs = l3vpnIfs;
    }

    /**
     * @param pipeMode 参数
     */
    public void setPipeMode(final Integer pipeMode) {
        // Changing pipeMode changes what getColor and getServiceClass return without altering
        // their stored fields.
        this.pipeMode = pipeMode;
    }

    /**
     * @param serviceClass 参数
     */
    public void setServiceClass(final Integer serviceClass) {
        // Stored even when pipeMode is UNIFORM or null; the value becomes readable only once
        // pipeMode allows it.
        this.serviceClass = serviceClass;
    }

    /**
     * @param staticFrrs 参数
     */
    public void setStaticFrrs(final Collection<StaticFrr> staticFrrs) {
        this.staticFrrs = staticFrrs;
    }

    /**
     * @param sysRouterId 参数
     */
    public void setSysRouterId(final String sysRouterId) {
        this.sysRouterId = sysRouterId;
    }

    /**
     * @param ttlMode 参数
     */
    public void setTtlMode(final Integer ttlMode) {
        this.ttlMode = ttlMode;
    }

    /**
     * @param vpnInstAFs 参数
     */
    public void setVpnInstAFs(final Collection<VpnInstAF> vpnInstAFs) {
        this.vpnInstAFs = vpnInstAFs;
    }

    /**
     * @param mvpnApss 参数
     */
    public void setMvpnApss(final Collection<MvpnAps> mvpnApss) {
        this.mvpnApss = mvpnApss;
    }

    /**
     * @param vrfDescription 参数
     */
    public void setVrfDescription(final String vrfDescription) {
        this.vrfDescription = vrfDescription;
    }

    /**
     * @param vrfName 参数
     */
    public void setVrfName(final String vrfName) {
        // vrfName is this class's only field in equals and hashCode. Changing it on an object held
        // in a HashSet, or used as a HashMap key, leaves the object in the wrong bucket.
        this.vrfName = vrfName;
    }

    /**
     * @param vrfId 参数
     */
    public void setVrfId(final String vrfId) {
        this.vrfId = vrfId;
    }

    /**
     * @param trafficStatisticEnable 参数
     */
    public void setTrafficStatisticEnable(final Boolean trafficStatisticEnable) {
        this.trafficStatisticEnable = trafficStatisticEnable;
    }

    /**
     * @param vpnStaticEnable 参数
     */
    public void setVpnStaticEnable(final Boolean vpnStaticEnable) {
        this.vpnStaticEnable = vpnStaticEnable;
    }

    /**
     * @param sliceInstanceId 参数
     */
    public void setSliceInstanceId(final Integer sliceInstanceId) {
        this.sliceInstanceId = sliceInstanceId;
    }

    /**
     * @param vpnSceneCfg 参数
     */
    public void setVpnSceneCfg(final VpnSceneCfg vpnSceneCfg) {
        this.vpnSceneCfg = vpnSceneCfg;
    }

    /**
     * @param autoFrrs 参数
     */
    public void setAutoFrrs(final Collection<AutoFrr> autoFrrs) {
        this.autoFrrs = autoFrrs;
    }

    /**
     * @param autoFrrRoutes 参数
     */
    public void setAutoFrrRoutes(final Collection<AutoFrrRoute> autoFrrRoutes) {
        this.autoFrrRoutes = autoFrrRoutes;
    }

    /**
     * @param qosL3vpnPolicyApplys 参数
     */
    public void setQosL3vpnPolicyApplys(final Collection<QosL3vpnPolicyApply> qosL3vpnPolicyApplys) {
        // Replaces the policy list reference outright, discarding anything appended through
        // addQosL3vpnPolicyApplys.
        this.qosL3vpnPolicyApplys = qosL3vpnPolicyApplys;
    }

    /**
     * @return 配置的路由ID
     */
    public String getCfgRouterId() {
        return this.cfgRouterId;
    }

    /**
     * @return 接口与VPN实例关系
     */
    public Collection<L3vpnIf> getL3vpnIfs() {
        // Returns the live collection, or null if nothing was set or added; modifying the result
        // modifies this object.
        return this.l3vpnIfs;
    }

    /**
     * @return 管道模式
     */
    public Integer getPipeMode() {
        // Returns the raw value without the gating applied to color and service class; getColor
        // and getServiceClass compare this value against PIPE_MODE_ENUM.UNIFORM.
        return this.pipeMode;
    }

    /**
     * @return 静态快速重路由的列表
     */
    public Collection<StaticFrr> getStaticFrrs() {
        return this.staticFrrs;
    }

    /**
     * @return 设备路由ID
     */
    public String getSysRouterId() {
        return this.sysRouterId;
    }

    /**
     * @return TTL值的设置方式
     */
    public Integer getTtlMode() {
        return this.ttlMode;
    }

    /**
     * @return VPN实例基本属性列表
     */
    public Collection<VpnInstAF> getVpnInstAFs() {
        return this.vpnInstAFs;
    }

    /**
     * @return mvpnApss
     */
    public Collection<MvpnAps> getMvpnApss() {
        return this.mvpnApss;
    }

    /**
     * @return 面向用户描述VPN实例
     */
    public String getVrfDescription() {
        return this.vrfDescription;
    }

    /**
     * @return VPN实例名称
     */
    public String getVrfName() {
        return this.vrfName;
    }

    /**
     * @return VPN实例ID
     */
    public String getVrfId() {
        return this.vrfId;
    }

    /**
     * @return L3VPN流量统计使能
     */
    public Boolean getTrafficStatisticEnable() {
        return trafficStatisticEnable;
    }

    /**
     * @return Static个数统计使能开关
     */
    public Boolean getVpnStaticEnable() {
        return vpnStaticEnable;
    }

    /**
     * @return sliceInstanceId
     */
    public Integer getSliceInstanceId() {
        return sliceInstanceId;
    }

    /**
     * @return vpnSceneCfg
     */
    public VpnSceneCfg getVpnSceneCfg() {
        return vpnSceneCfg;
    }

    /**
     * @return 自动快速重路由的列表
     */
    public Collection<AutoFrr> getAutoFrrs() {
        return autoFrrs;
    }

    /**
     * @return L3VPN访问ip路由配置
     */
    public Collection<AutoFrrRoute> getAutoFrrRoutes() {
        return autoFrrRoutes;
    }

    /**
     * @return 关联Qos策略信息
     */
    public Collection<QosL3vpnPolicyApply> getQosL3vpnPolicyApplys() {
        // Returns the stored reference, which stays null until something is set or added.
        return qosL3vpnPolicyApplys;
    }
}
