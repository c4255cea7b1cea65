/*
 * Holds common physical-layer clock settings under the CLOCKSYNC feature: an SSM control code, a
 * frequency check code, a WTR time and a TOD protocol code, all as Integer. The NORTH_ code sets
 * add INVALID as -1, while the plain sets carry TRUE and FALSE under the same numbers as the
 * NORTH_ values. No equals or hashCode override appears here, so identity comes from the
 * superclass.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PhyCommon extends VmfMO {

    private static final long serialVersionUID = 2864118027050332388L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
     * 表项属性 phySsmCtrl 常量
     */
    public static final String PHY_SSM_CTRL = "phySsmCtrl";

    /**
     * 表项属性 phyFreqCheckEnable 常量
     */
    public static final String PHY_FREQ_CHECK_ENABLE = "phyFreqCheckEnable";

    /**
     * 表项属性 clockTodProtocol 常量
     */
    public static final String CLOCK_TOD_PROTOCOL = "clockTodProtocol";

    /**
     * 表项属性 phyWtrTime 常量
     */
    public static final String PHY_WTR_TIME = "phyWtrTime";

    private Integer phySsmCtrl;

    private Integer phyFreqCheckEnable;

    private Integer phyWtrTime;

    private Integer clockTodProtocol;

    /**
     * ON is 0 and OFF is 1, the same numbers as TRUE and FALSE in PHY_SSM_CTRL_ENUM; -1 has no
     * plain counterpart.
     */
    public final static class NORTH_PHY_SSM_CTRL_ENUM {
        public static final Integer ON = 0;
        public static final Integer OFF = 1;
        public static final Integer INVALID = -1;
    }

    /**
    * 南向useSsmCtl 类型
    */
    public final static class PHY_SSM_CTRL_ENUM {
        public static final Integer TRUE = 0;

        public static final Integer FALSE = 1;

    }

    /**
     * ENABLE 1 and DISABLE 2 line up with TRUE 1 and FALSE 2 in PHY_FREQ_CHECK_ENABLE_ENUM, and
     * neither set names 0.
     */
    public final static class NORTH_PHY_FREQ_CHECK_ENABLE_ENUM {
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
        public static final Integer INVALID = -1;
    }

    /**
    * 南向phyFreqCheckEnable 类型
    */
    public final static class PHY_FREQ_CHECK_ENABLE_ENUM {
        public static final Integer TRUE = 1;

        public static final Integer FALSE = 2;

    }

    /**
     * INVALID is -1 and the named protocols run from 1 to 4, with NONE at 3 rather than 0.
     */
    public final static class CLOCK_TOD_PROTOCOL_ENUM {
        public static final Integer INVALID = -1;
        public static final Integer NMEA = 1;
        public static final Integer UBX = 2;
        public static final Integer NONE = 3;
        public static final Integer CCSA = 4;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    public Integer getPhySsmCtrl() {
        return phySsmCtrl;
    }

    public Integer getPhyFreqCheckEnable() {
        return phyFreqCheckEnable;
    }

    public Integer getPhyWtrTime() {
        return phyWtrTime;
    }

    public Integer getClockTodProtocol() {
        return clockTodProtocol;
    }

    public void setPhySsmCtrl(Integer phySsmCtrl) {
        this.phySsmCtrl = phySsmCtrl;
    }

    public void setPhyFreqCheckEnable(Integer phyFreqCheckEnable) {
        this.phyFreqCheckEnable = phyFreqCheckEnable;
    }

    public void setPhyWtrTime(Integer phyWtrTime) {
        this.phyWtrTime = phyWtrTime;
    }

    public void setClockTodProtocol(Integer clockTodProtocol) {
        this.clockTodProtocol = clockTodProtocol;
    }

}
