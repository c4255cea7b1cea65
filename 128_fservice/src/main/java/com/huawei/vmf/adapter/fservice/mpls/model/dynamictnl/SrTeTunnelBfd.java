/*
 * Holds the BFD settings of one SR tunnel as a managed object tied to the MPLS feature. The
 * settings form two groups: the mplsTeTunnelBfd fields and the tunnelBfdForTnl fields. Each field
 * is paired with a public String constant whose value is exactly that field's name. All settings
 * are plain get/set properties with no checks. Identity for equality and hashing comes from the
 * parent's state plus tunnelName alone, so two objects that differ only in BFD timers or switches
 * compare equal.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SrTeTunnelBfd extends VmfMO {
    /**
     * Integer codes for tunnelBfdForTnlMode, 0 for one-arm echo and 1 for seamless, kept as
     * constants in a nested holder class rather than a Java enum.
     */
    public static final class TUNNEL_BFD_FOR_TNL_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 本端故障感知
         */
        public static final Integer ONE_ARM_ECHO = 0;

        /**
         * 双端故障感知
         */
        public static final Integer SEAMLESS = 1;
    }

    private static final long serialVersionUID = 707045912013025641L;

    // 绑定双向静态LSP名称
    public static final String BIND_BI_STATIC_LSP_NAME = "bindBiStaticLspName";

    /**
     * Every property is a boxed type, so each can be null, and its getter then returns null rather
     * than a default such as false or 0.
     */
    private String bindBiStaticLspName;

    // SR隧道名称
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * This is the only field of this class that takes part in equals and hashCode, so changing it
     * after the object is placed in a hash-based collection moves it to a different bucket.
     */
    private String tunnelName;

    // BFD功能配置项
    public static final String MPLS_TE_TUNNEL_BFD_BLOCK = "mplsTeTunnelBfdBlock";

    private Boolean mplsTeTunnelBfdBlock;

    // BFD协商检测倍数
    public static final String MPLS_TE_TUNNEL_BFD_DETECT_MULTIPLIER = "mplsTeTunnelBfdDetectMultiplier";

    private Long mplsTeTunnelBfdDetectMultiplier;

    // BFD检测开关
    public static final String MPLS_TE_TUNNEL_BFD_ENABLE = "mplsTeTunnelBfdEnable";

    private Boolean mplsTeTunnelBfdEnable;

    // BFD协商期望接收BFD报文的最小周期
    public static final String MPLS_TE_TUNNEL_BFD_MINN_RX = "mplsTeTunnelBfdMinnRx";

    private Long mplsTeTunnelBfdMinnRx;

    // BFD协商期望发送BFD报文的最小周期
    public static final String MPLS_TE_TUNNEL_BFD_MIN_TX = "mplsTeTunnelBfdMinTx";

    private Long mplsTeTunnelBfdMinTx;

    // BFD双端检测开关
    public static final String MPLS_TE_TUNNEL_BFD_SEAMLESS = "mplsTeTunnelBfdSeamLess";

    /**
     * The key string keeps the capital L of "SeamLess" so it matches the field and accessor names
     * exactly.
     */
    private Boolean mplsTeTunnelBfdSeamLess;

    // 单向bfd开关
    public static final String MPLS_TE_TUNNEL_BFD_ONE_ARM_ECHO = "mplsTeTunnelBfdOneArmEcho";

    private Boolean mplsTeTunnelBfdOneArmEcho;

    // tunnel Bfd配置项
    // tunnel bfd检测开关
    public static final String TUNNEL_BFD_FOR_TNL_ENABLE = "tunnelBfdForTnlEnable";

    private Boolean tunnelBfdForTnlEnable;

    // Bfd协商发送报文间隔
    public static final String TUNNEL_BFD_FOR_TNL_MIN_TX = "tunnelBfdForTnlMinTx";

    private Long tunnelBfdForTnlMinTx;

    // Bfd协商接收报文间隔
    public static final String TUNNEL_BFD_FOR_TNL_MINN_RX = "tunnelBfdForTnlMinnRx";

    private Long tunnelBfdForTnlMinnRx;

    // Bfd协商检测倍数
    public static final String TUNNEL_BFD_FOR_TNL_DETECT_MULTIPLIER = "tunnelBfdForTnlDetectMultiplier";

    private Long tunnelBfdForTnlDetectMultiplier;

    // Bfd检测模式
    public static final String TUNNEL_BFD_FOR_TNL_MODE = "tunnelBfdForTnlMode";

    /**
     * Intended values are the codes in TUNNEL_BFD_FOR_TNL_MODE_ENUM, but the setter stores any
     * Integer unchanged, null included.
     */
    private Integer tunnelBfdForTnlMode;

    // bfd配置项，控制隧道BFD是否生效
    public static final String TUNNEL_BFD_FOR_TNL_BLOCK = "tunnelBfdForTnlBlock";

    private Boolean tunnelBfdForTnlBlock;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs before obj.getClass() is read, so that call is reached only
        // once the parent has accepted obj.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class check rather than instanceof, so a subclass instance never equals a plain
        // SrTeTunnelBfd even with the same tunnelName.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        SrTeTunnelBfd other = (SrTeTunnelBfd) obj;
        // Objects.equals treats two null tunnel names as equal. The BFD settings are deliberately
        // left out of the comparison.
        return Objects.equals(tunnelName, other.tunnelName);
    }

    /**
     * Returns MPLS unconditionally, whatever the field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        // Plain string concatenation despite the variable name. devID and vrID come from the
        // parent's getters, followed by every field of this class in declaration order, so a new
        // field must be added here by hand to appear in logs.
        String builder =
                this.getClass().getSimpleName() + " [devID=" + getDevID() + ", vrID=" + getVrID() + ", bindBiStaticLspName=" + bindBiStaticLspName
                        + ", tunnelName=" + tunnelName + ", mplsTeTunnelBfdBlock=" + mplsTeTunnelBfdBlock + ", mplsTeTunnelBfdDetectMultiplier="
                        + mplsTeTunnelBfdDetectMultiplier + ", mplsTeTunnelBfdEnable=" + mplsTeTunnelBfdEnable + ", mplsTeTunnelBfdMinnRx="
                        + mplsTeTunnelBfdMinnRx + ", mplsTeTunnelBfdMinTx=" + mplsTeTunnelBfdMinTx + ", mplsTeTunnelBfdSeamLess=" + mplsTeTunnelBfdSeamLess
                        + ", mplsTeTunnelBfdOneArmEcho=" + mplsTeTunnelBfdOneArmEcho + ", tunnelBfdForTnlEnable=" + tunnelBfdForTnlEnable
                        + ", tunnelBfdForTnlMinTx=" + tunnelBfdForTnlMinTx + ", tunnelBfdForTnlMinnRx=" + tunnelBfdForTnlMinnRx
                        + ", tunnelBfdForTnlDetectMultiplier=" + tunnelBfdForTnlDetectMultiplier + ", tunnelBfdForTnlMode=" + tunnelBfdForTnlMode
                        + ", tunnelBfdForTnlBlock=" + tunnelBfdForTnlBlock + "]";
        return builder;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash so the result stays consistent with equals, which also
        // defers to the parent first.
        int result = super.hashCode();
        // A null tunnelName contributes 0. For example, with a parent hash of 5 and a null name
        // the result is 31 * 5 + 0 = 155, and a non-null name adds its String hash to that 155.
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }

    public String getBindBiStaticLspName() {
        return bindBiStaticLspName;
    }

    public Boolean getMplsTeTunnelBfdBlock() {
        return mplsTeTunnelBfdBlock;
    }

    public Long getMplsTeTunnelBfdDetectMultiplier() {
        return mplsTeTunnelBfdDetectMultiplier;
    }

    public Boolean getMplsTeTunnelBfdEnable() {
        return mplsTeTunnelBfdEnable;
    }

    public Long getMplsTeTunnelBfdMinnRx() {
        return mplsTeTunnelBfdMinnRx;
    }

    public Long getMplsTeTunnelBfdMinTx() {
        return mplsTeTunnelBfdMinTx;
    }

    public Boolean getMplsTeTunnelBfdSeamLess() {
        return mplsTeTunnelBfdSeamLess;
    }

    public Boolean getMplsTeTunnelBfdOneArmEcho() {
        return mplsTeTunnelBfdOneArmEcho;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Boolean getTunnelBfdForTnlEnable() {
        return tunnelBfdForTnlEnable;
    }

    public Long getTunnelBfdForTnlMinTx() {
        return tunnelBfdForTnlMinTx;
    }

    public Long getTunnelBfdForTnlMinnRx() {
        return tunnelBfdForTnlMinnRx;
    }

    public Long getTunnelBfdForTnlDetectMultiplier() {
        return tunnelBfdForTnlDetectMultiplier;
    }

    public Integer getTunnelBfdForTnlMode() {
        return tunnelBfdForTnlMode;
    }

    public Boolean getTunnelBfdForTnlBlock() {
        return tunnelBfdForTnlBlock;
    }

    public void setBindBiStaticLspName(String bindBiStaticLspName) {
        this.bindBiStaticLspName = bindBiStaticLspName;
    }

    public void setMplsTeTunnelBfdBlock(Boolean mplsTeTunnelBfdBlock) {
        this.mplsTeTunnelBfdBlock = mplsTeTunnelBfdBlock;
    }

    public void setMplsTeTunnelBfdDetectMultiplier(Long mplsTeTunnelBfdDetectMultiplier) {
        this.mplsTeTunnelBfdDetectMultiplier = mplsTeTunnelBfdDetectMultiplier;
    }

    public void setMplsTeTunnelBfdEnable(Boolean mplsTeTunnelBfdEnable) {
        this.mplsTeTunnelBfdEnable = mplsTeTunnelBfdEnable;
    }

    public void setMplsTeTunnelBfdMinnRx(Long mplsTeTunnelBfdMinnRx) {
        this.mplsTeTunnelBfdMinnRx = mplsTeTunnelBfdMinnRx;
    }

    public void setMplsTeTunnelBfdMinTx(Long mplsTeTunnelBfdMinTx) {
        this.mplsTeTunnelBfdMinTx = mplsTeTunnelBfdMinTx;
    }

    public void setMplsTeTunnelBfdSeamLess(Boolean mplsTeTunnelBfdSeamLess) {
        this.mplsTeTunnelBfdSeamLess = mplsTeTunnelBfdSeamLess;
    }

    public void setMplsTeTunnelBfdOneArmEcho(Boolean mplsTeTunnelBfdOneArmEcho) {
        this.mplsTeTunnelBfdOneArmEcho = mplsTeTunnelBfdOneArmEcho;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setTunnelBfdForTnlEnable(Boolean tunnelBfdForTnlEnable) {
        this.tunnelBfdForTnlEnable = tunnelBfdForTnlEnable;
    }

    public void setTunnelBfdForTnlMinTx(Long tunnelBfdForTnlMinTx) {
        this.tunnelBfdForTnlMinTx = tunnelBfdForTnlMinTx;
    }

    public void setTunnelBfdForTnlMinnRx(Long tunnelBfdForTnlMinnRx) {
        this.tunnelBfdForTnlMinnRx = tunnelBfdForTnlMinnRx;
    }

    public void setTunnelBfdForTnlDetectMultiplier(Long tunnelBfdForTnlDetectMultiplier) {
        this.tunnelBfdForTnlDetectMultiplier = tunnelBfdForTnlDetectMultiplier;
    }

    /**
     * No range check is made, so a value such as 2 is stored as given and is only meaningful if
     * later code interprets it.
     */
    public void setTunnelBfdForTnlMode(Integer tunnelBfdForTnlMode) {
        this.tunnelBfdForTnlMode = tunnelBfdForTnlMode;
    }

    /**
     * Paired with tunnelBfdForTnlEnable. Both are independent Booleans, and nothing here keeps
     * them consistent with each other.
     */
    public void setTunnelBfdForTnlBlock(Boolean tunnelBfdForTnlBlock) {
        this.tunnelBfdForTnlBlock = tunnelBfdForTnlBlock;
    }

}
