/*
 * Mutable holder for one port's layer-2 protocol diagnosis data. Slot, port and resource ID are
 * set by the constructor, while protocol, ERPS ring and state fields are filled later through
 * setters. Int fields start at -1 and references at null, and those values mean not yet set.
 */
package com.huawei.nglct.nemgr.e2e.task.diagnose;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

public class TELayer2ProtocolObject {
    /**
     * -1 marks each int field unset; the constructor overwrites only slotID, portID and uniRes, so
     * the rest stay -1 until their setters run.
     */
    private int slotID = -1;
    private int portID = -1;
    /**
     * Holds a protocol type code, but the object does not record whether it follows the NE or the
     * ENM numbering in TEDiagNoseConstants.
     */
    private int protocolType = -1;
    private int protocolID = -1;
    private int erpsVer = -1;
    private int erpsRPLFlag = -1;
    private QAsnUniResID erpsRPLInf = null;
    /**
     * No setter checks its argument against TEDiagNoseConstants, so any int, including -1, can be
     * stored.
     */
    private int direction = -1;
    private QAsnUniResID uniRes = null;

    private int enableState = -1;
    private int breakState = -1;


    /**
     * The uniRes reference is stored as given, not copied, so later changes to that object show
     * through getUniRes.
     */
    public TELayer2ProtocolObject(int slotID, int portID, QAsnUniResID uniRes) {
        this.slotID = slotID;
        this.portID = portID;
        this.uniRes = uniRes;
    }

    public int getSlotID() {
        return this.slotID;
    }

    public int getPortID() {
        return this.portID;
    }

    public int getProtocolType() {
        return this.protocolType;
    }

    public int getProtocolID() {
        return this.protocolID;
    }

    public int getErpsVer() {
        return this.erpsVer;
    }

    public int getErpsRPLFlag() {
        return this.erpsRPLFlag;
    }

    public QAsnUniResID getErpsRPLInf() {
        return this.erpsRPLInf;
    }

    public int getDirection() {
        return this.direction;
    }

    public QAsnUniResID getUniRes() {
        return this.uniRes;
    }

    public int getEnableState() {
        return this.enableState;
    }

    public int getBreakState() {
        return this.breakState;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public void setProtocolID(int protocolID) {
        this.protocolID = protocolID;
    }

    public void setErpsVer(int erpsVer) {
        this.erpsVer = erpsVer;
    }

    public void setErpsRPLFlag(int erpsRPLFlag) {
        this.erpsRPLFlag = erpsRPLFlag;
    }

    public void setErpsRPLInf(QAsnUniResID erpsRPLInf) {
        this.erpsRPLInf = erpsRPLInf;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setUniRes(QAsnUniResID uniRes) {
        this.uniRes = uniRes;
    }

    public void setEnableState(int enableState) {
        this.enableState = enableState;
    }

    public void setBreakState(int breakState) {
        this.breakState = breakState;
    }
}
