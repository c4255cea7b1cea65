/*
 * Holds the global load-balancing switches as a VmfMO tagged with the LOADBALANCE feature. Every
 * setting is a nullable Boolean with a plain getter and setter, and each string constant spells
 * one field name. The class defines no equals or hashCode of its own, so comparison follows
 * whatever VmfMO provides.
 */
package com.huawei.vmf.adapter.fservice.loadbalance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 本类用来定义负载均衡的全局属性
 */
public class GlobalAttributeCfg extends VmfMO {
    /**
     * Keep each string identical to its field name, including its exact casing; for example,
     * trunkhashenable is all lower case and vxlanl2vniLoadBlcEn has a lower-case "l" after
     * "vxlan".
     */
    public static final String GLOBAL_UCMP_EN = "globalUcmpEn";

    public static final String GLOBAL_MPLS_UCMP_EN = "globalMplsUcmpEn";

    public static final String MPLS_SEGMENT_ROUTING_TRANSIT_EN = "mplsSegmRoutingTransitEn";

    public static final String MPLS_TRUNK_ENHANCE_FWD = "mplsTrunkEnhanceFwd";

    public static final String VXLAN_L2VNI_LOADBLC_EN = "vxlanl2vniLoadBlcEn";

    public static final String VXLAN_L3VNI_LOADBLC_EN = "vxlanl3vniLoadBlcEn";

    public static final String VXLAN_L2_LOADBLC_DPHSH_EN = "vxlanl2LoadBlcDpHshEn";

    public static final String TRUNK_HASH_ENABLE = "trunkhashenable";

    public static final String MPLS_TE_CONVERGENCE_EN = "mplsTeConvergenceEn";

    public static final String MPLS_LOAD_BLC_WTR = "mplsLoadBlcWtr";

    public static final String GLOBAL_LOAD_BLC_TNL_GTP_EN = "globalLoadBlcTnlGtpEn";

    /**
     * Fixed serialization id for this class's serialized form.
     */
    private static final long serialVersionUID = -7332677334033103844L;

    /**
     * 全局UCMP
     *
     */
    private Boolean globalUcmpEn;

    /**
     * MPLS UCMP
     */
    private Boolean globalMplsUcmpEn;

    /**
     * MPLS segment routing
     */
    private Boolean mplsSegmRoutingTransitEn;

    /**
     * MPLS转发负载均衡
     */
    private Boolean mplsTrunkEnhanceFwd;

    /**
     * VxLAN L2LOAD BlC EN
     */
    private Boolean vxlanl2vniLoadBlcEn;

    /**
     * VxLAN L3LOAD BlC EN
     */
    private Boolean vxlanl3vniLoadBlcEn;

    /**
     * VXLAN L2 LOAD BLC HASH EN
     *
     */
    private Boolean vxlanl2LoadBlcDpHshEn;

    /**
     * TRUNK hash enable
     */
    private Boolean trunkhashenable;

    /**
     * TE convergence enable
     */
    private Boolean mplsTeConvergenceEn;

    /**
     * MPLS load balance WTR
     */
    private Boolean mplsLoadBlcWtr;

    /**
     * GTP tunnel负载分担
     */
    private Boolean globalLoadBlcTnlGtpEn;

    /**
     * 获取全局UCMP
     *
     * @return 全局UCMP
     */
    public Boolean getGlobalUcmpEn() {
        // Returns null when the flag was never set, which is distinct from false. Unboxing a null
        // result into a boolean throws NullPointerException, so callers must check for null first.
        return globalUcmpEn;
    }

    /**
     * 设置全局UCMP
     *
     * @param globalUcmpEn 全局UCMP
     */
    public void setGlobalUcmpEn(Boolean globalUcmpEn) {
        // Accepts null, which puts the field back in the unset state rather than setting it to
        // false.
        this.globalUcmpEn = globalUcmpEn;
    }

    /**
     * 获取全局MPLS UCMP
     *
     * @return MPLS UCMP
     */
    public Boolean getGlobalMplsUcmpEn() {
        return globalMplsUcmpEn;
    }

    /**
     * 设置全局MPLS UCMP
     *
     * @param globalMplsUcmpEn MPLS UCMP
     */
    public void setGlobalMplsUcmpEn(Boolean globalMplsUcmpEn) {
        this.globalMplsUcmpEn = globalMplsUcmpEn;
    }

    /**
     * Like every getter here, this can return true, false or null, with null meaning the flag was
     * never set.
     */
    public Boolean getMplsSegmRoutingTransitEn() {
        return mplsSegmRoutingTransitEn;
    }

    public void setMplsSegmRoutingTransitEn(Boolean mplsSegmRoutingTransitEn) {
        this.mplsSegmRoutingTransitEn = mplsSegmRoutingTransitEn;
    }

    public Boolean getMplsTrunkEnhanceFwd() {
        return mplsTrunkEnhanceFwd;
    }

    public void setMplsTrunkEnhanceFwd(Boolean mplsTrunkEnhanceFwd) {
        this.mplsTrunkEnhanceFwd = mplsTrunkEnhanceFwd;
    }

    public Boolean getVxlanl2vniLoadBlcEn() {
        return vxlanl2vniLoadBlcEn;
    }

    public void setVxlanl2vniLoadBlcEn(Boolean vxlanl2vniLoadBlcEn) {
        this.vxlanl2vniLoadBlcEn = vxlanl2vniLoadBlcEn;
    }

    public Boolean getVxlanl3vniLoadBlcEn() {
        return vxlanl3vniLoadBlcEn;
    }

    public void setVxlanl3vniLoadBlcEn(Boolean vxlanl3vniLoadBlcEn) {
        this.vxlanl3vniLoadBlcEn = vxlanl3vniLoadBlcEn;
    }

    public Boolean getVxlanl2LoadBlcDpHshEn() {
        return vxlanl2LoadBlcDpHshEn;
    }

    public void setVxlanl2LoadBlcDpHshEn(Boolean vxlanl2LoadBlcDpHshEn) {
        this.vxlanl2LoadBlcDpHshEn = vxlanl2LoadBlcDpHshEn;
    }

    /**
     * The accessor follows the field's lower-case spelling, so JavaBeans introspection reports the
     * property as trunkhashenable, not as a camel-cased name.
     */
    public Boolean getTrunkhashenable() {
        return trunkhashenable;
    }

    public void setTrunkhashenable(Boolean trunkhashenable) {
        this.trunkhashenable = trunkhashenable;
    }

    public Boolean getMplsTeConvergenceEn() {
        return mplsTeConvergenceEn;
    }

    public void setMplsTeConvergenceEn(Boolean mplsTeConvergenceEn) {
        this.mplsTeConvergenceEn = mplsTeConvergenceEn;
    }

    public Boolean getMplsLoadBlcWtr() {
        return mplsLoadBlcWtr;
    }

    public void setMplsLoadBlcWtr(Boolean mplsLoadBlcWtr) {
        this.mplsLoadBlcWtr = mplsLoadBlcWtr;
    }

    public Boolean getGlobalLoadBlcTnlGtpEn() {
        return globalLoadBlcTnlGtpEn;
    }

    /**
     * Setters store the given reference as is, with no default applied for null.
     */
    public void setGlobalLoadBlcTnlGtpEn(Boolean globalLoadBlcTnlGtpEn) {
        this.globalLoadBlcTnlGtpEn = globalLoadBlcTnlGtpEn;
    }

    /**
     * Returns the same feature for every instance, whatever flags are set.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LOADBALANCE;
    }

}
