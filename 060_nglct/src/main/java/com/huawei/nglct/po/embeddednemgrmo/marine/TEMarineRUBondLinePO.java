/*
 * Identifies a bond line by six ints: line ID, control part, source and sink NE IDs, command code
 * and activation status, all used by both equals and hashCode. Status and command code are part of
 * the identity. Changing either on an object held in a HashSet or used as a map key therefore
 * leaves it stored under the old hash.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * A fibre (bond line) of a repeater unit line. Value object whose fields all take part in equals and hashCode.
 */
public class TEMarineRUBondLinePO {
    private int LineId;
    private int ControlPart;
    private int SrcNeID;
    private int SnkNeID;
    private int CommandCode;
    private int ActivateStatus;

    public int getLineId() {
        return LineId;
    }

    public void setLineId(int lineId) {
        LineId = lineId;
    }

    public int getControlPart() {
        return ControlPart;
    }

    public void setControlPart(int controlPart) {
        ControlPart = controlPart;
    }

    public int getSrcNeID() {
        return SrcNeID;
    }

    public void setSrcNeID(int srcNeID) {
        SrcNeID = srcNeID;
    }

    public int getSnkNeID() {
        return SnkNeID;
    }

    public void setSnkNeID(int snkNeID) {
        SnkNeID = snkNeID;
    }

    public int getCommandCode() {
        return CommandCode;
    }

    public void setCommandCode(int commandCode) {
        CommandCode = commandCode;
    }

    public int getActivateStatus() {
        return ActivateStatus;
    }

    public void setActivateStatus(int activateStatus) {
        ActivateStatus = activateStatus;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in with factor 31 from a start of 1; all zeros gives 31^6 =
        // 887503681, and larger values wrap on int overflow.
        int result = 1;
        result = 31 * result + LineId;
        result = 31 * result + ControlPart;
        result = 31 * result + SrcNeID;
        result = 31 * result + SnkNeID;
        result = 31 * result + CommandCode;
        result = 31 * result + ActivateStatus;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclass instances never equal this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TEMarineRUBondLinePO other = (TEMarineRUBondLinePO) obj;
        // Source and sink are compared in place, so a line with the two NE IDs swapped is a
        // different value.
        return LineId == other.LineId
                && ControlPart == other.ControlPart
                && SrcNeID == other.SrcNeID
                && SnkNeID == other.SnkNeID
                && CommandCode == other.CommandCode
                && ActivateStatus == other.ActivateStatus;
    }
}
