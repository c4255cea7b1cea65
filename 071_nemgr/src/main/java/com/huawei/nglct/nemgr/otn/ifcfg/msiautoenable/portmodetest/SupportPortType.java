/*
 * Plain mutable holder of four int fields (NE, slot, port and the port type value) with getters
 * and setters that check nothing; the no-argument constructor leaves all four at 0.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest;

/**
 * [Function description] Port type (signal type) of an NE board port, as read and set through
 * TEModifyPortTypeServlet.
 */
public class SupportPortType {
    private int neId;

    private int slotId;

    private int portId;

    private int portType;

    public SupportPortType() {
    }

    /**
     * Arguments go in field order neId, slotId, portId, portType; all are int, so a swap compiles
     * silently.
     */
    public SupportPortType(int neId, int slotId, int portId, int portType) {
        this.neId = neId;
        this.slotId = slotId;
        this.portId = portId;
        this.portType = portType;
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

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }
}
