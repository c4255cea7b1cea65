/*
 * Value object for a slot, port and port type. equals and hashCode both use all three fields, so
 * two instances match only when every field is the same.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

public class TESlotPort {
    /**
     * This constructor leaves porttype at -1, so it never equals an instance built with an
     * explicit port type other than -1.
     */
    public TESlotPort(int slotid, int port) {
        this.slotid = slotid;
        this.port = port;
    }

    public TESlotPort(int slotid, int port, int porttype) {
        this.slotid = slotid;
        this.port = port;
        this.porttype = porttype;
    }

    /**
     * Field initializers run before the constructor body, so the -1 defaults survive only for
     * fields that a constructor does not assign.
     */
    private int slotid = -1;

    private int port = -1;

    private int porttype = -1;

    public int getSlotid() {
        return slotid;
    }

    public void setSlotid(int slotid) {
        this.slotid = slotid;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPortType() {
        return porttype;
    }

    /**
     * The setters change fields used by hashCode, so changing an instance while it sits in a
     * hash-based collection breaks lookup.
     */
    public void setPortType(int porttype) {
        this.porttype = porttype;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash is built with the multiplier 31; for example, porttype -1, port 0 and slot 3
        // give ((31 - 1) * 31 + 0) * 31 + 3 = 28833.
        result = prime * result + porttype;
        result = prime * result + port;
        result = prime * result + slotid;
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
        // Comparing getClass means an instance of a subclass never equals a TESlotPort.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESlotPort other = (TESlotPort) obj;
        if (porttype != other.porttype) {
            return false;
        }
        if (port != other.port) {
            return false;
        }
        if (slotid != other.slotid) {
            return false;
        }
        return true;
    }

}
