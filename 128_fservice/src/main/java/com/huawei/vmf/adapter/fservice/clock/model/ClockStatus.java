/*
 * Holds a clock synchronization status snapshot under the CLOCKSYNC feature: time and frequency
 * sync modes, time sync status, trace status and two lock flags. The nested classes name the
 * Integer codes for the mode and status values. The static getClocksyncState turns a trace status
 * code into a code from CLOCK_SYNC_STATE_ENUM. No equals or hashCode override appears here, so
 * identity comes from the superclass.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ClockStatus extends VmfMO {

    private static final long serialVersionUID = 1196088394325941282L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
    * 表项属性 clockTimeSyncMode 常量
    */
    public static final String CLOCK_TIME_SYNC_MODE = "clockTimeSyncMode";
    
    /**
     * 表项属性 clockTimeSyncStatus 常量
     */
    public static final String CLOCK_TIME_SYNC_STATUS = "clockTimeSyncStatus";
    
    /**
     * 表项属性 clockTimeLockStatus 常量
     */
    public static final String CLOCK_TIME_LOCK_STATUS = "clockTimeLockStatus";
    
    /**
     * 表项属性 clockFreqSyncMode 常量
     */
    public static final String CLOCK_FREQ_SYNC_MODE = "clockFreqSyncMode";
    
    /**
     * 表项属性 clockSysClkTraceStatus 常量
     */
    public static final String CLOCK_SYS_CLK_TRACE_STATUS = "clockSysClkTraceStatus";
    
    /**
     * 表项属性 clockFreqLockStatus 常量
     */
    public static final String CLOCK_FREQ_LOCK_STATUS = "clockFreqLockStatus";
    
    private Integer clockTimeSyncMode;

    private Integer clockTimeSyncStatus;

    /**
     * Boolean wrapper, so null stands apart from true and false and marks a lock state that was
     * never set.
     */
    private Boolean clockTimeLockStatus;

    private Integer clockFreqSyncMode;
    
    private Integer clockSysClkTraceStatus;
    
    private Boolean clockFreqLockStatus;

    /**
     * NONE is 0 and PTP is 1, the only two time sync modes named.
     */
    public final static class CLOCK_TIME_SYNC_MODE_ENUM {

        /**
        NONE
        */
        public static final Integer NONE = 0;

        /**
        PTP
        */
        public static final Integer PTP = 1;

    }

    /**
     * UNSYNC is 0 and SYNC is 1, the same numbers that CLOCK_SYNC_STATE_ENUM uses for its two
     * non-invalid states.
     */
    public final static class CLOCK_TIME_SYNC_STATUS_ENUM {

        /**
        SYNC
        */
        public static final Integer SYNC = 1;

        /**
        UNSYNC
        */
        public static final Integer UNSYNC = 0;

    }

    /**
     * Four frequency sync modes coded 0 to 3, with NONE as 0.
     */
    public final static class CLOCK_FREQ_SYNC_MODE_ENUM {

        /**
        NONE
        */
        public static final Integer NONE = 0;

        /**
        PHYFREQ
        */
        public static final Integer PHYFREQ = 1;

        /**
        PTPFREQ
        */
        public static final Integer PTPFREQ = 2;

        /**
        PTPACRFREQ
        */
        public static final Integer PTPACRFREQ = 3;
        
    }

    /**
     * Codes 0 to 3; only TRACE (2) counts as synchronized in getClocksyncState.
     */
    public final static class CLOCK_SYS_CLK_TRACE_STATUS_ENUM {

        /**
        FREERUN
        */
        public static final Integer FREERUN = 0;
        
        /**
        FAST_LOCK
        */
        public static final Integer FAST_LOCK = 1;
        
        /**
        TRACE
        */
        public static final Integer TRACE = 2;
        
        /**
        HOLD
        */
        public static final Integer HOLD = 3;
    }

    /**
     * Result codes of getClocksyncState; INVALID (-1) is declared alongside them, but that method
     * yields only 1 or 0.
     */
    public final static class CLOCK_SYNC_STATE_ENUM {
        public static final Integer SYNC = 1;
        public static final Integer UNSYNC = 0;
        public static final Integer INVALID = -1;
    }
    
    /**
     * Compares the argument against the TRACE trace status code, not against a sync state. An
     * argument of 2 gives SYNC (1), while 0, 1, 3, any other value and null all give UNSYNC (0),
     * since TRACE.equals(null) is false.
     */
    public static Integer getClocksyncState(Integer clocksyncState) {
        return CLOCK_SYS_CLK_TRACE_STATUS_ENUM.TRACE.equals(clocksyncState) 
                ? CLOCK_SYNC_STATE_ENUM.SYNC : CLOCK_SYNC_STATE_ENUM.UNSYNC; 
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }
    
    public Integer getClockTimeSyncMode() {
        return clockTimeSyncMode;
    }

    public Integer getClockTimeSyncStatus() {
        return clockTimeSyncStatus;
    }

    public Boolean getClockTimeLockStatus() {
        return clockTimeLockStatus;
    }

    public Integer getClockFreqSyncMode() {
        return clockFreqSyncMode;
    }

    public Integer getClockSysClkTraceStatus() {
        return clockSysClkTraceStatus;
    }

    public Boolean getClockFreqLockStatus() {
        return clockFreqLockStatus;
    }

    public void setClockTimeSyncMode(Integer clockTimeSyncMode) {
        this.clockTimeSyncMode = clockTimeSyncMode;
    }

    public void setClockTimeSyncStatus(Integer clockTimeSyncStatus) {
        this.clockTimeSyncStatus = clockTimeSyncStatus;
    }

    public void setClockTimeLockStatus(Boolean clockTimeLockStatus) {
        this.clockTimeLockStatus = clockTimeLockStatus;
    }

    public void setClockFreqSyncMode(Integer clockFreqSyncMode) {
        this.clockFreqSyncMode = clockFreqSyncMode;
    }

    public void setClockSysClkTraceStatus(Integer clockSysClkTraceStatus) {
        this.clockSysClkTraceStatus = clockSysClkTraceStatus;
    }

    public void setClockFreqLockStatus(Boolean clockFreqLockStatus) {
        this.clockFreqLockStatus = clockFreqLockStatus;
    }
    
}
