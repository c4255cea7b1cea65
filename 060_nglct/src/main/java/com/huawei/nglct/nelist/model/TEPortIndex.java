package com.huawei.nglct.nelist.model;

/**
 * The class of general index involved different type instance <br>
 * personadl notes: if you want to add a new attribute, please add the
 * attribute's accessor function set the first key attribute in the front of the
 * index definition , especially for 'index' ,'slotid', 'portid' ,'signaltype'
 * <br>
 * if Sorting is needed, pls implement the compareTo method and return zero as
 * the result of TEPortIndex.compareTo(TEPortIndex), for using
 * Collection.sort(returning 0 is not mean the two element is equal)
 */
public class TEPortIndex {
    // the index of the instance
    private long index = -1L;
    // the slot of the instance
    private int slotid = -1;
    // the port of the instance
    private int portid = -1;
    // the instance's signal type
    private int signalType = -1;
    // the instance's link level
    private int linkLevel = -1;

    /**
     * Default constructor of TEPortIndex class
     */
    public TEPortIndex() {
        // Every field keeps its -1 default, which marks it as not set.
        super();
    }

    /**
     * Constructor of TEPortIndex class
     * 
     * @param index
     *            TEPortIndex index
     * @param slotid
     *            int
     * @param portid
     *            int
     * @param signaltype
     *            int
     * @param linkLevel
     *            int
     */
    public TEPortIndex(final long index, final int slotid, final int portid,
            final int signaltype, final int linkLevel) {
        // The constructor does no range checks, so -1 or any other value is stored as given.
        this.index = index;
        this.slotid = slotid;
        this.portid = portid;
        this.signalType = signaltype;
        this.linkLevel = linkLevel;
    }

    /**
     * Accessor of Index
     * 
     * @return long
     */
    public long getIndex() {
        return index;
    }

    /**
     * Mutator of Index
     * 
     * @param index
     *            long
     */
    public void setIndex(final long index) {
        // Changing index never changes equals or hashCode, so it is safe to change while the
        // object is a key.
        this.index = index;
    }

    /**
     * Accessor of LinkLevel
     * 
     * @return int
     */
    public int getLinkLevel() {
        return linkLevel;
    }

    /**
     * Mutator of LinkLevel
     * 
     * @param linkLevel
     *            int
     */
    public void setLinkLevel(final int linkLevel) {
        // linkLevel is not part of equality either.
        this.linkLevel = linkLevel;
    }

    /**
     * Accessor of Portid
     * 
     * @return int
     */
    public int getPortid() {
        return portid;
    }

    /**
     * Mutator of Portid
     * 
     * @param portid
     *            int
     */
    public void setPortid(final int portid) {
        // portid, signalType and slotid feed hashCode. Changing them while the object sits in a
        // hash collection makes it unreachable there.
        this.portid = portid;
    }

    /**
     * Accessor of SignalType
     * 
     * @return int
     */
    public int getSignalType() {
        return signalType;
    }

    /**
     * Mutator of SignalType
     * 
     * @param signaltype
     *            int
     */
    public void setSignalType(final int signaltype) {
        this.signalType = signaltype;
    }

    /**
     * Accessor of Slotid
     * 
     * @return int
     */
    public int getSlotid() {
        return slotid;
    }

    /**
     * Mutator of Slotid
     * 
     * @param slotid
     *            int
     */
    public void setSlotid(final int slotid) {
        this.slotid = slotid;
    }

    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPortIndex other = (TEPortIndex) obj;
        if (portid != other.portid) {
            return false;
        }
        if (signalType != other.signalType) {
            return false;
        }
        if (slotid != other.slotid) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        final int PRIME = 37;
        // The hash starts at 17 and mixes fields with 37 in the order port, signal type, slot. For
        // example, with all three at -1 the result is ((17*37-1)*37-1)*37-1.
        int result = 17;
        result = PRIME * result + portid;
        result = PRIME * result + signalType;
        result = PRIME * result + slotid;
        return result;
    }
}
