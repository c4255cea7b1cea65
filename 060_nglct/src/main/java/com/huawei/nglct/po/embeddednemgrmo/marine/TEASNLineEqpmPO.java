/*
 * Describes one piece of equipment on a line by equipment type and ID, amplifier type and ID, span
 * ID and mod depth, all as ints. It implements the raw Comparable, and compareTo orders instances
 * by SpanID alone. equals compares EqpmType, EqpmID, AmpType and AmpID, and it does not compare
 * SpanID or ModDepth.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEASNLineEqpmPO implements Comparable {
    public int EqpmType;
    public int EqpmID;
    public int AmpType;
    public int AmpID;
    public int SpanID;
    public int ModDepth;
    
    public int getEqpmType() {
        return EqpmType;
    }
    public void setEqpmType(int eqpmType) {
        EqpmType = eqpmType;
    }
    public int getEqpmID() {
        return EqpmID;
    }
    public void setEqpmID(int eqpmID) {
        EqpmID = eqpmID;
    }
    public int getAmpType() {
        return AmpType;
    }
    public void setAmpType(int ampType) {
        AmpType = ampType;
    }
    public int getAmpID() {
        return AmpID;
    }
    public void setAmpID(int ampID) {
        AmpID = ampID;
    }
    public int getSpanID() {
        return SpanID;
    }
    public void setSpanID(int spanID) {
        SpanID = spanID;
    }
    public int getModDepth() {
        return ModDepth;
    }
    public void setModDepth(int modDepth) {
        ModDepth = modDepth;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds all six fields in declaration order, starting from 1, each step computing result =
        // 31 * result + field.
        result = prime * result + EqpmType;
        result = prime * result + EqpmID;
        result = prime * result + AmpType;
        result = prime * result + AmpID;
        result = prime * result + SpanID;
        result = prime * result + ModDepth;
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
        TEASNLineEqpmPO other = (TEASNLineEqpmPO) obj;
        if (EqpmType != other.EqpmType) {
            return false;
        }
        if (EqpmID != other.EqpmID) {
            return false;
        }
        if (AmpType != other.AmpType) {
            return false;
        }
        if (AmpID != other.AmpID) {
            return false;
        }
        return true;
    }
    @Override
    public int compareTo(Object arg0) {
        if (null == arg0) {
            return -1;
        }
        if (arg0 instanceof TEASNLineEqpmPO) {
            TEASNLineEqpmPO EqpmPO = (TEASNLineEqpmPO) arg0;
            return this.SpanID-EqpmPO.getSpanID();
        }
        else {
            return 1;
        }
    }
    
}
