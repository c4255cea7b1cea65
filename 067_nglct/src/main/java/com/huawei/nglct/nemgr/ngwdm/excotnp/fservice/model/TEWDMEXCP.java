/*
 * Holds one cross-connection record as a mutable bean: a source end and a sink end, each described
 * by slot, port, level, flex timeslot, ODUk path, OTNP number and an optional reserved Integer,
 * plus connection attributes, the pg fields and timing settings. Records can be compared and used
 * in hash collections through equals and hashCode, which both cover the same 36 fields. The
 * endpoint numbers also feed the string keys built by getPrivateKey, getSrcKey and getSnkKey.
 * clone gives a separate copy whose fields can be changed without touching the original.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model;

/**
 * Cloneable lets the inherited Object.clone used in clone() copy the object instead of throwing;
 * instances have only the implicit no-argument constructor, so every value is filled in through
 * setters.
 */
public class TEWDMEXCP implements Cloneable {
    /**
     * Compared in checkBaseAttr and hashed with its upper and lower 32 bits folded by XOR, in the
     * same way as the other long fields pgID and xcBand.
     */
    private long cNEID;

    private int xcID;

    /**
     * direction and revsXcID appear in toString and clone but take no part in equals or hashCode,
     * so two records that differ only here are equal and hash alike.
     */
    private int direction;
    
    private int revsXcID;
    
    /**
     * trailID and trailName are carried only by their accessors and by clone; equals, hashCode and
     * toString all leave them out.
     */
    private int trailID;

    private String trailName;

    private int srcSlotID;

    private int srcPortID;

    private int srcLevel;

    private int srcFlexTs;

    private int srcODUkPathID;

    private int srcOTNPNum;

    /**
     * Nullable, unlike the int endpoint fields; equals treats two nulls as a match and hashCode
     * counts null as 0. snkResv follows the same rule.
     */
    private Integer srcResv;

    private int snkSlotID;

    private int snkPortID;

    private int snkLevel;

    private int snkFlexTs;

    private int snkODUkPathID;

    private int snkOTNPNum;

    private Integer snkResv;

    private int latencyLev;

    private long xcBand;

    private int xcMode;

    private String commResv;

    private int activeState;

    private int xcType;

    private int lockState;

    private int createByAson;

    private int planning;

    private long pgID;

    private int pgType;

    private int pgStates;

    /**
     * The explicit 0 is the same value Java gives an int field by default.
     */
    private int sncpXcType = 0;

    private int otnLev;

    private int switchMode;

    private int retMode;

    private int waitRecoveryTime;

    private int delayTime;

    private int sdFlag;
    
    /**
     * Copied by clone but absent from equals, hashCode and toString, so it never affects equality
     * or printed output.
     */
    private int confirmtime;
    
    /**
     * Compared with a null-aware String check in checkBaseAttr and printed in toString; clone
     * copies it only through super.clone().
     */
    private String pgDescription;
    
    /**
     * Starting capacity for the eight-part key in getPrivateKey; StringBuilder grows past it when
     * needed, so it affects allocation only, not the result.
     */
    private static final int PRIVATE_SIZE = 48;
    
    /**
     * Starting capacity for the four-part keys of getSrcKey and getSnkKey.
     */
    private static final int PUBLIC_SIZE = 32;

    /**
     * Mixes exactly the fields that equals compares, so equal records always produce the same
     * hash; direction, revsXcID, trailID, trailName and confirmtime stay out of both. A field
     * added to equals must be added here too, or the hash contract breaks.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each step multiplies by 31 and adds the next field; int overflow wraps silently, which
        // only scrambles the bits further. A null String or Integer adds 0.
        result = prime * result + (pgDescription == null ? 0 : pgDescription.hashCode());
        // A long is folded into an int by XOR of its upper and lower halves; for pgID = 2^32 + 5
        // the shift gives 1, the XOR gives 2^32 + 4, and the cast keeps 4.
        result = prime * result + (int) (pgID ^ (pgID >>> 32));
        result = prime * result + pgStates;
        result = prime * result + pgType;
        result = prime * result + waitRecoveryTime;
        result = prime * result + activeState;
        result = prime * result + (int) (cNEID ^ (cNEID >>> 32));
        result = prime * result + (commResv == null ? 0 : commResv.hashCode());
        result = prime * result + delayTime;
        result = prime * result + createByAson;
        result = prime * result + planning;
        result = prime * result + latencyLev;
        result = prime * result + lockState;
        result = prime * result + otnLev;
        result = prime * result + retMode;
        result = prime * result + sdFlag;
        result = prime * result + sncpXcType;
        result = prime * result + snkFlexTs;
        result = prime * result + snkLevel;
        result = prime * result + snkODUkPathID;
        result = prime * result + snkOTNPNum;
        result = prime * result + snkPortID;
        result = prime * result + (snkResv == null ? 0 : snkResv.hashCode());
        result = prime * result + snkSlotID;
        result = prime * result + srcFlexTs;
        result = prime * result + srcLevel;
        result = prime * result + srcODUkPathID;
        result = prime * result + srcOTNPNum;
        result = prime * result + srcPortID;
        result = prime * result + (srcResv == null ? 0 : srcResv.hashCode());
        result = prime * result + srcSlotID;
        result = prime * result + switchMode;
        result = prime * result + (int) (xcBand ^ (xcBand >>> 32));
        result = prime * result + xcID;
        result = prime * result + xcMode;
        result = prime * result + xcType;
        return result;
    }

    /**
     * The field checks are split across checkNull, checkBaseAttr, checkSrcSnkAttr and the tail of
     * this method; each step returns false at the first mismatch, so the order changes only how
     * early it stops, not the answer.
     */
    @Override
    public boolean equals(Object obj) {
        // A true result covers both the same reference and a non-null object of the exact same
        // class; the same-reference case still runs through every field check below, all of which
        // pass.
        if (!checkNull(obj)) {
            return false;
        }
        // The cast cannot fail because checkNull has already required the exact same runtime
        // class.
        TEWDMEXCP other = (TEWDMEXCP) obj;
        if (!checkBaseAttr(other)) {
            return false;
        }
        if (!checkSrcSnkAttr(other)) {
            return false;
        }
        if (pgID != other.pgID) {
            return false;
        }
        if (otnLev != other.otnLev) {
            return false;
        }
        if (retMode != other.retMode) {
            return false;
        }
        if (sdFlag != other.sdFlag) {
            return false;
        }
        if (sncpXcType != other.sncpXcType) {
            return false;
        }
        // srcResv is compared here rather than in checkSrcSnkAttr with the other source fields;
        // the outcome is the same either way.
        if (srcResv == null) {
            if (other.srcResv != null) {
                return false;
            }
        } else if (!srcResv.equals(other.srcResv)) {
            return false;
        }
        if (switchMode != other.switchMode) {
            return false;
        }
        if (xcBand != other.xcBand) {
            return false;
        }
        if (xcID != other.xcID) {
            return false;
        }
        if (xcMode != other.xcMode) {
            return false;
        }
        if (xcType != other.xcType) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when obj is this object or a non-null object of the exact same runtime class;
     * null or any other class, a subclass included, gives false. Using getClass() instead of
     * instanceof keeps equals symmetric between this class and any subclass.
     */
    private boolean checkNull(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        return true;
    }

    /**
     * Compares the connection and pg attributes plus srcSlotID; String fields use a null-safe
     * check in which two nulls count as equal.
     */
    private boolean checkBaseAttr(TEWDMEXCP other) {
        if (pgDescription == null) {
            if (other.pgDescription != null) {
                return false;
            }
        } else if (!pgDescription.equals(other.pgDescription)) {
            return false;
        }
        if (pgStates != other.pgStates) {
            return false;
        }
        if (pgType != other.pgType) {
            return false;
        }
        if (waitRecoveryTime != other.waitRecoveryTime) {
            return false;
        }
        if (activeState != other.activeState) {
            return false;
        }
        if (cNEID != other.cNEID) {
            return false;
        }
        if (commResv == null) {
            if (other.commResv != null) {
                return false;
            }
        } else if (!commResv.equals(other.commResv)) {
            return false;
        }
        if (delayTime != other.delayTime) {
            return false;
        }
        if (createByAson != other.createByAson) {
            return false;
        }
        if (planning != other.planning) {
            return false;
        }
        if (latencyLev != other.latencyLev) {
            return false;
        }
        if (lockState != other.lockState) {
            return false;
        }
        if (srcSlotID != other.srcSlotID) {
            return false;
        }
        return true;
    }

    /**
     * Compares all sink fields and the source fields except srcSlotID and srcResv, which are
     * checked in checkBaseAttr and equals.
     */
    private boolean checkSrcSnkAttr(TEWDMEXCP other) {
        if (snkFlexTs != other.snkFlexTs) {
            return false;
        }
        if (snkLevel != other.snkLevel) {
            return false;
        }
        if (snkODUkPathID != other.snkODUkPathID) {
            return false;
        }
        if (snkOTNPNum != other.snkOTNPNum) {
            return false;
        }
        if (snkPortID != other.snkPortID) {
            return false;
        }
        if (snkResv == null) {
            if (other.snkResv != null) {
                return false;
            }
        } else if (!snkResv.equals(other.snkResv)) {
            return false;
        }
        if (snkSlotID != other.snkSlotID) {
            return false;
        }
        if (srcFlexTs != other.srcFlexTs) {
            return false;
        }
        if (srcLevel != other.srcLevel) {
            return false;
        }
        if (srcODUkPathID != other.srcODUkPathID) {
            return false;
        }
        if (srcOTNPNum != other.srcOTNPNum) {
            return false;
        }
        if (srcPortID != other.srcPortID) {
            return false;
        }
        return true;
    }

    /**
     * Prints direction and revsXcID but not trailID, trailName or confirmtime; several labels
     * differ from field names, such as PGID for pgID and WTRTime for waitRecoveryTime, so searches
     * in logs must use the printed labels.
     */
    @Override
    public String toString() {
        return "TEWDMEXCP [cNEID=" + cNEID + ", xcID=" + xcID + ", direction=" + direction + ", revsXcID=" + revsXcID
                + ", srcSlotID=" + srcSlotID + ", srcPortID=" + srcPortID + ", srcLevel=" + srcLevel + ", srcFlexTs="
                + srcFlexTs + ", srcODUkPathID=" + srcODUkPathID + ", srcOTNPNum=" + srcOTNPNum + ", srcResv="
                + srcResv + ", snkSlotID=" + snkSlotID + ", snkPortID=" + snkPortID + ", snkLevel=" + snkLevel
                + ", snkFlexTs=" + snkFlexTs + ", snkODUkPathID=" + snkODUkPathID + ", snkOTNPNum=" + snkOTNPNum
                + ", snkResv=" + snkResv + ", latencyLev=" + latencyLev + ", xcBand=" + xcBand + ", xcMode=" + xcMode
                + ", commResv=" + commResv + ", activeState=" + activeState + ", xcType=" + xcType + ", lockState="
                + lockState + ", createByAson=" + createByAson + ", planning=" + planning + ", PGID=" + pgID
                + ", PGType=" + pgType + ", PGStates=" + pgStates + ", sncpXcType=" + sncpXcType + ", otnLev=" + otnLev
                + ", switchMode=" + switchMode + ", retMode=" + retMode + ", WTRTime=" + waitRecoveryTime + ", delayTime="
                + delayTime + ", sdFlag=" + sdFlag + ", pgDescription=" + pgDescription + "]";
    }

    /**
     * Joins the source and sink slot, port, ODUk path and OTNP numbers with '-': source values 1,
     * 2, 3, 4 and sink values 5, 6, 7, 8 give "1-2-3-4-5-6-7-8", which equals getSrcKey() + "-" +
     * getSnkKey(). Level, flex timeslot, reserved values and all non-endpoint fields are ignored,
     * so records that differ elsewhere can share a key.
     */
    public String getPrivateKey() {
        StringBuilder bld = new StringBuilder(PRIVATE_SIZE);
        bld.append(srcSlotID).append('-')
           .append(srcPortID).append('-')
           .append(srcODUkPathID).append('-')
           .append(srcOTNPNum).append('-')
           .append(snkSlotID).append('-')
           .append(snkPortID).append('-')
           .append(snkODUkPathID).append('-')
           .append(snkOTNPNum);
        return bld.toString();
    }
    
    /**
     * Returns a copy that can be changed independently. The declared CloneNotSupportedException
     * cannot come from super.clone() here because the class implements Cloneable, but callers must
     * still catch or declare it.
     */
    @Override
    public TEWDMEXCP clone() throws CloneNotSupportedException {
        // Object.clone already copies every field, pgDescription and trailName included; the
        // assignments below write the same values again. String and Integer fields end up as
        // shared references, and since both types are immutable, changing such a field on the copy
        // means replacing the reference, which leaves this object untouched.
        TEWDMEXCP cloneExp = (TEWDMEXCP) super.clone();

        cloneExp.cNEID = this.cNEID;
        cloneExp.xcID = this.xcID;
        cloneExp.direction = this.direction;
        cloneExp.revsXcID = this.revsXcID;
        cloneExp.trailID = this.trailID;
        cloneExp.trailName = this.trailName;
        cloneExp.srcSlotID = this.srcSlotID;
        cloneExp.srcPortID = this.srcPortID;
        cloneExp.srcLevel = this.srcLevel;
        cloneExp.srcFlexTs = this.srcFlexTs;
        cloneExp.srcODUkPathID = this.srcODUkPathID;
        cloneExp.srcOTNPNum = this.srcOTNPNum;
        cloneExp.srcResv = this.srcResv;
        cloneExp.snkSlotID = this.snkSlotID;
        cloneExp.snkPortID = this.snkPortID;
        cloneExp.snkLevel = this.snkLevel;
        cloneExp.snkFlexTs = this.snkFlexTs;
        cloneExp.snkODUkPathID = this.snkODUkPathID;
        cloneExp.snkOTNPNum = this.snkOTNPNum;
        cloneExp.snkResv = this.snkResv;
        cloneExp.latencyLev = this.latencyLev;
        cloneExp.xcBand = this.xcBand;
        cloneExp.xcMode = this.xcMode;
        cloneExp.commResv = this.commResv;
        cloneExp.activeState = this.activeState;
        cloneExp.xcType = this.xcType;
        cloneExp.lockState = this.lockState;
        cloneExp.createByAson = this.createByAson;
        cloneExp.planning = this.planning;
        cloneExp.pgID = this.pgID;
        cloneExp.pgType = this.pgType;
        cloneExp.pgStates = this.pgStates;
        cloneExp.sncpXcType = this.sncpXcType;
        cloneExp.otnLev = this.otnLev;
        cloneExp.switchMode = this.switchMode;
        cloneExp.retMode = this.retMode;
        cloneExp.waitRecoveryTime = this.waitRecoveryTime;
        cloneExp.delayTime = this.delayTime;
        cloneExp.sdFlag = this.sdFlag;
        cloneExp.confirmtime = this.confirmtime;
        return cloneExp;
    }

    /**
     * Source-end key of four numbers in a fixed order, e.g. "1-2-3-4" for slot 1, port 2, ODUk
     * path 3 and OTNP 4; it is the first half of getPrivateKey.
     */
    public String getSrcKey() {
        StringBuilder bld = new StringBuilder(PUBLIC_SIZE);
        bld.append(srcSlotID).append('-')
            .append(srcPortID).append('-')
            .append(srcODUkPathID).append('-')
            .append(srcOTNPNum);
        return bld.toString();
    }

    /**
     * Sink-end counterpart of getSrcKey in the same order; sink values 5, 6, 7, 8 return
     * "5-6-7-8", the tail of getPrivateKey.
     */
    public String getSnkKey() {
        StringBuilder bld = new StringBuilder(PUBLIC_SIZE);
        bld.append(snkSlotID).append('-')
            .append(snkPortID).append('-')
            .append(snkODUkPathID).append('-')
            .append(snkOTNPNum);
        return bld.toString();
    }
    
    /**
     * The accessors use CNEID while the field is cNEID; this and the other accessors read or write
     * one field each, with no checks or conversion.
     */
    public long getCNEID() {
        return cNEID;
    }

    public void setCNEID(long cNEID) {
        this.cNEID = cNEID;
    }

    public int getXcID() {
        return xcID;
    }

    public void setXcID(int xcID) {
        this.xcID = xcID;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getRevsXcID() {
        return revsXcID;
    }

    public void setRevsXcID(int revsXcID) {
        this.revsXcID = revsXcID;
    }

    public int getTrailID() {
        return trailID;
    }

    public void setTrailID(int trailID) {
        this.trailID = trailID;
    }

    public String getTrailName() {
        return trailName;
    }

    public void setTrailName(String trailName) {
        this.trailName = trailName;
    }

    public int getSrcSlotID() {
        return srcSlotID;
    }

    /**
     * Changing any of the eight endpoint numbers changes getPrivateKey and getSrcKey or getSnkKey
     * as well as the hash, so a record filed under one of these must be removed before the change
     * and added again after it.
     */
    public void setSrcSlotID(int srcSlotID) {
        this.srcSlotID = srcSlotID;
    }

    public int getSrcPortID() {
        return srcPortID;
    }

    public void setSrcPortID(int srcPortID) {
        this.srcPortID = srcPortID;
    }

    public int getSrcLevel() {
        return srcLevel;
    }

    public void setSrcLevel(int srcLevel) {
        this.srcLevel = srcLevel;
    }

    public int getSrcFlexTs() {
        return srcFlexTs;
    }

    public void setSrcFlexTs(int srcFlexTs) {
        this.srcFlexTs = srcFlexTs;
    }

    public int getSrcODUkPathID() {
        return srcODUkPathID;
    }

    public void setSrcODUkPathID(int srcODUkPathID) {
        this.srcODUkPathID = srcODUkPathID;
    }

    public int getSrcOTNPNum() {
        return srcOTNPNum;
    }

    public void setSrcOTNPNum(int srcOTNPNum) {
        this.srcOTNPNum = srcOTNPNum;
    }

    public Integer getSrcResv() {
        return srcResv;
    }

    /**
     * Accepts null, which equals and hashCode handle without error.
     */
    public void setSrcResv(Integer srcResv) {
        this.srcResv = srcResv;
    }

    public int getSnkSlotID() {
        return snkSlotID;
    }

    public void setSnkSlotID(int snkSlotID) {
        this.snkSlotID = snkSlotID;
    }

    public int getSnkPortID() {
        return snkPortID;
    }

    public void setSnkPortID(int snkPortID) {
        this.snkPortID = snkPortID;
    }

    public int getSnkLevel() {
        return snkLevel;
    }

    public void setSnkLevel(int snkLevel) {
        this.snkLevel = snkLevel;
    }

    public int getSnkFlexTs() {
        return snkFlexTs;
    }

    public void setSnkFlexTs(int snkFlexTs) {
        this.snkFlexTs = snkFlexTs;
    }

    public int getSnkODUkPathID() {
        return snkODUkPathID;
    }

    public void setSnkODUkPathID(int snkODUkPathID) {
        this.snkODUkPathID = snkODUkPathID;
    }

    public int getSnkOTNPNum() {
        return snkOTNPNum;
    }

    public void setSnkOTNPNum(int snkOTNPNum) {
        this.snkOTNPNum = snkOTNPNum;
    }

    public Integer getSnkResv() {
        return snkResv;
    }

    public void setSnkResv(Integer snkResv) {
        this.snkResv = snkResv;
    }

    public int getLatencyLev() {
        return latencyLev;
    }

    public void setLatencyLev(int latencyLev) {
        this.latencyLev = latencyLev;
    }

    public long getXcBand() {
        return xcBand;
    }

    public void setXcBand(long xcBand) {
        this.xcBand = xcBand;
    }

    public int getXcMode() {
        return xcMode;
    }

    public void setXcMode(int xcMode) {
        this.xcMode = xcMode;
    }

    public String getCommResv() {
        return commResv;
    }

    public void setCommResv(String commResv) {
        this.commResv = commResv;
    }

    public int getActiveState() {
        return activeState;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    public int getXcType() {
        return xcType;
    }

    public void setXcType(int xcType) {
        this.xcType = xcType;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public int getCreateByAson() {
        return createByAson;
    }

    public void setCreateByAson(int createByAson) {
        this.createByAson = createByAson;
    }

    public int getPlanning() {
        return planning;
    }

    public void setPlanning(int planning) {
        this.planning = planning;
    }

    public long getPgID() {
        return pgID;
    }

    public void setPgID(long pgID) {
        this.pgID = pgID;
    }

    public int getPgType() {
        return pgType;
    }

    public void setPgType(int pgType) {
        this.pgType = pgType;
    }

    public int getPgStates() {
        return pgStates;
    }

    public void setPgStates(int pgStates) {
        this.pgStates = pgStates;
    }

    public int getSncpXcType() {
        return sncpXcType;
    }

    public void setSncpXcType(int sncpXcType) {
        this.sncpXcType = sncpXcType;
    }

    public int getOtnLev() {
        return otnLev;
    }

    public void setOtnLev(int otnLev) {
        this.otnLev = otnLev;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public int getRetMode() {
        return retMode;
    }

    public void setRetMode(int retMode) {
        this.retMode = retMode;
    }

    public int getWaitRecoveryTime() {
        return waitRecoveryTime;
    }

    public void setWaitRecoveryTime(int waitRecoveryTime) {
        this.waitRecoveryTime = waitRecoveryTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getSdFlag() {
        return sdFlag;
    }

    public void setSdFlag(int sdFlag) {
        this.sdFlag = sdFlag;
    }

    public int getConfirmtime() {
        return confirmtime;
    }

    /**
     * confirmtime takes part in no comparison, so setting it never changes equality or the hash.
     */
    public void setConfirmtime(int confirmtime) {
        this.confirmtime = confirmtime;
    }
    
    public String getPgDescription() {
        return pgDescription;
    }

    /**
     * pgDescription is part of equals and hashCode; changing it on a record held in a hash-based
     * collection leaves the record filed under its old hash, where lookups will miss it.
     */
    public void setPgDescription(String pgDescription) {
        this.pgDescription = pgDescription;
    }
}
