/*
 * Holds one side of a line: its ID and direction, three TESLMLinePortData records for the LMU, LAS
 * and LMI units, and the two ints opNEID and opLMISlotID. Identity is defined by only part of
 * these fields.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

public class TESLMLineSideStruct {
    int lineID;
    int direction;

    /**
     * Each port record is created with the object, so the getters return a non-null record unless
     * code in this package reassigns the field.
     */
    TESLMLinePortData lmuPortUnit = new TESLMLinePortData();

    TESLMLinePortData lasPortUnit = new TESLMLinePortData();

    TESLMLinePortData lmiPortUnit = new TESLMLinePortData();
    int opNEID;
    int opLMISlotID;

    /**
     * Mixes the same five fields that equals compares, using the usual multiplier 31, so equal
     * objects hash alike. LMU and LAS port data affect neither method, so two sides that differ
     * only there are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + direction;
        result = prime * result + lineID;
        result = prime * result + ((lmiPortUnit == null) ? 0 : lmiPortUnit.hashCode());
        result = prime * result + opLMISlotID;
        result = prime * result + opNEID;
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
        // Requires an exact class match, so a subclass instance never equals a base instance, even
        // when all fields agree.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESLMLineSideStruct other = (TESLMLineSideStruct)obj;
        if (direction != other.direction) {
            return false;
        }
        if (lineID != other.lineID) {
            return false;
        }
        // Two null LMI records count as equal. Otherwise the comparison is left to
        // TESLMLinePortData.equals.
        if (lmiPortUnit == null) {
            if (other.lmiPortUnit != null) {
                return false;
            }
        } else if (!lmiPortUnit.equals(other.lmiPortUnit)) {
            return false;
        }
        if (opLMISlotID != other.opLMISlotID) {
            return false;
        }
        if (opNEID != other.opNEID) {
            return false;
        }
        return true;
    }

    public int getLineID() {
        return lineID;
    }

    public int getDirection() {
        return direction;
    }

    public TESLMLinePortData getLmuPortUnit() {
        return lmuPortUnit;
    }

    public TESLMLinePortData getLasPortUnit() {
        return lasPortUnit;
    }

    public TESLMLinePortData getLmiPortUnit() {
        return lmiPortUnit;
    }

    public int getOpNEID() {
        return opNEID;
    }

    public int getOpLMISlotID() {
        return opLMISlotID;
    }
}
