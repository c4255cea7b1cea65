/*
 * Records which clock source is selected, as a PHY_SEL_SRC_TYPE_ENUM code, and the name of the
 * source being traced, under the CLOCKSYNC feature. Identity is the superclass equality plus
 * phySelSrcType.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PhySelSrc extends VmfMO {

    private static final long serialVersionUID = -3683804264401929962L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
    * 表项属性 phySelSrcType 常量
    */
    public static final String PHY_SEL_SRC_TYPE = "phySelSrcType";

    /**
    * 表项属性 phyTraceSrcName 常量
    */
    public static final String PHY_TRACE_SRC_NAME = "phyTraceSrcName";

    /**
     * Codes start at 1 for SYSTEM, 2 and 3 name the two external sources, and 0 is not named.
     */
    private Integer phySelSrcType;

    private String phyTraceSrcName;

    /**
    * 枚举值预埋
    */
    public static final class PHY_SEL_SRC_TYPE_ENUM {

        /**
        系统默认时钟源
        */
        public static final Integer SYSTEM = 1;

        /**
        外接1时钟源
        */
        public static final Integer SYNC2_M_1 = 2;

        /**
        外接2时钟源
        */
        public static final Integer SYNC2_M_2 = 3;

    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // For superclass hash h and phySelSrcType 2 the result is 31 * h + 2, since an Integer
        // hashes to its own value.
        result = prime * result + ((this.phySelSrcType == null) ? 0 : this.phySelSrcType.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhySelSrc other = (PhySelSrc) obj;
        // phyTraceSrcName is not compared, so the same selection type with different traced names
        // counts as equal.
        return Objects.equals(this.phySelSrcType, other.phySelSrcType);
    }

    public Integer getPhySelSrcType() {
        return phySelSrcType;
    }

    public String getPhyTraceSrcName() {
        return phyTraceSrcName;
    }

    public void setPhySelSrcType(Integer phySelSrcType) {
        this.phySelSrcType = phySelSrcType;
    }

    public void setPhyTraceSrcName(String phyTraceSrcName) {
        this.phyTraceSrcName = phyTraceSrcName;
    }

}
