/*
 * Models a physical clock source for the clock-sync feature as a VmfMO: nullable fields for sync
 * enable, system and 2M priorities, bundle, name, SSM value, SSM set mode and state. String
 * constants name each attribute, and nested holder classes list the integer or string codes some
 * fields take. Two static helpers translate SSM quality codes between the single-station set in
 * PHY_SRC_SSM_ENUM and the north set in NORTH_PHY_SRC_SSM_ENUM; they share no state and need no
 * instance. Identity is VmfMO's comparison plus phySrcName, so two sources with the same name
 * compare equal even when their priorities or states differ.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * PhySrc.
 *
 */
public class PhySrc extends VmfMO {
    /**
     * Description:
     *
     * @category 属性
     *
     */
    public static final class PHY_SRC_STATE_ENUM {
        /**
         * State codes run from 0 to 4 in the order listed, with INITIAL as 0.
         */
        public static final Integer INITIAL = 0;
        public static final Integer NORMAL = 1;
        public static final Integer ABNORMAL = 2;
        public static final Integer WAITWTR = 3;
        public static final Integer HOLDOFF = 4;
    }

    /**
     * Description:
     *
     * @category 属性
     *
     */
    public static final class PHY_SYNC_ENABLE_ENUM {
        /**
         * DISABLE is 0 here, while ETH_SYNC_ENABLE_ENUM and NBI_PHY_SYNC_ENABLE_ENUM below use 2
         * for it, so an enable code must be read against the set it came from.
         */
        public static final Integer INVALID = -1;
        public static final Integer DISABLE = 0;
        public static final Integer ENABLE = 1;
    }

    /**
     * Description:
     *
     * @category 属性
     *
     */
    public static final class ETH_SYNC_ENABLE_ENUM {
        /**
         * Same numbers as NBI_PHY_SYNC_ENABLE_ENUM (ENABLE 1, DISABLE 2, INVALID -1); it differs
         * from PHY_SYNC_ENABLE_ENUM only in the disable value.
         */
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
        public static final Integer INVALID = -1;
    }

    /**
     * Description:
     *
     * @category 属性
     *
     */
    public static final class PHY_SRC_SSM_ENUM {
        /**
         * Single-station SSM codes are not contiguous, and UNK, EPRC and EPRTC have no counterpart
         * in NORTH_PHY_SRC_SSM_ENUM, which is why the north conversion folds them into UNKNOWN.
         */
        public static final Integer NONE = -1;
        public static final Integer PRC = 2;
        public static final Integer SSUA = 4;
        public static final Integer SSUB = 8;
        public static final Integer SEC = 11;
        public static final Integer DNU = 15;
        public static final Integer UNK = 16;
        public static final Integer EPRC = 17;
        public static final Integer EPRTC = 18;
    }

    /**
     * Description:
     *
     * @category 属性
     *
     */
    public static final class NORTH_PHY_SRC_SSM_ENUM {
        /**
         * North codes run contiguously from 0 to 5, with NONE at -1; PRC through DNU each pair
         * one-to-one with the same-named single-station code.
         */
        public static final Integer NONE = -1;
        public static final Integer UNKNOWN = 0;
        public static final Integer PRC = 1;
        public static final Integer SSUA = 2;
        public static final Integer SSUB = 3;
        public static final Integer SEC = 4;
        public static final Integer DNU = 5;
    }

    /**
     * Description:
     *
     * @category 属性
     *
     */
    public static final class PHY_SSM_SET_MODE_ENUM {
        /**
         * String values for phySsmSetMode, not integer codes like the other holder classes.
         */
        public static final String AUTO = "auto";
        public static final String MANUAL = "manual";
    }

    /**
     * Description:
     *
     * @category 属性
     *
     */
    public static final class NBI_PHY_SYNC_ENABLE_ENUM {
        public static final Integer INVALID = -1;
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
    }

    /**
     * Description: Get north ssm value
     */
    public static Integer getNorthPhySrcSsmFrmSingStation(Integer phySrcSsm) {
        // Tests the input against each known single-station code in turn with Integer.equals, so
        // values are compared, not references. Null, NONE (-1) and any code with no north
        // counterpart (UNK, EPRC, EPRTC or an unlisted number) all become UNKNOWN (0), and the
        // starting -1 is always overwritten. Example: SSUB 8 fails the PRC and SSUA tests, matches
        // the SSUB branch and yields 3.
        int phySrcSsmIn = -1;
        if (null == phySrcSsm) {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.UNKNOWN;
        } else if (PhySrc.PHY_SRC_SSM_ENUM.NONE.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.UNKNOWN;
        } else if (PhySrc.PHY_SRC_SSM_ENUM.PRC.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.PRC;
        } else if (PhySrc.PHY_SRC_SSM_ENUM.SSUA.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.SSUA;
        } else if (PhySrc.PHY_SRC_SSM_ENUM.SSUB.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.SSUB;
        } else if (PhySrc.PHY_SRC_SSM_ENUM.SEC.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.SEC;
        } else if (PhySrc.PHY_SRC_SSM_ENUM.DNU.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.DNU;
        } else {
            phySrcSsmIn = PhySrc.NORTH_PHY_SRC_SSM_ENUM.UNKNOWN;
        }
        return phySrcSsmIn;
    }

    /**
     * Description: Get single station value
     */
    public static Integer getSingStationPhySrcSsmFrmNorth(Integer phySrcSsm) {
        // North UNKNOWN (0) becomes UNK (16), not NONE, so a round trip from single-station NONE
        // gives -1 to 0 to 16 rather than back to -1. Null, north NONE (-1) and any unmatched
        // value become NONE (-1). Example: north SEC 4 yields 11.
        int phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.NONE;
        if (null == phySrcSsm) {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.NONE;
        } else if (PhySrc.NORTH_PHY_SRC_SSM_ENUM.UNKNOWN.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.UNK;
        } else if (PhySrc.NORTH_PHY_SRC_SSM_ENUM.PRC.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.PRC;
        } else if (PhySrc.NORTH_PHY_SRC_SSM_ENUM.SSUA.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.SSUA;
        } else if (PhySrc.NORTH_PHY_SRC_SSM_ENUM.SSUB.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.SSUB;
        } else if (PhySrc.NORTH_PHY_SRC_SSM_ENUM.SEC.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.SEC;
        } else if (PhySrc.NORTH_PHY_SRC_SSM_ENUM.DNU.equals(phySrcSsm)) {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.DNU;
        } else {
            phySrcSsmIn = PhySrc.PHY_SRC_SSM_ENUM.NONE;
        }
        return phySrcSsmIn;
    }

    private static final long serialVersionUID = 3747170086329412494L;

    /**
     * Description:
     *
     * @category 属性
     */
    public static final String PHY_SYNC_ENABLE = "phySyncEnable";

    /**
     * Each attribute-name string equals the name of the matching field below, letter for letter.
     */
    public static final String PHY_PRIORITY_SYS = "phyPrioritySys";

    public static final String PHY_PRIORITY2_M_1 = "phyPriority2M1";

    public static final String PHY_PRIORITY2_M_2 = "phyPriority2M2";

    public static final String PHY_BUNDLE = "phyBundle";

    public static final String PHY_SRC_NAME = "phySrcName";

    public static final String PHY_SRC_SSM = "phySrcSsm";

    public static final String PHY_SRC_STATE = "phySrcState";

    public static final String PHY_SSM_SET_MODE = "phySsmSetMode";

    /**
     * Description:
     *
     * @category 值
     */
    public static final int PHY_PRIORITY_SYS_NONE_NORTH = -1;

    /**
     * PHY_PRIORITY_SYS_NONE_NORTH above is -1 while this one is 0; the two no-priority values
     * differ and cannot be swapped for each other.
     */
    public static final int PHY_PRIORITY_SYS_NONE = 0;

    /**
     * Boolean, so any of the integer sync-enable codes above must be converted before being stored
     * here.
     */
    private Boolean phySyncEnable;

    private Integer phyPrioritySys;

    private Integer phyPriority2M1;

    private Integer phyPriority2M2;

    private String phySrcName;

    /**
     * Integer and so may be null; both SSM helpers accept null without failing.
     */
    private Integer phySrcSsm;

    private String phySsmSetMode;

    private Integer phyBundle;

    private Integer phySrcState;

    @Override
    public boolean equals(Object obj) {
        // Same-instance shortcut ahead of the parent and field checks.
        if (this == obj) {
            return true;
        }
        // Parent fields are compared first, so phySrcName only separates objects that VmfMO
        // already treats as equal.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match: a subclass instance never equals a PhySrc even with the same name,
        // and the cast below cannot fail.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhySrc other = (PhySrc) obj;
        // Objects.equals treats two null names as equal.
        return Objects.equals(phySrcName, other.phySrcName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the parent hash and mixes in only phySrcName, the same field equals
        // compares, so equal objects hash alike; a null name contributes 0.
        int result = super.hashCode();
        result = prime * result + (phySrcName == null ? 0 : phySrcName.hashCode());
        return result;
    }

    public Boolean getPhySyncEnable() {
        return phySyncEnable;
    }

    public Integer getPhyPrioritySys() {
        return phyPrioritySys;
    }

    public Integer getPhyPriority2M1() {
        return phyPriority2M1;
    }

    public Integer getPhyPriority2M2() {
        return phyPriority2M2;
    }

    public String getPhySrcName() {
        return phySrcName;
    }

    public Integer getPhySrcSsm() {
        return phySrcSsm;
    }

    public String getPhySsmSetMode() {
        return phySsmSetMode;
    }

    public Integer getPhyBundle() {
        return phyBundle;
    }

    public Integer getPhySrcState() {
        return phySrcState;
    }

    public void setPhySyncEnable(Boolean phySyncEnable) {
        this.phySyncEnable = phySyncEnable;
    }

    public void setPhyPrioritySys(Integer phyPrioritySys) {
        this.phyPrioritySys = phyPrioritySys;
    }

    public void setPhyPriority2M1(Integer phyPriority2M1) {
        this.phyPriority2M1 = phyPriority2M1;
    }

    public void setPhyPriority2M2(Integer phyPriority2M2) {
        this.phyPriority2M2 = phyPriority2M2;
    }

    public void setPhySrcName(String phySrcName) {
        this.phySrcName = phySrcName;
    }

    public void setPhySrcSsm(Integer phySrcSsm) {
        this.phySrcSsm = phySrcSsm;
    }

    public void setPhySsmSetMode(String phySsmSetMode) {
        this.phySsmSetMode = phySsmSetMode;
    }

    public void setPhyBundle(Integer phyBundle) {
        this.phyBundle = phyBundle;
    }

    public void setPhySrcState(Integer phySrcState) {
        this.phySrcState = phySrcState;
    }
}
