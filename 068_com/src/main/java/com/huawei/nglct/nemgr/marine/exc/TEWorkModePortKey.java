/*
 * Holds a board type, board mode, port mode, port id and level as a value key whose equality and
 * hash cover all five ints, so two keys match only when every field matches. The four-argument
 * constructor leaves level at -1, so such keys match only keys that also have level -1. Level can
 * be set only through the five-argument constructor, while the other four fields also have
 * setters.
 */
package com.huawei.nglct.nemgr.marine.exc;

/**
 * 单板工作模式与端口对应关系的键
 */
public class TEWorkModePortKey {
    
    private int bdType = -1;
    
    private int boardMode = -1;
    
    private int portMode = -1;
    
    private int portid = -1;
    
    private int level = -1;
    
    public TEWorkModePortKey(int bdType, int boardMode, int portMode, int portid) {
        this.bdType = bdType;
        this.boardMode = boardMode;
        this.portMode = portMode;
        this.portid = portid;
    }
    
    public TEWorkModePortKey(int bdType, int boardMode, int portMode, int portid, int level) {
        this.bdType = bdType;
        this.boardMode = boardMode;
        this.portMode = portMode;
        this.portid = portid;
        this.level = level;
    }
    
    public int getBdType() {
        return bdType;
    }
    
    public void setBdType(int bdType) {
        this.bdType = bdType;
    }
    
    public int getBoardMode() {
        return boardMode;
    }
    
    public void setBoardMode(int boardMode) {
        this.boardMode = boardMode;
    }
    
    public int getPortMode() {
        return portMode;
    }
    
    public void setPortMode(int portMode) {
        this.portMode = portMode;
    }
    
    public int getPortid() {
        return portid;
    }
    
    public void setPortid(int portid) {
        this.portid = portid;
    }
    
    /**
     * Folds the fields with multiplier 31 in the order bdType, boardMode, level, portMode, portid;
     * e.g. 1, 2, -1, 3, 4 gives 32, 994, 30813, 955206 and finally 29611390. Calling a setter on a
     * key already stored in a hash-based map changes this value.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + bdType;
        result = prime * result + boardMode;
        result = prime * result + level;
        result = prime * result + portMode;
        result = prime * result + portid;
        return result;
    }
    
    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance,
     * then compares the same five fields that feed hashCode.
     */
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
        TEWorkModePortKey other = (TEWorkModePortKey) obj;
        if (bdType != other.bdType) {
            return false;
        }
        if (boardMode != other.boardMode) {
            return false;
        }
        if (level != other.level) {
            return false;
        }
        if (portMode != other.portMode) {
            return false;
        }
        if (portid != other.portid) {
            return false;
        }
        return true;
    }
    
}
