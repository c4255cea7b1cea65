/*
 * Plain mutable holder of five int fields naming an NE, a slot, a port and a path on it, plus the
 * mode value; nothing checks the values, and the no-argument constructor leaves all five at 0.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest;

/**
 * [Function description] Interconnection (ODU2) mode of a port path, as read and set through
 * TEModefyInterConnectionModeServlet.
 */
public class InterConnectionMode {
    private int neId;

    private int slotId;

    private int portId;

    private int path;

    private int interconnectionMode;

    public InterConnectionMode() {
    }

    /**
     * Arguments go in field order neId, slotId, portId, path, mode; all are int, so swapped
     * arguments compile and only show up as wrong data.
     */
    public InterConnectionMode(int neId, int slotId, int portId, int path, int interconnectionMode) {
        this.neId = neId;
        this.slotId = slotId;
        this.portId = portId;
        this.path = path;
        this.interconnectionMode = interconnectionMode;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public int getInterconnectionMode() {
        return interconnectionMode;
    }

    public void setInterconnectionMode(int interconnectionMode) {
        this.interconnectionMode = interconnectionMode;
    }
}
