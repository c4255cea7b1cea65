/*
 * Holds the SSM quality settings of one clock source for the clock-sync feature: the source type,
 * the PO source name and FDN, a preset quality level and the reported quality. Identity rests on
 * device ID, VR ID, source type and PO source name, layered on VmfMO's equality. The FDN and both
 * quality levels are ignored by equals and hashCode. The nested code classes give the integer
 * values that the type and the two level fields take.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PhySrcClkLevel extends VmfMO {
    public static final String PHY_CLK_SSM_LEVEL_CTRL = "phyClkSsmLevelCtrl";
    public static final String PHY_CLK_SSM_LEVEL = "phyClkSsmLevel";

    /**
     * Type codes for phyClkSrcType. This set stops at 3, with no code 4.
     */
    public static final class PHY_CLK_SRC_TYPE_ENUM {
        //时钟源类型
        public static final Integer LOCAL = 0; //本系统
        public static final Integer BITS0 = 1; //外时钟
        public static final Integer PORT = 2; //线路
        public static final Integer PTP = 3; //空口时钟
    }

    /**
     * Values for phyClkSsmLevelCtrl, where 0 means automatic and 1 to 6 name fixed levels.
     */
    public static final class PHY_CLK_SSM_LEVEL_CTRL_ENUM {

        //预设时钟质量等级
        public static final Integer AUTO = 0; //自动
        public static final Integer PRC = 1; //PRC
        public static final Integer SSUA = 2; //SSUA
        public static final Integer SSUB = 3; //SSUB
        public static final Integer SEC = 4; //SEC
        public static final Integer DNU = 5; //DNU
        public static final Integer UNK = 6; //UNK
    }

    /**
     * Values for phyClkSsmLevel. Codes 1 to 6 match the preset codes above, but here 0 means no
     * quality rather than automatic, so a 0 must be read against the field it came from.
     */
    public static final class PHY_CLK_SSM_LEVEL_ENUM {

        //时钟源质量
        public static final Integer NONE = 0; //无
        public static final Integer PRC = 1; //PRC
        public static final Integer SSUA = 2; //SSUA
        public static final Integer SSUB = 3; //SSUB
        public static final Integer SEC = 4; //SEC
        public static final Integer DNU = 5; //DNU
        public static final Integer UNK = 6; //UNK
    }

    private static final long serialVersionUID = 5973570933124428215L;

    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    //时钟源类型
    private Integer phyClkSrcType;

    //PO时钟源名称
    private String poPhyClkSrcName;

    //PO时钟源FDN
    private String poPhyClkSrcFdn;

    //预设时钟质量等级
    private Integer phyClkSsmLevelCtrl;

    //时钟源质量
    private Integer phyClkSsmLevel;

    public Integer getPhyClkSrcType() {
        return phyClkSrcType;
    }

    public String getPoPhyClkSrcName() {
        return poPhyClkSrcName;
    }

    public String getPoPhyClkSrcFdn() {
        return poPhyClkSrcFdn;
    }

    public Integer getPhyClkSsmLevelCtrl() {
        return phyClkSsmLevelCtrl;
    }

    public Integer getPhyClkSsmLevel() {
        return phyClkSsmLevel;
    }

    public void setPhyClkSrcType(Integer phyClkSrcType) {
        this.phyClkSrcType = phyClkSrcType;
    }

    public void setPoPhyClkSrcName(String poPhyClkSrcName) {
        this.poPhyClkSrcName = poPhyClkSrcName;
    }

    public void setPoPhyClkSrcFdn(String poPhyClkSrcFdn) {
        this.poPhyClkSrcFdn = poPhyClkSrcFdn;
    }

    public void setPhyClkSsmLevelCtrl(Integer phyClkSsmLevelCtrl) {
        this.phyClkSsmLevelCtrl = phyClkSsmLevelCtrl;
    }

    public void setPhyClkSsmLevel(Integer phyClkSsmLevel) {
        this.phyClkSsmLevel = phyClkSsmLevel;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash covers super's hash, then type, then PO name, which are two of the fields that
        // equals compares. A null at either step adds 0.
        int result = super.hashCode();
        result = prime * result + ((phyClkSrcType == null) ? 0 : phyClkSrcType.hashCode());
        result = prime * result + ((poPhyClkSrcName == null) ? 0 : poPhyClkSrcName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The superclass check runs before the field comparisons, so VmfMO's own criteria must
        // hold as well.
        if (!super.equals(other)) {
            return false;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PhySrcClkLevel castOther = (PhySrcClkLevel) other;
        // devID, vrID and type must be non-null on this side to match, while the PO name uses a
        // null-safe check in which two nulls match. For example, the same devID, vrID and type 2
        // with both names null gives true. A null type on this side gives false.
        return (null != this.getDevID() && this.getDevID().equals(castOther.getDevID())
                && null != this.getVrID() && this.getVrID().equals(castOther.getVrID())
                && null != this.phyClkSrcType && this.phyClkSrcType.equals(castOther.phyClkSrcType)
                && (this.poPhyClkSrcName == null ? castOther.poPhyClkSrcName == null
                : this.poPhyClkSrcName.equals(castOther.poPhyClkSrcName)));
    }


}
