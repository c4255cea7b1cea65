/*
 * Holds the advanced settings of one RSVP-TE tunnel as a managed object that extends VmfMO, with
 * one nullable boxed field per setting and plain getters and setters. Each field also has a public
 * String constant that spells its exact name. Nested holder classes give the Integer codes that
 * the mode and type fields take. Equality and hashing combine the base-class result with the
 * tunnel name only, so every other setting can change without changing identity. The one method
 * with logic builds the bypass interface list step by step; the rest copy values in and out.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BypassProtectIF;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VMF管理对象:RSVP-TE隧道高级属性配置
 */
public class RsvpTeTunnelAdv extends VmfMO {
    /**
     * Shortcut codes start at 1, so DISABLE is 1, not 0. BOTH is its own code 4 and not a bit mask
     * of ISIS and OSPF: 2 | 3 gives 3, which is OSPF, so callers must test for BOTH separately.
     */
    public static final class SHORTCUT_TYPE_ENUM {
        /**
         * These codes are boxed Integer constants, so compare them with equals. The == operator
         * only works while both sides come from Integer.valueOf's small-value cache (-128 to 127).
         */
        public static final Integer DISABLE = 1;

        public static final Integer ISIS = 2;

        public static final Integer OSPF = 3;

        public static final Integer BOTH = 4;
    }

    /**
     * Reservation style codes have no zero entry, so 0 is not a valid style in this set.
     */
    public static final class RESV_STYLE_ENUM {
        public static final Integer FF = 1;

        public static final Integer SE = 2;
    }

    /**
     * Here NONE is 0, but in IGP_METRIC_TYPE_ENUM NONE is 3. Do not move a "none" value between
     * the two fields without mapping it.
     */
    public static final class PATH_METRIC_TYPE_ENUM {
        public static final Integer NONE = 0;

        public static final Integer TE = 1;

        public static final Integer IGP = 2;
    }

    /**
     * These three codes are the same 0, 1 and 2 listed on the mplsTunnelRecordRoute field below,
     * so that field can be set from these constants directly.
     */
    public static final class MPLS_TUNNEL_RECORD_ROUTE_ENUM {
        public static final Integer DISABLE = 0;

        public static final Integer RECORD_ROUTE_ONLY = 1;

        public static final Integer RECORD_LABLE = 2;
    }

    /**
     * ABSOLUTE and RELATIVE select how the IGP metric is given. The value itself lives in
     * absoluteIgpMetricValue or relativeIgpMetricValue, and NONE takes the highest code, 3.
     */
    public static final class IGP_METRIC_TYPE_ENUM {
        public static final Integer ABSOLUTE = 1;

        public static final Integer RELATIVE = 2;

        public static final Integer NONE = 3;
    }

    /**
     * Revertive codes are 1 and 2 and go into the hsbRevertiveMode field.
     */
    public static final class HSB_REVERTIVE_MODE_ENUM {
        public static final Integer REVERTIVE = 1;

        public static final Integer NON_REVERTIVE = 2;
    }

    /**
     * The auto-bandwidth mode codes start with DISABLE at 0, unlike the shortcut codes where
     * DISABLE is 1.
     */
    public static final class AUTO_BW_MODE_ENUM {
        public static final Integer DISABLE = 0;

        public static final Integer ADJUSTMENT = 1;

        public static final Integer COLLECTBW = 2;
    }

    // 基本属性配置
    public static final String ABSOLUTE_IGP_METRIC_VALUE = "absoluteIgpMetricValue"; // IGP的绝对度量值
    /**
     * Each String constant in this block holds exactly the name of one private field below. For
     * example, LSP_TP_ENABLE is "lsp_tpEnable" with its underscore. Renaming a field without its
     * constant makes the two differ.
     */
    public static final String STAT_ENABLE = "statEnable";
    
    public static final String ADVERTISE_ENABLE = "advertiseEnable"; // 使能隧道宣告接口链路的开销
    public static final String ADVERTISE_HOLD_TIME = "advertiseHoldTime"; // 隧道宣告保持时间
    public static final String AUTO_BW_FREQ = "autoBwFreq"; // TE隧道带宽调整频率
    public static final String AUTO_BW_MAX = "autoBwMax"; // 设置隧道带宽的最大值
    public static final String AUTO_BW_MIN = "autoBwMin"; // 设置隧道带宽的最小值
    public static final String AUTO_BW_MODE = "autoBwMode"; // TE隧道动态带宽调整模式
    public static final String BEST_EFFORT_ENABLE = "bestEffortEnable"; // 使能隧道采用最大努力算法建
                                                                        // 立隧道
    public static final String BIND_BI_STATIC_LSP_NAME = "bindBiStaticLspName"; // 设置隧道参照的双向静态CRL
                                                                                // SP
    public static final String BW_PROT_ENABLE = "bwProtEnable"; // 使能隧道带宽保护
    /**
     * BYPASS_ENABLE names the boolean switch, and BYPASS_PROTECT_IFS names the collection filled
     * by addBypassProtectIFs. These are two separate fields.
     */
    public static final String BYPASS_ENABLE = "bypassEnable"; // 使能隧道做bypass
                                                               // 隧道组
    public static final String BYPASS_PROTECT_IFS = "bypassProtectIFs"; // Bypass组
    public static final String FRR_BANDWIDTH = "frrBandwidth"; // FRR隧道的保护带宽
    public static final String FRR_ENABLE = "frrEnable"; // 使能隧道的快速重路由
    public static final String FRR_HOLD_PRIORITY = "frrHoldPriority"; // FRR隧道的保持优先级
    public static final String FRR_SETUP_PRIORITY = "frrSetupPriority"; // FRR隧道优先级

    public static final String HOLD_PRIORITY = "holdPriority"; // MPLS TE隧道的保持优先级
    public static final String HOT_STANDBY_ENABLE = "hotStandbyEnable"; // 使能热备份保护
    public static final String HOT_STANDBY_WTR = "hotStandbyWtr"; // 热备隧道恢复等待时间
    /**
     * This key has the same value as its field name, hsbPathOverlap, though neither carries a
     * description.
     */
    public static final String HSB_PATH_OVERLAP = "hsbPathOverlap";

    public static final String HSB_REVERTIVE_MODE = "hsbRevertiveMode"; // 热备份隧道是否可倒回到热备份工作模式
    public static final String IGP_METRIC_TYPE = "igpMetricType"; // IGP开销方式
    /**
     * The key keeps the underscore in "lsp_tpEnable" so it matches the field and the
     * getLsp_tpEnable / setLsp_tpEnable accessors.
     */
    public static final String LSP_TP_ENABLE = "lsp_tpEnable"; // 使能tp tunnel
    public static final String MPLS_TE_TUNNEL_SETUP_PRIORITY = "mplsTeTunnelSetupPriority"; // MPLS
                                                                                            // TE隧道优先级
    public static final String MPLS_TUNNEL_BANDWIDTH = "mplsTunnelBandwidth"; // 隧道占用带宽
    public static final String MPLS_TUNNEL_RECORD_ROUTE = "mplsTunnelRecordRoute"; // 隧道使能记录路由信息功能
    public static final String ORDINARY_ENABLE = "ordinaryEnable"; // 使能隧道采用普通算法建立隧道
    public static final String PATH_METRIC_TYPE = "pathMetricType"; // 隧道开销方式
    public static final String RELATIVE_IGP_METRIC_VALUE = "relativeIgpMetricValue"; // IGP的相对度量值
    public static final String REOPTI_FREQUENCY = "reoptiFrequency"; // 隧道重优化频率
    public static final String REOPTIMIZATION = "reoptimization"; // 使能隧道重优化
    public static final String VALID_RELATIVE0 = "validRelative0"; // 配置IGP的相对度量为0
    public static final String RESV_STYLE = "resvStyle"; // 表示RSVP-TE隧道请求信息中的Resv Style字段的取值

    public static final String SHORTCUT_TYPE = "shortcutType"; // 表示TE隧道的shortcut特性
    public static final String TUNNEL_NAME = "tunnelName"; // 隧道名称

    /**
     * The constant's name, REREOUTE_DISABLE, is spelled differently from its value,
     * "rerouteDisable". Search by the value when looking for uses of this field.
     */
    public static final String REREOUTE_DISABLE = "rerouteDisable";
    public static final String HSB_DYNAMIC_BANDWIDTH = "hsbDynamicBandwidth";
    /**
     * One key per service-class flag follows, covering default, BE, AF1 to AF4, EF, CS6 and CS7.
     * Each matches one of the Boolean fields declared further down.
     */
    public static final String DEFAULT_SERVICE_CLASS_ENABLE = "defaultServiceClassEnable";
    public static final String BE_SERVICE_CLASS_ENABLE = "beServiceClassEnable";
    public static final String AF1_SERVICE_CLASS_ENABLE = "af1ServiceClassEnable";
    public static final String AF2_SERVICE_CLASS_ENABLE = "af2ServiceClassEnable";
    public static final String AF3_SERVICE_CLASS_ENABLE = "af3ServiceClassEnable";
    public static final String AF4_SERVICE_CLASS_ENABLE = "af4ServiceClassEnable";
    public static final String EF_SERVICE_CLASS_ENABLE = "efServiceClassEnable";
    public static final String CS6_SERVICE_CLASS_ENABLE = "cs6ServiceClassEnable";
    public static final String CS7_SERVICE_CLASS_ENABLE = "cs7ServiceClassEnable";

    /**
     * Java serialization compares this fixed value when reading an object back. Changing it makes
     * data written with the old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 2484591589077718884L;

    // IGP的绝对度量值
    private Integer absoluteIgpMetricValue;

    // 使能隧道宣告接口链路的开销
    private Boolean advertiseEnable;

    // 隧道宣告保持时间
    private Long advertiseHoldTime;

    // TE隧道带宽调整频率
    private Integer autoBwFreq;

    // 设置隧道带宽的最大值 0~4294967295
    private BigInteger autoBwMax;

    // 设置隧道带宽的最小值 0~4294967295
    private BigInteger autoBwMin;

    // TE隧道动态带宽调整模式
    private Integer autoBwMode;

    // 使能隧道采用最大努力算法建立隧道
    private Boolean bestEffortEnable;

    // 各服务类使能
    private Boolean cs7ServiceClassEnable;

    /**
     * The service-class flags are boxed Boolean, so each can be true, false or null. Null is a
     * third state that a primitive boolean could not hold.
     */
    private Boolean cs6ServiceClassEnable;

    private Boolean efServiceClassEnable;

    private Boolean af4ServiceClassEnable;

    private Boolean af3ServiceClassEnable;

    private Boolean af2ServiceClassEnable;

    private Boolean af1ServiceClassEnable;

    private Boolean beServiceClassEnable;

    private Boolean defaultServiceClassEnable;

    /**
     * Like the other flags, this field is left out of equals and hashCode. toString does include
     * it.
     */
    private Boolean hsbDynamicBandwidth;

    /**
     * This field has no entry in toString, so its value never shows in log output built from this
     * object.
     */
    private Boolean rerouteDisable;

    // 设置隧道参照的双向静态CRLSP
    // 合法字符串长度为:1..31
    private String bindBiStaticLspName;

    // 使能隧道带宽保护
    private Boolean bwProtEnable;

    // 使能隧道做bypass 隧道组
    private Boolean bypassEnable;

    // Bypass组
    private Collection<BypassProtectIF> bypassProtectIFs;

    // FRR隧道的保护带宽
    private Long frrBandwidth;

    // 使能隧道的快速重路由
    private Boolean frrEnable;

    // FRR隧道的保持优先级
    private Long frrHoldPriority;

    // FRR隧道优先级 0~7
    private Long frrSetupPriority;

    // MPLS TE隧道的保持优先级
    // 合法值:0~7
    private Integer holdPriority;

    // 使能热备份保护
    private Boolean hotStandbyEnable;

    // 热备隧道恢复等待时间
    private Integer hotStandbyWtr;

    /**
     * A boxed Boolean with no range or code table; it is printed by toString next to the other
     * hot-standby fields.
     */
    private Boolean hsbPathOverlap;

    // 热备份隧道是否可倒回到热备份工作模式
    private Integer hsbRevertiveMode;

    // IGP开销方式
    private Integer igpMetricType;

    // 使能tp tunnel
    private Boolean lsp_tpEnable;

    // MPLS TE隧道优先级 0~7
    private Integer mplsTeTunnelSetupPriority;

    // 隧道占用带宽 bandwidth有一整套的单位转换 以太端口Mbps E1端口
    // kbps
    // T1端口kbps 子接口Mpbs clos端口如果是绝对值Mbps 如果是百分比百分比
    // 基准值是其实所在的板上的所有接口总带宽 ATM端口kpbs
    // 用户默认单位是Mbps
    private Long mplsTunnelBandwidth;

    // 隧道使能记录路由信息功能
    // 2 记录路由和标签
    // 1 仅记录路由
    // 0 禁止记录路由
    private Integer mplsTunnelRecordRoute;

    // 使能隧道采用普通算法建立隧道
    private Boolean ordinaryEnable;

    // 隧道开销方式
    private Integer pathMetricType;

    // IGP的相对度量值 -10~10
    private Integer relativeIgpMetricValue;

    // 隧道重优化频率
    private Integer reoptiFrequency;

    // 使能隧道重优化
    private Boolean reoptimization;

    // 配置IGP的相对度量为0
    private Boolean validRelative0;

    // 表示RSVP-TE隧道请求信息中的Resv Style字段的取值
    private Integer resvStyle;

    // 表示TE隧道的shortcut特性
    private Integer shortcutType;

    // 隧道名称
    // 合法字符串长度为:1..15
    private String tunnelName;
    /**
     * statEnable is not printed by toString and takes no part in equals or hashCode.
     */
    private Boolean statEnable;

    /**
     * 增加bypass信息
     *
     * @param bypassProtectIFs 要追加的Bypass组，为空时不做处理
     */
    public void addBypassProtectIFs(Collection<BypassProtectIF> bypassProtectIFs) {
        // CollectionUtils.isEmpty is true for both null and an empty collection. The method
        // returns before creating any list, so the field stays null if it never receives an
        // element.
        if (CollectionUtils.isEmpty(bypassProtectIFs)) {
            return;
        }
        // The list is created only on the first non-empty add. This way a null field can still be
        // told apart from one that has received elements.
        if (null == this.bypassProtectIFs) {
            this.bypassProtectIFs = new ArrayList<BypassProtectIF>();
        }
        // addAll appends and keeps duplicates. If the field holds 2 entries and 3 are passed, it
        // holds 5 afterwards. If the field was set through setBypassProtectIFs, this appends into
        // the collection the caller handed over.
        this.bypassProtectIFs.addAll(bypassProtectIFs);
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference means equal, so the base-class and field checks are skipped.
        if (this == obj) {
            return true;
        }
        // The base class's comparison must pass first. Only then are this class's own rules
        // applied.
        if (!super.equals(obj)) {
            return false;
        }
        // The check needs the exact same runtime class, so an instance of a subclass is never
        // equal to an instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RsvpTeTunnelAdv other = (RsvpTeTunnelAdv) obj;
        // Only tunnelName is compared, and Objects.equals treats two null names as equal. Two
        // objects with the same name but different bandwidth or priorities are equal, so a HashSet
        // keeps only one of them.
        return Objects.equals(tunnelName, other.tunnelName);
    }

    /**
     * The result is the fixed MPLS feature whatever the object's field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        // The output takes the form "SimpleName [devID=..., vrID=..., field=value, ...]".
        // getSimpleName shows the runtime class, so a subclass prints its own name.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        // devID and vrID come from the base-class getters, so they appear even though this class
        // declares neither field.
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", bindBiStaticLspName=");
        builder.append(bindBiStaticLspName);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", absoluteIgpMetricValue=");
        builder.append(absoluteIgpMetricValue);
        builder.append(", advertiseEnable=");
        builder.append(advertiseEnable);
        builder.append(", advertiseHoldTime=");
        builder.append(advertiseHoldTime);
        builder.append(", autoBwFreq=");
        builder.append(autoBwFreq);
        builder.append(", autoBwMax=");
        builder.append(autoBwMax);
        builder.append(", autoBwMin=");
        builder.append(autoBwMin);
        builder.append(", autoBwMode=");
        builder.append(autoBwMode);
        builder.append(", bestEffortEnable=");
        builder.append(bestEffortEnable);
        builder.append(", bwProtEnable=");
        builder.append(bwProtEnable);
        builder.append(", bypassEnable=");
        builder.append(bypassEnable);
        builder.append(", bypassProtectIFs=");
        // The collection is printed through its own toString, and a null field prints as the text
        // "null".
        builder.append(bypassProtectIFs);
        builder.append(", frrBandwidth=");
        builder.append(frrBandwidth);
        builder.append(", frrEnable=");
        builder.append(frrEnable);
        builder.append(", frrHoldPriority=");
        builder.append(frrHoldPriority);
        builder.append(", frrSetupPriority=");
        builder.append(frrSetupPriority);
        builder.append(", holdPriority=");
        builder.append(holdPriority);
        builder.append(", hotStandbyEnable=");
        builder.append(hotStandbyEnable);
        builder.append(", hotStandbyWtr=");
        builder.append(hotStandbyWtr);
        builder.append(", hsbPathOverlap=");
        builder.append(hsbPathOverlap);
        builder.append(", hsbRevertiveMode=");
        builder.append(hsbRevertiveMode);
        builder.append(", hsbDynamicBandwidth=");
        builder.append(hsbDynamicBandwidth);
        builder.append(", igpMetricType=");
        builder.append(igpMetricType);
        builder.append(", lsp_tpEnable=");
        builder.append(lsp_tpEnable);
        builder.append(", mplsTeTunnelSetupPriority=");
        builder.append(mplsTeTunnelSetupPriority);
        builder.append(", mplsTunnelBandwidth=");
        builder.append(mplsTunnelBandwidth);
        builder.append(", mplsTunnelRecordRoute=");
        builder.append(mplsTunnelRecordRoute);
        builder.append(", ordinaryEnable=");
        builder.append(ordinaryEnable);
        builder.append(", pathMetricType=");
        builder.append(pathMetricType);
        builder.append(", relativeIgpMetricValue=");
        builder.append(relativeIgpMetricValue);
        builder.append(", mplsTunnelBandwidth=");
        builder.append(mplsTunnelBandwidth);
        builder.append(", mplsTunnelRecordRoute=");
        builder.append(mplsTunnelRecordRoute);
        builder.append(", ordinaryEnable=");
        builder.append(ordinaryEnable);
        builder.append(", validRelative0=");
        builder.append(validRelative0);
        // Fields not appended above, such as resvStyle, shortcutType, reoptimization,
        // reoptiFrequency, statEnable and the service-class flags, never appear in this text.
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The hash matches equals: it combines the base-class hash with tunnelName only, so
        // objects that are equal here always get the same hash.
        final int prime = 31;
        int result = super.hashCode();
        // A null tunnelName adds 0. With a base hash of 5 and a null name, the result is 31 * 5 +
        // 0 = 155.
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }

    /**
     * get IGP的绝对度量值
     * 
     * @return IGP的绝对度量值
     */
    public Integer getAbsoluteIgpMetricValue() {
        return absoluteIgpMetricValue;
    }

    /**
     * get 使能隧道宣告接口链路的开销
     * 
     * @return 使能隧道宣告接口链路的开销
     */
    public Boolean getAdvertiseEnable() {
        return advertiseEnable;
    }

    /**
     * get 隧道宣告保持时间
     * 
     * @return 隧道宣告保持时间
     */
    public Long getAdvertiseHoldTime() {
        return advertiseHoldTime;
    }

    /**
     * get TE隧道带宽调整频率
     * 
     * @return TE隧道带宽调整频率
     */
    public Integer getAutoBwFreq() {
        return autoBwFreq;
    }

    /**
     * get 设置隧道带宽的最大值 0~4294967295
     * 
     * @return 设置隧道带宽的最大值 0~4294967295
     */
    public BigInteger getAutoBwMax() {
        // BigInteger is used because the upper bound 4294967295 (2^32 - 1) is greater than
        // Integer.MAX_VALUE, 2147483647.
        return autoBwMax;
    }

    /**
     * get 设置隧道带宽的最小值 0~4294967295
     * 
     * @return 设置隧道带宽的最小值 0~4294967295
     */
    public BigInteger getAutoBwMin() {
        return autoBwMin;
    }

    /**
     * get TE隧道动态带宽调整模式
     * 
     * @return TE隧道动态带宽调整模式
     */
    public Integer getAutoBwMode() {
        return autoBwMode;
    }

    /**
     * get 使能隧道采用最大努力算法建立隧道
     * 
     * @return 使能隧道采用最大努力算法建立隧道
     */
    public Boolean getBestEffortEnable() {
        return bestEffortEnable;
    }

    /**
     * get 设置隧道参照的双向静态CRLSP
     * <p>
     * 合法字符串长度为:1..31
     * 
     * @return 设置隧道参照的双向静态CRLSP
     */
    public String getBindBiStaticLspName() {
        return bindBiStaticLspName;
    }

    /**
     * get 使能隧道带宽保护
     * 
     * @return 使能隧道带宽保护
     */
    public Boolean getBwProtEnable() {
        return bwProtEnable;
    }

    /**
     * get 使能隧道做bypass 隧道组
     * 
     * @return 使能隧道做bypass 隧道组
     */
    public Boolean getBypassEnable() {
        return bypassEnable;
    }

    /**
     * get Bypass组
     * 
     * @return Bypass组
     */
    public Collection<BypassProtectIF> getBypassProtectIFs() {
        // The getter returns the stored collection itself, not a copy. Changes made through it
        // change this object, and it may be null.
        return bypassProtectIFs;
    }

    /**
     * get FRR隧道的保护带宽
     * 
     * @return FRR隧道的保护带宽
     */
    public Long getFrrBandwidth() {
        return frrBandwidth;
    }

    /**
     * get 使能隧道的快速重路由
     * 
     * @return 使能隧道的快速重路由
     */
    public Boolean getFrrEnable() {
        return frrEnable;
    }

    /**
     * get FRR隧道的保持优先级
     * 
     * @return FRR隧道的保持优先级
     */
    public Long getFrrHoldPriority() {
        return frrHoldPriority;
    }

    /**
     * get FRR隧道优先级 0~7
     * 
     * @return FRR隧道优先级 0~7
     */
    public Long getFrrSetupPriority() {
        // FRR priorities are stored as Long, while holdPriority and mplsTeTunnelSetupPriority are
        // Integer. Callers need the matching boxed type.
        return frrSetupPriority;
    }

    /**
     * get MPLS TE隧道的保持优先级
     * <p>
     * 合法值:0~7
     * 
     * @return MPLS TE隧道的保持优先级
     */
    public Integer getHoldPriority() {
        return holdPriority;
    }

    /**
     * get 使能热备份保护
     * 
     * @return 使能热备份保护
     */
    public Boolean getHotStandbyEnable() {
        return hotStandbyEnable;
    }

    /**
     * get 热备隧道恢复等待时间
     * 
     * @return 热备隧道恢复等待时间
     */
    public Integer getHotStandbyWtr() {
        return hotStandbyWtr;
    }

    public Boolean getHsbPathOverlap() {
        return hsbPathOverlap;
    }

    /**
     * get 热备份隧道是否可倒回到热备份工作模式
     * 
     * @return 热备份隧道是否可倒回到热备份工作模式
     */
    public Integer getHsbRevertiveMode() {
        return hsbRevertiveMode;
    }

    /**
     * get IGP开销方式
     * 
     * @return IGP开销方式
     */
    public Integer getIgpMetricType() {
        return igpMetricType;
    }

    /**
     * get 使能tp tunnel
     * 
     * @return 使能tp tunnel
     */
    public Boolean getLsp_tpEnable() {
        return lsp_tpEnable;
    }

    /**
     * get MPLS TE隧道优先级 0~7
     * 
     * @return MPLS TE隧道优先级 0~7
     */
    public Integer getMplsTeTunnelSetupPriority() {
        return mplsTeTunnelSetupPriority;
    }

    /**
     * get 隧道占用带宽
     * <p>
     * bandwidth有一整套的单位转换 以太端口Mbps E1端口 kbps T1端口kbps
     * 子接口Mpbs clos端口如果是绝对值Mbps 如果是百分比百分比 基准值是其实所在的板上的所有接口总带宽 ATM端口kpbs 用户默认单位是Mbps
     * 
     * @return 隧道占用带宽
     */
    public Long getMplsTunnelBandwidth() {
        return mplsTunnelBandwidth;
    }

    /**
     * get 隧道使能记录路由信息功能
     * <p>
     * 2 记录路由和标签
     * <p>
     * 1 仅记录路由
     * <p>
     * 0 禁止记录路由
     * 
     * @return 隧道使能记录路由信息功能
     */
    public Integer getMplsTunnelRecordRoute() {
        // The returned code uses the MPLS_TUNNEL_RECORD_ROUTE_ENUM values: 0 disables recording, 1
        // records routes only, and 2 also records labels.
        return mplsTunnelRecordRoute;
    }

    /**
     * get 使能隧道采用普通算法建立隧道
     * 
     * @return 使能隧道采用普通算法建立隧道
     */
    public Boolean getOrdinaryEnable() {
        return ordinaryEnable;
    }

    /**
     * get 隧道开销方式
     * 
     * @return 隧道开销方式
     */
    public Integer getPathMetricType() {
        return pathMetricType;
    }

    /**
     * get IGP的相对度量值 -10~10
     * 
     * @return IGP的相对度量值 -10~10
     */
    public Integer getRelativeIgpMetricValue() {
        // The value is returned as stored, and this class never checks it against -10 to 10.
        return relativeIgpMetricValue;
    }

    /**
     * get 隧道重优化频率
     * 
     * @return 隧道重优化频率
     */
    public Integer getReoptiFrequency() {
        return reoptiFrequency;
    }

    /**
     * get 使能隧道重优化
     * 
     * @return 使能隧道重优化
     */
    public Boolean getReoptimization() {
        return reoptimization;
    }

    /**
     * get 表示RSVP-TE隧道请求信息中的Resv Style字段的取值
     * 
     * @return 表示RSVP-TE隧道请求信息中的Resv Style字段的取值
     */
    public Integer getResvStyle() {
        return resvStyle;
    }

    /**
     * get 表示TE隧道的shortcut特性
     * 
     * @return 表示TE隧道的shortcut特性
     */
    public Integer getShortcutType() {
        return shortcutType;
    }

    /**
     * get 配置IGP的相对度量为0
     * 
     * @return 配置IGP的相对度量为0
     */
    public Boolean getValidRelative0() {
        return validRelative0;
    }

    /**
     * get 隧道名称
     * <p>
     * 合法字符串长度为:1..15
     * 
     * @return 隧道名称
     */
    public String getTunnelName() {
        // The tunnel name is the only field of this class that equals and hashCode depend on.
        return tunnelName;
    }

    public Boolean getStatEnable() {
        return statEnable;
    }

    public Boolean getRerouteDisable() {
        return rerouteDisable;
    }

    public Boolean getHsbDynamicBandwidth() {
        return hsbDynamicBandwidth;
    }

    public Boolean getDefaultServiceClassEnable() {
        return defaultServiceClassEnable;
    }

    public Boolean getBeServiceClassEnable() {
        return beServiceClassEnable;
    }

    public Boolean getAf1ServiceClassEnable() {
        return af1ServiceClassEnable;
    }

    public Boolean getAf2ServiceClassEnable() {
        return af2ServiceClassEnable;
    }

    public Boolean getAf3ServiceClassEnable() {
        return af3ServiceClassEnable;
    }

    public Boolean getAf4ServiceClassEnable() {
        return af4ServiceClassEnable;
    }

    public Boolean getEfServiceClassEnable() {
        return efServiceClassEnable;
    }

    public Boolean getCs6ServiceClassEnable() {
        return cs6ServiceClassEnable;
    }

    public Boolean getCs7ServiceClassEnable() {
        return cs7ServiceClassEnable;
    }

    /**
     * set IGP的绝对度量值
     * 
     * @param absoluteIgpMetricValue IGP的绝对度量值
     */
    public void setAbsoluteIgpMetricValue(Integer absoluteIgpMetricValue) {
        this.absoluteIgpMetricValue = absoluteIgpMetricValue;
    }

    /**
     * set 使能隧道宣告接口链路的开销
     * 
     * @param advertiseEnable 使能隧道宣告接口链路的开销
     */
    public void setAdvertiseEnable(Boolean advertiseEnable) {
        this.advertiseEnable = advertiseEnable;
    }

    /**
     * set 隧道宣告保持时间
     * 
     * @param advertiseHoldTime 隧道宣告保持时间
     */
    public void setAdvertiseHoldTime(Long advertiseHoldTime) {
        this.advertiseHoldTime = advertiseHoldTime;
    }

    /**
     * set TE隧道带宽调整频率
     * 
     * @param autoBwFreq TE隧道带宽调整频率
     */
    public void setAutoBwFreq(Integer autoBwFreq) {
        this.autoBwFreq = autoBwFreq;
    }

    /**
     * set 设置隧道带宽的最大值 0~4294967295
     * 
     * @param autoBwMax 设置隧道带宽的最大值 0~4294967295
     */
    public void setAutoBwMax(BigInteger autoBwMax) {
        // No check runs against the 0 to 4294967295 range, or against autoBwMin; whatever
        // BigInteger is passed is kept.
        this.autoBwMax = autoBwMax;
    }

    /**
     * set 设置隧道带宽的最小值 0~4294967295
     * 
     * @param autoBwMin 设置隧道带宽的最小值 0~4294967295
     */
    public void setAutoBwMin(BigInteger autoBwMin) {
        this.autoBwMin = autoBwMin;
    }

    /**
     * set TE隧道动态带宽调整模式
     * 
     * @param autoBwMode TE隧道动态带宽调整模式
     */
    public void setAutoBwMode(Integer autoBwMode) {
        this.autoBwMode = autoBwMode;
    }

    /**
     * set 使能隧道采用最大努力算法建立隧道
     * 
     * @param bestEffortEnable 使能隧道采用最大努力算法建立隧道
     */
    public void setBestEffortEnable(Boolean bestEffortEnable) {
        this.bestEffortEnable = bestEffortEnable;
    }

    /**
     * set 设置隧道参照的双向静态CRLSP
     * <p>
     * 合法字符串长度为:1..31
     * 
     * @param bindBiStaticLspName 设置隧道参照的双向静态CRLSP
     */
    public void setBindBiStaticLspName(String bindBiStaticLspName) {
        this.bindBiStaticLspName = bindBiStaticLspName;
    }

    /**
     * set 使能隧道带宽保护
     * 
     * @param bwProtEnable 使能隧道带宽保护
     */
    public void setBwProtEnable(Boolean bwProtEnable) {
        this.bwProtEnable = bwProtEnable;
    }

    /**
     * set 使能隧道做bypass 隧道组
     * 
     * @param bypassEnable 使能隧道做bypass 隧道组
     */
    public void setBypassEnable(Boolean bypassEnable) {
        this.bypassEnable = bypassEnable;
    }

    /**
     * set Bypass组
     * 
     * @param bypassProtectIFs Bypass组
     */
    public void setBypassProtectIFs(Collection<BypassProtectIF> bypassProtectIFs) {
        // The reference is stored as given, replacing any list built by addBypassProtectIFs. Later
        // adds then write into this caller-owned collection.
        this.bypassProtectIFs = bypassProtectIFs;
    }

    /**
     * set FRR隧道的保护带宽
     * 
     * @param frrBandwidth FRR隧道的保护带宽
     */
    public void setFrrBandwidth(Long frrBandwidth) {
        this.frrBandwidth = frrBandwidth;
    }

    /**
     * set 使能隧道的快速重路由
     * 
     * @param frrEnable 使能隧道的快速重路由
     */
    public void setFrrEnable(Boolean frrEnable) {
        this.frrEnable = frrEnable;
    }

    /**
     * set FRR隧道的保持优先级
     * 
     * @param frrHoldPriority FRR隧道的保持优先级
     */
    public void setFrrHoldPriority(Long frrHoldPriority) {
        this.frrHoldPriority = frrHoldPriority;
    }

    /**
     * set FRR隧道优先级 0~7
     * 
     * @param frrSetupPriority FRR隧道优先级 0~7
     */
    public void setFrrSetupPriority(Long frrSetupPriority) {
        // The parameter is Long to match getFrrSetupPriority. An int literal needs an L suffix or
        // Long.valueOf here.
        this.frrSetupPriority = frrSetupPriority;
    }

    /**
     * set MPLS TE隧道的保持优先级
     * <p>
     * 合法值:0~7
     * 
     * @param holdPriority MPLS TE隧道的保持优先级
     */
    public void setHoldPriority(Integer holdPriority) {
        this.holdPriority = holdPriority;
    }

    /**
     * set 使能热备份保护
     * 
     * @param hotStandbyEnable 使能热备份保护
     */
    public void setHotStandbyEnable(Boolean hotStandbyEnable) {
        this.hotStandbyEnable = hotStandbyEnable;
    }

    /**
     * set 热备隧道恢复等待时间
     * 
     * @param hotStandbyWtr 热备隧道恢复等待时间
     */
    public void setHotStandbyWtr(Integer hotStandbyWtr) {
        this.hotStandbyWtr = hotStandbyWtr;
    }

    public void setHsbPathOverlap(Boolean hsbPathOverlap) {
        this.hsbPathOverlap = hsbPathOverlap;
    }

    /**
     * set 热备份隧道是否可倒回到热备份工作模式
     * 
     * @param hsbRevertiveMode 热备份隧道是否可倒回到热备份工作模式
     */
    public void setHsbRevertiveMode(Integer hsbRevertiveMode) {
        this.hsbRevertiveMode = hsbRevertiveMode;
    }

    /**
     * set IGP开销方式
     * 
     * @param igpMetricType IGP开销方式
     */
    public void setIgpMetricType(Integer igpMetricType) {
        this.igpMetricType = igpMetricType;
    }

    /**
     * set 使能tp tunnel
     * 
     * @param lsp_tpEnable 使能tp tunnel
     */
    public void setLsp_tpEnable(Boolean lsp_tpEnable) {
        this.lsp_tpEnable = lsp_tpEnable;
    }

    /**
     * set MPLS TE隧道优先级 0~7
     * 
     * @param mplsTeTunnelSetupPriority MPLS TE隧道优先级 0~7
     */
    public void setMplsTeTunnelSetupPriority(Integer mplsTeTunnelSetupPriority)  {
        this.mplsTeTunnelSetupPriority = mplsTeTunnelSetupPriority;
    }

    /**
     * set 隧道占用带宽
     * <p>
     * bandwidth有一整套的单位转换 以太端口Mbps E1端口 kbps T1端口kbps
     * 子接口Mpbs clos端口如果是绝对值Mbps 如果是百分比百分比 基准值是其实所在的板上的所有接口总带宽 ATM端口kpbs 用户默认单位是Mbps
     * 
     * @param mplsTunnelBandwidth 隧道占用带宽
     */
    public void setMplsTunnelBandwidth(Long mplsTunnelBandwidth) {
        this.mplsTunnelBandwidth = mplsTunnelBandwidth;
    }

    /**
     * set 隧道使能记录路由信息功能
     * <p>
     * 2 记录路由和标签
     * <p>
     * 1 仅记录路由
     * <p>
     * 0 禁止记录路由
     * 
     * @param mplsTunnelRecordRoute 隧道使能记录路由信息功能
     */
    public void setMplsTunnelRecordRoute(Integer mplsTunnelRecordRoute) {
        // The expected values are the MPLS_TUNNEL_RECORD_ROUTE_ENUM codes 0, 1 or 2, but any
        // Integer is stored.
        this.mplsTunnelRecordRoute = mplsTunnelRecordRoute;
    }

    /**
     * set 使能隧道采用普通算法建立隧道
     * 
     * @param ordinaryEnable 使能隧道采用普通算法建立隧道
     */
    public void setOrdinaryEnable(Boolean ordinaryEnable) {
        this.ordinaryEnable = ordinaryEnable;
    }

    /**
     * set 隧道开销方式
     * 
     * @param pathMetricType 隧道开销方式
     */
    public void setPathMetricType(Integer pathMetricType) {
        this.pathMetricType = pathMetricType;
    }

    /**
     * set IGP的相对度量值 -10~10
     * 
     * @param relativeIgpMetricValue IGP的相对度量值 -10~10
     */
    public void setRelativeIgpMetricValue(Integer relativeIgpMetricValue) {
        // Any Integer is kept as given, with no check against -10 to 10. A relative value of 0 has
        // its own flag in validRelative0.
        this.relativeIgpMetricValue = relativeIgpMetricValue;
    }

    /**
     * set 隧道重优化频率
     * 
     * @param reoptiFrequency 隧道重优化频率
     */
    public void setReoptiFrequency(Integer reoptiFrequency) {
        this.reoptiFrequency = reoptiFrequency;
    }

    /**
     * set 使能隧道重优化
     * 
     * @param reoptimization 使能隧道重优化
     */
    public void setReoptimization(Boolean reoptimization) {
        this.reoptimization = reoptimization;
    }

    /**
     * set 表示RSVP-TE隧道请求信息中的Resv Style字段的取值
     * 
     * @param resvStyle 表示RSVP-TE隧道请求信息中的Resv Style字段的取值
     */
    public void setResvStyle(Integer resvStyle) {
        this.resvStyle = resvStyle;
    }

    /**
     * set 表示TE隧道的shortcut特性
     * 
     * @param shortcutType 表示TE隧道的shortcut特性
     */
    public void setShortcutType(Integer shortcutType) {
        this.shortcutType = shortcutType;
    }

    /**
     * set 配置IGP的相对度量为0
     * 
     * @param validRelative0 配置IGP的相对度量为0
     */
    public void setValidRelative0(Boolean validRelative0) {
        // This flag is stored apart from relativeIgpMetricValue, so a relative value of 0 can be
        // stated explicitly through this Boolean.
        this.validRelative0 = validRelative0;
    }

    /**
     * set 隧道名称
     * <p>
     * 合法字符串长度为:1..15
     * 
     * @param tunnelName 隧道名称
     */
    public void setTunnelName(String tunnelName) {
        // Changing the name changes equals and hashCode. An instance already held in a HashSet or
        // used as a HashMap key can no longer be found after this call.
        this.tunnelName = tunnelName;
    }

    /**
     * statEnable is stored as given, including null; it is read back only through getStatEnable.
     */
    public void setStatEnable(Boolean statEnable) {
        this.statEnable = statEnable;
    }

    public void setRerouteDisable(Boolean rerouteDisable) {
        this.rerouteDisable = rerouteDisable;
    }

    public void setHsbDynamicBandwidth(Boolean hsbDynamicBandwidth) {
        this.hsbDynamicBandwidth = hsbDynamicBandwidth;
    }

    /**
     * Each service-class setter stores its Boolean as given. Null leaves that class in the third,
     * unset state.
     */
    public void setDefaultServiceClassEnable(Boolean defaultServiceClassEnable) {
        this.defaultServiceClassEnable = defaultServiceClassEnable;
    }

    public void setBeServiceClassEnable(Boolean beServiceClassEnable) {
        this.beServiceClassEnable = beServiceClassEnable;
    }

    public void setAf1ServiceClassEnable(Boolean af1ServiceClassEnable) {
        this.af1ServiceClassEnable = af1ServiceClassEnable;
    }

    public void setAf2ServiceClassEnable(Boolean af2ServiceClassEnable) {
        this.af2ServiceClassEnable = af2ServiceClassEnable;
    }

    public void setAf3ServiceClassEnable(Boolean af3ServiceClassEnable) {
        this.af3ServiceClassEnable = af3ServiceClassEnable;
    }

    public void setAf4ServiceClassEnable(Boolean af4ServiceClassEnable) {
        this.af4ServiceClassEnable = af4ServiceClassEnable;
    }

    public void setEfServiceClassEnable(Boolean efServiceClassEnable) {
        this.efServiceClassEnable = efServiceClassEnable;
    }

    public void setCs6ServiceClassEnable(Boolean cs6ServiceClassEnable) {
        this.cs6ServiceClassEnable = cs6ServiceClassEnable;
    }

    /**
     * The last service-class flag follows the same pattern, storing the value with no check
     * against the other flags.
     */
    public void setCs7ServiceClassEnable(Boolean cs7ServiceClassEnable) {
        this.cs7ServiceClassEnable = cs7ServiceClassEnable;
    }
}
