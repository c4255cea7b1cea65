/*
 * Value object describing one error: an optional array of object IDs, an optional object name, an
 * integer error code and an optional operation description. Equality and hashing cover all four
 * fields, and the ID array is compared by content.
 */
package com.huawei.core.util.errinfo;

import java.util.Arrays;

public class ErrInfo {

    private int[] objID;

    private String objName;

    private int errorCode;

    private String strOperDesc;

    public ErrInfo() {
    }

    public ErrInfo(String objname, int errorCode) {
        this();
        this.objName = objname;
        this.errorCode = errorCode;
    }

    /**
     * Wraps the single ID in a one-element array, so the result equals an ErrInfo that was given
     * {objid} through setObjID.
     */
    public ErrInfo(int objid, int errorCode) {
        this();
        this.objID = new int[] {objid};
        this.errorCode = errorCode;
    }

    /**
     * Standard 31-multiplier hash. With errorCode 5 and every other field null it gives 31+5=36,
     * then 36*31=1116, 1116*31=34596 and 34596*31=1072476.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + errorCode;
        result = prime * result + Arrays.hashCode(objID);
        result = prime * result + ((objName == null) ? 0 : objName.hashCode());
        result = prime * result + ((strOperDesc == null) ? 0 : strOperDesc.hashCode());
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
        if (!(obj instanceof ErrInfo)) {
            return false;
        }
        ErrInfo other = (ErrInfo) obj;
        if (errorCode != other.errorCode) {
            return false;
        }
        if (!Arrays.equals(objID, other.objID)) {
            return false;
        }
        if (objName == null) {
            if (other.objName != null) {
                return false;
            }
        } else if (!objName.equals(other.objName)) {
            return false;
        }
        if (strOperDesc == null) {
            if (other.strOperDesc != null) {
                return false;
            }
        } else if (!strOperDesc.equals(other.strOperDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The printed label is TEErrInfo, not the class name.
        return "TEErrInfo [objID=" + Arrays.toString(objID) + ", objName=" + objName + ", errorCode=" + errorCode
                + ", strOperDesc=" + strOperDesc + "]";
    }

    public int[] getObjID() {
        return objID;
    }

    public String getObjName() {
        return objName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getStrOperDesc() {
        return strOperDesc;
    }

    /**
     * Stores the caller's array reference and the getter returns the same array, so later changes
     * to it change this object's equals and hashCode.
     */
    public void setObjID(int[] objID) {
        this.objID = objID;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }

}
