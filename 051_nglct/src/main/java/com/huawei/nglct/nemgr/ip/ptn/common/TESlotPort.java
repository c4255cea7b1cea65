/*
 * Value object for a slot and port, with an optional port type. -1 marks any field left unset.
 * Equality and hashing cover all three fields, so an instance built with two arguments equals
 * another only if neither has a port type set.
 */
package com.huawei.nglct.nemgr.ip.ptn.common;

public class TESlotPort {

    /**
     * The two-argument constructor leaves porttype at -1.
     */
    private int slotid   = -1;
    private int port     = -1;
    private int porttype = -1;

    public TESlotPort(int slotid, int port) {
        this.slotid = slotid;
        this.port = port;
    }

    public TESlotPort(int slotid, int port, int porttype) {
        this.slotid = slotid;
        this.port = port;
        this.porttype = porttype;
    }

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

    public void setPortType(int porttype) {
        this.porttype = porttype;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order; for slot 3, port 1 and porttype -1 this gives 31*1-1=30,
        // 31*30+1=931, 31*931+3=28864.
        final int prime = 31;
        int result = 1;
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
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // TESlotPort.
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
