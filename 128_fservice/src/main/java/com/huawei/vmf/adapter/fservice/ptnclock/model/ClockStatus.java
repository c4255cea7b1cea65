package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Synchronization status of the clock board on this network element.
 *
 */
public class ClockStatus extends VmfMO {
    /**
     * Synchronization status of the clock board on this network element.
     */
    private static final long serialVersionUID = 8185544571698417146L;

    /**
     * Frequency synchronization state.
     */
    public static final String CLK_FREQ_LOCK_STA = "clkFreqLockSta";

    /**
     * Time synchronization state.
     */
    public static final String CLK_TIME_LOCK_STA = "clkTimeLockSta";

    /**
     * Takes CLK_FREQ_LOCK_STA_ENUM values, 1 locked and 0 unlocked; a null means no state was
     * reported.
     */
    private Integer clkFreqLockSta;

    private Integer clkTimeLockSta;

    /**
     * No equals or hashCode override, so comparison falls back to the parent's definition.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;

    }

    /**
     * Get clkFreqLockSta.
     *
     * @return clkFreqLockSta
     */
    public Integer getClkFreqLockSta() {
        return this.clkFreqLockSta;
    }

    /**
     * Get clkTimeLockSta.
     *
     * @return clkTimeLockSta
     */
    public Integer getClkTimeLockSta() {
        return this.clkTimeLockSta;
    }

    /**
     * Set clkFreqLockSta.
     */
    public void setClkFreqLockSta(Integer clkFreqLockSta) {
        this.clkFreqLockSta = clkFreqLockSta;
    }

    /**
     * Set clkTimeLockSta.
     */
    public void setClkTimeLockSta(Integer clkTimeLockSta) {
        this.clkTimeLockSta = clkTimeLockSta;
    }

    /**
     * Enum definition of Time synchronization state.
     *
     */
    public static final class CLK_TIME_LOCK_STA_ENUM {
        /**
         * LOCK is 1 and UNLOCK is 0, so a value cannot be treated as an index in declaration
         * order.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Lock
         */
        public static final Integer LOCK = 1;

        /**
         * Unlock
         */
        public static final Integer UNLOCK = 0;
    }

    /**
     * Enum definition of Frequency synchronization state.
     *
     */
    public static final class CLK_FREQ_LOCK_STA_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Lock
         */
        public static final Integer LOCK = 1;

        /**
         * Unlock
         */
        public static final Integer UNLOCK = 0;
    }
}
