/*
 * Serves as a hash-map key that pairs a board mode with a port mode, compared by both values.
 */
package com.huawei.trans.gnlcfg.frame.model;

/**
 * Key of an attribute condition: board mode and port mode, 0 meaning any.
 */
public class TEGenCfgAttrCondition {

    /**
     * Leaves portMode at 0, so this key equals one built as (boardMode, 0).
     */
    public TEGenCfgAttrCondition(int boardMode) {
        super();
        this.boardMode = boardMode;
    }

    /**
     * Hash and equality both use boardMode and portMode, so keys compare by value. For example,
     * (2,0) hashes to 31*(31*1+2)+0 = 1023. The setters change these fields, so a key must not be
     * altered after it is put in a map, or later lookups will miss it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + boardMode;
        result = prime * result + portMode;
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
        TEGenCfgAttrCondition other = (TEGenCfgAttrCondition) obj;
        if (boardMode != other.boardMode) {
            return false;
        }
        if (portMode != other.portMode) {
            return false;
        }
        return true;
    }

    public TEGenCfgAttrCondition(int boardMode, int portMode) {
        super();
        this.boardMode = boardMode;
        this.portMode = portMode;
    }

    @Override
    public String toString() {
        return "TEGenCfgAttrCondition(boardMode=" + getBoardMode() + ", portMode=" + getPortMode() + ")";
    }

    private int boardMode = 0;
    private int portMode = 0;

    public int getBoardMode() {
        return boardMode;
    }

    public int getPortMode() {
        return portMode;
    }

    public void setBoardMode(int boardMode) {
        this.boardMode = boardMode;
    }

    public void setPortMode(int portMode) {
        this.portMode = portMode;
    }
}
