/*
 * Holds the two int values, a logical NE id and a line MSP id, that together identify one MS
 * protection group, with value-based equals and hashCode so instances work as map or set keys.
 */
package com.huawei.nglct.nemgr.sdh.msprotect.po;

import java.io.Serializable;

/**
 * Description: key of the PO class of MS volume protect group<br>
 */
public class TELineMsgPGKey implements Serializable  {

    private int clogicNeId;
     
    private int lineMspId;

    public int getClogicNeId() {
        return clogicNeId;
    }

    public void setClogicNeId(int clogicNeId) {
        this.clogicNeId = clogicNeId;
    }

    public int getLineMspId() {
        return lineMspId;
    }

    public void setLineMspId(int clineMspId) {
        this.lineMspId = clineMspId;
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // Worked example: lineMspId 2 and clogicNeId 5 give 31*1+2 = 33, then 31*33+5 = 1028;
        // equal keys always hash the same because both fields feed the hash.
        result = PRIME * result
                + lineMspId;
        result = PRIME * result
                + clogicNeId;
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
        final TELineMsgPGKey other = (TELineMsgPGKey) obj;
        if (lineMspId != other.lineMspId) {
            return false;
        }
        if (clogicNeId != other.clogicNeId) {
            return false;
        }
        return true;

    }
}
