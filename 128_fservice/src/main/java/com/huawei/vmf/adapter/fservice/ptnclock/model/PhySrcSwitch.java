/*
 * Carries the switching state of one physical clock source for the clock-sync feature: PO source
 * name and FDN, source type and a valid/invalid reference status. equals runs VmfMO's check and
 * then compares device ID, VR ID, PO name and type, each null-safe so that two nulls count as a
 * match. The FDN and the status are ignored. hashCode mixes the PO name and type into the
 * superclass hash.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PhySrcSwitch extends VmfMO {

    private static final long serialVersionUID = -6392169045971114411L;

    /**
     * Values for phyRefSrc. Note that 0 is the valid state and 1 the invalid one.
     */
    public static final class PHY_REF_SRC_ENUM {
        //时钟源状态
        public static final Integer VALID = 0; //有效
        public static final Integer INVALID = 1; //无效
    }

    /**
     * Values for phyClkSrcType, 0 to 3 only.
     */
    public static final class PHY_CLK_SRC_TYPE_ENUM {
        //时钟源类型
        public static final Integer LOCAL = 0; //本系统
        public static final Integer BITS0 = 1; //外时钟
        public static final Integer PORT = 2; //线路
        public static final Integer PTP = 3; //空口时钟
    }


    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    //PO时钟源名称
    private String poPhyClkSrcName;

    //PO时钟源FDN
    private String poPhyClkSrcFdn;

    //时钟源类型
    private Integer phyClkSrcType;

    //时钟源状态
    private Integer phyRefSrc;

    public String getPoPhyClkSrcName() {
        return poPhyClkSrcName;
    }

    public String getPoPhyClkSrcFdn() {
        return poPhyClkSrcFdn;
    }

    public Integer getPhyClkSrcType() {
        return phyClkSrcType;
    }

    public Integer getPhyRefSrc() {
        return phyRefSrc;
    }

    public void setPoPhyClkSrcName(String poPhyClkSrcName) {
        this.poPhyClkSrcName = poPhyClkSrcName;
    }

    public void setPoPhyClkSrcFdn(String poPhyClkSrcFdn) {
        this.poPhyClkSrcFdn = poPhyClkSrcFdn;
    }

    public void setPhyClkSrcType(Integer phyClkSrcType) {
        this.phyClkSrcType = phyClkSrcType;
    }

    public void setPhyRefSrc(Integer phyRefSrc) {
        this.phyRefSrc = phyRefSrc;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The name is mixed in before the type. For example, with super hash h, name hash n and
        // type 3, the result is 31*(31*h+n)+3.
        result = prime * result + ((poPhyClkSrcName == null) ? 0 : poPhyClkSrcName.hashCode());
        result = prime * result + ((phyClkSrcType == null) ? 0 : phyClkSrcType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PhySrcSwitch that = (PhySrcSwitch) o;
        // Each of the four blocks returns false on the first mismatch: a null on one side only, or
        // unequal non-null values. When both sides are null, control falls through to the next
        // field.
        if (this.getDevID() == null) {
            if (that.getDevID() != null) {
                return false;
            }
        } else if (!this.getDevID().equals(that.getDevID())) {
            return false;
        }
        if (this.getVrID() == null) {
            if (that.getVrID() != null) {
                return false;
            }
        } else if (!this.getVrID().equals(that.getVrID())) {
            return false;
        }
        if (this.poPhyClkSrcName == null) {
            if (that.poPhyClkSrcName != null) {
                return false;
            }
        } else if (!this.poPhyClkSrcName.equals(that.poPhyClkSrcName)) {
            return false;
        }
        if (this.phyClkSrcType == null) {
            if (that.phyClkSrcType != null) {
                return false;
            }
        } else if (!this.phyClkSrcType.equals(that.phyClkSrcType)) {
            return false;
        }
        return true;
    }


}
