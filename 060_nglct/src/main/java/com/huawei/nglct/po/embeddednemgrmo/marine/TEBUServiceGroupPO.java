/*
 * Holds a service group entry keyed by group, NE, slot, port and path IDs plus a null-mapping
 * status, all private ints with accessors. equals and hashCode both use all six fields. So an
 * entry whose status changes no longer equals its earlier state, and if changed while inside a
 * HashSet it will not be found under its new hash.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEBUServiceGroupPO {
    private int GroupID;
    private int NeID;
    private int SlotID;
    private int PortID;
    private int PathID;
    private int NullMappingStatus;
    public int getGroupID() {
        return GroupID;
    }
    public void setGroupID(int groupID) {
        GroupID = groupID;
    }
    public int getNeID() {
        return NeID;
    }
    public void setNeID(int neID) {
        NeID = neID;
    }
    public int getSlotID() {
        return SlotID;
    }
    public void setSlotID(int slotID) {
        SlotID = slotID;
    }
    public int getPortID() {
        return PortID;
    }
    public void setPortID(int portID) {
        PortID = portID;
    }
    public int getPathID() {
        return PathID;
    }
    public void setPathID(int pathID) {
        PathID = pathID;
    }
    public int getNullMappingStatus() {
        return NullMappingStatus;
    }
    public void setNullMappingStatus(int nullMappingStatus) {
        NullMappingStatus = nullMappingStatus;
    }
    @Override
    public String toString() {
        return "TEBUServiceGroupPO [GroupID=" + GroupID + ", NeID=" + NeID + ", SlotID=" + SlotID + ", PortID=" + PortID
                + ", PathID=" + PathID + ", NullMappingStatus=" + NullMappingStatus + "]";
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Fields fold in the order GroupID, NeID, SlotID, PortID, PathID, NullMappingStatus. With
        // only GroupID 1 set and all others zero, the first step gives 32, and five more
        // multiplications by 31 give 32 * 28629151 = 916132832.
        result = prime * result + GroupID;
        result = prime * result + NeID;
        result = prime * result + SlotID;
        result = prime * result + PortID;
        result = prime * result +PathID;
        result = prime * result + NullMappingStatus;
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEBUServiceGroupPO other = (TEBUServiceGroupPO) obj;
        // Checks fields in a different order from hashCode, which does not matter since all six
        // must match.
        if (GroupID != other.GroupID) {
            return false;
        }
        if (NeID != other.NeID) {
            return false;
        }
        if (NullMappingStatus != other.NullMappingStatus) {
            return false;
        }
        if (SlotID != other.SlotID) {
            return false;
        }
        if (PortID != other.PortID) {
            return false;
        }
        if (PathID != other.PathID) {
            return false;
        }
        return true;
    }
}
