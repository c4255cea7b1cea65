/*
 * Record of one communication-check value for a line on a network element. It is kept in the list
 * of TESLMCommunicateCheckMgr, and only the NE ID and line ID count for equality.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

/**
 * <code>TESLMCommunicateCheckInfo</code> class. 通信状态检测数据结构.
 */
public class TESLMCommunicateCheckInfo {

    /**
     * -1 marks an unset ID or value; the two-argument constructor leaves communicateCheck at -1.
     */
    private int neID = -1;

    private int lineID = -1;

    private int communicateCheck = -1;

    /**
     * Used mostly to build lookup keys, since equals ignores communicateCheck.
     */
    public TESLMCommunicateCheckInfo(int neID, int lineID) {
        super();
        this.neID = neID;
        this.lineID = lineID;
    }

    public TESLMCommunicateCheckInfo(int neID, int lineID, int communicateCheck) {
        super();
        this.neID = neID;
        this.lineID = lineID;
        this.communicateCheck = communicateCheck;
    }

    /**
     * 返回 the neID
     * 
     * @return neID
     */
    public int getNeID() {
        return neID;
    }

    /**
     * 设置 NeID
     *
     * @param neID 需要设置的 NeID
     */
    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * 返回 LineID
     * 
     * @return lineID
     */
    public int getLineID() {
        return lineID;
    }

    /**
     * 设置 lineID
     *
     * @param lineID 需要设置的 lineID
     */
    public void setLineID(int lineID) {
        this.lineID = lineID;
    }

    /**
     * 返回 communicateCheck
     * 
     * @return communicateCheck
     */
    public int getCommunicateCheck() {
        return communicateCheck;
    }

    /**
     * 设置 communicateCheck
     *
     * @param communicateCheck 需要设置的 communicateCheck
     */
    public void setCommunicateCheck(int communicateCheck) {
        this.communicateCheck = communicateCheck;
    }

    /**
     * Mixes lineID then neID with prime 31, e.g. neID 5 and lineID 2 give (31 + 2) * 31 + 5 =
     * 1028. communicateCheck is left out to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + this.lineID;
        result = (prime * result) + this.neID;
        return result;
    }

    /**
     * Two records are equal when the classes match and both IDs match, whatever their check
     * values. The ID setters therefore change which key a record matches.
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
        TESLMCommunicateCheckInfo other = (TESLMCommunicateCheckInfo) obj;
        if (this.lineID != other.lineID) {
            return false;
        }
        if (this.neID != other.neID) {
            return false;
        }
        return true;
    }
}
