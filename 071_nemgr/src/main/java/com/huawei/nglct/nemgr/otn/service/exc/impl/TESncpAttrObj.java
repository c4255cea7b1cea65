/*
 * Holds one protection group's work and protection cross-connect records together with per-side
 * serial IDs, adjustment modes and condition lists. It is a plain mutable value passed between the
 * query, activation and logging code. Equality and hashing take only the two records and the two
 * condition lists into account.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;

import java.util.List;

public class TESncpAttrObj {
    /**
     * Boxed, so it may be null, unlike the int fields, which start at 0.
     */
    private Integer pgid;

    private int workSerialID;

    private int pctSerialID;

    /**
     * The query code fills this with the record of XCType 2, and so does the activation code.
     */
    private TEWDMEXC workEXC;

    /**
     * The activation code fills this with the record of XCType 1, and the query code with
     * whichever record is not XCType 2.
     */
    private TEWDMEXC pctEXC;

    private int workXcAdjMode;

    private int pctXcAdjMode;

    /**
     * The setters store the given list references as they are and the getters return them, so a
     * caller's later changes to a list show through here.
     */
    private List<String> workCondition;

    private List<String> pctCondition;

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Built from the four fields that equals compares, in the same order, with 31 as
        // multiplier and 0 for a null field; with all four null it is 31 to the fourth power,
        // 923521. Changing any of them after the object is placed in a hash-based collection
        // changes its hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pctCondition == null) ? 0 : pctCondition.hashCode());
        result = prime * result + ((pctEXC == null) ? 0 : pctEXC.hashCode());
        result = prime * result + ((workCondition == null) ? 0 : workCondition.hashCode());
        result = prime * result + ((workEXC == null) ? 0 : workEXC.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Two objects that differ only in pgid, serial IDs or adjustment modes are equal. The
        // getClass check means an instance of a subclass never equals an instance of this class.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESncpAttrObj other = (TESncpAttrObj) obj;
        if (pctCondition == null) {
            if (other.pctCondition != null) {
                return false;
            }
        } else if (!pctCondition.equals(other.pctCondition)) {
            return false;
        }
        if (pctEXC == null) {
            if (other.pctEXC != null) {
                return false;
            }
        } else if (!pctEXC.equals(other.pctEXC)) {
            return false;
        }
        if (workCondition == null) {
            if (other.workCondition != null) {
                return false;
            }
        } else if (!workCondition.equals(other.workCondition)) {
            return false;
        }
        if (workEXC == null) {
            if (other.workEXC != null) {
                return false;
            }
        } else if (!workEXC.equals(other.workEXC)) {
            return false;
        }
        return true;
    }

    /**
     * @return the pgid
     */
    public Integer getPgid() {
        return this.pgid;
    }

    /**
     * @return the workSerialID
     */
    public int getWorkSerialID() {
        return this.workSerialID;
    }

    /**
     * @return the pctSerialID
     */
    public int getPctSerialID() {
        return this.pctSerialID;
    }

    /**
     * @return the workEXC
     */
    public TEWDMEXC getWorkEXC() {
        return this.workEXC;
    }

    /**
     * @return the pctEXC
     */
    public TEWDMEXC getPctEXC() {
        return this.pctEXC;
    }

    /**
     * @return the workXcAdjMode
     */
    public int getWorkXcAdjMode() {
        return this.workXcAdjMode;
    }

    /**
     * @return the pctXcAdjMode
     */
    public int getPctXcAdjMode() {
        return this.pctXcAdjMode;
    }

    /**
     * @return the workCondition
     */
    public List<String> getWorkCondition() {
        return this.workCondition;
    }

    /**
     * @return the pctCondition
     */
    public List<String> getPctCondition() {
        return this.pctCondition;
    }

    /**
     * @param pgid the pgid to set
     */
    public void setPgid(Integer pgid) {
        this.pgid = pgid;
    }

    /**
     * @param workSerialID the workSerialID to set
     */
    public void setWorkSerialID(int workSerialID) {
        this.workSerialID = workSerialID;
    }

    /**
     * @param pctSerialID the pctSerialID to set
     */
    public void setPctSerialID(int pctSerialID) {
        this.pctSerialID = pctSerialID;
    }

    /**
     * @param workEXC the workEXC to set
     */
    public void setWorkEXC(TEWDMEXC workEXC) {
        this.workEXC = workEXC;
    }

    /**
     * @param pctEXC the pctEXC to set
     */
    public void setPctEXC(TEWDMEXC pctEXC) {
        this.pctEXC = pctEXC;
    }

    /**
     * @param workXcAdjMode the workXcAdjMode to set
     */
    public void setWorkXcAdjMode(int workXcAdjMode) {
        this.workXcAdjMode = workXcAdjMode;
    }

    /**
     * @param pctXcAdjMode the pctXcAdjMode to set
     */
    public void setPctXcAdjMode(int pctXcAdjMode) {
        this.pctXcAdjMode = pctXcAdjMode;
    }

    /**
     * @param workCondition the workCondition to set
     */
    public void setWorkCondition(List<String> workCondition) {
        this.workCondition = workCondition;
    }

    /**
     * @param pctCondition the pctCondition to set
     */
    public void setPctCondition(List<String> pctCondition) {
        this.pctCondition = pctCondition;
    }
}
