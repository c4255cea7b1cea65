package com.huawei.nglct.po.embeddednemgrmo.policy;

/**
 * Port shaping bean; equality is by slot, subboard and port.
 */
public class TEPortShapingMOPO {

    /** Slot Id. */
    private int SlotID;

    /** The subboard ID. */
    private int SubCardID;

    /** Port ID. */
    private int PortID;

    /** CIR. */
    private long Cir;

    /** CBS. */
    private long Cbs;

    /** PIR. */
    private long Pir;

    /** PBS. */
    private long Pbs;

    /**
     * The default constructor
     */
    public TEPortShapingMOPO() {

    }

    /**
     * @return the slotID
     */
    public int getSlotID() {
        return SlotID;
    }

    /**
     * @param slotID
     *            the slotID to set
     */
    public void setSlotID(int slotID) {
        SlotID = slotID;
    }

    /**
     * @return the subCardID
     */
    public int getSubCardID() {
        return SubCardID;
    }

    /**
     * @param subCardID
     *            the subCardID to set
     */
    public void setSubCardID(int subCardID) {
        SubCardID = subCardID;
    }

    /**
     * @return the portID
     */
    public int getPortID() {
        return PortID;
    }

    /**
     * @param portID
     *            the portID to set
     */
    public void setPortID(int portID) {
        PortID = portID;
    }

    /**
     * @return the cir
     */
    public long getCir() {
        return Cir;
    }

    /**
     * @param cir
     *            the cir to set
     */
    public void setCir(long cir) {
        Cir = cir;
    }

    /**
     * @return the cbs
     */
    public long getCbs() {
        return Cbs;
    }

    /**
     * @param cbs
     *            the cbs to set
     */
    public void setCbs(long cbs) {
        Cbs = cbs;
    }

    /**
     * @return the pir
     */
    public long getPir() {
        return Pir;
    }

    /**
     * @param pir
     *            the pir to set
     */
    public void setPir(long pir) {
        Pir = pir;
    }

    /**
     * @return the pbs
     */
    public long getPbs() {
        return Pbs;
    }

    /**
     * @param pbs
     *            the pbs to set
     */
    public void setPbs(long pbs) {
        Pbs = pbs;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + PortID;
        result = prime * result + SlotID;
        result = prime * result + SubCardID;
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so subclasses never compare equal to this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPortShapingMOPO other = (TEPortShapingMOPO) obj;
        if (PortID != other.PortID) {
            return false;
        }
        if (SlotID != other.SlotID) {
            return false;
        }
        if (SubCardID != other.SubCardID) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *  @see java.lang.Object#toString() 
     */
    @Override
    public String toString() {
        return "TEPortShapingMOPO [SlotID=" + SlotID + ", SubCardID="
                + SubCardID + ", PortID=" + PortID + ", Cir=" + Cir + ", Cbs="
                + Cbs + ", Pir=" + Pir + ", Pbs=" + Pbs + "]";
    }
}
