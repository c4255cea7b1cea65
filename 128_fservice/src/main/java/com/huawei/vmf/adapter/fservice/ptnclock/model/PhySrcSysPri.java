/*
 * Describes one system clock source's priority entry for the clock-sync feature: source name and
 * type, 2M input mode, SA position and system priority. The string constants name these
 * attributes, and the nested code classes list the integer values for type, input mode and SA
 * position. Entries are identified by name and type on top of VmfMO's equality, compared
 * null-safely. Changing the mode, SA position or priority therefore leaves an entry equal to its
 * former self.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PhySrcSysPri extends VmfMO {

    private static final long serialVersionUID = 5984731289775138761L;
    /**
     * Attribute-name keys spelled exactly as the five fields. PHY_CLK_INPUT_SA keeps the capital
     * SA of phyClkInputSA.
     */
    public static final String PHY_CLK_SRC_TYPE = "phyClkSrcType";
    public static final String PHY_CLK_SRC_NAME = "phyClkSrcName";
    public static final String PHY_CLK_INPUT_MODE = "phyClkInputMode";
    public static final String PHY_CLK_INPUT_SA = "phyClkInputSA";
    public static final String PHY_CLK_SYS_PRI = "phyClkSysPri";

    /**
     * Source type codes: 0 LOCAL, 1 BITS0, 2 PORT, 3 PTP, 4 BITS1.
     */
    public static final class PHY_CLK_SRC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer LOCAL = 0;
        public static final Integer BITS0 = 1;
        public static final Integer PORT = 2;
        public static final Integer PTP = 3;
        public static final Integer BITS1 = 4;
    }

    /**
     * Input mode codes: 0 for 2 MHz, 1 for 2 Mbit/s, 2 for none.
     */
    public static final class PHY_CLK_INPUT_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer PHY_CLK_INPUT_MODE_ENUM_2MHZ = 0;
        public static final Integer PHY_CLK_INPUT_MODE_ENUM_2MBPS = 1;
        public static final Integer NONE = 2;
    }

    /**
     * SA position codes: 0 unknown, 1 to 5 select SA4 to SA8 in order, and 6 means all.
     */
    public static final class PHY_CLK_INPUT_SA_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer UNKNOWN = 0;
        public static final Integer SA4 = 1;
        public static final Integer SA5 = 2;
        public static final Integer SA6 = 3;
        public static final Integer SA7 = 4;
        public static final Integer SA8 = 5;
        public static final Integer ALL = 6;
    }

    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    //时钟源名称
    private String phyClkSrcName;
    //时钟源类型
    private Integer phyClkSrcType;
    //2M接口工作模式
    private Integer phyClkInputMode;
    //SA接入位置
    private Integer phyClkInputSA;
    //系统时钟源优先级
    private Integer phyClkSysPri;

    public String getPhyClkSrcName() {
        return phyClkSrcName;
    }

    public Integer getPhyClkInputMode() {
        return phyClkInputMode;
    }

    public Integer getPhyClkInputSA() {
        return phyClkInputSA;
    }

    public Integer getPhyClkSysPri() {
        return phyClkSysPri;
    }

    public Integer getPhyClkSrcType() {
        return phyClkSrcType;
    }

    public void setPhyClkSrcName(String phyClkSrcName) {
        this.phyClkSrcName = phyClkSrcName;
    }

    public void setPhyClkInputMode(Integer phyClkInputMode) {
        this.phyClkInputMode = phyClkInputMode;
    }

    public void setPhyClkInputSA(Integer phyClkInputSA) {
        this.phyClkInputSA = phyClkInputSA;
    }

    public void setPhyClkSysPri(Integer phyClkSysPri) {
        this.phyClkSysPri = phyClkSysPri;
    }

    public void setPhyClkSrcType(Integer phyClkSrcType) {
        this.phyClkSrcType = phyClkSrcType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Name and then type, the same two fields equals compares. Nulls add 0.
        result = prime * result + ((phyClkSrcName == null) ? 0 : phyClkSrcName.hashCode());
        result = prime * result + ((phyClkSrcType == null) ? 0 : phyClkSrcType.hashCode());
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
        // Rejects subclasses and other VmfMO types that super.equals may have accepted.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhySrcSysPri other = (PhySrcSysPri) obj;
        // Objects.equals treats two nulls as equal, so entries with both names and types null
        // match when super.equals does.
        return Objects.equals(this.phyClkSrcName, other.phyClkSrcName) && Objects.equals(this.phyClkSrcType,
                other.phyClkSrcType);
    }

}
