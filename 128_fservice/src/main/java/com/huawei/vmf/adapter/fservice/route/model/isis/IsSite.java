/*
 * Holds the settings of one instance, keyed by instanceId, as a mutable bean that also owns five
 * child collections. Each collection field starts null and becomes an ArrayList on the first
 * non-empty add call, while its setter stores the caller's collection itself, so later adds write
 * into that same object. Identity rests only on the parent's equality and instanceId, and toString
 * prints only the device id, VR id and instance id, so the many scalar settings and child
 * collections never affect equals, hashCode or that text. Nested final classes hold the Integer
 * codes for level, cost style, overload and flash-flood values.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Basic information of the ISIS
 * 
 */
public class IsSite extends DeployableMO {
    /**
     * A fixed serial version keeps serialized forms readable across rebuilds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -7465157291358193224L;

    /**
     * Each constant's string matches its field name exactly, even where the constant's own name
     * differs, as IS_SR_ENABLE_MPLE holds "isSREnableMPLS"; a second block of constants continues
     * among the field declarations.
     */
    public static final String COST_STYLE = "costStyle";

    public static final String DESCRIPTION = "description";

    public static final String INSTANCE_ID = "instanceId";

    public static final String IS_CIRCUITS = "isCircuits";

    public static final String IS_DISP_PEERS = "isDispPeers";

    public static final String IS_LEVEL = "isLevel";

    public static final String IS_NET_ENTITYS = "isNetEntitys";

    public static final String IS_SITE_MTS = "isSiteMTs";

    public static final String LSP_MAX_AGE = "lspMaxAge";

    public static final String LSP_REFRESH_INTERVAL = "lspRefreshInterval";

    public static final String SHUT_DOWN_ENABLE = "shutDownEnable";

    public static final String SPF_INCR_INTERVAL = "spfIncrInterval";

    public static final String SPF_INIT_INTERVAL = "spfInitInterval";

    public static final String SPF_MAX_INTERVAL = "spfMaxInterval";

    public static final String VPN_NAME = "vpnName";

    public static final String LEVEL2_FLASHFLOOD_ENABLE = "level2FlashFloodEnable";

    public static final String LEVEL1_FLASHFLOOD_ENABLE = "level1FlashFloodEnable";

    public static final String STD_OVERLOAD_TYPE = "stdOverloadType";

    public static final String LOCAL_SYMBOLIC_NAME = "localSymbolicName";

    public static final String IS_SR_ENABLE_MPLE = "isSREnableMPLS";

    public static final String IS_SRGBS = "isSrgbs";

    public static final String L1_BGP_LS_ENABLE = "l1BgpLsEnable";

    public static final String L2_BGP_LS_ENABLE = "l2BgpLsEnable";

    // 确定ISIS算路的成本计算方式
    private Integer costStyle;

    // 网络实体的描述信息
    private String description;

    // 进程id
    private Long instanceId;

    // ISIS接口集合
    private Collection<IsCircuit> isCircuits;

    // ISIS邻居集合
    private Collection<IsDispPeer> isDispPeers;

    // 域上使用ISIS 的级别
    private Integer isLevel;

    // 网络实体信息
    private Collection<IsNetEntity> isNetEntitys;

    // 属于ISIS实例针对于MT所涉及参数
    private Collection<IsSiteMT> isSiteMTs;

    // ISIS产生LSP最大年龄
    private Long lspMaxAge;

    // ISIS网络规划中刷新LSDB时间间隔
    private Long lspRefreshInterval;

    // 是否使能shutdown
    private Boolean shutDownEnable;

    // spf算路递增时间间隔
    private Long spfIncrInterval;

    // spf算路初始化时间间隔
    private Long spfInitInterval;

    // spf算路的时间间隔
    private Long spfMaxInterval;

    // ISIS所属vpn实例名称
    private String vpnName;

    // 快速洪势是否开启lever1级别
    private Boolean level1FlashFloodEnable;

    // 快速洪势是否开启lever2级别
    private Boolean level2FlashFloodEnable;

    // ISIS overload设备类型
    private Integer stdOverloadType;

    // 本地符号名
    private String localSymbolicName;

    // level1的LSP标长
    public static final String LEVEL1LSPLENGTH_ORIG = "level1lspLengthOrig";

    // level2的LSP标长
    public static final String LEVEL2LSPLENGTH_ORIG = "level2lspLengthOrig";

    // LSP接收标长
    public static final String LSP_RECEIVE_LENGTH = "lspReceiveLength";

    // 是否自动改变链路开销
    public static final String STD_AUTO_COST_ENABLE = "stdAutoCostEnable";

    // 接口带宽
    public static final String STDBANDWIDTH = "stdbandwidth";

    // Level1级别LSP产生最大时间间隔
    public static final String LEVEL1_LSP_GEN_MAX_INTERVAL = "level1LspGenMaxInterval";

    // level2级别LSP产生最大时间间隔
    public static final String LEVEL2_LSP_GEN_MAX_INTERVAL = "level2LspGenMaxInterval";

    // Level1级别LSP产生初始化间隔
    public static final String LEVEL1_LSP_GEN_INIT_INTERVAL = "level1LspGenInitInterval";

    // level2级别LSP产生初始化间隔
    public static final String LEVEL2_LSP_GEN_INIT_INTERVAL = "level2LspGenInitInterval";

    // Level1级别LSP产生递增间隔
    public static final String LEVEL1_LSP_GEN_INCR_INTERVAL = "level1LspGenIncrInterval";

    // Level2级别LSP产生递增间隔
    public static final String LEVEL2_LSP_GEN_INCR_INTERVAL = "level2LspGenIncrInterval";

    // 洪泛Level1级别LSP数量
    public static final String LEVEL1_FLASH_FLOODLSP_NUM = "level1FlashFloodLspNum";

    // 洪泛Level2级别LSP数量
    public static final String LEVEL2_FLASH_FLOODLSP_NUM = "level2FlashFloodLspNum";

    // 洪泛Level1级别LSP的最大时间
    public static final String LEVEL1_FLASH_FLOOD_MAX_TIME = "level1FlashFloodMaxTime";

    // 洪泛Level2级别LSP的最大时间
    public static final String LEVEL2_FLASH_FLOOD_MAX_TIME = "level2FlashFloodMaxTime";

    // LDP与IGP同步是否使能
    public static final String LDP_SYNC_ENABLE = "ldpSyncEnable";

    // 使能级别LDP与IGP同步
    public static final String LDPSYNCBIND = "ldpSyncBind";

    // LDP与IGP同步等待计时器
    public static final String LDPSYNCTIMER = "ldpSyncTimer";

    // LDP与IGP同步等待计时器是否使能
    public static final String LDP_SYNC_TIMER_ENABLE = "ldpSyncTimerEnable";

    // Ldpsync无限等待设置
    public static final String LDP_SYN_INF_INITE = "ldpSynInfinite";

    // level1的LSP标长
    private Long level1lspLengthOrig;

    // level2的LSP标长
    private Long level2lspLengthOrig;

    // LSP接收标长
    private Long lspReceiveLength;

    // 是否自动改变链路开销
    private Boolean stdAutoCostEnable;

    // 接口带宽
    private Long stdbandwidth;

    // Level1级别LSP产生最大时间间隔
    private Long level1LspGenMaxInterval;

    // level2级别LSP产生最大时间间隔
    private Long level2LspGenMaxInterval;

    // Level1级别LSP产生初始化间隔
    private Long level1LspGenInitInterval;

    // level2级别LSP产生初始化间隔
    private Long level2LspGenInitInterval;

    // Level1级别LSP产生递增间隔
    private Long level1LspGenIncrInterval;

    // Level2级别LSP产生递增间隔
    private Long level2LspGenIncrInterval;

    // 洪泛Level1级别LSP数量
    private Long level1FlashFloodLspNum;

    // 洪泛Level2级别LSP数量
    private Long level2FlashFloodLspNum;

    // 洪泛Level1级别LSP的最大时间
    private Long level1FlashFloodMaxTime;

    // 洪泛Level2级别LSP的最大时间
    private Long level2FlashFloodMaxTime;

    // LDP与IGP同步是否使能
    private Boolean ldpSyncEnable;

    // 使能级别LDP与IGP同步
    private Boolean ldpSyncBind;

    // LDP与IGP同步等待计时器是否使能
    private Boolean ldpSyncTimerEnable;

    // LDP与IGP同步等待计时器
    private Long ldpSyncTimer;

    // Ldpsync无限等待设置
    private Boolean ldpSynInfinite;

    // sr是否使能
    private Boolean isSREnableMPLS;

    // 展示IS-IS SR配置的索引值
    private Collection<IsSrgb> isSrgbs;

    // L1是否使能Bgp-ls协议报文发送到IGP
    private Boolean l1BgpLsEnable;

    // L2是否使能Bgp-ls协议报文发送到IGP
    private Boolean l2BgpLsEnable;

    /**
     * setStdOverloadType stores any Integer, so only callers keep the field to these three codes,
     * with NO_SET as 0.
     */
    public static final class STD_OVERLOAD_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NO_SET = 0;

        public static final Integer ON_STARTUP = 1;

        public static final Integer MAUNAL = 2;
    }

    /**
     * Uses the same numbers as IS_LEVEL_ENUM below without NO_SET; no field in this class holds
     * these codes, since the two flash-flood switches are Booleans.
     */
    public static final class FLASHFLOOD_LEVER_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer LEVEL_1 = 1;

        public static final Integer LEVEL_1_2 = 3;

        public static final Integer LEVEL_2 = 2;
    }

    /**
     * Unlike the level codes in the route-priority model, this set adds NO_SET as 0; the combined
     * level is 3 in both.
     */
    public static final class IS_LEVEL_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer LEVEL_1 = 1;

        public static final Integer LEVEL_1_2 = 3;

        public static final Integer LEVEL_2 = 2;

        public static final Integer NO_SET = 0;
    }

    /**
     * 向isSrgbs集合增加一批数据项
     * 
     * @param isSrgbs 数据项列表
     */
    public void addIsSrgbs(Collection<IsSrgb> isSrgbs) {
        // CollectionUtils.isEmpty treats null as empty, so null or empty input returns early and
        // leaves the field as it was, even when still null.
        if (CollectionUtils.isEmpty(isSrgbs)) {
            return;
        }
        // The list is made lazily on the first non-empty batch, so getIsSrgbs returns null until
        // then unless setIsSrgbs ran.
        if (null == this.isSrgbs) {
            this.isSrgbs = new ArrayList<IsSrgb>();
        }
        // On the lazily made ArrayList, input order and duplicates are kept; a collection stored
        // through setIsSrgbs keeps its own add rules, and an unmodifiable one throws
        // UnsupportedOperationException here.
        this.isSrgbs.addAll(isSrgbs);
    }

    /**
     * 向isCircuits集合增加一批数据项
     * 
     * @param isCircuits 数据项列表
     */
    public void addIsCircuits(Collection<IsCircuit> isCircuits) {
        // Same early return as addIsSrgbs: a null or empty batch is a no-op.
        if (CollectionUtils.isEmpty(isCircuits)) {
            return;
        }
        // A batch appended after setIsCircuits lands in the caller's own collection, because the
        // setter keeps that reference rather than a copy.
        if (null == this.isCircuits) {
            this.isCircuits = new ArrayList<IsCircuit>();
        }
        this.isCircuits.addAll(isCircuits);
    }

    /**
     * 向isDispPeers集合增加一批数据项
     * 
     * @param isDispPeers 数据项列表
     */
    public void addIsDispPeers(Collection<IsDispPeer> isDispPeers) {
        // An empty batch never creates the list, so an empty-but-present list only appears through
        // setIsDispPeers.
        if (CollectionUtils.isEmpty(isDispPeers)) {
            return;
        }
        if (null == this.isDispPeers) {
            this.isDispPeers = new ArrayList<IsDispPeer>();
        }
        // Repeated calls accumulate; nothing removes entries already present or skips ones equal
        // to them.
        this.isDispPeers.addAll(isDispPeers);
    }

    /**
     * 向isNetEntitys集合增加一批数据项
     * 
     * @param isNetEntitys 数据项列表
     */
    public void addIsNetEntitys(Collection<IsNetEntity> isNetEntitys) {
        // Null or empty input returns before any allocation.
        if (CollectionUtils.isEmpty(isNetEntitys)) {
            return;
        }
        if (null == this.isNetEntitys) {
            this.isNetEntitys = new ArrayList<IsNetEntity>();
        }
        // Appends to whatever collection the field holds, lazily made or set from outside.
        this.isNetEntitys.addAll(isNetEntitys);
    }

    /**
     * 向isSiteMTs集合增加一批数据项
     * 
     * @param isSiteMTs 数据项列表
     */
    public void addIsSiteMTs(Collection<IsSiteMT> isSiteMTs) {
        // Same lazy pattern: check the batch, create the list if the field is null, then append.
        if (CollectionUtils.isEmpty(isSiteMTs)) {
            return;
        }
        if (null == this.isSiteMTs) {
            this.isSiteMTs = new ArrayList<IsSiteMT>();
        }
        this.isSiteMTs.addAll(isSiteMTs);
    }

    /**
     * Two sites are equal when the parent's check passes, the classes match exactly and instanceId
     * is equal or both null; every other setting and child collection is ignored, so sites with
     * the same instance id but different settings compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison keeps a subclass instance from ever equalling a plain IsSite,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IsSite other = (IsSite)obj;
        return Objects.equals(instanceId, other.instanceId);
    }

    /**
     * Obtaining the Feature Name
     *
     * @return FeatureName Product Features
     */
    public FeatureName getFeatureName() {
        // Returns the same feature as the route-priority model, for every site.
        return FeatureName.ISISCOMM;
    }

    /**
     * Declared out of numeric order; values run 1 to 5 with NARROW 1, WIDE 2, WTRANSITION 3,
     * NTRANSITION 4 and TRANSITION 5.
     */
    public static final class COST_STYLE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NARROW = 1;

        public static final Integer NTRANSITION = 4;

        public static final Integer TRANSITION = 5;

        public static final Integer WIDE = 2;

        public static final Integer WTRANSITION = 3;
    }

    /**
     * Hashes only what equals compares beyond the parent, so any change made to equals must be
     * mirrored here.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: parent hash 10 and instanceId 5 give 31*10+5 = 315; a null instanceId gives
        // 310.
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        return result;
    }

    /**
     * 获取属性toString方法打印
     */
    @Override
    public String toString() {
        // Output has the form IsSite[devID=..., vrID=..., instanceId=...]; getSimpleName makes a
        // subclass print its own name.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceId=");
        // A null instanceId is appended as the text null rather than throwing.
        builder.append(instanceId);
        builder.append("]");
        return builder.toString();
    }

    public Integer getCostStyle() {
        return costStyle;
    }

    public String getDescription() {
        return description;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * Returns the stored reference, not a copy, so a caller adding to it changes this site; null
     * until set or added to.
     */
    public Collection<IsCircuit> getIsCircuits() {
        return isCircuits;
    }

    public Collection<IsDispPeer> getIsDispPeers() {
        return isDispPeers;
    }

    public Integer getIsLevel() {
        return isLevel;
    }

    public Collection<IsNetEntity> getIsNetEntitys() {
        return isNetEntitys;
    }

    public Collection<IsSiteMT> getIsSiteMTs() {
        return isSiteMTs;
    }

    public Long getLspMaxAge() {
        return lspMaxAge;
    }

    public Long getLspRefreshInterval() {
        return lspRefreshInterval;
    }

    /**
     * The Boolean is null when never set, so unboxing it directly in a condition throws
     * NullPointerException.
     */
    public Boolean getShutDownEnable() {
        return shutDownEnable;
    }

    /**
     * No range or order among the init, increment and max intervals is checked in this class.
     */
    public Long getSpfIncrInterval() {
        return spfIncrInterval;
    }

    public Long getSpfInitInterval() {
        return spfInitInterval;
    }

    public Long getSpfMaxInterval() {
        return spfMaxInterval;
    }

    public String getVpnName() {
        return vpnName;
    }

    public Boolean getLevel1FlashFloodEnable() {
        return level1FlashFloodEnable;
    }

    public Boolean getLevel2FlashFloodEnable() {
        return level2FlashFloodEnable;
    }

    public Integer getStdOverloadType() {
        return stdOverloadType;
    }

    public String getLocalSymbolicName() {
        return localSymbolicName;
    }

    public Long getLevel1lspLengthOrig() {
        return level1lspLengthOrig;
    }

    public Long getLevel2lspLengthOrig() {
        return level2lspLengthOrig;
    }

    public Long getLspReceiveLength() {
        return lspReceiveLength;
    }

    public Boolean getStdAutoCostEnable() {
        return stdAutoCostEnable;
    }

    public Long getStdbandwidth() {
        return stdbandwidth;
    }

    public Long getLevel1LspGenMaxInterval() {
        return level1LspGenMaxInterval;
    }

    public Long getLevel2LspGenMaxInterval() {
        return level2LspGenMaxInterval;
    }

    public Long getLevel1LspGenInitInterval() {
        return level1LspGenInitInterval;
    }

    public Long getLevel2LspGenInitInterval() {
        return level2LspGenInitInterval;
    }

    public Long getLevel1LspGenIncrInterval() {
        return level1LspGenIncrInterval;
    }

    public Long getLevel2LspGenIncrInterval() {
        return level2LspGenIncrInterval;
    }

    public Long getLevel1FlashFloodLspNum() {
        return level1FlashFloodLspNum;
    }

    public Long getLevel2FlashFloodLspNum() {
        return level2FlashFloodLspNum;
    }

    public Long getLevel1FlashFloodMaxTime() {
        return level1FlashFloodMaxTime;
    }

    public Long getLevel2FlashFloodMaxTime() {
        return level2FlashFloodMaxTime;
    }

    public Boolean getLdpSyncEnable() {
        return ldpSyncEnable;
    }

    public Boolean getLdpSyncBind() {
        return ldpSyncBind;
    }

    public Boolean getLdpSyncTimerEnable() {
        return ldpSyncTimerEnable;
    }

    public Long getLdpSyncTimer() {
        return ldpSyncTimer;
    }

    public Boolean getLdpSynInfinite() {
        return ldpSynInfinite;
    }

    public Boolean getIsSREnableMPLS() {
        return isSREnableMPLS;
    }

    /**
     * Like the other collection getters, may return null and exposes the live collection.
     */
    public Collection<IsSrgb> getIsSrgbs() {
        return isSrgbs;
    }

    public Boolean getL1BgpLsEnable() {
        return l1BgpLsEnable;
    }

    public Boolean getL2BgpLsEnable() {
        return l2BgpLsEnable;
    }

    /**
     * Any Integer is stored; COST_STYLE_ENUM lists the named codes but nothing here checks against
     * them.
     */
    public void setCostStyle(Integer costStyle) {
        this.costStyle = costStyle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Stores the given reference as is; passing null clears the field, and the next non-empty
     * addIsCircuits then starts a fresh ArrayList.
     */
    public void setIsCircuits(Collection<IsCircuit> isCircuits) {
        this.isCircuits = isCircuits;
    }

    public void setIsDispPeers(Collection<IsDispPeer> isDispPeers) {
        this.isDispPeers = isDispPeers;
    }

    public void setIsLevel(Integer isLevel) {
        this.isLevel = isLevel;
    }

    public void setIsNetEntitys(Collection<IsNetEntity> isNetEntitys) {
        this.isNetEntitys = isNetEntitys;
    }

    /**
     * After this call, addIsSiteMTs appends into the passed collection, which must then accept
     * additions.
     */
    public void setIsSiteMTs(Collection<IsSiteMT> isSiteMTs) {
        this.isSiteMTs = isSiteMTs;
    }

    public void setLspMaxAge(Long lspMaxAge) {
        this.lspMaxAge = lspMaxAge;
    }

    public void setLspRefreshInterval(Long lspRefreshInterval) {
        this.lspRefreshInterval = lspRefreshInterval;
    }

    public void setShutDownEnable(Boolean shutDownEnable) {
        this.shutDownEnable = shutDownEnable;
    }

    public void setSpfIncrInterval(Long spfIncrInterval) {
        this.spfIncrInterval = spfIncrInterval;
    }

    public void setSpfInitInterval(Long spfInitInterval) {
        this.spfInitInterval = spfInitInterval;
    }

    public void setSpfMaxInterval(Long spfMaxInterval) {
        this.spfMaxInterval = spfMaxInterval;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setLevel1FlashFloodEnable(Boolean level1FlashFloodEnable) {
        this.level1FlashFloodEnable = level1FlashFloodEnable;
    }

    public void setLevel2FlashFloodEnable(Boolean level2FlashFloodEnable) {
        this.level2FlashFloodEnable = level2FlashFloodEnable;
    }

    public void setStdOverloadType(Integer stdOverloadType) {
        this.stdOverloadType = stdOverloadType;
    }

    public void setLocalSymbolicName(String localSymbolicName) {
        this.localSymbolicName = localSymbolicName;
    }

    public void setLevel1lspLengthOrig(Long level1lspLengthOrig) {
        this.level1lspLengthOrig = level1lspLengthOrig;
    }

    public void setLevel2lspLengthOrig(Long level2lspLengthOrig) {
        this.level2lspLengthOrig = level2lspLengthOrig;
    }

    public void setLspReceiveLength(Long lspReceiveLength) {
        this.lspReceiveLength = lspReceiveLength;
    }

    public void setStdAutoCostEnable(Boolean stdAutoCostEnable) {
        this.stdAutoCostEnable = stdAutoCostEnable;
    }

    public void setStdbandwidth(Long stdbandwidth) {
        this.stdbandwidth = stdbandwidth;
    }

    public void setLevel1LspGenMaxInterval(Long level1LspGenMaxInterval) {
        this.level1LspGenMaxInterval = level1LspGenMaxInterval;
    }

    public void setLevel2LspGenMaxInterval(Long level2LspGenMaxInterval) {
        this.level2LspGenMaxInterval = level2LspGenMaxInterval;
    }

    public void setLevel1LspGenInitInterval(Long level1LspGenInitInterval) {
        this.level1LspGenInitInterval = level1LspGenInitInterval;
    }

    public void setLevel2LspGenInitInterval(Long level2LspGenInitInterval) {
        this.level2LspGenInitInterval = level2LspGenInitInterval;
    }

    public void setLevel1LspGenIncrInterval(Long level1LspGenIncrInterval) {
        this.level1LspGenIncrInterval = level1LspGenIncrInterval;
    }

    public void setLevel2LspGenIncrInterval(Long level2LspGenIncrInterval) {
        this.level2LspGenIncrInterval = level2LspGenIncrInterval;
    }

    public void setLevel1FlashFloodLspNum(Long level1FlashFloodLspNum) {
        this.level1FlashFloodLspNum = level1FlashFloodLspNum;
    }

    public void setLevel2FlashFloodLspNum(Long level2FlashFloodLspNum) {
        this.level2FlashFloodLspNum = level2FlashFloodLspNum;
    }

    public void setLevel1FlashFloodMaxTime(Long level1FlashFloodMaxTime) {
        this.level1FlashFloodMaxTime = level1FlashFloodMaxTime;
    }

    public void setLevel2FlashFloodMaxTime(Long level2FlashFloodMaxTime) {
        this.level2FlashFloodMaxTime = level2FlashFloodMaxTime;
    }

    public void setLdpSyncEnable(Boolean ldpSyncEnable) {
        this.ldpSyncEnable = ldpSyncEnable;
    }

    public void setLdpSyncBind(Boolean ldpSyncBind) {
        this.ldpSyncBind = ldpSyncBind;
    }

    public void setLdpSyncTimerEnable(Boolean ldpSyncTimerEnable) {
        this.ldpSyncTimerEnable = ldpSyncTimerEnable;
    }

    public void setLdpSyncTimer(Long ldpSyncTimer) {
        this.ldpSyncTimer = ldpSyncTimer;
    }

    public void setLdpSynInfinite(Boolean ldpSynInfinite) {
        this.ldpSynInfinite = ldpSynInfinite;
    }

    public void setIsSREnableMPLS(Boolean isSREnableMPLS) {
        this.isSREnableMPLS = isSREnableMPLS;
    }

    /**
     * Replaces any SRGB entries gathered through addIsSrgbs, since the old collection is dropped
     * rather than merged.
     */
    public void setIsSrgbs(Collection<IsSrgb> isSrgbs) {
        this.isSrgbs = isSrgbs;
    }

    public void setL1BgpLsEnable(Boolean l1BgpLsEnable) {
        this.l1BgpLsEnable = l1BgpLsEnable;
    }

    public void setL2BgpLsEnable(Boolean l2BgpLsEnable) {
        this.l2BgpLsEnable = l2BgpLsEnable;
    }
}
