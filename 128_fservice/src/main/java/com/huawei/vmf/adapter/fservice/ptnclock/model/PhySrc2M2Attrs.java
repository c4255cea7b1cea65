/*
 * Holds the 2M interface source-selection settings of a clock-sync managed object: a selection
 * mode code and a reference source name, both plain mutable fields with getters and setters. The
 * class reports the CLOCKSYNC feature and defines no equals or hashCode of its own, so comparison
 * comes from VmfMO.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PhySrc2M2Attrs extends VmfMO {
    private static final long serialVersionUID = 4727131715791392586L;

    /**
     * String keys spelled exactly as the two field names below, so renaming a field without also
     * changing its key breaks that match.
     */
    public static final String PHY_SEL_SRC_MODE2_M2 = "phySelSrcMode2M2";
    public static final String PHY_SEL_SRC_NAME2_M2 = "phySelSrcName2M2";

    /**
     * Values for phySelSrcMode2M2. The field is a plain Integer, and its setter stores any value
     * without checking it against these three codes.
     */
    public static final class PHY_SEL_SRC_MODE2_M2_ENUM {
        private static final long serialVersionUID = 1L;
        //2M接口选择模式
        public static final Integer AUTO = 0; // 自动
        public static final Integer MANUAL = 1; // 手工
        public static final Integer FORCE = 2; // 强制
    }

    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    //2M接口选择模式
    private Integer phySelSrcMode2M2;

    //时钟参考源名称
    private String phySelSrcName2M2;

    public Integer getPhySelSrcMode2M2() {
        return phySelSrcMode2M2;
    }

    public String getPhySelSrcName2M2() {
        return phySelSrcName2M2;
    }

    public void setPhySelSrcMode2M2(Integer phySelSrcMode2M2) {
        this.phySelSrcMode2M2 = phySelSrcMode2M2;
    }

    public void setPhySelSrcName2M2(String phySelSrcName2M2) {
        this.phySelSrcName2M2 = phySelSrcName2M2;
    }
}
