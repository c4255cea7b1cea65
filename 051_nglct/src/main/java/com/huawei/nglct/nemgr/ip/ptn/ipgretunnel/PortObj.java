/*
 * Holds a slot and port pair that is used as a list key for deduplication and sorting. Equality
 * and hashCode both rest on the two fields, and ordering is by slot, then by port.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipgretunnel;

class PortObj implements Comparable<PortObj> {
    int slotId = -1;
    int portId = -1;

    PortObj(int slotId, int portId) {
        this.slotId = slotId;
        this.portId = portId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int iresult = 1;
        // Port is mixed in before slot, so (1,2) and (2,1) hash to different values.
        iresult = prime * iresult + portId;
        iresult = prime * iresult + slotId;
        return iresult;
    }

    @Override
    public boolean equals(Object obj1) {
        if (this == obj1) {
            return true;
        }
        if (obj1 == null) {
            return false;
        }
        if (getClass() != obj1.getClass()) {
            return false;
        }
        PortObj other = (PortObj) obj1;
        if (portId != other.portId) {
            return false;
        }
        if (slotId != other.slotId) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(PortObj o) {
        // Plain subtraction: slot 1 port 5 against slot 1 port 3 gives 2, so the first sorts after
        // the second.
        if (slotId == o.slotId) {
            return portId - o.portId;
        } else {
            return slotId - o.slotId;
        }
    }
}
