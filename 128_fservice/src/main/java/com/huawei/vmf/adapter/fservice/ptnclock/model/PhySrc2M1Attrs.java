package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Configuration of Tracing, LOS, and Manual Switching of the Clock Board on a
 * Device with the ShowBits Card Configured.
 */
public class PhySrc2M1Attrs extends VmfMO {
    /**
     * Clock source selection mode for line 2M1.
     */
    public static final String PHY_SEL_SRC_MODE2_M1 = "phySelSrcMode2M1";

    /**
     * Name of the clock source,The value range is from 0 to 127 bytes.The string
     * can contain only letters, digits, dashes (-), or underscores (_) andmust
     * start with a letter or a digit(0-9)
     *
     * If value is "":indicating that the clock source tracing is notconfigured
     */
    public static final String PHY_SEL_SRC_NAME2_M1 = "phySelSrcName2M1";

    private static final long serialVersionUID = -6566024399164161223L;

    /**
     * Uses the same 0 auto, 1 manual, 2 forced codes as the system-level mode in
     * PhyClkSwitchsAttrs.
     */
    private Integer phySelSrcMode2M1;

    /**
     * Follows the PHY_SEL_SRC_NAME2_M1 rule: up to 127 bytes, and an empty string means tracing is
     * not configured.
     */
    private String phySelSrcName2M1;

    /**
     * No equals or hashCode override, so identity falls back to the parent.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    /**
     * Get phySelSrcMode2M1.
     *
     * @return phySelSrcMode2M1
     */
    public Integer getPhySelSrcMode2M1() {
        return this.phySelSrcMode2M1;
    }

    /**
     * Get phySelSrcName2M1.
     *
     * @return phySelSrcName2M1
     */
    public String getPhySelSrcName2M1() {
        return this.phySelSrcName2M1;
    }

    /**
     * Set phySelSrcMode2M1.
     */
    public void setPhySelSrcMode2M1(Integer phySelSrcMode2M1) {
        this.phySelSrcMode2M1 = phySelSrcMode2M1;
    }

    /**
     * Set phySelSrcName2M1.
     */
    public void setPhySelSrcName2M1(String phySelSrcName2M1) {
        this.phySelSrcName2M1 = phySelSrcName2M1;
    }

    /**
     * Enum definition of Clock source mode for line2M1.
     *
     */
    public static final class PHY_SEL_SRC_MODE2_M1_ENUM {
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
