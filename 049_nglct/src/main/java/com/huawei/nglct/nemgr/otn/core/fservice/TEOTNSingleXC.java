/*
 * Value object for one cross-connection on a network element, with source and sink each located by
 * slot, port and path ID in one subrack, plus two level fields and a mode. It is a mutable bean
 * with package-visible fields and plain accessors. equals and hashCode both use all eleven fields,
 * so any setter call changes the object's identity in hash-based collections.
 */
package com.huawei.nglct.nemgr.otn.core.fservice;

/**
 * 交叉模型
 *
 */
public class TEOTNSingleXC {
    
    // 所在网元的ID
    int neID = 0;
    
    // 机框号
    int subrackID = 0;
    
    // 关联源侧板卡槽位ID
    int srcSlotID = 0;
    
    // 关联源侧端口号
    int srcPortID = 0;

    // 关联源侧路径ID
    int srcPathID = 0;
    
    // 关联宿侧板卡槽位ID
    int snkSlotID = 0;
    
    // 关联宿侧端口号
    int snkPortID = 0;

    // 关联宿侧路径ID
    int snkPathID = 0;

    // XC的类型（ODU0 / ODU1 / ODU2 / ODU3 / ODU4 / ...）
    int xcLevel = 0;
    
    /**
     * Defaults to 0 and, like every field, takes part in equals and hashCode.
     */
    int ifLevel = 0;
    
    /**
     * The mode starts at 1, so a fresh object is unequal to one whose mode was set to 0.
     */
    int xcMode = 1;
    
    @Override
    public int hashCode() {
        // Folds the eleven fields in declaration order with multiplier 31; int overflow wraps,
        // which is fine for a hash. Because order matters, swapping source and sink slots gives a
        // different hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + subrackID;
        result = prime * result + srcSlotID;
        result = prime * result + srcPortID;
        result = prime * result + srcPathID;
        result = prime * result + snkSlotID;
        result = prime * result + snkPortID;
        result = prime * result + snkPathID;
        result = prime * result + xcLevel;
        result = prime * result + ifLevel;
        result = prime * result + xcMode;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this class, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEOTNSingleXC other = (TEOTNSingleXC) obj;
        // Fields are checked in the same order hashCode folds them, and the first mismatch returns
        // false, so equal objects always have equal hashes.
        if (this.neID != other.neID) {
            return false;
        }
        if (this.subrackID != other.subrackID) {
            return false;
        }
        if (this.srcSlotID != other.srcSlotID) {
            return false;
        }
        if (this.srcPortID != other.srcPortID) {
            return false;
        }
        if (this.srcPathID != other.srcPathID) {
            return false;
        }
        if (this.snkSlotID != other.snkSlotID) {
            return false;
        }
        if (this.snkPortID != other.snkPortID) {
            return false;
        }
        if (this.snkPathID != other.snkPathID) {
            return false;
        }
        if (this.xcLevel != other.xcLevel) {
            return false;
        }
        if (this.ifLevel != other.ifLevel) {
            return false;
        }
        if (this.xcMode != other.xcMode) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints each side as slot-port-path, e.g. "src=3-1-2"; ifLevel and xcMode are not
        // included, so two unequal objects can print the same text.
        return "TEOTNSingleXC [ne=" + neID + ", subrack=" + subrackID + ", src=" + srcSlotID + "-" + srcPortID + "-" + srcPathID
                + ", snk=" + snkSlotID + "-" + snkPortID + "-" + snkPathID + ", level=" + xcLevel + "]";
    }

    public int getNeID() {
        return neID;
    }

    public int getSubrackID() {
        return subrackID;
    }

    public int getSrcSlotID() {
        return srcSlotID;
    }

    public int getSrcPortID() {
        return srcPortID;
    }

    public int getSrcPathID() {
        return srcPathID;
    }

    public int getSnkSlotID() {
        return snkSlotID;
    }

    public int getSnkPortID() {
        return snkPortID;
    }

    public int getSnkPathID() {
        return snkPathID;
    }

    public int getXcLevel() {
        return xcLevel;
    }

    public int getIfLevel() {
        return ifLevel;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public void setSubrackID(int subrackID) {
        this.subrackID = subrackID;
    }

    public void setSrcSlotID(int srcSlotID) {
        this.srcSlotID = srcSlotID;
    }

    public void setSrcPortID(int srcPortID) {
        this.srcPortID = srcPortID;
    }

    public void setSrcPathID(int srcPathID) {
        this.srcPathID = srcPathID;
    }

    public void setSnkSlotID(int snkSlotID) {
        this.snkSlotID = snkSlotID;
    }

    public void setSnkPortID(int snkPortID) {
        this.snkPortID = snkPortID;
    }

    public void setSnkPathID(int snkPathID) {
        this.snkPathID = snkPathID;
    }

    public void setXcLevel(int xcLevel) {
        this.xcLevel = xcLevel;
    }

    public void setIfLevel(int ifLevel) {
        this.ifLevel = ifLevel;
    }

    /**
     * The mode accessors sit after the other setters but belong to the same set of equality
     * fields.
     */
    public int getXcMode() {
        return xcMode;
    }

    public void setXcMode(int xcMode) {
        this.xcMode = xcMode;
    }

}
