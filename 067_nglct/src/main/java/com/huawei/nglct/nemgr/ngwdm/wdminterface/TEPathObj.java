/*
 * Holds a slot, port and path read from a table row, plus a service type set later, and serves as
 * a value key whose equality and hashing use only slot, port and path.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

/**
 * 用于保存槽位号、端口号、path，从列表的行数据中获取。
 */
class TEPathObj {
    private int slotid = -1;

    private int portid = -1;

    private int pathid = -1;

    /**
     * Stays -1 until setSerType is called; it is left out of equals and hashCode, so two objects
     * that differ only here are equal.
     */
    private int serType = -1;

    public TEPathObj(int slotid, int portid, int pathid) {
        this.slotid = slotid;
        this.portid = portid;
        this.pathid = pathid;
    }

    public int getSlotid() {
        return slotid;
    }

    public void setSlotid(int slotid) {
        this.slotid = slotid;
    }

    public int getPortid() {
        return portid;
    }

    public void setPortid(int portid) {
        this.portid = portid;
    }

    public int getPathid() {
        return pathid;
    }

    public void setPathid(int pathid) {
        this.pathid = pathid;
    }

    public int getSerType() {
        return serType;
    }

    public void setSerType(int serType) {
        this.serType = serType;
    }

    /**
     * Combines path, port and slot with multiplier 31, the same fields equals compares; changing
     * any of them while the object is a hash key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + pathid;
        result = prime * result + portid;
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
        // Uses an exact class match, so a subclass instance never equals a TEPathObj.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPathObj other = (TEPathObj) obj;
        if (pathid != other.pathid) {
            return false;
        }
        if (portid != other.portid) {
            return false;
        }
        if (slotid != other.slotid) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TEPathObj [slotid=" + slotid + ", portid=" + portid + ", pathid=" + pathid + ", serType=" + serType
                + "]";
    }
}
