package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Common attribution of showing all support Bits board interface.
 *
 */
public class PhyCommon extends VmfMO {
    /**
     * Hold-off time.
     */
    public static final String PHY_HOLD_OFF_TIME = "phyHoldoffTime";

    /**
     * The corresponding reference clock source level when SSM message is invalid.
     */
    public static final String PHY_SSM_UNK_MAP = "phySsmUnkMap";

    /**
     * Neither field takes part in identity, since no equals or hashCode is overridden.
     */
    private static final long serialVersionUID = 2844117327050652388L;

    private Integer phyHoldoffTime;

    /**
     * Takes PHY_SSM_UNK_MAP_ENUM values 0 to 6. These codes run PRC=1 to UNK=6, the reverse of the
     * PHY_CLK_OUTPUT_TH_ENUM order, where PRC is 4.
     */
    private Integer phySsmUnkMap;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    /**
     * Get phyHoldoffTime.
     *
     * @return phyHoldoffTime
     */
    public Integer getPhyHoldoffTime() {
        return this.phyHoldoffTime;
    }

    /**
     * Get phySsmUnkMap.
     *
     * @return phySsmUnkMap
     */
    public Integer getPhySsmUnkMap() {
        return this.phySsmUnkMap;
    }

    /**
     * Set phyHoldoffTime.
     */
    public void setPhyHoldoffTime(Integer phyHoldoffTime) {
        this.phyHoldoffTime = phyHoldoffTime;
    }

    /**
     * Set phySsmUnkMap.
     */
    public void setPhySsmUnkMap(Integer phySsmUnkMap) {
        this.phySsmUnkMap = phySsmUnkMap;
    }

    /**
     * Enum definition of The corresponding reference clock source level when SSM message is invalid.
     *
     */
    public static final class PHY_SSM_UNK_MAP_ENUM {

        /**
         * none.
         */
        public static final Integer NONE = 0;

        /**
         * PRC.
         */
        public static final Integer PRC = 1;

        /**
         * SSUA.
         */
        public static final Integer SSUA = 2;

        /**
         * SSUB.
         */
        public static final Integer SSUB = 3;

        /**
         * SEC.
         */
        public static final Integer SEC = 4;

        /**
         * DNU.
         */
        public static final Integer DNU = 5;

        /**
         * UNK.
         */
        public static final Integer UNK = 6;
    }
}
