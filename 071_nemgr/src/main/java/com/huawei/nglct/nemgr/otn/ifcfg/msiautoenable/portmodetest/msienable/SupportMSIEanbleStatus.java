/*
 * Holds one port path's automatic MSI enabling state: NE, slot, port and path identify the row,
 * and autoMsiEnable carries the status string as read from or sent to the NE. The no-argument
 * constructor leaves the ints at zero and the status null; the five-argument one fills every field
 * in one step.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.msienable;

/**
 * [Function description] NE automatic enabling status of the port
 * <p>
 */
public class SupportMSIEanbleStatus {
    /**
     * neid
     */
    private int neId;

    /**
     * slot
     */
    private int SlotId;
    /**
     * port
     */
    private int portId;
    /**
     * pathid
     */
    private int pathId;
    /**
     * enable
     */
    private String autoMsiEnable;

    public SupportMSIEanbleStatus() {
    }

    public SupportMSIEanbleStatus(int neId, int slotId, int portId, int pathId,String autoMsiEnable) {
        this.neId = neId;
        // The slotId parameter is stored in the capitalized SlotId field, which getSlotId and
        // setSlotId also use.
        this.SlotId = slotId;
        this.portId = portId;
        this.pathId = pathId;
        this.autoMsiEnable = autoMsiEnable;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getSlotId() {
        return SlotId;
    }

    public void setSlotId(int slotId) {
        this.SlotId = slotId;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public int getPathId() {
        return pathId;
    }

    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    public String getAutoMsiEnable() {
        return autoMsiEnable;
    }

    public void setAutoMsiEnable(String automsienable) {
        this.autoMsiEnable = automsienable;
    }

}
