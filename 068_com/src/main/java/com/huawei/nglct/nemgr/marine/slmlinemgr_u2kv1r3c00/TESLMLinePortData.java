/*
 * Port endpoint record visible only within this package, holding NE ID, slot ID, board type, port
 * ID and three names. The names default to "UNKNOWN" and the ints default to 0. There are no
 * setters, so same-package code assigns the fields directly. equals and hashCode use neid, slotID
 * and portID only, so names and board type never affect identity.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

class TESLMLinePortData {

    private static final String UNKNOWN = "UNKNOWN";
    int neid;

    String neName = UNKNOWN;

    int slotID;

    int boardType;

    String boardName = UNKNOWN;

    int portID;

    String portName = UNKNOWN;

    /**
     * Create Empty PortData
     */
    public TESLMLinePortData() {
        
    }

    /**
     * Combines neid, then portID, then slotID; for neid 1, port 2 and slot 3 the result is
     * ((31+1)*31+2)*31+3 = 30817.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + neid;
        result = prime * result + portID;
        result = prime * result + slotID;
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESLMLinePortData other = (TESLMLinePortData) obj;
        if (neid != other.neid) {
            return false;
        }
        if (portID != other.portID) {
            return false;
        }
        if (slotID != other.slotID) {
            return false;
        }
        return true;
    }

    public int getNeid() {
        return neid;
    }

    public String getNeName() {
        return neName;
    }

    public int getSlotID() {
        return slotID;
    }

    public int getBoardType() {
        return boardType;
    }

    public String getBoardName() {
        return boardName;
    }

    public int getPortID() {
        return portID;
    }

    public String getPortName() {
        return portName;
    }

    @Override
    public String toString() {
        // Joins the fields with hyphens except between port ID and port name. For example, NE name
        // "N", slot 3, board "B", port 2 and port name "P" give "N-3-B-2P".
        StringBuilder sb = new StringBuilder();
        sb.append(neName).append("-").append(slotID).append("-").append(boardName)
                .append("-").append(portID).append(portName);
        return sb.toString();
    }
}
