package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Configuration for tracing, loss of input(LOS),manual switching on the clock board
 * of a showing(ShowBits)board.
 *
 */
public class PhyClkSwitchsAttrs extends VmfMO {
    /**
     * This may replace the reverse mode: When the synchronization tracing mode is
     * set to auto, the clock of the system is traced according to the synchronization
     * status information (SSM messages that carry the quality level) of all clock
     * reference port shown in the following table. The tracing sequence is as follows:
     * PRC is higher than SSUA;SSUA is higher than SSUB;SSUB is higher than SEC;
     * SEC is higher than DNU;DNU is higher than UNK;UNK is high than NONE.If both
     * the priority number and quality level of clock source are the same, the WTR mode
     * check would be in use: WTR + reverse mode, WTR mode. As a result, if the active
     * clock source flaps, the clock source will be out of tracing for a period of time
     * to make sure that the system works stably.
     */
    public static final String PHY_CLK_RECOVER_MODE = "phyClkRecoverMode";

    /**
     * WTR(wait to restore),when the configured clock source flaps,the stability of system
     * will reduce.The WTRcan improve the system stability. In WTR mode,the time after the clock
     * source meets SD trigger condition until its removal is the WTR time.The clock source cannot
     * be traced again within the WTR time after the clock source meets the SD clearing condition.
     * Other clock source with higher priority, if available, is traced immediately. Only after the
     * WTR time is reached, the required tracing is performed according to thetracing mode.
     */
    public static final String PHY_CLK_WTR_TIME = "phyClkWtrTime";

    /**
     * Configured for selecting the BITS Status Mode in the System Clock.
     */
    public static final String PHY_SEL_SRC_MODE_SYS = "phySelSrcModeSys";

    /**
     * Specified for the clock source of system tracing, In forced mode(manual mode forced mode),
     * it can use clock source to trace forcer-on priority of clock source is set to highest.
     */
    public static final String PHY_SEL_SRC_NAME_SYS = "phySelSrcNameSys";

    /**
     * Only phySelSrcModeSys, phySelSrcNameSys, phyClkWtrTime and phyClkRecoverMode are stored; no
     * equals override is defined here.
     */
    private static final long serialVersionUID = -1775380966763252315L;

    /**
     * Takes PHY_SEL_SRC_MODE_SYS_ENUM values: 0 auto, 1 manual, 2 forced.
     */
    private Integer phySelSrcModeSys;

    /**
     * Names the clock source used in forced or manual mode.
     */
    private String phySelSrcNameSys;

    /**
     * Stored as given with no range or unit check.
     */
    private Integer phyClkWtrTime;

    /**
     * Takes PHY_CLK_RECOVER_MODE_ENUM values, where 0 is revertive and 1 is non-revertive.
     */
    private Integer phyClkRecoverMode;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    /**
     * Get phySelSrcModeSys.
     *
     * @return phySelSrcModeSys
     */
    public Integer getPhySelSrcModeSys() {
        return this.phySelSrcModeSys;
    }

    /**
     * Get phySelSrcNameSys.
     *
     * @return phySelSrcNameSys
     */
    public String getPhySelSrcNameSys() {
        return this.phySelSrcNameSys;
    }

    /**
     * Get phyClkWtrTime.
     *
     * @return phyClkWtrTime
     */
    public Integer getPhyClkWtrTime() {
        return this.phyClkWtrTime;
    }

    /**
     * Get phyClkRecoverMode.
     *
     * @return phyClkRecoverMode
     */
    public Integer getPhyClkRecoverMode() {
        return this.phyClkRecoverMode;
    }

    /**
     * Set phySelSrcModeSys.
     */
    public void setPhySelSrcModeSys(Integer phySelSrcModeSys) {
        this.phySelSrcModeSys = phySelSrcModeSys;
    }

    /**
     * Set phySelSrcNameSys.
     */
    public void setPhySelSrcNameSys(String phySelSrcNameSys) {
        this.phySelSrcNameSys = phySelSrcNameSys;
    }

    /**
     * Set phyClkWtrTime.
     */
    public void setPhyClkWtrTime(Integer phyClkWtrTime) {
        this.phyClkWtrTime = phyClkWtrTime;
    }

    /**
     * Set phyClkRecoverMode.
     */
    public void setPhyClkRecoverMode(Integer phyClkRecoverMode) {
        this.phyClkRecoverMode = phyClkRecoverMode;
    }

    /**
     * Enum definition of Recover Mode.
     *
     */
    public static final class PHY_CLK_RECOVER_MODE_ENUM {

        /**
         * en: Revertive mode  cn: 回复
         */
        public static final Integer REVERTIVE = 0;

        /**
         * en: Non-Revertive mode  cn: 不回复
         */
        public static final Integer NON_REVERTIVE = 1;
    }

    /**
     * Enum definition of selectBits mode.
     *
     */
    public static final class PHY_SEL_SRC_MODE_SYS_ENUM {
        /**
         * The holder is not Serializable, so this field is not used.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Automatic.
         */
        public static final Integer AUTO = 0;

        /**
         * Manual Mode.
         */
        public static final Integer MANUAL = 1;

        /**
         * Forcer-On Mode.
         */
        public static final Integer FORCE = 2;

    }
}
