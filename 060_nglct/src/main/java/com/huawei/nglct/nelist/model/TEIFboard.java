package com.huawei.nglct.nelist.model;

/**
 * SDH(clock/h24) if board class.
 *
 */
public class TEIFboard {
    /**
     * All ids default to -1 to mean not set; the three-argument constructor leaves m_neid at -1.
     */
    private int m_slotID = -1;

    private int m_portID = -1;

    private int m_ifMode = -1;

    private int m_neid = -1;

    /**
     * constructor.
     *
     */
    public TEIFboard() {
        // do nothing
    }

    /**
     * constructor.
     *
     * @param slotid example:int slotid
     * @param portid example:int portid
     * @param ifmode example:int ifmode
     */
    public TEIFboard(int slotid, int portid, int ifmode) {
        this.m_slotID = slotid;
        this.m_portID = portid;
        this.m_ifMode = ifmode;
    }

    /**
     * constructor.
     *
     * @param neid example:int neid
     * @param slotid example:int slotid
     * @param portid example:int portid
     * @param ifmode example:int ifmode
     */
    public TEIFboard(int neid, int slotid, int portid, int ifmode) {
        this.m_slotID = slotid;
        this.m_portID = portid;
        this.m_ifMode = ifmode;
        this.m_neid = neid;
    }

    /**
     * set NE ID.
     *
     * @param neid example:int neid
     */
    public void setNeID(int neid) {
        this.m_neid = neid;
    }

    /**
     * get NE ID.
     *
     * @return NE ID
     */
    public int getNeID() {
        return m_neid;
    }

    /**
     * set slot id.
     *
     * @param slotid example:int slotid
     */
    public void setSlotID(int slotid) {
        this.m_slotID = slotid;
    }

    /**
     * get slot id.
     *
     * @return int
     */
    public int getSlotID() {
        return m_slotID;
    }

    /**
     * set port id.
     *
     * @param portid example:int portid
     */
    public void setPortID(int portid) {
        this.m_portID = portid;
    }

    /**
     * get port id.
     *
     * @return int
     */
    public int getPortID() {
        return m_portID;
    }

    /**
     * set if mode.
     *
     * @param ifmode example:int ifmode
     */
    public void setIFMode(int ifmode) {
        this.m_ifMode = ifmode;
    }

    /**
     * get if mode.
     *
     * @return int
     */
    public int getIFMode() {
        return m_ifMode;
    }

    /**
     * judge is PDH config (any mode other than 7).
     *
     * @return boolean
     */
    public boolean isPDHMode() {
        // Any mode other than 7, including the unset -1, counts as PDH, so isPDHMode and isSDHMode
        // are always opposite.
        if (this.m_ifMode == 7) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * judge is SDH config (mode 7).
     *
     * @return boolean
     */
    public boolean isSDHMode() {
        if (this.m_ifMode == 7) {
            return true;
        } else {
            return false;
        }
    }
}
