/*
 * Describes one numbered address range within a pool, from lowIp to highIp, with the pool's name,
 * type and two flags carried alongside. Identity uses four fields on top of the superclass:
 * poolName, sectionIndex, lowIp and highIp. Changing either bound therefore makes a different
 * Section even with the same index. Ipv4Pool collects these in its sections list and prints them
 * through this toString.
 */
package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Section extends VmfMO {
    private static final long serialVersionUID = 8574190262030699741L;

    public static final String POOL_NAME = "poolName";

    public static final String POOL_TYPE = "poolType";

    public static final String RUI_TYPE = "ruiType";

    public static final String OVERLAP_TYPE = "overlapType";

    public static final String SECTION_INDEX = "sectionIndex";

    public static final String LOW_IP = "lowIp";

    public static final String HIGH_IP = "highIp";

    private String poolName;

    private Integer poolType;

    private Boolean ruiType;

    private Boolean overlapType;

    /**
     * The index is boxed, so null is allowed and hashes as 0. Nothing here checks that it is
     * unique within a pool.
     */
    private Integer sectionIndex;

    private String lowIp;

    private String highIp;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * Folds poolName, sectionIndex, lowIp and highIp into the superclass hash in that order with
     * multiplier 31. For super hash h, sectionIndex 2 and the other three null, the steps give
     * 31*h, then 961*h+2, then 29791*h+62, then 923521*h+1922.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
        result = prime * result + ((sectionIndex == null) ? 0 : sectionIndex.hashCode());
        result = prime * result + ((lowIp == null) ? 0 : lowIp.hashCode());
        result = prime * result + ((highIp == null) ? 0 : highIp.hashCode());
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
        // With the exact class match, a subclass instance is never equal to a Section.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Section other = (Section) obj;
        return Objects.equals(poolName, other.poolName) && Objects.equals(sectionIndex, other.sectionIndex)
                && Objects.equals(lowIp, other.lowIp) && Objects.equals(highIp, other.highIp);
    }

    /**
     * Unlike equals, this prints all seven fields plus the inherited device and vr identifiers.
     * Two equal Sections can therefore print differently when their type or flags differ.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Section [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", poolName=");
        builder.append(poolName);
        builder.append(", poolType=");
        builder.append(poolType);
        builder.append(", ruiType=");
        builder.append(ruiType);
        builder.append(", overlapType=");
        builder.append(overlapType);
        builder.append(", sectionIndex=");
        builder.append(sectionIndex);
        builder.append(", lowIp=");
        builder.append(lowIp);
        builder.append(", highIp=");
        builder.append(highIp);
        builder.append("]");
        return builder.toString();
    }

    public String getPoolName() {
        return poolName;
    }

    public Integer getPoolType() {
        return poolType;
    }

    public Boolean getRuiType() {
        return ruiType;
    }

    public Boolean getOverlapType() {
        return overlapType;
    }

    public Integer getSectionIndex() {
        return sectionIndex;
    }

    public String getLowIp() {
        return lowIp;
    }

    public String getHighIp() {
        return highIp;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public void setPoolType(Integer poolType) {
        this.poolType = poolType;
    }

    public void setRuiType(Boolean ruiType) {
        this.ruiType = ruiType;
    }

    public void setOverlapType(Boolean overlapType) {
        this.overlapType = overlapType;
    }

    public void setSectionIndex(Integer sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void setLowIp(String lowIp) {
        this.lowIp = lowIp;
    }

    public void setHighIp(String highIp) {
        this.highIp = highIp;
    }

}
