package com.huawei.nglct.po.embeddednemgrmo.mstp;

/**
 * Clock domain record of an SDH NE port (slot, sub-card, port and the clock domain it belongs to), kept per NE by TEClockDomainDbMgr.
 */
public class TESTGDomainMOPO {
    private int slotID;

    private int subCardID;

    private int portID;

    private int clockDomainID;

    private int clockDomainSlotID;

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public int getSubCardID() {
        return subCardID;
    }

    public void setSubCardID(int subCardID) {
        this.subCardID = subCardID;
    }

    public int getPortID() {
        return portID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    public int getClockDomainID() {
        return clockDomainID;
    }

    public void setClockDomainID(int clockDomainID) {
        this.clockDomainID = clockDomainID;
    }

    public int getClockDomainSlotID() {
        return clockDomainSlotID;
    }

    public void setClockDomainSlotID(int clockDomainSlotID) {
        this.clockDomainSlotID = clockDomainSlotID;
    }

    /**
     * Two records are equal when all their fields are, so a record built from input finds its stored twin.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This uses instanceof rather than getClass, so a subclass instance with the same five
        // fields counts as equal.
        if (!(obj instanceof TESTGDomainMOPO)) {
            return false;
        }
        TESTGDomainMOPO other = (TESTGDomainMOPO) obj;
        return slotID == other.slotID
                && subCardID == other.subCardID
                && portID == other.portID
                && clockDomainID == other.clockDomainID
                && clockDomainSlotID == other.clockDomainSlotID;
    }

    @Override
    public int hashCode() {
        // It uses the same five fields as equals, so equal records hash alike. Changing a field
        // while the record is in a hash set leaves it unfindable there.
        return java.util.Objects.hash(slotID, subCardID, portID, clockDomainID, clockDomainSlotID);
    }
}
