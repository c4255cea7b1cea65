package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Counters for one address section of a pool. Equality covers the VmfMO state plus sectionIndex,
 * poolIndex and poolName. Length, the counts and the IP bounds are left out, so a newer snapshot
 * of the same section equals an older one.
 */
public class V4SectionStatistic extends VmfMO {

    /**
     * V4SectionStatistic
     */
    private static final long serialVersionUID = 4388166274546751855L;

    public static final String SECTION_INDEX = "sectionIndex";//地址池的网段的索引

    public static final String LENGTH = "length";//地址地址段的长度

    public static final String USED_NUM = "usedNum";//地址段中正在使用的地址总数

    public static final String CONFLICT = "conflict";//地址段中冲突的地址总数

    public static final String INVALID = "invalid";//地址段中非法的地址总数

    public static final String AVAILABLE_NUM = "availableNum";//地址段中可用的地址总数

    public static final String POOL_INDEX = "poolIndex";//地址池的索引

    public static final String POOL_NAME = "poolName";//地址池名称

    public static final String LOW_IP = "lowIP";//地址下限

    public static final String HIGH_IP = "highIP";//地址上限

    /**
     * Like every field here, this is boxed and stays null until set.
     */
    private Integer sectionIndex;

    private Integer length;

    private Integer usedNum;

    private Integer conflict;

    private Integer invalid;

    private Integer availableNum;

    private Integer poolIndex;

    private String poolName;

    /**
     * lowIP and highIP are plain strings. Nothing in this class parses or checks them, and neither
     * takes part in equality.
     */
    private String lowIP;

    private String highIP;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * Mixes in the same three fields that equals compares, so equal objects get equal hash codes.
     * A field added to one method must be added to the other. A null field adds 0. Example: super
     * hash h, sectionIndex 1, poolIndex 2 and a null poolName give 29791*h + 1023, with int
     * overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((sectionIndex == null) ? 0 : sectionIndex.hashCode());
        result = prime * result + ((poolIndex == null) ? 0 : poolIndex.hashCode());

        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
        return result;
    }

    /**
     * Checks run in this order: identity, then the VmfMO comparison, then an exact class match.
     * The class match keeps subclass instances unequal and guards the cast below. Objects.equals
     * treats two null fields as equal.
     */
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
        V4SectionStatistic other = (V4SectionStatistic) obj;
        return (Objects.equals(this.sectionIndex, other.sectionIndex) && Objects.equals(this.poolIndex, other.poolIndex)
                && Objects.equals(this.poolName, other.poolName));
    }

    /**
     * @return the sectionIndex
     */
    public Integer getSectionIndex() {
        return sectionIndex;
    }

    /**
     * @return the length
     */
    public Integer getLength() {
        return length;
    }

    /**
     * @return the usedNum
     */
    public Integer getUsedNum() {
        return usedNum;
    }

    /**
     * @return the conflict
     */
    public Integer getConflict() {
        return conflict;
    }

    /**
     * @return the invalid
     */
    public Integer getInvalid() {
        return invalid;
    }

    /**
     * @return the availableNum
     */
    public Integer getAvailableNum() {
        return availableNum;
    }

    /**
     * @return the poolIndex
     */
    public Integer getPoolIndex() {
        return poolIndex;
    }

    /**
     * @return the poolName
     */
    public String getPoolName() {
        return poolName;
    }

    /**
     * @return the lowIP
     */
    public String getLowIP() {
        return lowIP;
    }

    /**
     * @return the highIP
     */
    public String getHighIP() {
        return highIP;
    }

    /**
     * @param sectionIndex the sectionIndex to set
     */
    public void setSectionIndex(Integer sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    /**
     * @param length the length to set
     */
    public void setLength(Integer length) {
        this.length = length;
    }

    /**
     * @param usedNum the usedNum to set
     */
    public void setUsedNum(Integer usedNum) {
        this.usedNum = usedNum;
    }

    /**
     * @param conflict the conflict to set
     */
    public void setConflict(Integer conflict) {
        this.conflict = conflict;
    }

    /**
     * @param invalid the invalid to set
     */
    public void setInvalid(Integer invalid) {
        this.invalid = invalid;
    }

    /**
     * @param availableNum the availableNum to set
     */
    public void setAvailableNum(Integer availableNum) {
        this.availableNum = availableNum;
    }

    /**
     * @param poolIndex the poolIndex to set
     */
    public void setPoolIndex(Integer poolIndex) {
        this.poolIndex = poolIndex;
    }

    /**
     * @param poolName the poolName to set
     */
    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * @param lowIP the lowIP to set
     */
    public void setLowIP(String lowIP) {
        this.lowIP = lowIP;
    }

    /**
     * @param highIP the highIP to set
     */
    public void setHighIP(String highIP) {
        this.highIP = highIP;
    }

}
