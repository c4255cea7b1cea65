/*
 * Reports a device's clock synchronisation state for the clock-sync feature: the phase-locked loop
 * status, the quality of the traced source, the traced source's type and name, and the hold mode.
 * Beyond what VmfMO compares, only the traced source name decides equality and hashing. Two states
 * tracing the same source therefore compare equal even when status, type or quality differ. The
 * nested code classes give the integer values that the status, type, quality and hold-mode fields
 * take.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PhySyncState extends VmfMO {

    private static final long serialVersionUID = 2859174862836435077L;

    public static final String PHY_CLK_TRACE_STATUS = "phyClkTraceStatus";
    public static final String PHY_CLK_SRC_SSM_LEVEL = "phyClkSrcSsmLevel";
    public static final String PHY_CLK_TRACE_TYPE = "phyClkTraceType";
    public static final String PHY_CLK_TRACE_NAME = "phyClkTraceName";
    public static final String PHY_CLK_KEEP_MODE = "phyClkKeepMode";

    /**
     * Values for phyClkTraceStatus, running from free oscillation through fast lock and locked to
     * hold.
     */
    public static final class PHY_CLK_TRACE_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        //锁相环工作状态
        public static final Integer FREERUN = 0; //自由振荡
        public static final Integer FAST_LOCK = 1; //快速锁定
        public static final Integer TRACE = 2; //锁定
        public static final Integer HOLD = 3; //保持
    }

    /**
     * Values for phyClkTraceType. Codes 1 and 4 both denote external clock inputs.
     */
    public static final class PHY_CLK_TRACE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        //跟踪时钟源类型
        public static final Integer LOCAL = 0; //本系统
        public static final Integer BITS0 = 1; //外时钟
        public static final Integer PORT = 2; //线路
        public static final Integer PTP = 3; //空口时钟
        public static final Integer BITS1 = 4; //外时钟
    }

    /**
     * Values for phyClkSrcSsmLevel, numbered the same as the reported-quality codes in the
     * clock-level class, with 0 meaning no quality.
     */
    public static final class PHY_CLK_SRC_SSM_LEVEL_ENUM {
        private static final long serialVersionUID = 1L;
        //时钟源质量
        public static final Integer NONE = 0; //无
        public static final Integer PRC = 1; //PRC
        public static final Integer SSUA = 2; //SSUA
        public static final Integer SSUB = 3; //SSUB
        public static final Integer SEC = 4; //SEC
        public static final Integer DNU = 5; //DNU
        public static final Integer UNK = 6; //UNK
    }

    /**
     * Values for phyClkKeepMode: 0 limits holding to 24 hours, 1 holds long-term.
     */
    public static final class PHY_CLK_KEEP_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        //时钟保持模式
        public static final Integer PHY_CLK_KEEP_MODE_ENUM_24H_KEEP = 0; //保持24小时
        public static final Integer LONG_TERM_KEEP = 1; //长期保持
    }

    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    //锁相环工作状态
    private Integer phyClkTraceStatus;

    //时钟源质量
    private Integer phyClkSrcSsmLevel;

    //跟踪时钟源类型
    private Integer phyClkTraceType;

    //跟踪时钟源名称
    private String phyClkTraceName;

    //时钟保持模式
    private Integer phyClkKeepMode;

    public Integer getPhyClkTraceStatus() {
        return phyClkTraceStatus;
    }

    public Integer getPhyClkSrcSsmLevel() {
        return phyClkSrcSsmLevel;
    }

    public Integer getPhyClkTraceType() {
        return phyClkTraceType;
    }

    public String getPhyClkTraceName() {
        return phyClkTraceName;
    }

    public Integer getPhyClkKeepMode() {
        return phyClkKeepMode;
    }

    public void setPhyClkTraceStatus(Integer phyClkTraceStatus) {
        this.phyClkTraceStatus = phyClkTraceStatus;
    }

    public void setPhyClkSrcSsmLevel(Integer phyClkSrcSsmLevel) {
        this.phyClkSrcSsmLevel = phyClkSrcSsmLevel;
    }

    public void setPhyClkTraceType(Integer phyClkTraceType) {
        this.phyClkTraceType = phyClkTraceType;
    }

    public void setPhyClkTraceName(String phyClkTraceName) {
        this.phyClkTraceName = phyClkTraceName;
    }

    public void setPhyClkKeepMode(Integer phyClkKeepMode) {
        this.phyClkKeepMode = phyClkKeepMode;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Only the traced name is added to super's hash. A null name adds 0, so with super hash h
        // and a null name the result is 31*h.
        int result = super.hashCode();
        result = prime * result + ((phyClkTraceName == null) ? 0 : phyClkTraceName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact-class check, so a subclass instance never equals a PhySyncState.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhySyncState other = (PhySyncState) obj;

        // Null-safe: two null names match, and a null on one side only does not.
        if (this.phyClkTraceName == null) {
            return other.phyClkTraceName == null;
        } else {
            return this.phyClkTraceName.equals(other.phyClkTraceName);
        }
    }


}
