/*
 * Maps a clock source, identified by its type and name, to a numeric source ID for the clock-sync
 * feature. Equality and hashing build on VmfMO's and add the source type and name, both compared
 * null-safely through Objects.equals. The ID itself is left out, so two entries naming the same
 * source with different IDs compare equal.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PhySrcClkIdTable extends VmfMO {
    private static final long serialVersionUID = -278643273539250651L;

    /**
     * Attribute-name keys. PTH_SRC_CLK_ID holds the string of the field name phySrcClkId.
     */
    public static final String PHY_CLK_SRC_TYPE = "phyClkSrcType";
    public static final String PHY_CLK_SRC_NAME = "phyClkSrcName";
    public static final String PTH_SRC_CLK_ID = "phySrcClkId";

    /**
     * Values for phyClkSrcType. Two codes, 1 and 4, both denote external clock inputs.
     */
    public static final class PHY_CLK_SRC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        //时钟源类型
        public static final Integer LOCAL = 0; //本系统
        public static final Integer BITS0 = 1; //外时钟
        public static final Integer PORT = 2; //线路
        public static final Integer PTP = 3; //空口时钟
        public static final Integer BITS1 = 4; //外时钟
    }

    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    //时钟源名称
    private String phyClkSrcName;

    //时钟源类型
    private Integer phyClkSrcType;

    //时钟源ID
    private Integer phySrcClkId;

    public String getPhyClkSrcName() {
        return phyClkSrcName;
    }

    public Integer getPhyClkSrcType() {
        return phyClkSrcType;
    }

    public Integer getPhySrcClkId() {
        return phySrcClkId;
    }

    public void setPhyClkSrcName(String phyClkSrcName) {
        this.phyClkSrcName = phyClkSrcName;
    }

    public void setPhyClkSrcType(Integer phyClkSrcType) {
        this.phyClkSrcType = phyClkSrcType;
    }

    public void setPhySrcClkId(Integer phySrcClkId) {
        this.phySrcClkId = phySrcClkId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Type and then name are folded in with multiplier 31, and a null field adds 0 at its
        // step. For example, with super hash h, type 2 and a null name, the result is 31*(31*h+2).
        result = prime * result + ((phyClkSrcType == null) ? 0 : phyClkSrcType.hashCode());
        result = prime * result + ((phyClkSrcName == null) ? 0 : phyClkSrcName.hashCode());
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
        // This exact-class check makes a subclass instance unequal to a PhySrcClkIdTable even when
        // super.equals accepts it.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhySrcClkIdTable other = (PhySrcClkIdTable) obj;
        return Objects.equals(this.phyClkSrcType, other.phyClkSrcType) && Objects.equals(this.phyClkSrcName,
                other.phyClkSrcName);
    }

}
